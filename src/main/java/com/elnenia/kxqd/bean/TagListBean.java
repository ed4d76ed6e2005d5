/*
 * Pairs an int code with a list of DataBean entries, each a title String and an int
 * correspond_type with no mapping defined here.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class TagListBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private int correspond_type;

        public String getTitle() {
            return title;
        }

        public int getCorrespond_type() {
            return correspond_type;
        }
    }
}
