// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Holds bubble entries; getMaxSize rescans them on each call, where MPAndroidChart caches the
 * largest size.
 */
public class BubbleDataSet extends DataSet<BubbleEntry> implements IBubbleDataSet {

    private float mHighlightCircleWidth = Utils.convertDpToPixel(2.5f);

    public BubbleDataSet(List<BubbleEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public float getMaxSize() {
        float max = 0f;
        for (BubbleEntry e : mEntries) if (e != null) max = Math.max(max, e.getSize());
        return max;
    }

    /** Width in dp. */
    public void setHighlightCircleWidth(float width) {
        mHighlightCircleWidth = Utils.convertDpToPixel(width);
    }

    @Override
    public float getHighlightCircleWidth() {
        return mHighlightCircleWidth;
    }
}
