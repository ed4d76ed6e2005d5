/*
 * Pairs an int code with a list of DataBean rows, each pairing an InfoBean with three counts held
 * as Strings. InfoBean repeats every field of ProductDetailBean's DataBean and adds id,
 * check_status, status, lifting and is_intelligent_promotion. Those last three have setters, so a
 * caller can change them in memory without reloading the list.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class ProductTfBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null if the row came without nested info, so check the result of getInfo() before
         * reading its fields.
         */
        private InfoBean info;
        /**
         * Counts are Strings; parse them before comparing, since text order puts "10" before "9".
         */
        private String exposure_num;
        private String click_num;
        private String num;

        public InfoBean getInfo() {
            return info;
        }

        public String getExposure_num() {
            return exposure_num;
        }

        public String getClick_num() {
            return click_num;
        }

        public String getNum() {
            return num;
        }

        public static class InfoBean {
            /**
             * Defaults to 0 when absent, so do not take 0 as a real id without checking.
             */
            private int id;
            private String quart_name;
            private String show_name;
            /**
             * rate and price are floats that hold the nearest binary value; round them before
             * display.
             */
            private float rate;
            private float price;
            private String city;
            private int condition;
            /**
             * Age and amount bounds are separate min/max ints, with no check that min is at most
             * max.
             */
            private int min_age;
            private int max_age;
            private int min_amount;
            private int max_amount;
            private int wage_month;
            private int payment_form;
            private int profession;
            private int weili;
            private int zhima;
            private int house;
            private int car;
            private int commercial_insurance;
            private int accumulation_found;
            private int social_security;
            private int credit_card_limit;
            /**
             * check_status is read-only, unlike the three fields after it.
             */
            private int check_status;
            private int status;
            private int lifting;
            private int is_intelligent_promotion;

            public int getId() {
                return id;
            }

            public String getQuart_name() {
                return quart_name;
            }

            public String getShow_name() {
                return show_name;
            }

            public float getRate() {
                return rate;
            }

            public float getPrice() {
                return price;
            }

            public String getCity() {
                return city;
            }

            public int getCondition() {
                return condition;
            }

            public int getMin_age() {
                return min_age;
            }

            public int getMax_age() {
                return max_age;
            }

            public int getMin_amount() {
                return min_amount;
            }

            public int getMax_amount() {
                return max_amount;
            }

            public int getWage_month() {
                return wage_month;
            }

            public int getPayment_form() {
                return payment_form;
            }

            public int getProfession() {
                return profession;
            }

            public int getWeili() {
                return weili;
            }

            public int getZhima() {
                return zhima;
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

            public int getAccumulation_found() {
                return accumulation_found;
            }

            public int getSocial_security() {
                return social_security;
            }

            public int getCredit_card_limit() {
                return credit_card_limit;
            }

            public int getCheck_status() {
                return check_status;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Changes only this in-memory object; reloading the data replaces it with whatever
             * value is loaded.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public int getLifting() {
                return lifting;
            }

            /**
             * Changes only this object in memory, the same as setStatus.
             */
            public void setLifting(int lifting) {
                this.lifting = lifting;
            }

            public int getIs_intelligent_promotion() {
                return is_intelligent_promotion;
            }

            /**
             * Also changes only this object; the value is a raw int, so any encoding the caller
             * uses must match the loaded values.
             */
            public void setIs_intelligent_promotion(int is_intelligent_promotion) {
                this.is_intelligent_promotion = is_intelligent_promotion;
            }
        }
    }
}
