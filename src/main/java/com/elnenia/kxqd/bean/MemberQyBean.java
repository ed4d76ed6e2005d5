/*
 * Pairs an int code with a list of DataBean entries, each a title, subtitle and icon String; the
 * list is null when never set.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class MemberQyBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String subtitle;
        private String icon;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getIcon() {
            return icon;
        }
    }
}
