/*
 * Declares the home screen's requests for counts, amounts, menus, adverts, messages and user info.
 * Every method returns void. The parameter maps differ in value type: Integer for the menu query,
 * String for message clicks and tag counts, and Object for the rest.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface IKxHomePresenter {
    //首页客户数量
    void checkCount();

    //首页小铅笔金额
    void homeMoney();

    //小铅笔比例弹窗
    void billRules();

    //查询首页菜单
    void getFunctionBar(Map<String, Integer> map);

    //查询首页广告列表
    void getAdvertisementList();

    //查询用户消息列表
    void selectLoanList(Map<String, Object> map);

    //用户点击消息
    void moneyCount(Map<String, String> map);

    //首页标记数量
    void numCount(Map<String, String> map);

    //渠道去修改意向等级
    void setCustomerBudget(Map<String, Object> map);

    //公海池查询客户数量
    public void selectTotalCount(Map<String, Object> map);

    //查询用户信息
    public void selectUserinfo();
}
