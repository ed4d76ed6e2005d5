/*
 * Counts response whose data is a List of DataBean, each carrying four String values.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class CheckCountBean {
    private int code;
    /**
     * Values are read per element, e.g. getData().get(0).getChecking(); on an empty list get(0)
     * throws IndexOutOfBoundsException.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * All four values are Strings, so numeric use needs parsing, and a missing value reads as
         * null rather than 0.
         */
        private String checking;
        private String check_success;
        private String pushing;
        private String check_fail;

        public String getChecking() {
            return checking;
        }

        public String getCheck_success() {
            return check_success;
        }

        public String getPushing() {
            return pushing;
        }

        public String getCheck_fail() {
            return check_fail;
        }
    }
}
