// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BubbleEntry;

public interface IBubbleDataSet extends IDataSet<BubbleEntry> {

    float getMaxSize();

    /** Width of the ring drawn round a selected bubble, in pixels. */
    float getHighlightCircleWidth();
}
