/*
 * Sends four requests to deposit and home-page server paths. The two no-argument methods issue
 * plain GETs. The two Map-taking methods turn their map into a JSON body with Gson and POST it.
 * Every call reads the current token when it runs, puts it in the Json-Web-Token header, and
 * delivers the asynchronous result only through the supplied callback, so callers parse responses
 * there.
 */
package com.elnenia.kxqd.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.elnenia.kxqd.model.IKxRechargeModel;
import com.elnenia.kxqd.utils.SPreferencesUtil;

import java.util.Map;

public class KxRechargeModelImpl implements IKxRechargeModel {



    @Override
    public void selectRechargeInfo(Callback callback) {
        GetRequest getRequest= OkGo.get("http://api.service.example/api/system/finance/deposit/info");
        getRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    @Override
    public void rechargeInfo(Map<String, Object> params, Callback callback) {
        PostRequest<String> postRequest = OkGo.post("http://api.service.example/api/system/finance/deposit/add");
        // Gson writes the map as one flat JSON object; for example, entries a→100 and b→"x" become
        // {"a":100,"b":"x"}, and an empty map sends {}.
        String s = new Gson().toJson(params);

        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())

                .upJson(s)
                .execute(callback);

    }

    @Override
    public void depositRemark(Map<String, Integer> params, Callback callback) {
        PostRequest<String> postRequest = OkGo.post("http://api.service.example/api/system/finance/deposit/remark");
        // Values are Integers, so they are always written as JSON numbers; a single entry k→7 goes
        // out as {"k":7}.
        String s = new Gson().toJson(params);
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())

                .upJson(s)
                .execute(callback);

    }

    @Override
    public void getAdvertisementList(Callback callback) {
        // This is a GET with no body, so the token header is the only per-user input.
        GetRequest getRequest= OkGo.get("http://api.service.example/api/system/home/banner/list");
        getRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }
}
