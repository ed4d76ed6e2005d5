/*
 * Declares one parameterless operation that reports through the given OkGo Callback.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

public interface IWelfareModel {

    /******************************** mine ********************************/
    void getWelfareList(Callback callback);
}
