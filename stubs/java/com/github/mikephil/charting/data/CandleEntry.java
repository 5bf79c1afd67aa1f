// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's callers.
package com.github.mikephil.charting.data;

/** A candle of a price range; the app's markers show its high. Its y is the middle of the range. */
public class CandleEntry extends Entry {

    private final float mHigh;

    public CandleEntry(float x, float high, float low) {
        super(x, (high + low) / 2f);
        mHigh = high;
    }

    public float getHigh() {
        return mHigh;
    }
}
