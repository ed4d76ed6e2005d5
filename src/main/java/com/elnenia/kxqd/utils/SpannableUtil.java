package com.elnenia.kxqd.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class SpannableUtil {

    /**
     * Colours the characters from start to end (exclusive) of text; an end past the text stops at
     * its end.
     */
    public static SpannableStringBuilder colorChange(String color, String text, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        int to = Math.min(end, builder.length());
        if (start < to) {
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
