/*
 * List response whose rows hold nine String values and a single int, open_status.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class FlowOpenBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String zhima_id;
        private String province;
        private String city;
        private String flow_name;
        private String flow_limit;
        /**
         * num and surplus_time are Strings despite holding counts or times, so numeric use needs
         * parsing.
         */
        private String num;
        private String flow_time_length;
        private String surplus_time;
        /**
         * The only int in the row, reading 0 when absent; no range is enforced.
         */
        private int open_status;
        private String flow_price;

        public String getZhima_id() {
            return zhima_id;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getFlow_name() {
            return flow_name;
        }

        public String getFlow_limit() {
            return flow_limit;
        }

        public String getNum() {
            return num;
        }

        public String getFlow_time_length() {
            return flow_time_length;
        }

        public String getSurplus_time() {
            return surplus_time;
        }

        public int getOpen_status() {
            return open_status;
        }

        public String getFlow_price() {
            return flow_price;
        }
    }
}
