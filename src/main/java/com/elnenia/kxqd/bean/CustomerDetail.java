/*
 * Detail response nested two levels deep: data holds three time Strings and an info record with
 * the entry's fields. getData and getInfo can each be null, so a chain such as
 * getData().getInfo().getMobile() needs both levels checked. No setter or constructor is declared
 * at any level.
 */
package com.elnenia.kxqd.bean;

public class CustomerDetail {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;
        /**
         * The three time values are raw Strings; nothing here parses them or orders one against
         * another.
         */
        private String cancel_gt_time;
        private String cancel_lt_time;
        private String cancal_coupon_valid_time;

        public InfoBean getInfo() {
            return info;
        }

        public String getCancel_gt_time() {
            return cancel_gt_time;
        }

        public String getCancel_lt_time() {
            return cancel_lt_time;
        }

        public String getCancal_coupon_valid_time() {
            return cancal_coupon_valid_time;
        }

        /**
         * Read-only record mixing String and int fields; unset Strings read as null and unset ints
         * as 0.
         */
        public static class InfoBean {
            private String nickname;
            private int is_realname;
            private String created_at;
            /**
             * amount, age and income are Strings, so they need parsing before arithmetic.
             * Integer.parseInt("30") gives 30, while parseInt of "" throws NumberFormatException.
             */
            private String amount;
            private String mobile;
            private String age;
            private String city;
            private int social_insurance;
            private int housing_fund;
            private String income;
            private int income_type;
            private int credit_situation;
            /**
             * weilidai_amount is an int, unlike the String amount field above, so it holds whole
             * numbers only and reads as 0 when absent.
             */
            private int weilidai_amount;
            private int house;
            private int car;
            private int insurance_information;
            /**
             * status is an int but cancel_flag is a String, so checks on the two need different
             * comparisons.
             */
            private int status;
            private String cancel_flag;
            private int is_lend;
            private int weilidai;
            private int zhima;
            /**
             * channel_source and payment are free text with no checking at this level.
             */
            private String channel_source;
            private String payment;

            public String getNickname() {
                return nickname;
            }

            public int getIs_realname() {
                return is_realname;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getAmount() {
                return amount;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAge() {
                return age;
            }

            public String getCity() {
                return city;
            }

            public int getSocial_insurance() {
                return social_insurance;
            }

            public int getHousing_fund() {
                return housing_fund;
            }

            public String getIncome() {
                return income;
            }

            public int getIncome_type() {
                return income_type;
            }

            public int getCredit_situation() {
                return credit_situation;
            }

            public int getWeilidai_amount() {
                return weilidai_amount;
            }

            public int getHouse() {
                return house;
            }

            public int getCar() {
                return car;
            }

            public int getInsurance_information() {
                return insurance_information;
            }

            public int getStatus() {
                return status;
            }

            public String getCancel_flag() {
                return cancel_flag;
            }

            public int getIs_lend() {
                return is_lend;
            }

            public int getWeilidai() {
                return weilidai;
            }

            public int getZhima() {
                return zhima;
            }

            public String getChannel_source() {
                return channel_source;
            }

            public String getPayment() {
                return payment;
            }
        }
    }
}
