/*
 * Holds a response whose data object carries coupon money and a coupon total, a remark, a coupon
 * remark, a member-day value and a list of strings.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class VipRemarkBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The money values are kept as strings, exactly as filled in, so callers must parse them
         * before any arithmetic.
         */
        private String coupon_total_money;
        private String remark;
        private List<String> list;
        private String member_day;
        private String coupon_remark;
        private String coupon_money;

        public String getCoupon_total_money() {
            return coupon_total_money;
        }

        public String getRemark() {
            return remark;
        }

        public List<String> getList() {
            return list;
        }

        public String getMember_day() {
            return member_day;
        }

        public String getCoupon_remark() {
            return coupon_remark;
        }

        public String getCoupon_money() {
            return coupon_money;
        }
    }
}
