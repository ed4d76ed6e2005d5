/*
 * City response: data holds a count and a list of rows with province and city names plus two int
 * counters.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class FlowCityBean {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * count is stored separately from the list; nothing ties it to list.size(), and the two
         * can differ.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The id is a String here, so it is compared with equals rather than ==.
             */
            private String id;
            private String province_name;
            private String city_name;
            /**
             * surplus_count and open_count are ints, reading 0 when absent, and no relation
             * between them is enforced.
             */
            private int surplus_count;
            private int open_count;

            public String getId() {
                return id;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public int getSurplus_count() {
                return surplus_count;
            }

            public int getOpen_count() {
                return open_count;
            }
        }
    }
}
