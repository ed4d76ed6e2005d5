/*
 * Declares one parameterless operation whose outcome comes back through the supplied OkGo
 * Callback.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

public interface IKxSettingModel {

    /******************************** mine ********************************/
    void deleteAccount(Callback callback);
}
