/*
 * Holds an int code and a list of DataBean rows, each a name, a num and an ad_money, all kept as
 * Strings.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class SalesListBean {
    private int code;
    private List<DataBean> data;

    public static class DataBean {
        private String name;
        private String num;
        private String ad_money;

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getAd_money() {
            return ad_money;
        }
    }
}
