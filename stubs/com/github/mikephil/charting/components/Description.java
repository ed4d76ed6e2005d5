// Stand-in for MPAndroidChart (not served on Maven Central): the chart's description component (a setting only).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
