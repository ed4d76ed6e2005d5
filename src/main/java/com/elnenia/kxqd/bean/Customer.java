/*
 * List response whose data holds DataBean rows. Each row is a read-only record with an int id,
 * Strings for mobile, city, amount, income, nickname, apply_time and cancel_flag, and a block of
 * int fields. Values come in only from outside ordinary calls, since no setter or constructor is
 * declared.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class Customer {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Unset int fields read as 0, so a 0 in any int field here is indistinguishable from a
         * value that was absent.
         */
        private int id;
        private String mobile;
        private int is_lend;
        private int gender;
        private int good_type;
        private int income_type;
        private String city;
        /**
         * amount and income are Strings, so arithmetic needs parsing first, e.g.
         * Double.parseDouble("1500.00") gives 1500.0; a null value makes parseDouble throw
         * NullPointerException and a non-numeric one throws NumberFormatException.
         */
        private String amount;
        private String income;
        private String nickname;
        /**
         * apply_time is raw text; nothing here parses it or checks its format.
         */
        private String apply_time;
        private int house;
        private int social_insurance;
        private int housing_fund;
        private int car;
        private int zhima;
        private int weilidai;
        private int insurance_information;
        private int credit_situation;
        /**
         * status is an int while cancel_flag is a String, so the two cannot be compared without
         * converting one of them.
         */
        private int status;
        /**
         * A missing cancel_flag reads as null, not as an empty string, so callers should use a
         * null-safe check such as TextUtils.isEmpty.
         */
        private String cancel_flag;

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public int getIs_lend() {
            return is_lend;
        }

        public int getGender() {
            return gender;
        }

        public int getGood_type() {
            return good_type;
        }

        public int getIncome_type() {
            return income_type;
        }

        public String getCity() {
            return city;
        }

        public String getAmount() {
            return amount;
        }

        public String getIncome() {
            return income;
        }

        public String getNickname() {
            return nickname;
        }

        public String getApply_time() {
            return apply_time;
        }

        public int getHouse() {
            return house;
        }

        public int getSocial_insurance() {
            return social_insurance;
        }

        public int getHousing_fund() {
            return housing_fund;
        }

        public int getCar() {
            return car;
        }

        public int getZhima() {
            return zhima;
        }

        public int getWeilidai() {
            return weilidai;
        }

        public int getInsurance_information() {
            return insurance_information;
        }

        public int getCredit_situation() {
            return credit_situation;
        }

        public int getStatus() {
            return status;
        }

        public String getCancel_flag() {
            return cancel_flag;
        }
    }
}
