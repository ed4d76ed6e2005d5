/*
 * Filter response: each DataBean holds a list of ValueBean options with a key, a name and a select
 * flag.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class FilterBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ValueBean> value;

        public List<ValueBean> getValue() {
            return value;
        }

        public static class ValueBean {
            private String key;
            private String name;
            /**
             * select is the only field with a setter, and it starts false unless the source sets
             * it. setSelect changes the instance in place, so every holder of the same list sees
             * the change.
             */
            private boolean select;

            public String getKey() {
                return key;
            }

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
