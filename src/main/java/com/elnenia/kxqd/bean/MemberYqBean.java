/*
 * Pairs an int code with a DataBean carrying a total as a String and a list of ListBean rows. The
 * total is a separate field, so nothing here keeps it equal to the list size.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class MemberYqBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total;
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String mobile;
            private String register_time;
            /**
             * Both status fields are raw ints with no meaning assigned in this class; unset, they
             * read 0.
             */
            private int member_status;
            private int deposit_status;

            public String getMobile() {
                return mobile;
            }

            public String getRegister_time() {
                return register_time;
            }

            public int getMember_status() {
                return member_status;
            }

            public int getDeposit_status() {
                return deposit_status;
            }
        }
    }
}
