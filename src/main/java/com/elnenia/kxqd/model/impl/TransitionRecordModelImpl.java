/*
 * Posts a caller-supplied Integer map as JSON, with the current token in the Json-Web-Token
 * header, to the v2 transaction record list path and reports the asynchronous result through the
 * given callback.
 */
package com.elnenia.kxqd.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.PostRequest;
import com.elnenia.kxqd.model.ITransitionRecordModel;
import com.elnenia.kxqd.utils.SPreferencesUtil;

import java.util.Map;

public class TransitionRecordModelImpl implements ITransitionRecordModel {
    /**
     * 交易记录列表
     */

    @Override
    public void selectTransitionRecord(Map<String, Integer> params, Callback callback) {
        // Only Integer values are accepted, so a body such as {"k":1,"m":20} always holds JSON
        // numbers.
        PostRequest<String> postRequest = OkGo.post("http://api.service.example/api/system/finance/transaction/record/list/v2");
        String s = new Gson().toJson(params);
        postRequest.headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .upJson(s)
                .execute(callback);
    }
}
