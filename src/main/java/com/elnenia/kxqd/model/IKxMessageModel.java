/*
 * Declares one operation that takes an Integer-valued parameter map and reports through an OkGo
 * Callback.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IKxMessageModel {

    /******************************** message ********************************/
    void getFunctionBar(Map<String, Integer> params, Callback callback);
}
