/*
 * Sends requests to message and dispatch-record server paths. Calls that filter or target data
 * take a Map, which Gson turns into a JSON POST body. Calls that act on the whole account, such as
 * counting or marking all messages, POST with no body and rely only on the token header. Each call
 * reads the token when it runs and reports through the caller's OkGo callback.
 */
package com.elnenia.kxqd.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.PostRequest;
import com.elnenia.kxqd.model.NewsModel;
import com.elnenia.kxqd.utils.SPreferencesUtil;

import java.util.Map;

public class NewsModelImpl implements NewsModel {
    @Override
    public void selectMessage(Map<String, Integer> params, Callback callback) {
        PostRequest<String> selectMessage = OkGo.post("http://api.service.example/api/system/message/list");
        // The Integer map is sent as a JSON object of numbers; an empty map sends {} and leaves
        // the choice of defaults to the server.
        String s = new Gson().toJson(params);
        selectMessage.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);
    }

    @Override
    public void readMessage(Map<String, Integer> params, Callback callback) {
        // Which messages are affected depends only on the keys the caller puts in the map, since
        // the map is passed through unchanged.
        PostRequest<String> selectMessage = OkGo.post("http://api.service.example/api/system/message/read");
        String s = new Gson().toJson(params);
        selectMessage.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);
    }

    @Override
    public void selectUnreadMessageCount(Callback callback) {
        // There is no body, so the count is worked out from the token alone and arrives in the
        // callback.
        PostRequest selectMessage = OkGo.post("http://api.service.example/api/system/message/count");
        selectMessage.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    @Override
    public void readMessageAll(Callback callback) {
        // Unlike readMessage, no map is sent, so the request names no particular message and
        // covers the token's whole account.
        PostRequest selectMessage = OkGo.post("http://api.service.example/api/system/message/all/read");
        selectMessage.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    @Override
    public void followupCount(Callback callback) {
        // A bodyless POST to a goods path, kept in this model alongside the message counts.
        PostRequest followupCount = OkGo.post("http://api.service.example/api/system/goods/product/followup/count");
        followupCount.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    @Override
    public void selectRecordList(Map<String, Object> params, Callback callback) {
        // Sends the same path and the same JSON body as ProductModelImpl.selectRecordList. Object
        // values allow mixed types, so {"k":1,"s":"x"} is a valid body.
        PostRequest<String> listV2 = OkGo.post("http://api.service.example/api/system/goods/dispatch/record/list/v2");
        String s = new Gson().toJson(params);
        listV2.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);
    }

    @Override
    public void recordListCount(Map<String, Object> params, Callback callback) {
        // Takes the same kind of map as selectRecordList, so the same filters can be reused to
        // fetch a count instead of a list.
        PostRequest<String> listV2 = OkGo.post("http://api.service.example/api/system/goods/dispatch/record/list/count");
        String s = new Gson().toJson(params);
        listV2.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);
    }

    /**
     * 风险提示
     */
    @Override
    public void riskTips(Callback callback) {
        // A bodyless POST; like the other no-argument calls, it relies only on the token header.
        PostRequest listV2 = OkGo.post("http://api.service.example/api/system/home/risk/tips");
        listV2.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }
}
