/*
 * Fetches the app agreement with a POST that has neither a body nor a token header, so it does not
 * depend on a saved token.
 */
package com.elnenia.kxqd.model.impl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.elnenia.kxqd.model.IKxAgreementModel;

public class KxAgreementModelImpl implements IKxAgreementModel {
    @Override
    public void appAgreement(Callback callback) {
        OkGo.post("http://api.example/api/system/home/app/agreement")
                .execute(callback);
    }
}
