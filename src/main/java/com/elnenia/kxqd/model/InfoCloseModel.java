/*
 * Declares two operations with the same signature: an Object-valued parameter map and an OkGo
 * Callback.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface InfoCloseModel {

    void getInfoCloseList(Map<String, Object> params,Callback callback);
    void revokeSave(Map<String, Object> params,Callback callback);
}
