package com.elnenia.kxqd.utils;

/**
 * Labels of a product's customer conditions: the titles goods/product/field/list/v2 offers for its
 * codes, so the detail and the edit form read what the add form offered. Code 0, or a code with no
 * label, reads "不限".
 */
public class ProductUtils {
    private static final String ANY = "不限";

    private static String label(int code, String[] labels) {
        return code >= 0 && code < labels.length && labels[code] != null ? labels[code] : ANY;
    }

    //职业
    public static String profession(int code) {
        return label(code, new String[]{null, "上班族", "自由职业", "个体户", "企业主"});
    }

    //收入形式
    public static String paymentForm(int code) {
        return label(code, new String[]{null, "银行代发"});
    }

    //社保
    public static String socialSecurity(int code) {
        return label(code, new String[]{null, null, "连续缴纳6个月以上"});
    }

    //公积金
    public static String accumulationFound(int code) {
        return label(code, new String[]{null, null, "连续缴纳6个月以上"});
    }

    //房产
    public static String house(int code) {
        return label(code, new String[]{null, "无房产", "有房产"});
    }

    //车产
    public static String car(int code) {
        return label(code, new String[]{null, "无车产", "有车产"});
    }

    //芝麻分
    public static String zhima(int code) {
        return label(code, new String[]{null, null, null, "650分以上"});
    }

    //微粒贷额度
    public static String weili(int code) {
        return label(code, new String[]{null, null, "有微粒贷"});
    }

    //信用卡额度
    public static String creditCardLimit(int code) {
        return label(code, new String[]{null, null, null, "3万以上"});
    }

    //商业保险
    public static String commercialInsurance(int code) {
        return label(code, new String[]{null, null, "有保单"});
    }
}
