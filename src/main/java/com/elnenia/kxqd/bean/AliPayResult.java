/*
 * Wraps a raw key-value result map, copying out the resultStatus and result entries once, at
 * construction.
 */
package com.elnenia.kxqd.bean;

import java.util.Map;

public class AliPayResult {
    private String resultStatus;
    private String result;

    public AliPayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null rather than throwing.
        if (rawResult == null) {
            return;
        }
        // A map without a key yields null for that field, so an empty map behaves like a null one.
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
