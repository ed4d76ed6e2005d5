/*
 * Response holder whose data is a single String, read through getData; it is null if never filled.
 */
package com.elnenia.kxqd.bean;

public class AlipayBean {
    private int code;
    private String data;

    public String getData() {
        return data;
    }
}
