/*
 * Declares two void requests, a customer-detail lookup and returnOrder, each taking an
 * integer-valued parameter map.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface ICustomerDetailPresenter {
    //查询客户详情
    void selectCustomerDetail(Map<String, Integer> map);

    //归回公海
    void returnOrder(Map<String, Integer> map);
}
