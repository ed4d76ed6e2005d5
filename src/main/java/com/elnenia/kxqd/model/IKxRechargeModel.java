/*
 * Declares two parameterless operations, plus rechargeInfo with an Object-valued map and
 * depositRemark with an Integer-valued map, all reporting through an OkGo Callback.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IKxRechargeModel {

    void getAdvertisementList(Callback callback);

    void rechargeInfo(Map<String, Object> params, Callback callback);

    void selectRechargeInfo(Callback callback);

    void depositRemark(Map<String, Integer> params, Callback callback);
}
