/*
 * Declares snatchOrder and selectOrderDetail, which share one signature: a String-valued parameter
 * map and an OkGo Callback.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IKxOrderDetailModel {
    /******************************** message ********************************/
    void snatchOrder(Map<String,String> params,Callback callback);

    void selectOrderDetail(Map<String, String> params, Callback callback);
}
