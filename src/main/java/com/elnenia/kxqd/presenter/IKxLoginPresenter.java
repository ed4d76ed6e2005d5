/*
 * Declares the login flow's requests: fetching a verification code, logging in, loading the
 * agreement and reading user info.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface IKxLoginPresenter {
    //获取验证码
    void getCode(Map<String, Object> map);

    //用户登录
    void login(Map<String, Object> map);

    //查询用户协议
    void appAgreement();

    //查询用户信息
    void selectUserinfo();
}
