// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's callers.
package com.github.mikephil.charting.components;

/** The row of colour swatches and data set labels under the chart. */
public class Legend extends ComponentBase {

    private float mFormSize = com.github.mikephil.charting.utils.Utils.convertDpToPixel(8f);

    public float getFormSize() {
        return mFormSize;
    }
}
