/*
 * Pairs an int code with one DataBean giving a boolean flag and a money amount as text; unset
 * fields stay false or null.
 */
package com.elnenia.kxqd.bean;

public class IntentionBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean intention_status;
        private String money;

        public boolean isIntention_status() {
            return intention_status;
        }

        public String getMoney() {
            return money;
        }
    }
}
