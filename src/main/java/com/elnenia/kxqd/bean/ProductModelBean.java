/*
 * Pairs an int code with a plain list of Strings, which is null when unset.
 */
package com.elnenia.kxqd.bean;

import java.util.List;

public class ProductModelBean {
    private int code;
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
