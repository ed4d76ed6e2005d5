// Stand-in for MPAndroidChart's BarChart (not served on Maven Central): a View drawing the bars, axis labels and values of its data.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.DecimalFormat;

public class BarChart extends View {
    private static final float BAR_WIDTH = 0.85f;

    /**
     * Description and legend are kept as settings only, and nothing draws them, unlike
     * MPAndroidChart, which draws the description text and the legend when they are enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat defaultFormat = new DecimalFormat("#.##");
    private BarData data;
    private int maxVisibleValueCount = 100;
    private boolean drawBarShadow;
    /**
     * The grid background is drawn by default here, while MPAndroidChart's bar chart leaves it off
     * until setDrawGridBackground(true).
     */
    private boolean drawGridBackground = true;
    private boolean pinchZoom;
    private float phaseY = 1f;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /**
     * Pinch zoom is only stored, and this view handles no touch at all, unlike MPAndroidChart,
     * which zooms the chart on touch gestures.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.DKGRAY);
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float maxX = 0f;
        float minY = 0f;
        float maxY = 0f;
        int entryCount = 0;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
                entryCount++;
            }
        }
        if (!Float.isNaN(axisLeft.getAxisMinimum())) {
            minY = axisLeft.getAxisMinimum();
        }
        if (maxY <= minY) {
            maxY = minY + 1f;
        } else {
            maxY += (maxY - minY) * axisLeft.getSpaceTop() / 100f;
        }

        float textHeight = paint.getTextSize();
        float gap = textHeight / 2f;
        float leftWidth = axisLeft.isEnabled() ? labelWidth(axisLeft, minY, maxY) + gap : 0f;
        float rightWidth = axisRight.isEnabled() ? labelWidth(axisRight, minY, maxY) + gap : 0f;
        float left = getPaddingLeft() + leftWidth;
        float right = getWidth() - getPaddingRight() - rightWidth;
        float top = getPaddingTop() + textHeight;
        float bottom = getHeight() - getPaddingBottom() - (xAxis.isEnabled() ? textHeight + gap : 0f);
        float unit = (right - left) / (maxX + 1f);

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setColor(Color.GRAY);
        // The right axis reuses the left axis's range and label count, while MPAndroidChart works
        // out each y axis's range and labels from its own settings.
        int yCount = axisLeft.getLabelCount();
        for (int k = 0; k < yCount; k++) {
            float value = minY + (maxY - minY) * k / (yCount - 1);
            float y = bottom - (value - minY) / (maxY - minY) * (bottom - top);
            if (axisLeft.isDrawGridLinesEnabled()) {
                canvas.drawLine(left, y, right, y, paint);
            }
            if (axisLeft.isEnabled()) {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(format(axisLeft, value), left - gap / 2f, y + textHeight / 3f, paint);
            }
            if (axisRight.isEnabled()) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(format(axisRight, value), right + gap / 2f, y + textHeight / 3f, paint);
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(left, top, left, bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(right, top, right, bottom, paint);
        }
        if (xAxis.isEnabled()) {
            if (xAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(left, bottom, right, bottom, paint);
            }
            int count = (int) maxX + 1;
            int step = Math.max((int) Math.ceil(xAxis.getGranularity()), (int) Math.ceil(count / (float) xAxis.getLabelCount()));
            paint.setTextAlign(Paint.Align.CENTER);
            for (int x = 0; x < count; x += step) {
                float cx = left + (x + 0.5f) * unit;
                if (xAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(cx, top, cx, bottom, paint);
                }
                // X labels always go below the bars, whatever the axis position says, while
                // MPAndroidChart puts them at the top unless the position is set to BOTTOM.
                canvas.drawText(format(xAxis, x), cx, bottom + gap + textHeight * 0.8f, paint);
            }
        }

        boolean valuesFit = entryCount < maxVisibleValueCount;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cx = left + (e.getX() + 0.5f) * unit;
                float half = unit * BAR_WIDTH / 2f;
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(cx - half, top, cx + half, bottom, paint);
                }
                float barTop = bottom - (e.getY() * phaseY - minY) / (maxY - minY) * (bottom - top);
                paint.setColor(set.getColor(i));
                canvas.drawRect(cx - half, Math.min(barTop, bottom), cx + half, bottom, paint);
                if (valuesFit && set.isDrawValuesEnabled()) {
                    paint.setColor(Color.DKGRAY);
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(defaultFormat.format(e.getY()), cx, barTop - gap / 2f, paint);
                }
            }
        }
    }

    private float labelWidth(YAxis axis, float min, float max) {
        float width = 0f;
        int count = axisLeft.getLabelCount();
        for (int k = 0; k < count; k++) {
            width = Math.max(width, paint.measureText(format(axis, min + (max - min) * k / (count - 1))));
        }
        return width;
    }

    private String format(AxisBase axis, float value) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getFormattedValue(value, axis) : defaultFormat.format(value);
    }
}
