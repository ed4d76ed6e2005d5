/*
 * Declares a single parameterless selectShare call that reports through an OkGo Callback.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

public interface IKxWebModel {

    /******************************** mine ********************************/
    void selectShare(Callback callback);
}
