// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's callers.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Shows a value as a percentage with one decimal, e.g. 12.5 as "12.5 %". */
public class PercentFormatter extends ValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("#,##0.0", DecimalFormatSymbols.getInstance(Locale.US));

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }
}
