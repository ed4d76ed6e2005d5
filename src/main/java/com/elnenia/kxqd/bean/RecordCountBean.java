/*
 * Pairs an int code with a DataBean holding three unread counts as ints and three totals as
 * Strings. Because the types differ, comparing a count with a total needs the String parsed first,
 * for example Integer.parseInt(history_num) against history_unread_num.
 */
package com.elnenia.kxqd.bean;

public class RecordCountBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int unread_num;
        private int history_unread_num;
        private int message_unread_num;
        private String day_num;
        private String history_num;
        private String message_num;

        public int getUnread_num() {
            return unread_num;
        }

        public int getHistory_unread_num() {
            return history_unread_num;
        }

        public int getMessage_unread_num() {
            return message_unread_num;
        }

        public String getDay_num() {
            return day_num;
        }

        public String getHistory_num() {
            return history_num;
        }

        public String getMessage_num() {
            return message_num;
        }
    }
}
