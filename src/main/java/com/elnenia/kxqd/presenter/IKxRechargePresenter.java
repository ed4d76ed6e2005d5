/*
 * Declares recharge requests: WeChat Pay and Alipay payment info built from object-valued maps,
 * contact info, deposit remarks by integer parameters, and adverts.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface IKxRechargePresenter {
    //微信充值
    void wechatPayInfo(Map<String, Object> map);

    //支付宝充值
    void alipayInfo(Map<String, Object> map);

    //查询充值联系信息
    void selectRechargeInfo();

    //查询充值备注
    void depositRemark(Map<String, Integer> map);

    //查询首页广告列表
    void getAdvertisementList();
}
