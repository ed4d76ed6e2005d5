/*
 * Holds a response made of an int code, a message and one nested DataBean of text amounts, int
 * statuses and two lists of strings. The classes only store and hand back values through getters
 * and setters: no amount is parsed, summed or checked here. Unlike Userinfo, neither class
 * implements Serializable, so passing one through Java object serialization fails with
 * NotSerializableException.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

/**
 * The implicit no-arg constructor leaves code at 0 and message and data null until they are set.
 */
public class VipDetailBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored nested object itself, or null if setData was never called.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Its simple name clashes with Userinfo.DataBean in the same package. Code that uses both must
     * qualify them through their outer classes, VipDetailBean.DataBean versus Userinfo.DataBean.
     */
    public static class DataBean {
        /**
         * Money-like values here are Strings; callers must parse them and handle null or malformed
         * text before doing arithmetic.
         */
        private String total_balance;
        private String total_coupon;
        private String member_name;
        private String member_time;
        private String customer_service;
        private String coupon_money;
        private String coupon_remark;
        private String coupon_tips;
        private String rebate_money;
        private String rebate_day;
        private String rebate_consume;
        private String rebate_num;
        private String rebate_remark;
        /**
         * Status ints default to 0 when absent, so an unset status reads the same as a status of
         * 0.
         */
        private int rebate_status;
        private int coupon_status;
        private String return_money;
        private String return_consume_money;
        private String return_day;
        private String return_target_money;
        private int return_status;
        /**
         * This field is camelCase while its neighbours are snake_case. The accessor names follow
         * each field's own spelling, so code mapping by name must use totalRebate exactly.
         */
        private String totalRebate;
        /**
         * Both lists stay null until set; callers must check for null before iterating.
         */
        private List<String> rebate_tips;
        private List<String> recommend_tips;

        public String getCustomer_service() {
            return customer_service;
        }

        public void setCustomer_service(String customer_service) {
            this.customer_service = customer_service;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getMember_time() {
            return member_time;
        }

        public void setMember_time(String member_time) {
            this.member_time = member_time;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
        }

        public String getCoupon_remark() {
            return coupon_remark;
        }

        public void setCoupon_remark(String coupon_remark) {
            this.coupon_remark = coupon_remark;
        }

        public String getCoupon_tips() {
            return coupon_tips;
        }

        public void setCoupon_tips(String coupon_tips) {
            this.coupon_tips = coupon_tips;
        }

        public int getCoupon_status() {
            return coupon_status;
        }

        public void setCoupon_status(int coupon_status) {
            this.coupon_status = coupon_status;
        }

        public String getRebate_consume() {
            return rebate_consume;
        }

        public void setRebate_consume(String rebate_consume) {
            this.rebate_consume = rebate_consume;
        }

        public String getRebate_day() {
            return rebate_day;
        }

        public void setRebate_day(String rebate_day) {
            this.rebate_day = rebate_day;
        }

        public String getRebate_money() {
            return rebate_money;
        }

        public void setRebate_money(String rebate_money) {
            this.rebate_money = rebate_money;
        }

        public String getRebate_num() {
            return rebate_num;
        }

        public void setRebate_num(String rebate_num) {
            this.rebate_num = rebate_num;
        }

        public String getRebate_remark() {
            return rebate_remark;
        }

        public void setRebate_remark(String rebate_remark) {
            this.rebate_remark = rebate_remark;
        }

        public int getRebate_status() {
            return rebate_status;
        }

        public void setRebate_status(int rebate_status) {
            this.rebate_status = rebate_status;
        }

        public String getReturn_consume_money() {
            return return_consume_money;
        }

        public void setReturn_consume_money(String return_consume_money) {
            this.return_consume_money = return_consume_money;
        }

        public String getReturn_day() {
            return return_day;
        }

        public void setReturn_day(String return_day) {
            this.return_day = return_day;
        }

        public String getReturn_money() {
            return return_money;
        }

        public void setReturn_money(String return_money) {
            this.return_money = return_money;
        }

        /**
         * Refers to return_remark, which is declared further down. Java resolves fields regardless
         * of their position in the class.
         */
        public String getReturn_remark() {
            return return_remark;
        }

        public void setReturn_remark(String return_remark) {
            this.return_remark = return_remark;
        }

        /**
         * Declared among the accessors rather than with the other fields, so it is easy to miss
         * when adding or auditing fields.
         */
        private String return_remark;

        public String getReturn_target_money() {
            return return_target_money;
        }

        public void setReturn_target_money(String return_target_money) {
            this.return_target_money = return_target_money;
        }

        public int getReturn_status() {
            return return_status;
        }

        public void setReturn_status(int return_status) {
            this.return_status = return_status;
        }

        public String getTotalRebate() {
            return totalRebate;
        }

        public void setTotalRebate(String totalRebate) {
            this.totalRebate = totalRebate;
        }

        public String getTotal_balance() {
            return total_balance;
        }

        public void setTotal_balance(String total_balance) {
            this.total_balance = total_balance;
        }

        public String getTotal_coupon() {
            return total_coupon;
        }

        public void setTotal_coupon(String total_coupon) {
            this.total_coupon = total_coupon;
        }

        /**
         * Returns the held list itself, not a copy, so adding to or removing from it changes this
         * bean's contents.
         */
        public List<String> getRebate_tips() {
            return rebate_tips;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list show
         * up here.
         */
        public void setRebate_tips(List<String> rebate_tips) {
            this.rebate_tips = rebate_tips;
        }

        public List<String> getRecommend_tips() {
            return recommend_tips;
        }

        /**
         * Like setRebate_tips, keeps the passed reference rather than copying it.
         */
        public void setRecommend_tips(List<String> recommend_tips) {
            this.recommend_tips = recommend_tips;
        }
    }
}
