/*
 * Declares a single argument-free account-deletion request whose outcome is not returned to the
 * caller.
 */
package com.elnenia.kxqd.presenter;

public interface IKxDeleteAccountPresenter {
    //申请注销账户
    void deleteAccount();
}
