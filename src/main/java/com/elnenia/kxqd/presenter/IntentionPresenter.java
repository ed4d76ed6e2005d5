/*
 * Declares submitting an application from an object-valued map, querying its progress status and
 * reloading user info.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface IntentionPresenter {
    // 进件申请
    void intentionCreate(Map<String, Object> params);

    // 进件申请进度状态查询
    void intentionStatus();

    // 认证成功查询用户信息
    void selectUserinfo();
}
