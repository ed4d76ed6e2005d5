/*
 * Declares one coupon query that takes an object-valued parameter map and returns nothing.
 */
package com.elnenia.kxqd.presenter;

import java.util.Map;

public interface IKxCouponPresenter {
    //查询优惠券信息
    void selectCoupon(Map<String, Object> map);
}
