// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private int mHighLightAlpha = 120;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    protected float entryYLow(BarEntry e) {
        return e.isStacked() ? e.getNegativeSum() : e.getY();
    }

    @Override
    protected float entryYHigh(BarEntry e) {
        return e.isStacked() ? e.getPositiveSum() : e.getY();
    }

    @Override
    public boolean isStacked() {
        return getStackSize() > 1;
    }

    /** The most values any entry stacks (1 for plain bars). */
    @Override
    public int getStackSize() {
        // Worked out again on every call, whereas the library counts the stack size once, when the
        // set is built.
        int size = 1;
        for (BarEntry e : mEntries) {
            if (e != null && e.getYVals() != null) size = Math.max(size, e.getYVals().length);
        }
        return size;
    }

    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }

    @Override
    public int getHighLightAlpha() {
        return mHighLightAlpha;
    }
}
