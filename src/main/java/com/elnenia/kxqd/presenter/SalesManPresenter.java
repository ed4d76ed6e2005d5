/*
 * Declares salesperson management: listing, adding, deleting and renaming names, plus a send-code
 * and submit-code pair. Only the code send takes a string-valued map.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface SalesManPresenter {
    //销售列表
    void getSalesList();


    //新增销售姓名
    void getSalesSave(Map<String, Object> map);


    //验证码
    void getSalesSend(Map<String, String> map);

    //提交验证码
    void getUpdateLogin(Map<String, Object> map);


    //销售姓名删除
    void getSalesDelete(Map<String, Object> map);


    //修改销售姓名
    void getUpdateDistribute(Map<String, Object> map);


}
