/*
 * Issues the flow-package requests: opened and available package lists, cities, buying or renewing
 * a package product, renewal, and opened-package info, plus the shared banner list. Every method
 * attaches the current token header. Those with params serialize the map with Gson into the JSON
 * body, so a Map<String,Object> can mix numbers and strings, while a Map<String,String> sends
 * every value as a JSON string. Results reach the caller only through the passed callback.
 */
package com.elnenia.kxqd.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.elnenia.kxqd.model.IKxFlowPacketModel;
import com.elnenia.kxqd.utils.SPreferencesUtil;

import java.util.Map;

public class FlowPacketModelImpl implements IKxFlowPacketModel {

    @Override
    public void flowOpenList(Map<String,Object> params, Callback callback) {
        OkGo.post("http://api.example/api/system/flow/package/open/list")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * A GET without a body, to the same banner list endpoint that the customer, welfare and home
     * models request.
     */
    @Override
    public void getAdvertisementList(Callback callback) {
        OkGo.get("http://api.example/api/system/home/banner/list")
                .headers("Json-Web-Token",SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }
    @Override
    public void flowList(Map<String, Object> params, Callback callback) {
        OkGo.post("http://api.example/api/system/flow/package/list")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    @Override
    public void flowCity(Map<String, Object> params, Callback callback) {
        OkGo.post("http://api.example/api/system/flow/package/city/list")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * Buying and renewing a product go to finance paths rather than flow package paths; both take
     * the same Object-valued map shape.
     */
    @Override
    public void flowProduct(Map<String,Object> params, Callback callback) {
        OkGo.post("http://api.example/api/system/finance/buy/flow/product")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    @Override
    public void renewFlowProduct(Map<String,Object> params,Callback callback) {
        OkGo.post("http://api.example/api/system/finance/renew/flow/product")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * Values here are typed String, so a numeric value must be passed as text: passing "12" makes
     * Gson write "12" in quotes, not the number 12.
     */
    @Override
    public void flowRenew(Map<String, String> params, Callback callback) {
        OkGo.post("http://api.example/api/system/flow/package/renew")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    @Override
    public void flowInfo(Map<String, String> params, Callback callback) {
        OkGo.post("http://api.example/api/system/flow/package/open/info")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

}
