/*
 * Fetches the welfare list by GETting the home banner list endpoint with the stored token header,
 * the same request the advertisement methods of other models send.
 */
package com.elnenia.kxqd.model.impl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.elnenia.kxqd.model.IWelfareModel;
import com.elnenia.kxqd.utils.SPreferencesUtil;

public class IWelfareModelImpl implements IWelfareModel {

    @Override
    public void getWelfareList(Callback callback) {
        OkGo.get("http://api.example/api/system/home/banner/list")
                .headers("Json-Web-Token",SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }
}
