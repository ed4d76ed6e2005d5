/*
 * Sends requests to the membership-related server paths. Methods that take a Map serialize it with
 * a fresh Gson and POST it as a JSON body. The rest either POST with no body or, for share info,
 * GET. Every method reads the token at call time and adds it under Json-Web-Token, so a token
 * saved after login is used from the next call on. Results reach the caller only through the OkGo
 * callback, and the class itself holds no state.
 */
package com.elnenia.kxqd.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.elnenia.kxqd.model.MemberModel;
import com.elnenia.kxqd.utils.SPreferencesUtil;

import java.util.Map;

public class MemberModelImpl implements MemberModel {
    @Override
    public void vipQyList(Map<String, Integer> params, Callback callback) {
        // Uses the JSON-POST pattern shared by every Map-taking method here: the Integer map
        // becomes an object of numbers, for example {"k":1,"m":10} for two entries.
        PostRequest<String> postRequest = OkGo.post("http://api.service.example/api/system/home/vip/privilege/list");
        String s = new Gson().toJson(params);
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);
    }

    @Override
    public void vipPrice( Map<String, Integer> params,Callback callback) {
        // The same map-to-JSON step as above, sent to the finance member list path.
        PostRequest<String> postRequest = OkGo.post("http://api.service.example/api/system/finance/member/list");
        String s = new Gson().toJson(params);
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);
    }

    @Override
    public void vipBuy(Map<String,Integer> map, Callback callback) {
        // The map's keys are forwarded exactly as given, with no checks in this method, so the
        // server decides whether the purchase request is valid.
        PostRequest<String> postRequest = OkGo.post("http://api.service.example/api/system/finance/buy/vip/product");
        String s = new Gson().toJson(map);
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);

    }

    @Override
    public void vipRemarkList(Map<String, Integer> map, Callback callback) {
        // Takes the same Integer-only map shape as vipQyList; only the target path differs.
        PostRequest<String> postRequest = OkGo.post("http://api.service.example/api/system/home/vip/remark/list");
        String s = new Gson().toJson(map);
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);
    }

    @Override
    public void vipOpenInfo(Callback callback) {
        // This is a POST with no body, so the token header alone tells the server which user is
        // asking. That is why the raw PostRequest type is enough here.
        PostRequest postRequest = OkGo.post("http://api.service.example/api/system/home/vip/open/info");
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    @Override
    public void receiveVip(Callback callback) {
        PostRequest postRequest = OkGo.post("http://api.service.example/api/system/coupon/receive/vip");
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    @Override
    public void timeLength(Callback callback) {
        // Also a bodyless POST; any result, such as a remaining length, comes back only in the
        // callback.
        PostRequest postRequest = OkGo.post("http://api.service.example/api/system/user/vip/time/length");
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    @Override
    public void recordList(Map<String, Integer> params,Callback callback) {
        // The Integer map is serialized the same way as in the other list calls and posted to the
        // invite record list path.
        PostRequest<String> postRequest = OkGo.post("http://api.service.example/api/system/activity/invite/record/list");
        String s = new Gson().toJson(params);
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);
    }

    @Override
    public void selectShare(Callback callback) {
        // Builds the same GET to the same share path as KxMineModelImpl.selectShare, so either
        // model can be used for it.
        GetRequest share = OkGo.get("http://api.service.example/api/system/home/share/info");
        share.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    @Override
    public void privilegeH5(Callback callback) {
        // A bodyless POST that, like the other no-argument calls, relies only on the token header.
        PostRequest postRequest = OkGo.post("http://api.service.example/api/system/home/privilege/h5/info");
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }
}
