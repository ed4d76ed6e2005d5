/*
 * Declares an argument-free advertisement fetch and a customer-list query that takes
 * integer-valued parameters.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface ICustomerPresenter {
    //获取广告消息列表
    void getAdvertisementList();

    //获取历史客户列表
    void selectCustomer(Map<String, Integer> map);
}
