/*
 * Sends the account-cancellation request as a bodyless POST carrying only the stored token header,
 * so the token is the only thing that identifies the account; the outcome arrives through the
 * callback.
 */
package com.elnenia.kxqd.model.impl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.elnenia.kxqd.model.IKxSettingModel;
import com.elnenia.kxqd.utils.SPreferencesUtil;

public class DeleteAccountModelImpl implements IKxSettingModel {

    @Override
    public void deleteAccount(Callback callback) {
        OkGo.post("http://api.example/api/system/user/cancel/account")
                .headers("Json-Web-Token",SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }
}
