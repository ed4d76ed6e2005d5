/*
 * Declares the real-name steps: image upload and ID-card check, which each carry an extra int id,
 * plus saving the authentication, echoing user info and fetching the support phone.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface PersonalPresenter {

    // 图片上传
    void uploadImage(Map<String, Object> map, int id);

    // 身份证校验
    void getIdcardVerify(Map<String, String> map, int id);

    // 提交实名认证信息
    void getAuthSave(Map<String, Object> map);

    //回显个人用户信息
    void selectUserinfo();

    // 查询客服电话
    void serverPhone();
}
