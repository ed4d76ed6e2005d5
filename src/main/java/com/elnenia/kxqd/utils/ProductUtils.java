package com.elnenia.kxqd.utils;

/**
 * Labels of a product's customer conditions, by the codes of goods/product/field/list/v2 (the same
 * codes a lead's record carries, see OrderDetailActivity). A code with no label reads "不限".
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
        return label(code, new String[]{null, "现金发放", "转账工资", "银行代发", "部分打卡，部分现金"});
    }

    //社保
    public static String socialSecurity(int code) {
        return label(code, new String[]{"无", "6个月以下", "6个月到12个月", "12个月以上"});
    }

    //公积金
    public static String accumulationFound(int code) {
        return label(code, new String[]{"无", "6个月以下", "6个月到12个月", "12个月以上"});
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
        return label(code, new String[]{"无", null, "小于500", "500~600", "600~650", "650~700", ">700"});
    }

    //微粒贷额度
    public static String weili(int code) {
        return label(code, new String[]{"无", "500~3000", "3000~6000", "6000~10000", "10000~30000", "30000~100000", ">100000"});
    }

    //信用卡额度
    public static String creditCardLimit(int code) {
        return label(code, new String[]{null, "无", "3000以下", "三千到一万", "一万到三万", "三万以上"});
    }

    //商业保险
    public static String commercialInsurance(int code) {
        return label(code, new String[]{null, "无", "投保人寿且投保两年以下", "投保人寿且投保两年以上"});
    }
}
