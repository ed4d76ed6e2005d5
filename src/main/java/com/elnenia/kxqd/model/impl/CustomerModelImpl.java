/*
 * Wraps the customer order-history requests and the banner list as OkGo calls. Each method builds
 * one request and attaches the stored token in a Json-Web-Token header. Where there are params, it
 * sends the map as a Gson-serialized JSON body and hands the response to the caller's callback. No
 * state is kept between calls, and the token is read fresh from SPreferencesUtil on every request.
 */
package com.elnenia.kxqd.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.elnenia.kxqd.model.IKxCustomerModel;
import com.elnenia.kxqd.utils.SPreferencesUtil;

import java.util.Map;

public class CustomerModelImpl implements IKxCustomerModel {

    @Override
    public void selectCustomer(Map<String, Integer> params, Callback callback) {
        // The token is fetched at call time, so a token saved after login is picked up by the next
        // request without rebuilding this object.
        OkGo.post("http://api.example/api/system/goods/customer/history/list")
                .headers("Json-Web-Token",SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    @Override
    public void selectCustomerDetail(Map<String, Integer> params, Callback callback) {
        OkGo.post("http://api.example/api/system/goods/customer/history/detail")
                .headers("Json-Web-Token",SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    @Override
    public void returnOrder(Map<String, Integer> params, Callback callback) {
        OkGo.post("http://api.example/api/system/goods/customer/history/cancel")
                .headers("Json-Web-Token",SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * A GET with no body; the welfare, flow packet and home models request the same banner list
     * endpoint.
     */
    @Override
    public void getAdvertisementList(Callback callback) {
        OkGo.get("http://api.example/api/system/home/banner/list")
                .headers("Json-Web-Token",SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }
}
