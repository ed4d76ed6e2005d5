/*
 * Sends requests for identity checks, signing, customer authentication and profile data.
 * Map-taking methods serialize the map with Gson into a JSON POST body. The upload method sends a
 * multipart form instead, and the remaining calls either GET or POST with no body. All of them
 * attach the token read at call time and return results only through the OkGo callback.
 */
package com.elnenia.kxqd.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.elnenia.kxqd.model.PersonalModel;
import com.elnenia.kxqd.utils.SPreferencesUtil;

import java.io.File;
import java.util.Map;

public class PersonalModelImpl implements PersonalModel {
    @Override
    public void getIdcardVerify(Map<String, String> params, Callback callback) {
        PostRequest<String> post = OkGo.post("http://api.service.example/api/system/user/idcard/verify");
        // Every value is a String, so numbers typed by the user are sent as JSON strings; for
        // example, 18 becomes "18", not the number 18.
        String s = new Gson().toJson(params);
        post.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);
    }

    @Override
    public void getESignUrl(Map<String, Object> params, Callback callback) {
        // The map can hold mixed value types. Gson writes them as they are, so whatever the server
        // needs must already be in the map.
        PostRequest<String> postRequest = OkGo.post("http://api.service.example/api/system/user/sign/flows/protocol");
        String s = new Gson().toJson(params);
        postRequest.headers("Json-Web-Token",SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);

    }

    @Override
    public void selectUserinfo(Callback callback) {
        // Sends the same GET to the same path as KxMineModelImpl.selectUserinfo.
        GetRequest userinfo = OkGo.get("http://api.service.example/api/system/user/customer/info");
        userinfo.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 保存认证信息
     */
    @Override
    public void getAuthSave(Map<String, Object> params, Callback callback) {
        // Forwards the whole map as one JSON object; the method adds no fields of its own.
        PostRequest<String> postRequest = OkGo.post("http://api.service.example/api/system/user/customer/auth/save");
        String s = new Gson().toJson(params);
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);

    }
    /**
     * 上传图片
     */
    @Override
    public void uploadImage(Map<String, Object> params, Callback callback) {
        // Reads the path under "uploads", which is also the part name sent. This differs from
        // KxMineModelImpl.uploadImage, which posts to the same path with part "file" plus a "type"
        // field. A missing entry throws NullPointerException here.
        File file = new File((String)params.get("uploads"));
        PostRequest<String> headers = OkGo.<String>post("http://api.service.example/api/system/upload/files")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .isMultipart(true);
        headers.params("uploads",file).execute(callback);


    }

    @Override
    public void againAuth(Callback callback) {
        // A bodyless POST; only the token tells the server whose authentication to restart.
        PostRequest againAuth = OkGo.post("http://api.service.example/api/system/user/customer/again/auth");
        againAuth.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    @Override
    public void serverPhone(Callback callback) {
        // Also a bodyless POST, even though the call only fetches data.
        PostRequest serverPhone = OkGo.post("http://api.service.example/api/system/home/customer/service/telephone");
        serverPhone.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }


}
