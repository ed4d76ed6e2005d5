/*
 * Response wrapper whose only readable value is data.content. getData returns null when no data
 * was filled in, so getData().getContent() needs a null check first.
 */
package com.elnenia.kxqd.bean;

public class AdDetailBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
