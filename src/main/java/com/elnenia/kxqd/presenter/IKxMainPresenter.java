/*
 * Declares three argument-free requests for the main screen: the advert, the update check and the
 * user agreement.
 */
package com.elnenia.kxqd.presenter;

public interface IKxMainPresenter {
    //查询主页广告
    void selectMainAdvert();

    //app下载请求
    void appUpdateCheck();

    //app用户协议
    void appAgreement();
}
