/*
 * Declares two parameterless operations and uploadImage, whose map holds Object values; each
 * reports through an OkGo Callback.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IKxMineModel {

    /******************************** mine ********************************/
    void selectUserinfo(Callback callback);

    void uploadImage(Map<String, Object> params, Callback callback);

    void selectShare(Callback callback);
}
