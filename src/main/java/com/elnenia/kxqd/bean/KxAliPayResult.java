/*
 * Copies two entries, resultStatus and result, out of a String map into fields; a null map leaves
 * both fields null.
 */
package com.elnenia.kxqd.bean;

import java.util.Map;

public class KxAliPayResult {
    private String resultStatus;
    private String result;

    public KxAliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // A key missing from the map also yields null.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
