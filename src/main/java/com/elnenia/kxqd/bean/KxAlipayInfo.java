/*
 * Holds an int code and one String payload, read through getData.
 */
package com.elnenia.kxqd.bean;

public class KxAlipayInfo {
    private int code;
    private String data;

    public String getData() {
        return data;
    }
}
