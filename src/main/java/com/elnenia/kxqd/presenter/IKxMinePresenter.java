/*
 * Declares the profile screen's requests: user info, menu items by integer parameters, adverts and
 * share data.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface IKxMinePresenter {
    //查询用户信息
    void selectUserinfo();

    //查询我的菜单
    void getFunctionBar(Map<String, Integer> map);

    //查询我的广告
    void getAdvertisementList();

    //查询分享接口
    void selectShare();
}
