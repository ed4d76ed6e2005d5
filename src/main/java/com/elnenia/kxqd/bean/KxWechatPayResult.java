/*
 * Immutable holder of one boolean, set in the constructor and read by isSuccess.
 */
package com.elnenia.kxqd.bean;

public class KxWechatPayResult {
    private boolean success;

    public KxWechatPayResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
