/*
 * Declares eight void operations: four parameterless, two with Integer-valued maps and two with
 * Object-valued maps, all reporting through an OkGo Callback.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface NewsModel {

    /******************************** 业务系统 ********************************/
    void riskTips(Callback callback);

    /******************************** message ********************************/
    void selectUnreadMessageCount(Callback callback);

    void selectMessage(Map<String, Integer> params, Callback callback);

    void readMessage(Map<String, Integer> params, Callback callback);

    void readMessageAll(Callback callback);

    /******************************** 录入客户提醒 ********************************/
    void selectRecordList(Map<String, Object> params, Callback callback);

    /**
     * Shares the Object-valued signature of selectRecordList, so one parameter map can be passed
     * to both methods.
     */
    void recordListCount(Map<String, Object> params, Callback callback);

    void followupCount(Callback callback);
}
