/*
 * List response of DataBean rows, each holding five String values about one entry.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class Coupon {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * coupon_money and full_money are Strings; compare them only after parsing, because as
         * text "9" sorts after "10".
         */
        private String coupon_money;
        private String full_money;
        private String remarks;
        /**
         * end_time is kept as raw text; nothing here parses or validates it as a date.
         */
        private String end_time;
        private String status;

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getFull_money() {
            return full_money;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getStatus() {
            return status;
        }
    }
}
