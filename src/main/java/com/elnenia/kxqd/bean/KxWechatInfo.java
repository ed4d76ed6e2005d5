/*
 * Holds an int code and five Strings at top level, with no nested data object; each getter returns
 * its field as it is, null if unset.
 */
package com.elnenia.kxqd.bean;

public class KxWechatInfo {
    private int code;
    private String partnerid;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String paySign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
