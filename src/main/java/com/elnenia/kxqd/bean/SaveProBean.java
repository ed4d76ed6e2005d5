/*
 * Holds two ints, code and data, both exposed by getters; unset, both read 0.
 */
package com.elnenia.kxqd.bean;

public class SaveProBean {
    private int code;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
