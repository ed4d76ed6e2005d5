/*
 * Declares one argument-free request for the welfare list, with no return value.
 */
package com.elnenia.kxqd.presenter;

public interface KxWelfarePresenter {
    void getWelfareList();
}
