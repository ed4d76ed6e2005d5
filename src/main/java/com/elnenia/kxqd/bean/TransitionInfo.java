/*
 * Holds a response with a code and a list of rows, each with creation time, status, name, price,
 * type, remark and amount, all read through getters.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class TransitionInfo {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Nothing in the class assigns these fields, so any field left unfilled reads null (strings)
     * or 0 (status, type); price and amount are strings and need parsing before arithmetic.
     */
    public static class DataBean {
        private String created_at;
        private int status;
        private String name;
        private String price;
        private int type;
        private String remark;
        private String amount;

        public String getCreated_at() {
            return created_at;
        }

        public int getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getType() {
            return type;
        }

        public String getRemark() {
            return remark;
        }

        public String getAmount() {
            return amount;
        }
    }
}
