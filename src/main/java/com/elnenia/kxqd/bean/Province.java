/*
 * Pairs an int code with a list of DataBean entries of name and provinceId Strings. Only DataBean
 * implements Serializable, so single entries can be serialized but a Province object cannot.
 */
package com.elnenia.kxqd.bean;

import java.io.Serializable;
import java.util.List;

public class Province {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String name;
        private String provinceId;

        public String getName() {
            return name;
        }

        public String getProvinceId() {
            return provinceId;
        }
    }
}
