/*
 * Declares uploadImage, which takes an Object-valued map so entries need not be strings, and
 * reports through an OkGo Callback.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IKxIDCardVerifyModel {

    /******************************** mine ********************************/
    void uploadImage(Map<String, Object> params, Callback callback);
}
