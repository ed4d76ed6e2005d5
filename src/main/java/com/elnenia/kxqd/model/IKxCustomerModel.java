/*
 * Declares one parameterless operation and three that take Integer-valued parameter maps; every
 * method returns void and reports through an OkGo Callback.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IKxCustomerModel {

    void getAdvertisementList(Callback callback);

    /******************************** card ********************************/
    void selectCustomer(Map<String, Integer> params, Callback callback);

    void selectCustomerDetail(Map<String, Integer> params, Callback callback);

    void returnOrder(Map<String, Integer> params, Callback callback);
}
