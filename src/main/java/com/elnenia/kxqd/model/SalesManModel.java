/*
 * Declares six void operations: one parameterless, getSalesSend with a String-valued map, and four
 * with Object-valued maps, all reporting through an OkGo Callback.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface SalesManModel {

    void getSalesList(Callback callback);

    void getSalesDelete(Map<String, Object> params, Callback callback);

    void getSalesSave(Map<String, Object> params, Callback callback);

    /**
     * The only method in this interface whose map is restricted to String values.
     */
    void getSalesSend(Map<String, String> params, Callback callback);

    void getUpdateLogin(Map<String, Object> params, Callback callback);

    void getUpdateDistribute(Map<String, Object> params, Callback callback);
}
