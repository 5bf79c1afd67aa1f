// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's callers.
package com.github.mikephil.charting.data;

/** A bar: one value, or a stack of values whose sum is the bar's y. */
public class BarEntry extends Entry {

    private float[] mYVals;
    private float mPositiveSum;
    private float mNegativeSum;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        setVals(vals);
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals != null) for (float v : vals) sum += v;
        return sum;
    }

    /** The stacked values, or null for a plain bar. */
    public float[] getYVals() {
        return mYVals;
    }

    public void setVals(float[] vals) {
        mYVals = vals;
        setY(sum(vals));
        mPositiveSum = 0f;
        mNegativeSum = 0f;
        if (vals != null) {
            for (float v : vals) {
                if (v >= 0) mPositiveSum += v; else mNegativeSum += v;
            }
        }
    }

    public boolean isStacked() {
        return mYVals != null;
    }

    /** Top of the bar: the sum of the positive stack values, or y. */
    public float getPositiveSum() {
        return isStacked() ? mPositiveSum : Math.max(getY(), 0f);
    }

    /** Bottom of the bar below zero: the sum of the negative stack values, or y. */
    public float getNegativeSum() {
        return isStacked() ? mNegativeSum : Math.min(getY(), 0f);
    }

    /** Lower and upper end of stack segment index (from zero outward, negatives downward). */
    public float[] getSegmentRange(int index) {
        float pos = 0f, neg = 0f;
        for (int i = 0; i < mYVals.length; i++) {
            float v = mYVals[i];
            float from = v >= 0 ? pos : neg;
            float to = from + v;
            if (v >= 0) pos = to; else neg = to;
            if (i == index) return new float[]{Math.min(from, to), Math.max(from, to)};
        }
        return new float[]{0f, 0f};
    }
}
