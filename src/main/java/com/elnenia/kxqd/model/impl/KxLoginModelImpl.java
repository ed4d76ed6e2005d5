/*
 * Requests a code and logs in by posting the caller's map as JSON. Neither call reads a stored
 * token or adds the Json-Web-Token header, and the login response is handled entirely by the
 * callback.
 */
package com.elnenia.kxqd.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.elnenia.kxqd.model.IKxLoginModel;

import java.util.Map;

public class KxLoginModelImpl implements IKxLoginModel {

    @Override
    public void getCode(Map<String, Object> params, Callback callback) {
        OkGo.post("http://api.example/api/system/user/send/code")
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    @Override
    public void login(Map<String, Object> params, Callback callback) {
        OkGo.post("http://api.example/api/system/user/login")
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }
}
