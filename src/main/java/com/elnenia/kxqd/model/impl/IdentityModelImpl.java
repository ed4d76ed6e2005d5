/*
 * Saves the user's chosen identity by posting an Integer-valued map as JSON, and fetches the
 * identity selection info with a bodyless POST. Both requests attach the stored token header.
 */
package com.elnenia.kxqd.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.elnenia.kxqd.model.IdentitySelectModel;
import com.elnenia.kxqd.utils.SPreferencesUtil;

import java.util.Map;

public class IdentityModelImpl implements IdentitySelectModel {

    @Override
    public void saveCustomerType(Map<String, Integer> params, Callback callback) {
        OkGo.post("http://api.example/api/system/user/identity/select")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * A POST with no body, so the token header is the only input this request carries.
     */
    @Override
    public void customerLink(Callback callback) {
        OkGo.post("http://api.example/api/system/user/identity/select/info")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }
}
