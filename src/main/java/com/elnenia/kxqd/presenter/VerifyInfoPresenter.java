/*
 * Declares two argument-free requests: reading user info and starting authentication again.
 */
package com.elnenia.kxqd.presenter;

public interface VerifyInfoPresenter {
    // 查询用户信息
    void selectUserinfo();

    // 再次认证
    void againAuth();
}
