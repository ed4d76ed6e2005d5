/*
 * Serves the poster requests: a poster list, a single poster's detail and the poster number call.
 * Each posts an Integer-valued map as JSON with the token header. Because the map holds Integer
 * values, Gson writes them as JSON numbers, so 5 goes out as 5, not "5".
 */
package com.elnenia.kxqd.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.elnenia.kxqd.model.IKxClassModel;
import com.elnenia.kxqd.utils.SPreferencesUtil;

import java.util.Map;

public class KxClassModelImpl implements IKxClassModel {

    @Override
    public void posterList(Map<String, Integer> params, Callback callback) {
        OkGo.post("http://api.example/api/system/article/poster/list")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    @Override
    public void posterDetail(Map<String, Integer> params, Callback callback) {
        OkGo.post("http://api.example/api/system/article/poster/info")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * Uses its own path rather than the article poster path shared by the list and detail calls.
     */
    @Override
    public void posterNum(Map<String, Integer> params, Callback callback) {
        OkGo.post("http://api.example/api/system/add/poster/num")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }
}
