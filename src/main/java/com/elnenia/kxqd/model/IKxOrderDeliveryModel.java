/*
 * Declares one parameterless operation and two that take Object-valued parameter maps, all
 * returning void and reporting through an OkGo Callback.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IKxOrderDeliveryModel {

    /******************************** mine ********************************/
    void orderDeliverySwitch(Map<String,Object> params,Callback callback);

    void selectOrderDeliverySettings(Callback callback);

    void setOrderDeliverySettings(Map<String, Object> params,Callback callback);
}
