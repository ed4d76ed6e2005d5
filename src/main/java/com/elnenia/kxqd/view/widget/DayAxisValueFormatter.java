package com.elnenia.kxqd.view.widget;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Labels the x axis of a daily bar chart: the last label is today, each earlier one a day before.
 */
public class DayAxisValueFormatter implements IAxisValueFormatter {
    private final BarChart chart;

    public DayAxisValueFormatter(BarChart chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, (int) value - (chart.getXAxis().getLabelCount() - 1));
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
