/*
 * Pairs an int code with a list of DataBean entries, each a key and name with an int judge, an int
 * price range and a list of ValueBean options. selectCon is the only field with a setter, so it
 * can hold a value set by the caller alongside the loaded data.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class ProductBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String key;
        private String name;
        private int judge;
        /**
         * min_price and max_price are separate ints; nothing here checks that min does not exceed
         * max.
         */
        private int min_price;
        private int max_price;
        private List<ValueBean> value;
        private String selectCon;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public int getJudge() {
            return judge;
        }

        public int getMin_price() {
            return min_price;
        }

        public int getMax_price() {
            return max_price;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public String getSelectCon() {
            return selectCon;
        }

        public void setSelectCon(String selectCon) {
            this.selectCon = selectCon;
        }

        /**
         * Each option has a String id, a title, and int price and ge fields, all read-only.
         */
        public static class ValueBean {
            private String id;
            private String title;
            private int price;
            private int ge;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getPrice() {
                return price;
            }

            public int getGe() {
                return ge;
            }
        }
    }
}
