/*
 * Declares three revocation requests, for listing pending cases, applying to revoke and checking
 * revocation status, each with an object-valued map.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface InfoClosePresenter {
    // 获取待撤案列表
    void getInfoCloseList(Map<String, Object> map);

    //  申请撤案
    void revokeSaveApp(Map<String, Object> map);

    //  查询申请撤案状态
    void revokeSave(Map<String, Object> map);
}
