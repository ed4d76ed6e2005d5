/*
 * Declares one operation taking an Integer-valued parameter map; its void return leaves the OkGo
 * Callback as the path for results.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface ITransitionRecordModel {

    /******************************** mine ********************************/
    void selectTransitionRecord(Map<String, Integer> params, Callback callback);
}
