/*
 * Pairs an int code with a DataBean holding a list of ListBean records, each mixing Strings for
 * names, city, times and amounts with int codes for status and profile fields. read is the only
 * field with a setter, so a caller can change it in memory while every other field stays as
 * loaded.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class RecordBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when absent; check it before iterating or taking its size.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String nickname;
            private String quart_name;
            private String real_name;
            private String city;
            /**
             * wage_month is a String here, while ProductDetailBean and ProductTfBean hold a field
             * of the same name as an int, so values cannot be copied across without parsing.
             */
            private String wage_month;
            private String created_at;
            private String apply_time;
            /**
             * Raw int; with no mapping here, 0 is also what an absent value reads as.
             */
            private int read;
            private int mode;
            private int order_status;
            private int profession;
            private int loan_use;
            /**
             * loan_length, amount and cancel_price are Strings; parse them before sums or
             * comparisons, since text comparison orders "100" before "20".
             */
            private String loan_length;
            private String amount;
            private String cancel_price;
            /**
             * Each of the remaining ints is a code with no meaning assigned in this class; unset
             * ones read 0.
             */
            private int house;
            private int car;
            private int social_security;
            private int accumulation_found;
            private int zhima;
            private int weili;
            private int commercial_insurance;
            private int credit_card_limit;

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getQuart_name() {
                return quart_name;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getCity() {
                return city;
            }

            public String getWage_month() {
                return wage_month;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getApply_time() {
                return apply_time;
            }

            public int getRead() {
                return read;
            }

            /**
             * Alters only this object; reloading the list brings back whatever value is loaded.
             */
            public void setRead(int read) {
                this.read = read;
            }

            public int getMode() {
                return mode;
            }

            public int getOrder_status() {
                return order_status;
            }

            public int getProfession() {
                return profession;
            }

            public int getLoan_use() {
                return loan_use;
            }

            public String getLoan_length() {
                return loan_length;
            }

            public String getAmount() {
                return amount;
            }

            public String getCancel_price() {
                return cancel_price;
            }

            public int getHouse() {
                return house;
            }

            public int getCar() {
                return car;
            }

            public int getSocial_security() {
                return social_security;
            }

            public int getAccumulation_found() {
                return accumulation_found;
            }

            public int getZhima() {
                return zhima;
            }

            public int getWeili() {
                return weili;
            }

            public int getCommercial_insurance() {
                return commercial_insurance;
            }

            public int getCredit_card_limit() {
                return credit_card_limit;
            }
        }
    }
}
