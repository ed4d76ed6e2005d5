/*
 * Pairs an int code with a DataBean of four Strings: link_url, title, subtitle and pic. All are
 * read-only through getters and are null when never set.
 */
package com.elnenia.kxqd.bean;

public class MineShare {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String link_url;
        private String title;
        private String subtitle;
        private String pic;

        public String getLink_url() {
            return link_url;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getPic() {
            return pic;
        }
    }
}
