/*
 * Declares ten void operations, five parameterless and five taking Integer-valued maps, each
 * reporting through an OkGo Callback.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface MemberModel {

    /******************************** member ********************************/
    void vipPrice(Map<String, Integer> params, Callback callback);

    void vipOpenInfo(Callback callback);

    void privilegeH5(Callback callback);

    void vipQyList(Map<String, Integer> params, Callback callback);

    /**
     * Because the map is Integer-valued, vipBuy cannot carry text or decimal values without a
     * change to this signature.
     */
    void vipBuy(Map<String, Integer> params, Callback callback);

    void timeLength(Callback callback);

    void selectShare(Callback callback);

    void vipRemarkList(Map<String, Integer> params, Callback callback);

    void receiveVip(Callback callback);

    void recordList(Map<String, Integer> params, Callback callback);
}
