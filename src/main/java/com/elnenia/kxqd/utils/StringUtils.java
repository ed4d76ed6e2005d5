/*
 * Formats a numeric string with zero, one or two decimals, keeping only the digits the rounded
 * value needs.
 */
package com.elnenia.kxqd.utils;

public class StringUtils{
public static String getFloatValue(String value){
    Float mFloat = Float.valueOf(value);
    // Hundredths of the fractional part, rounded: "3.50" gives 50, so "3.5"; "3.996" gives 100,
    // which passes the next test, so "4".
    int temp = Math.round((mFloat - mFloat.intValue())*100);
    if ((temp%100) == 0){
        return String.format("%.0f",mFloat);
    }else if ((temp%10) == 0){
        return String.format("%.1f",mFloat);
    }else {
        return String.format("%.2f",mFloat);
    }
}
}
