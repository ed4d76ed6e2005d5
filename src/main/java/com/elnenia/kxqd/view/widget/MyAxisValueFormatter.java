/*
 * Formats chart axis values as whole numbers with thousands grouping.
 */
package com.elnenia.kxqd.view.widget;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Labels a value axis with grouped whole numbers, e.g. 12,500.
 */
public class MyAxisValueFormatter implements IAxisValueFormatter {
    /**
     * No fraction digits, so values are rounded, e.g. 12500.6 gives 12,501 and 0.4 gives 0.
     */
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0");

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mFormat.format(value);
    }
}
