// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's callers.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;

/**
 * Turns axis values and data values into label text. Subclasses override getFormattedValue; by
 * default it gives the float as Java prints it ("12.0", "3.5").
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** Text of an axis label. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    /** Text drawn at a data value; value is the percentage when a pie chart shows percents. */
    public String getValueLabel(float value, Entry entry) {
        return getFormattedValue(value);
    }
}
