package com.elnenia.kxqd.view.iview;

import com.elnenia.kxqd.bean.KxWechatInfo;
import com.elnenia.kxqd.bean.RechargeInfo;

/**
 * Recharge screen: contact info and the order strings of both payment channels.
 */
public interface IKxRechargeView {
    //充值联系信息
    void onGetRechargeInfoSuccess(RechargeInfo rechargeInfo);

    //支付宝订单
    void onGetAlipayInfoSuccess(String alipayInfoData);

    //微信订单
    void onGetWechatPayInfoSuccess(KxWechatInfo wechatPayInfoData);
}
