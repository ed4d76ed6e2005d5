/*
 * Declares a parameterless customerLink and saveCustomerType, which takes an Integer-valued map;
 * both return void and report through an OkGo Callback.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IdentitySelectModel {

    /******************************** 获取可联系 ********************************/
    void customerLink(Callback callback);
    /******************************** 修改身份 ********************************/
    void saveCustomerType(Map<String, Integer> params,Callback callback);
}
