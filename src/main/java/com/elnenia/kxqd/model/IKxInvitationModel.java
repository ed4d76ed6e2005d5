/*
 * Declares one operation taking three primitive ints, so none of them can be null, plus an OkGo
 * Callback.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

public interface IKxInvitationModel {

    /******************************** mine ********************************/
    void getInviteList(int flag, int page, int rows, Callback callBack);
}
