/*
 * Declares a class screen's requests: the poster list and menu by integer-valued maps, the tag and
 * message lists by object-valued maps, and adverts.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface MyClassPresenter {
    //查询海报列表
    void posterList(Map<String, Integer> map);

    //我的标记列表
    void setTagsList(Map<String, Object> map);

    //查询首页广告列表
    void getAdvertisementList();

    //查询用户消息列表
    void selectLoanList(Map<String, Object> map);

    //查询首页菜单
    void getFunctionBar(Map<String, Integer> map);
}
