/*
 * Sends requests to the goods, dispatch-record and promotion server paths. Almost every method
 * takes a Map, serializes it with a fresh Gson and POSTs it as JSON. A few use a plain GET or an
 * empty POST. The token is read on each call and sent as Json-Web-Token. The class keeps no state,
 * so callers can combine list, count, save and cancel calls in any order and read each result in
 * its own OkGo callback.
 */
package com.elnenia.kxqd.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.elnenia.kxqd.model.ProductModel;
import com.elnenia.kxqd.utils.SPreferencesUtil;

import java.util.Map;

public class ProductModelImpl implements ProductModel {
    @Override
    public void getProductFieldList(Callback callback) {
        // This is a GET to the v2 field list path; no parameters are sent, so the list depends
        // only on the token.
        GetRequest getProductFieldList = OkGo.get("http://api.service.example/api/system/goods/product/field/list/v2");
        getProductFieldList.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    @Override
    public void getSaveProposal(Callback callback) {
        // A POST with no body; the raw PostRequest type is used because no body is attached.
        PostRequest getSaveProposal = OkGo.post("http://api.service.example/api/system/goods/product/save/proposal");
        getSaveProposal.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    @Override
    public void selectRecordList(Map<String, Object> params, Callback callback) {
        // Identical in path and body to NewsModelImpl.selectRecordList, so both presenters receive
        // the same data for the same map.
        PostRequest<String> selectRecordList = OkGo.post("http://api.service.example/api/system/goods/dispatch/record/list/v2");
        String s = new Gson().toJson(params);
        selectRecordList.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);

    }

    /**
     * 查看报备信息
     */
    @Override
    public void selectRecordInfo(Map<String, Object> params, Callback callback) {
        // The map is sent unchanged, so it must already carry whatever key identifies the record.
        PostRequest<String> selectRecordInfo = OkGo.post("http://api.service.example/api/system/goods/dispatch/record/info");
        String s = new Gson().toJson(params);
        selectRecordInfo.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);
    }

    @Override
    public void selectProductList(Map<String, Object> params, Callback callback) {
        // Object-valued maps let numbers and strings be mixed; for example, {"p":1,"q":"abc"} is
        // serialized as written.
        PostRequest<String> selectProductList = OkGo.post("http://api.service.example/api/system/goods/product/list");
        String s = new Gson().toJson(params);
        selectProductList.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);


    }

    @Override
    public void selectProductSave(Map<String, Object> params, Callback callback) {
        // Posts to the v2 save path. Everything to be saved has to be in the map, because this
        // method adds nothing but the token header.
        PostRequest<String> selectProductSave = OkGo.post("http://api.service.example/api/system/goods/product/save/v2");
        String s = new Gson().toJson(params);
        selectProductSave.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);
    }

    @Override
    public void getProductModelFile(Callback callback) {
        // A GET with no body to the model file path; any file reference comes back in the
        // callback.
        GetRequest getProductModelFile = OkGo.get("http://api.service.example/api/system/goods/product/model/file");
        getProductModelFile.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 查看产品信息
     */
    @Override
    public void selectProductInfo(Map<String, Object> params, Callback callback) {
        // Same JSON-POST step as the other single-item lookups; the server picks the product from
        // the map's keys.
        PostRequest<String> selectProductInfo = OkGo.post("http://api.service.example/api/system/goods/product/info");
        String s = new Gson().toJson(params);
        selectProductInfo.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);
    }

    @Override
    public void selectSalesCount(Map<String, Object> params, Callback callback) {
        // Counting calls take the same map shape as list calls, so one filter map can drive both.
        PostRequest<String> getSalesCount = OkGo.post("http://api.service.example/api/system/goods/sales/count");
        String s = new Gson().toJson(params);
        getSalesCount.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);
    }

    @Override
    public void getProductCount(Map<String, Object> params, Callback callback) {
        // Sends the same kind of map as selectProductList to a count path, pairing with it the way
        // recordListCount pairs with the record list.
        PostRequest<String> getProductCount = OkGo.post("http://api.service.example/api/system/goods/product/count");
        String s = new Gson().toJson(params);
        getProductCount.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);
    }

    @Override
    public void getProductLifting(Map<String, Object> params, Callback callback) {
        // Forwards the map unchanged to the lifting path; the state change is decided on the
        // server.
        PostRequest<String> getProductLifting = OkGo.post("http://api.service.example/api/system/goods/product/lifting");
        String s = new Gson().toJson(params);
        getProductLifting.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);
    }

    @Override
    public void getRecordCancel(Map<String, Object> params, Callback callback) {
        // Cancels a dispatch record; the map must name the record, since nothing else is sent
        // besides the token.
        PostRequest<String> getRecordCancel = OkGo.post("http://api.service.example/api/system/goods/dispatch/record/cancel");
        String s = new Gson().toJson(params);
        getRecordCancel.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);
    }

    @Override
    public void getProductCancel(Map<String, Object> params, Callback callback) {
        // Works like getRecordCancel but targets the product cancel path.
        PostRequest<String> getProductCancel = OkGo.post("http://api.service.example/api/system/goods/product/cancel");
        String s = new Gson().toJson(params);
        getProductCancel.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);
    }

    @Override
    public void getRecordCommunicated(Map<String, Object> params, Callback callback) {
        // Sends the map to the communicated path for records; as in the other record calls, the
        // identifying keys come only from the caller.
        PostRequest<String> getRecordCommunicated = OkGo.post("http://api.service.example/api/system/goods/dispatch/record/communicated");
        String s = new Gson().toJson(params);
        getRecordCommunicated.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);
    }

    /**
     * 智能推广列表
     */
    @Override
    public void getPromotionList(Map<String, Object> params, Callback callback) {
        // Posts filter parameters for the promotion list as one JSON object.
        PostRequest<String> getPromotionList = OkGo.post("http://api.service.example/api/system/goods/intelligent/promotion/list");
        String s = new Gson().toJson(params);
        getPromotionList.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);

    }

    @Override
    public void getPromotionSave(Map<String, Object> params, Callback callback) {
        // Saves promotion settings built entirely from the caller's map.
        PostRequest<String> getPromotionSave = OkGo.post("http://api.service.example/api/system/goods/intelligent/promotion/save");
        String s = new Gson().toJson(params);
        getPromotionSave.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);
    }

    @Override
    public void getSingleStatus(Map<String, Object> params, Callback callback) {
        // Targets the single-status path, which differs from the promotion status path in
        // getPromotionStatus below; callers must pick the right one.
        PostRequest<String> getSingleStatus = OkGo.post("http://api.service.example/api/system/goods/product/intelligent/promotion/single/status");
        String s = new Gson().toJson(params);
        getSingleStatus.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);
    }

    @Override
    public void getPromotionStatus(Map<String, Object> params, Callback callback) {
        // Sends the map to the broader promotion status path under goods/product.
        PostRequest<String> getPromotionStatus = OkGo.post("http://api.service.example/api/system/goods/product/intelligent/promotion/status");
        String s = new Gson().toJson(params);
        getPromotionStatus.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);
    }
}
