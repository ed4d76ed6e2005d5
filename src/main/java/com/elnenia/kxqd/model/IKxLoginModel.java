/*
 * Declares getCode and login, which share one shape: an Object-valued parameter map and an OkGo
 * Callback.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IKxLoginModel {

    void getCode(Map<String, Object> params, Callback callback);

    /******************************** login ********************************/
    void login(Map<String, Object> params, Callback callback);
}
