/*
 * Pairs an int code with a list of DataBean entries, each with an int id, a name, a tag and three
 * amounts. The amounts are Strings, so any arithmetic between them needs parsing first.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class MemberPriceBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * Nothing here ties final_amount to original_amount minus discount_amount; treat each
         * value as given.
         */
        private String final_amount;
        private String original_amount;
        private String discount_amount;
        private String tag_name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFinal_amount() {
            return final_amount;
        }

        public String getOriginal_amount() {
            return original_amount;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public String getTag_name() {
            return tag_name;
        }
    }
}
