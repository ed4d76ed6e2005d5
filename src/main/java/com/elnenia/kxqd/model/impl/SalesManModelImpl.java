/*
 * Sends requests to manage enterprise sales staff: send, save, delete, change distribution, change
 * login, and list. Five methods serialize their map with Gson and POST it as JSON. The list method
 * is a GET with no body. Every call adds the token read at call time and delivers the asynchronous
 * result through the caller's OkGo callback.
 */
package com.elnenia.kxqd.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.elnenia.kxqd.model.SalesManModel;
import com.elnenia.kxqd.utils.SPreferencesUtil;

import java.util.Map;

public class SalesManModelImpl implements SalesManModel {
    @Override
    public void getSalesSend(Map<String, String> params, Callback callback) {
        // String-only values mean every field, numeric or not, is sent as a JSON string; for
        // example, 5 becomes "5".
        PostRequest<String> sales_send = OkGo.post("http://api.service.example/api/system/enterprise/sales/send");
        String s = new Gson().toJson(params);
        sales_send.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);
    }



    @Override
    public void getSalesSave(Map<String, Object> params, Callback callback) {
        // The local name sales_send is reused in every method here, but each one builds its own
        // request to its own path; this one posts to the save path.
        PostRequest<String> sales_send = OkGo.post("http://api.service.example/api/system/enterprise/sales/save");
        String s = new Gson().toJson(params);
        sales_send.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);

    }

    @Override
    public void getSalesDelete(Map<String, Object> params, Callback callback) {
        // The map must identify the staff entry to delete, since no other data goes with the
        // request.
        PostRequest<String> sales_send = OkGo.post("http://api.service.example/api/system/enterprise/sales/delete");
        String s = new Gson().toJson(params);
        sales_send.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);

    }

    @Override
    public void getUpdateDistribute(Map<String, Object> params, Callback callback) {
        // Posts the caller's map to the update distribute path.
        PostRequest<String> sales_send = OkGo.post("http://api.service.example/api/system/enterprise/sales/update/distribute");
        String s = new Gson().toJson(params);
        sales_send.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);

    }

    @Override
    public void getUpdateLogin(Map<String, Object> params, Callback callback) {
        // Posts the map to the update login path; the server applies the change.
        PostRequest<String> sales_send = OkGo.post("http://api.service.example/api/system/enterprise/sales/update/login");
        String s = new Gson().toJson(params);
        sales_send.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);

    }

    @Override
    public void getSalesList(Callback callback) {
        // This is a GET with no body, so the list is chosen by the token alone.
        GetRequest sales_list = OkGo.get("http://api.service.example/api/system/enterprise/sales/list");
        sales_list.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }
}
