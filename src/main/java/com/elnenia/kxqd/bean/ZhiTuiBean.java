/*
 * Holds a response whose data wraps a list of entries, each with ids, a type, a has value, a tag
 * name, a name, a price and a num.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class ZhiTuiBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Fields that were never filled in stay 0 for numbers and null for strings.
         */
        public static class ListBean {
            private int id;
            private int intelligent_promotion_id;
            private int type;
            private int has;
            private String tag_name;
            private String name;
            /**
             * Price is a float and can be used in arithmetic directly, though with float rounding;
             * num is a string and has to be parsed first.
             */
            private float price;
            private String num;

            public int getId() {
                return id;
            }

            public int getIntelligent_promotion_id() {
                return intelligent_promotion_id;
            }

            public int getType() {
                return type;
            }

            public int getHas() {
                return has;
            }

            public String getTag_name() {
                return tag_name;
            }

            public String getName() {
                return name;
            }

            public float getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
