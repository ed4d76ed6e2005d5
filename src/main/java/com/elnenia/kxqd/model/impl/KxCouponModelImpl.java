/*
 * Lists the user's received coupons by posting the caller's Object-valued map as JSON with the
 * token header. An empty map is sent as {} and a null map as the JSON literal null.
 */
package com.elnenia.kxqd.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.elnenia.kxqd.model.IKxCouponModel;
import com.elnenia.kxqd.utils.SPreferencesUtil;

import java.util.Map;

public class KxCouponModelImpl implements IKxCouponModel {

    @Override
    public void selectCoupon(Map<String, Object> params, Callback callback) {
        OkGo.post("http://api.example/api/system/coupon/receive/list")
                .headers("Json-Web-Token",SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }
}
