/*
 * Loads share information with a bodyless GET that carries only the stored token header, and
 * passes the response to the given callback.
 */
package com.elnenia.kxqd.model.impl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.elnenia.kxqd.model.IKxWebModel;
import com.elnenia.kxqd.utils.SPreferencesUtil;

public class IKxWebModelImpl implements IKxWebModel {

    @Override
    public void selectShare(Callback callback) {
        OkGo.get("http://api.example/api/system/home/share/info")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }
}
