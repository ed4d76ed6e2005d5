package com.elnenia.kxqd.constant;

public class KxConstant {
    /**
     * The "type" query parameter of the deep link that opened the app.
     */
    public static String uriType;
}
