/*
 * Pairs an int code with a list of DataBean messages, each with an id, text, a timestamp, int
 * status and type, and an action pair. Only status has a setter, so it is the one field a caller
 * can change in memory after loading.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class MessageBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String content;
        private String created_at;
        private int status;
        private int type;
        private String action;
        private String action_data;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Changes only this object; nothing here sends the new value anywhere.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public String getAction() {
            return action;
        }

        public String getAction_data() {
            return action_data;
        }
    }
}
