/*
 * Declares two parameterless operations and intentionCreate, which takes an Object-valued
 * parameter map; each reports through an OkGo Callback.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IntentionModel {
    /******************************** mine ********************************/
    void selectUserinfo(Callback callback);

    void intentionStatus(Callback callback);

    void intentionCreate(Map<String, Object> params, Callback callback);
}
