/*
 * Supplies region data through two province-list GETs and a city-list POST that sends a
 * String-valued map as JSON. All three attach the token header read at call time.
 */
package com.elnenia.kxqd.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.elnenia.kxqd.model.IKxCountryModel;
import com.elnenia.kxqd.utils.SPreferencesUtil;

import java.util.Map;

public class KxCountryModelImpl implements IKxCountryModel {
    @Override
    public void selectProvince(Callback callback) {
        OkGo.get("http://api.example/api/system/home/province/list")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    /**
     * Differs from selectProvince only in requesting the v2 path; neither takes parameters.
     */
    @Override
    public void selectProvinceV2(Callback callback) {
        OkGo.get("http://api.example/api/system/home/province/list/v2")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    /**
     * The map's values are strings, so every value is sent as a quoted JSON string.
     */
    @Override
    public void selectCity(Map<String, String> params, Callback callback) {
        OkGo.post("http://api.example/api/system/home/city/list")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }
}
