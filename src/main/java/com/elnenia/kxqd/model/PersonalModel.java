/*
 * Declares seven void operations: three parameterless, getIdcardVerify with a String-valued map,
 * and three with Object-valued maps, each reporting through an OkGo Callback.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface PersonalModel {

    /******************************** 个人信息列表 ********************************/
    void selectUserinfo(Callback callback);

    /**
     * The only method in this interface whose map is restricted to String values.
     */
    void getIdcardVerify(Map<String, String> params, Callback callback);

    void uploadImage(Map<String, Object> params, Callback callback);

    void againAuth(Callback callback);

    void serverPhone(Callback callback);

    void getAuthSave(Map<String, Object> params, Callback callback);

    void getESignUrl(Map<String, Object> params, Callback callback);
}
