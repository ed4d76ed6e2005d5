/*
 * Lists revocable share records and saves a revocation, each by posting the caller's map as a JSON
 * body with the token header. The two calls are independent here, so any order between them, such
 * as listing before saving, is up to the caller.
 */
package com.elnenia.kxqd.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.elnenia.kxqd.model.InfoCloseModel;
import com.elnenia.kxqd.utils.SPreferencesUtil;

import java.util.Map;

public class InfoCloseModelImpl implements InfoCloseModel {

    @Override
    public void getInfoCloseList(Map<String, Object> params, Callback callback) {
        OkGo.post("http://api.example/api/system/home/share/revoke/list")
                .headers("Json-Web-Token",SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    @Override
    public void revokeSave(Map<String, Object> params, Callback callback) {
        OkGo.post("http://api.example/api/system/home/share/revoke/save")
                .headers("Json-Web-Token",SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }
}
