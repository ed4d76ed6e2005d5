/*
 * Pairs an int code with a DataBean holding one PosterBean and a list of PosterArrBean, each just
 * a url String.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class PosterDetailBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PosterBean poster;
        private List<PosterArrBean> poster_arr;

        public PosterBean getPoster() {
            return poster;
        }

        public List<PosterArrBean> getPoster_arr() {
            return poster_arr;
        }

        public static class PosterBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }

        /**
         * Same shape as PosterBean but a distinct type, so a List<PosterBean> cannot be used where
         * this list is expected.
         */
        public static class PosterArrBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
