/*
 * Declares a candidate-customer list query from an object-valued map and an unread-message count
 * query.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface SalesHomePresenter {
    //获取候选客户列表
    void selectRecordList(Map<String, Object> map);

    // 查询未读消息
    void selectUnreadCount();
}
