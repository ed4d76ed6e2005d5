/*
 * Declares a single parameterless operation; with a void return, any result goes back through the
 * OkGo Callback.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

public interface IKxAgreementModel {

    /******************************** mine ********************************/
    void appAgreement(Callback callback);
}
