/*
 * Pairs an int code with a DataBean that holds a remark and a list of ListBean rows. Fields are
 * only read through getters and nothing here assigns them, so they stay 0 or null unless set by
 * reflection.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class InfoCloseBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String remark;
        /**
         * Null, not empty, when never filled, so check it before iterating.
         */
        private List<ListBean> list;

        public String getRemark() {
            return remark;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String real_name;
            private String mobile;
            private String created_at;
            /**
             * Raw int with no mapping in this class; compare it against values defined by the
             * caller.
             */
            private int status;

            public int getId() {
                return id;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
