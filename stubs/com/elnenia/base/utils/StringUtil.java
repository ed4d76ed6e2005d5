// Stand-in for the elnenia base library's StringUtil (not served on Maven Central).
package com.elnenia.base.utils;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
