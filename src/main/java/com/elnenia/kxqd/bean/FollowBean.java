/*
 * Response whose single DataBean carries three String values and an int status.
 */
package com.elnenia.kxqd.bean;

public class FollowBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The three values are Strings, so totalling them needs parsing each one first; a null
         * value cannot be parsed.
         */
        private String followup_wait;
        private String followup_ing;
        private String followup_history;
        private int status;

        public String getFollowup_wait() {
            return followup_wait;
        }

        public String getFollowup_ing() {
            return followup_ing;
        }

        public String getFollowup_history() {
            return followup_history;
        }

        public int getStatus() {
            return status;
        }
    }
}
