/*
 * Pairs an int code with a list of DataBean rows, each holding counts and amounts as Strings plus
 * an int status. Fields are only exposed through getters and keep their defaults unless set by
 * reflection.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class JrDataBean {
    private int code;
    /**
     * May be null when absent, so callers must handle both a null list and an empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String show_name;
        private String exposure_num;
        private String ad_money;
        private String click_num;
        private String total_price;
        private String num;
        private int status;

        public String getShow_name() {
            return show_name;
        }

        public String getExposure_num() {
            return exposure_num;
        }

        public String getAd_money() {
            return ad_money;
        }

        public String getClick_num() {
            return click_num;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getNum() {
            return num;
        }

        public int getStatus() {
            return status;
        }
    }
}
