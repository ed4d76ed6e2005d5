/*
 * Pairs an int code with a DataBean holding one InfoBean with a single record's details: Strings
 * for name, mobile, city, times, source, amount and age, and ints for type, status and profile
 * codes. No field has a setter, so the object is read-only once filled.
 */
package com.elnenia.kxqd.bean;

public class RecordDetailBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when absent, so check the result of getInfo() before use.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String real_name;
            /**
             * type and order_status are raw ints with no meaning assigned here.
             */
            private int type;
            private int order_status;
            private String mobile;
            private String city;
            private String loan_length;
            private String apply_time;
            private String channel_source;
            /**
             * amount is a String, as is loan_length above; parse them before numeric use, because
             * text order puts "9" after "10".
             */
            private String amount;
            /**
             * age is a String here, unlike min_age and max_age in ProductDetailBean, so comparing
             * them needs Integer.parseInt or similar first.
             */
            private String age;
            /**
             * Each int code here has no mapping in this class; absent ones read 0, which cannot be
             * told apart from a real 0.
             */
            private int profession;
            private int social_security;
            private int accumulation_found;
            /**
             * wage_month is a String, matching RecordBean but not the int wage_month of
             * ProductDetailBean.
             */
            private String wage_month;
            private int payment_form;
            private int credit_card_limit;
            private int weili;
            private int house;
            private int car;
            private int commercial_insurance;
            private int zhima;

            public String getReal_name() {
                return real_name;
            }

            public int getType() {
                return type;
            }

            public int getOrder_status() {
                return order_status;
            }

            public String getMobile() {
                return mobile;
            }

            public String getCity() {
                return city;
            }

            public String getLoan_length() {
                return loan_length;
            }

            public String getApply_time() {
                return apply_time;
            }

            public String getChannel_source() {
                return channel_source;
            }

            public String getAmount() {
                return amount;
            }

            public String getAge() {
                return age;
            }

            public int getProfession() {
                return profession;
            }

            public int getSocial_security() {
                return social_security;
            }

            public int getAccumulation_found() {
                return accumulation_found;
            }

            public String getWage_month() {
                return wage_month;
            }

            public int getPayment_form() {
                return payment_form;
            }

            public int getCredit_card_limit() {
                return credit_card_limit;
            }

            public int getWeili() {
                return weili;
            }

            public int getHouse() {
                return house;
            }

            public int getCar() {
                return car;
            }

            public int getCommercial_insurance() {
                return commercial_insurance;
            }

            public int getZhima() {
                return zhima;
            }
        }
    }
}
