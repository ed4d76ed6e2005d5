/*
 * Fetches one page of the user's invite list by packing the three int arguments into a JSON body
 * and posting it with the token header.
 */
package com.elnenia.kxqd.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.elnenia.kxqd.model.IKxInvitationModel;
import com.elnenia.kxqd.utils.SPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class IKxInvitationModelImpl implements IKxInvitationModel {
    @Override
    public void getInviteList(int pages, int pageSize, int type, Callback callback) {
        // The argument pages goes under the key page, so getInviteList(2, 10, 1) sends page 2,
        // size 10 and type 1 as JSON numbers, in no fixed key order.
        Map params = new HashMap<String,Object>();
        params.put("page", pages);
        params.put("size", pageSize);
        params.put("type", type);
        OkGo.post("http://api.example/api/system/user/invite/list")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }
}
