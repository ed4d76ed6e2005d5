/*
 * Declares one transfer-record query that takes integer-valued parameters and returns nothing.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface IKxTransitionRecordPresenter {
    //查询转移记录
    void selectTransitionRecord(Map<String, Integer> map);
}
