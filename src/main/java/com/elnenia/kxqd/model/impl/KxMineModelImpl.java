/*
 * Sends three requests for the signed-in user: two GETs with no body, one for share info and one
 * for customer info, and one multipart POST that uploads a local file. Each method reads the
 * stored token at call time, sends it in the Json-Web-Token header, and hands the asynchronous
 * OkGo response to the caller's callback. Nothing is kept between calls, so the methods can be
 * called in any order.
 */
package com.elnenia.kxqd.model.impl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.elnenia.kxqd.model.IKxMineModel;
import com.elnenia.kxqd.utils.SPreferencesUtil;

import java.io.File;
import java.util.Map;

public class KxMineModelImpl implements IKxMineModel {


    @Override
    public void selectShare(Callback callback) {
        GetRequest share = OkGo.get("http://api.service.example/api/system/home/share/info");
        share.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    @Override
    public void selectUserinfo(Callback callback) {
        GetRequest userinfo = OkGo.get("http://api.service.example/api/system/user/customer/info");
        userinfo.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    @Override
    public void uploadImage(Map<String, Object> map, Callback callback) {
        // The map must hold the file path as a String under "file". A missing entry makes new File
        // throw NullPointerException before any request is built.
        File file = new File((String) map.get("file"));
        PostRequest<String> headers = OkGo.<String>post("http://api.service.example/api/system/upload/files")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .isMultipart(true);
        // "type" must be a boxed Integer. The (int) cast unboxes it, so an absent entry throws
        // NullPointerException and a Long or String value throws ClassCastException.
        headers.params("file", file).params("type", (int) map.get("type"));
        headers.execute(callback);

    }
}
