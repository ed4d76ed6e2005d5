/*
 * Holds a response whose data carries three amounts as strings: total, auth and recharge.
 */
package com.elnenia.kxqd.bean;

public class XrMoneyBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each amount is a string, so a caller must parse it before adding or comparing.
         */
        private String total;
        private String auth;
        private String recharge;

        public String getTotal() {
            return total;
        }

        public String getAuth() {
            return auth;
        }

        public String getRecharge() {
            return recharge;
        }
    }
}
