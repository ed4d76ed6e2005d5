/*
 * Declares three operations sharing one signature: an Integer-valued parameter map plus an OkGo
 * Callback for the result.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IKxClassModel {
    /******************************** message ********************************/
    void posterList(Map<String, Integer> params, Callback callback);

    void posterNum(Map<String, Integer> params, Callback callback);

    void posterDetail(Map<String, Integer> params, Callback callback);
}
