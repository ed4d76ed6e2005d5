/*
 * Declares a record-list query from an object-valued map and an argument-free field-list query.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface MyCustomerPresenter {
    //获取转移记录列表
    void selectRecordList(Map<String, Object> map);

    //获取字段列表
    void fieldList();
}
