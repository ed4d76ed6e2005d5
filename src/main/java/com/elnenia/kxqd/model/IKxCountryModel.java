/*
 * Declares two parameterless province operations and selectCity, which takes a String-valued map;
 * all report through an OkGo Callback.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IKxCountryModel {

    /******************************** mine ********************************/
    void selectProvince(Callback callback);
    /**
     * Has the same signature as selectProvince, so implementers must provide both separately.
     */
    void selectProvinceV2(Callback callback);

    void selectCity(Map<String, String> params, Callback callback);
}
