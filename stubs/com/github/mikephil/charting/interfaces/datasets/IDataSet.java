// Stand-in for MPAndroidChart (not served on Maven Central): a set of chart entries.
package com.github.mikephil.charting.interfaces.datasets;

public interface IDataSet<T> {
    int getEntryCount();

    T getEntryForIndex(int index);

    int getColor(int index);

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();
}
