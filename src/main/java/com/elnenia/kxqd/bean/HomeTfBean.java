/*
 * Pairs an int code with one DataBean. No constructor or setter assigns any field, so each keeps
 * its default of 0 or null unless set by reflection.
 */
package com.elnenia.kxqd.bean;

public class HomeTfBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * All six figures are Strings, even the rate, so a caller needing numbers must parse them and
     * handle null.
     */
    public static class DataBean {
        private String ad_money;
        private String exposure_num;
        private String click_num;
        private String click_rate;
        private String member_num;
        private String ad_cost;

        public String getAd_money() {
            return ad_money;
        }

        public String getExposure_num() {
            return exposure_num;
        }

        public String getClick_num() {
            return click_num;
        }

        public String getClick_rate() {
            return click_rate;
        }

        public String getMember_num() {
            return member_num;
        }

        public String getAd_cost() {
            return ad_cost;
        }
    }
}
