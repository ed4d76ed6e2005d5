/*
 * Declares message-screen requests for records, in-site messages, risk tips, follow-up counts and
 * field lists. readMessage is the only method here that takes an extra argument, an int position,
 * alongside its parameter map.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface IKxMessagePresenter {
    //获取转移记录列表
    void selectRecordList(Map<String, Object> map);

    //查询用户站内信
    void selectMessage(Map<String, Integer> map);

    //获取风控提示信息
    void riskTips();

    //查询跟进统计
    void followupCount();

    //查询记录数量
    void recordListCount(Map<String, Object> map);

    //设置该站内信为已读
    void readMessage(Map<String, Integer> map, int position);

    //设置所有站内信为已读
    void readMessageAll();

    //获取字段列表
    void fieldList();
}
