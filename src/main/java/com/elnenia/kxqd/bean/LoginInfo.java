/*
 * Pairs an int code with a DataBean carrying a token, an int id and a mobile String; the fields
 * keep their defaults until set by reflection.
 */
package com.elnenia.kxqd.bean;

public class LoginInfo {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        /**
         * Reads 0 when absent.
         */
        private int id;
        private String mobile;

        public String getToken() {
            return token;
        }

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
