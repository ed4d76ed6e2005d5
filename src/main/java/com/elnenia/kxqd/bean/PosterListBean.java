/*
 * Pairs an int code with a list of DataBean entries, each an int id plus title, num and url
 * Strings. num is text, so counting or sorting by it needs parsing.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class PosterListBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String num;
        private String url;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getNum() {
            return num;
        }

        public String getUrl() {
            return url;
        }
    }
}
