/*
 * Declares seven operations that take a parameter map and one parameterless getAdvertisementList,
 * all reporting through an OkGo Callback.
 */
package com.elnenia.kxqd.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IKxFlowPacketModel {

    void getAdvertisementList(Callback callback);

    /******************************** card ********************************/
    void flowList(Map<String, Object> params, Callback callback);

    void flowOpenList(Map<String, Object> params, Callback callback);

    void flowProduct(Map<String, Object> params, Callback callback);

    void renewFlowProduct(Map<String, Object> params, Callback callback);

    /**
     * Unlike the Object-valued methods above, flowInfo and flowRenew accept only String values, so
     * numbers must be converted before they go into the map.
     */
    void flowInfo(Map<String, String> params, Callback callback);

    void flowRenew(Map<String, String> params, Callback callback);

    void flowCity(Map<String, Object> params, Callback callback);
}
