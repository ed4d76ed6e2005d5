/*
 * Fetches the home function bar list by posting an Integer-valued map as JSON with the stored
 * token header, so each value goes out as a JSON number.
 */
package com.elnenia.kxqd.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.elnenia.kxqd.model.IKxMessageModel;
import com.elnenia.kxqd.utils.SPreferencesUtil;

import java.util.Map;

public class KxMessageModelImpl implements IKxMessageModel {

    @Override
    public void getFunctionBar(Map<String, Integer> params, Callback callback) {
        OkGo.post("http://api.example/api/system/home/function/bar/list")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }
}
