/*
 * Generic response with an int code and an untyped data payload.
 */
package com.elnenia.kxqd.bean;

public class BaseData {
    private int code;
    /**
     * Declared as Object, so callers must check the runtime type with instanceof before casting
     * the result of getData.
     */
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
