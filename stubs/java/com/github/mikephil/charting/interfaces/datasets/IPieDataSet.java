// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {

    /** Gap between slices, in pixels. */
    float getSliceSpace();

    /** How far a selected slice moves out, in pixels. */
    float getSelectionShift();
}
