/*
 * Pairs an int code with a DataBean of flat fields: names and city as Strings, rate and price as
 * floats, and the rest as ints, either in min/max pairs or as single values. No field has a
 * setter, so the object is read-only once filled.
 */
package com.elnenia.kxqd.bean;

public class ProductDetailBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String quart_name;
        private String show_name;
        /**
         * Held as a float, so a value like 0.1 is stored as the nearest binary fraction; round it
         * when formatting for display.
         */
        private float rate;
        private String city;
        /**
         * Amount and age bounds are separate min/max ints; nothing here checks that min is at most
         * max, and an unset pair reads 0 and 0.
         */
        private int min_amount;
        private int max_amount;
        private int min_age;
        private int max_age;
        /**
         * From here on each int is a raw code with no mapping in this class; an absent one reads
         * 0, which cannot be told apart from a real 0.
         */
        private int condition;
        private int wage_month;
        private int profession;
        private int payment_form;
        private int social_security;
        private int accumulation_found;
        private int house;
        private int car;
        private int zhima;
        private int weili;
        private int credit_card_limit;
        private int commercial_insurance;
        private float price;

        public String getQuart_name() {
            return quart_name;
        }

        public String getShow_name() {
            return show_name;
        }

        public float getRate() {
            return rate;
        }

        public String getCity() {
            return city;
        }

        public int getMin_amount() {
            return min_amount;
        }

        public int getMax_amount() {
            return max_amount;
        }

        public int getMin_age() {
            return min_age;
        }

        public int getMax_age() {
            return max_age;
        }

        public int getCondition() {
            return condition;
        }

        public int getWage_month() {
            return wage_month;
        }

        public int getProfession() {
            return profession;
        }

        public int getPayment_form() {
            return payment_form;
        }

        public int getSocial_security() {
            return social_security;
        }

        public int getAccumulation_found() {
            return accumulation_found;
        }

        public int getHouse() {
            return house;
        }

        public int getCar() {
            return car;
        }

        public int getZhima() {
            return zhima;
        }

        public int getWeili() {
            return weili;
        }

        public int getCredit_card_limit() {
            return credit_card_limit;
        }

        public int getCommercial_insurance() {
            return commercial_insurance;
        }

        public float getPrice() {
            return price;
        }
    }
}
