/*
 * Pairs an int code with a DataBean of eight Strings, with names in both snake_case and camelCase.
 * Both prices are text, so discount arithmetic means parsing flowPrice and flow_discount_price
 * before subtracting.
 */
package com.elnenia.kxqd.bean;

public class RenewBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id is a String here, unlike the int ids of most other beans in this package, so it
         * cannot be compared with them directly.
         */
        private String id;
        private String flow_discount_price;
        private String flowPrice;
        private String provinceName;
        private String cityName;
        private String flowName;
        private String flowTimeLength;
        private String flowLimit;

        public String getId() {
            return id;
        }

        public String getFlow_discount_price() {
            return flow_discount_price;
        }

        public String getFlowPrice() {
            return flowPrice;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getFlowName() {
            return flowName;
        }

        public String getFlowTimeLength() {
            return flowTimeLength;
        }

        public String getFlowLimit() {
            return flowLimit;
        }
    }
}
