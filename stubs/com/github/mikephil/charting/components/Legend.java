// Stand-in for MPAndroidChart (not served on Maven Central): the chart's legend component (a setting only).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
