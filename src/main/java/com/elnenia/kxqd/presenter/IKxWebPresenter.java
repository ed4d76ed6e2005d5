/*
 * Declares a single argument-free share-data query for the web screen.
 */
package com.elnenia.kxqd.presenter;

public interface IKxWebPresenter {
    //查询分享接口
    void selectShare();
}
