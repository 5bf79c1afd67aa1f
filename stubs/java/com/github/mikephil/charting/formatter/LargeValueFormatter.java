// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's callers.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Shortens large values with a suffix per thousand: 950 stays "950", 1500 is "1.5k", 2300000 is
 * "2.3m", then "b" and "t".
 */
public class LargeValueFormatter extends ValueFormatter {

    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};
    private final DecimalFormat mFormat = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));

    @Override
    public String getFormattedValue(float value) {
        double v = value;
        int group = 0;
        while (Math.abs(v) >= 1000 && group < SUFFIX.length - 1) {
            v /= 1000;
            group++;
        }
        if (Math.abs(v) >= 100) v = Math.round(v);
        else if (Math.abs(v) >= 10) v = Math.round(v * 10) / 10.0;
        return mFormat.format(v) + SUFFIX[group];
    }
}
