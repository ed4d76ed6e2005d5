/*
 * List response of DataBean rows, each holding six String values, an id and a price among them.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class FlowListBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String flow_name;
        private String flow_time_length;
        private String flow_limit;
        /**
         * flow_price is a String; parse it before summing or comparing, since textual order
         * differs from numeric order, e.g. "9" comes after "10".
         */
        private String flow_price;
        private String describe;

        public String getId() {
            return id;
        }

        public String getFlow_name() {
            return flow_name;
        }

        public String getFlow_time_length() {
            return flow_time_length;
        }

        public String getFlow_limit() {
            return flow_limit;
        }

        public String getFlow_price() {
            return flow_price;
        }

        public String getDescribe() {
            return describe;
        }
    }
}
