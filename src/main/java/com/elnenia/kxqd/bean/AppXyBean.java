/*
 * Response holding a list of title/url pairs under data. The list itself is null when data was
 * never filled.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class AppXyBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
