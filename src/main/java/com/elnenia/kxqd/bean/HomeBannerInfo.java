/*
 * Banner response: data groups nine lists, all of the same WelfareInfo element type. Each is read
 * through its own getter and is null when that list was never filled.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class HomeBannerInfo {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * All nine lists share one element type, so code written for one list works unchanged on
         * any other.
         */
        private List<WelfareInfo> home_list;
        private List<WelfareInfo> customer_list;
        private List<WelfareInfo> flow_list;
        private List<WelfareInfo> member_list;
        private List<WelfareInfo> my_list;
        private List<WelfareInfo> class_list;
        private List<WelfareInfo> recharge_list;
        private List<WelfareInfo> welfare_list;
        private List<WelfareInfo> popup_list;

        public List<WelfareInfo> getHome_list() {
            return home_list;
        }

        public List<WelfareInfo> getCustomer_list() {
            return customer_list;
        }

        public List<WelfareInfo> getFlow_list() {
            return flow_list;
        }

        public List<WelfareInfo> getMember_list() {
            return member_list;
        }

        public List<WelfareInfo> getMy_list() {
            return my_list;
        }

        public List<WelfareInfo> getClass_list() {
            return class_list;
        }

        public List<WelfareInfo> getRecharge_list() {
            return recharge_list;
        }

        public List<WelfareInfo> getWelfare_list() {
            return welfare_list;
        }

        public List<WelfareInfo> getPopup_list() {
            return popup_list;
        }
    }
}
