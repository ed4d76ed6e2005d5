/*
 * Declares one operation taking an Object-valued parameter map, so values of mixed types can be
 * passed, plus an OkGo Callback.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IKxCouponModel {

    /******************************** mine ********************************/
    void selectCoupon(Map<String, Object> params, Callback callback);
}
