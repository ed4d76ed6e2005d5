/*
 * Declares membership requests: privilege pages, share data, claiming and buying membership,
 * adverts, remaining time, purchase records, benefit and remark lists, prices and open-membership
 * info. Argument-free calls sit beside calls keyed by integer-valued maps, and every method
 * returns void.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface MemberPresenter {
    //会员权益列表
    void privilegeOpenH5();

    //会员权益列表
    void privilegeH5();

    //查询分享接口
    void selectShare();

    //领取会员
    void receiveVip();

    //获取广告列表
    void getAdvertisementList();

    //获取会员截至时间
    void timeLength();

    //开通记录
    void recordList(Map<String, Integer> map);

    //购买会员
    void vipBuy(Map<String, Integer> map);

    //会员权益列表
    void vipQyList(Map<String, Integer> map);

    //开通会员权益列表
    void vipOpenQyList(Map<String, Integer> map);

    //会员备注列表
    void vipRemarkList(Map<String, Integer> map);

    //会员价格
    void vipPrice(Map<String, Integer> map);

    //获取开通会员信息
    void vipOpenInfo();
}
