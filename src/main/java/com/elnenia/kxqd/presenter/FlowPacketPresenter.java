/*
 * Declares the flow-package screen's requests: product and renewal product lists, renewal records,
 * usage and open-period lists, the city list, the real-name echo and adverts. The renewal-record
 * and real-name calls take string-valued maps, the list calls take object-valued maps, and all of
 * them return void.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface FlowPacketPresenter {
    //流量包产品列表
    void flowProduct(Map<String, Object> map);

    //智套续费流量包列表
    void renewFlowProduct(Map<String, Object> map);

    //加油包续费流量包列表
    void renewMoreFlowProduct(Map<String, Object> map);

    //智套续费记录
    void flowRenew(Map<String, String> map);

    //加油包续费记录
    void flowMoreRenew(Map<String, String> map);

    //流量包使用情况列表
    void flowList(Map<String, Object> map);

    //服务期内流量包列表
    void flowOpenList(Map<String, Object> map);


    //流量包开通服务期列表
    void flowMoreOpenList(Map<String, Object> map);

    //流量包城市列表
    void flowCity(Map<String, Object> map);

    //回显实名信息
    void flowInfo(Map<String, String> map);

    //查询首页广告列表
    void getAdvertisementList();
}
