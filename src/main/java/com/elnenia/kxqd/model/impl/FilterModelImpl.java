/*
 * Requests the list of filter fields for goods records with a bodyless POST whose only input is
 * the token header, read from SPreferencesUtil at call time.
 */
package com.elnenia.kxqd.model.impl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.elnenia.kxqd.model.FilterModel;
import com.elnenia.kxqd.utils.SPreferencesUtil;

public class FilterModelImpl implements FilterModel {
    @Override
    public void fieldList(Callback callback) {
        OkGo.post("http://api.example/api/system/goods/record/filter/field/list")
                .headers("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .execute(callback);
    }
}
