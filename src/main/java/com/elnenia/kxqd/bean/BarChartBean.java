/*
 * Chart response whose rows pair a day label String with an int money value.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class BarChartBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String day;
        /**
         * An int, so it holds whole numbers only; a fractional value cannot be stored in this
         * field.
         */
        private int money;

        public String getDay() {
            return day;
        }

        public int getMoney() {
            return money;
        }
    }
}
