/*
 * Declares one operation taking a String-valued parameter map and an OkGo Callback that receives
 * its outcome.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IKxInviteRecordModel {

    /******************************** mine ********************************/
    void selectInviteRecord(Map<String, String> params, Callback callback);
}
