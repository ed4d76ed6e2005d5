/*
 * Backs the home requests: article list and detail, budget and tag submissions, banners, product
 * totals and counts, customer info, version check, bill rules and invite money. Methods that take
 * params send the map as Gson JSON by POST, while the others are bodyless GETs or POSTs. Each
 * reads the token from SPreferencesUtil when called and keeps no state. Ordering and response
 * handling are left to the caller's callback.
 */
package com.elnenia.kxqd.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.elnenia.kxqd.model.IKxHomeModel;
import com.elnenia.kxqd.utils.SPreferencesUtil;

import java.util.Map;

public class KxHomeModelImpl implements IKxHomeModel {
    @Override
    public void selectLoanList(Map<String, Object> params, Callback callback) {
        OkGo.post("http://api.example/api/system/article/list")
                .headers("Json-Web-Token",SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    @Override
    public void selectArticleInfo(Map<String, Object> params, Callback callback) {
        OkGo.post("http://api.example/api/system/article/info")
                .headers("Json-Web-Token",SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * The budget and tag calls share the Object-valued map shape, so numbers go out as JSON
     * numbers and strings as JSON strings.
     */
    @Override
    public void setCustomerBudget(Map<String, Object> params, Callback callback) {
        OkGo.post("http://api.example/api/system/user/customer/budget")
                .headers("Json-Web-Token",SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    @Override
    public void setTagsList(Map<String, Object> params, Callback callback) {
        OkGo.post("http://api.example/api/system/home/tags/list")
                .headers("Json-Web-Token",SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * The same banner list GET as getAdvertisementList in the customer and flow packet models.
     */
    @Override
    public void selectMainAdvert(Callback callback) {
        OkGo.get("http://api.example/api/system/home/banner/list")
                .headers("Json-Web-Token",SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    /**
     * Targets the v2 total count path and takes an Object-valued map, unlike moneyCount and
     * numCount, which take String values.
     */
    @Override
    public void selectTotalCount(Map<String, Object> params,Callback callback) {
        OkGo.post("http://api.example/api/system/goods/product/total/count/v2")
                .headers("Json-Web-Token",SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    @Override
    public void selectUserinfo(Callback callback) {
        OkGo.get("http://api.example/api/system/user/customer/info")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    /**
     * Sends no version information of its own; only the token header goes out with this GET.
     */
    @Override
    public void selectCheckVersion(Callback callback) {
        OkGo.get("http://api.example/api/system/home/check/app/version")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    /**
     * A bodyless POST that carries only the token, whereas moneyCount and numCount below send a
     * String-valued map as JSON.
     */
    @Override
    public void checkCount(Callback callback) {
        OkGo.post("http://api.example/api/system/goods/product/check/count")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    /**
     * Because the map is String-valued, a value such as 100 must be passed as "100", and it is
     * sent quoted.
     */
    @Override
    public void moneyCount(Map<String, String> params, Callback callback) {
        OkGo.post("http://api.example/api/system/goods/product/money/count")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    @Override
    public void numCount(Map<String, String> params, Callback callback) {
        OkGo.post("http://api.example/api/system/goods/product/num/count")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * The bill rules request and the invite money request below are both bodyless POSTs that carry
     * only the token header.
     */
    @Override
    public void billRules(Callback callback) {
        OkGo.post("http://api.example/api/system/home/product/bill/rules")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    @Override
    public void homeMoney(Callback callback) {
        OkGo.post("http://api.example/api/system/activity/invite/exhibition/money")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

}
