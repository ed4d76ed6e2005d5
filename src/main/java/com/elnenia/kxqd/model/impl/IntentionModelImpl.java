/*
 * Handles the customer intention requests: a bodyless POST reads the intention status, a POST with
 * a JSON-serialized map creates an intention, and a GET reads customer info. Each request carries
 * the stored token header and reports through the callback.
 */
package com.elnenia.kxqd.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.elnenia.kxqd.model.IntentionModel;
import com.elnenia.kxqd.utils.SPreferencesUtil;

import java.util.Map;

public class IntentionModelImpl implements IntentionModel {
    @Override
    public void intentionStatus(Callback callback) {
        OkGo.post("http://api.example/api/system/home/customer/intention/status")
                .headers("Json-Web-Token",SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    @Override
    public void intentionCreate(Map<String,Object> params, Callback callback) {
        OkGo.post("http://api.example/api/system/home/customer/intention")
                .headers("Json-Web-Token",SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * Sends the identical request that KxHomeModelImpl.selectUserinfo sends.
     */
    @Override
    public void selectUserinfo(Callback callback) {
        OkGo.get("http://api.example/api/system/user/customer/info")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

}
