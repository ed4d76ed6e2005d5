/*
 * Pairs an int code with a DataBean holding two independent lists: PayConfigsBean entries of id
 * and name, and PayPricesBean entries of id, amounts, remark and tag. Nothing links an entry in
 * one list to the other, so pairing them is left to the caller.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class RechargeInfo {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PayConfigsBean> pay_configs;
        /**
         * Either list can be null when absent, independently of the other.
         */
        private List<PayPricesBean> pay_prices;

        public List<PayConfigsBean> getPay_configs() {
            return pay_configs;
        }

        public List<PayPricesBean> getPay_prices() {
            return pay_prices;
        }

        public static class PayConfigsBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class PayPricesBean {
            private int id;
            /**
             * Amounts are Strings; parse them before any arithmetic, for example before taking the
             * difference of original and final amount.
             */
            private String final_amount;
            private String original_amount;
            private String remark;
            private String tag_name;

            public int getId() {
                return id;
            }

            public String getFinal_amount() {
                return final_amount;
            }

            public String getOriginal_amount() {
                return original_amount;
            }

            public String getRemark() {
                return remark;
            }

            public String getTag_name() {
                return tag_name;
            }
        }
    }
}
