// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's callers.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * An axis: its range (from the data or fixed by setAxisMinimum/Maximum), the values it labels
 * (worked out from the label count and granularity) and how it is drawn.
 */
public abstract class AxisBase extends ComponentBase {

    protected ValueFormatter mAxisValueFormatter;
    protected int mGridColor = Color.rgb(224, 224, 224);
    protected float mGridLineWidth = Utils.convertDpToPixel(0.8f);
    protected int mAxisLineColor = Color.GRAY;
    protected float mAxisLineWidth = Utils.convertDpToPixel(1f);
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected boolean mCenterAxisLabels;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled;
    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;
    protected final List<LimitLine> mLimitLines = new ArrayList<>();

    /** Range in use, set by calculate(). */
    public float mAxisMinimum;
    public float mAxisMaximum;
    public float mAxisRange;

    /** The labelled values and their count, set by computeAxisValues(). */
    public float[] mEntries = new float[0];
    public int mEntryCount;
    /** Where each label is drawn: the entry itself, or half a step further when centred. */
    public float[] mCenteredEntries = new float[0];
    public int mDecimals;

    public void setValueFormatter(ValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    /** The formatter set, or one showing as many decimals as the label step needs. */
    public ValueFormatter getValueFormatter() {
        if (mAxisValueFormatter == null) {
            mAxisValueFormatter = new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return Utils.formatNumber(value, mDecimals, true);
                }
            };
        }
        return mAxisValueFormatter;
    }

    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntryCount) return "";
        return getValueFormatter().getAxisLabel(mEntries[index], this);
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    /** Labels sit between the labelled values (half a step on) instead of on them. */
    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /**
     * About count labels (2 to 25). With force the labels split the whole range evenly, ends
     * included; otherwise the step is rounded to 1, 2, 2.5 or 5 times a power of ten.
     */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    /** The smallest step between labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - mAxisMinimum);
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void addLimitLine(LimitLine line) {
        mLimitLines.add(line);
    }

    public void removeAllLimitLines() {
        mLimitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }

    /** Room added below and above the data range, in values; the y axis overrides it. */
    protected float spaceBelow(float range) {
        return 0f;
    }

    protected float spaceAbove(float range) {
        return 0f;
    }

    /** Sets the range from the data's min and max (unless fixed) and works out the labels. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (max <= min) {
            if (!mCustomAxisMax) max = min + 1f;
            if (!mCustomAxisMin) min -= 1f;
            if (max <= min) max = min + 1f;
        }
        float range = max - min;
        if (!mCustomAxisMin) min -= spaceBelow(range);
        if (!mCustomAxisMax) max += spaceAbove(range);
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
        computeAxisValues();
    }

    protected void computeAxisValues() {
        float min = mAxisMinimum, max = mAxisMaximum;
        double range = Math.abs(max - min);
        int count = mLabelCount;
        if (count <= 0 || range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            mEntries = new float[0];
            mCenteredEntries = mEntries;
            mEntryCount = 0;
            return;
        }
        double step;
        double[] values;
        if (mForceLabels) {
            step = range / (count - 1);
            if (mGranularityEnabled && step < mGranularity) step = mGranularity;
            int n = (int) Math.min(count, Math.floor(range / step + 1e-6) + 1);
            values = new double[n];
            for (int i = 0; i < n; i++) values[i] = min + i * step;
        } else {
            double raw = range / count;
            if (mGranularityEnabled && raw < mGranularity) raw = mGranularity;
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double norm = raw / magnitude;
            step = (norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 2.5 ? 2.5 : norm <= 5 ? 5 : 10) * magnitude;
            if (mGranularityEnabled && step < mGranularity) step = mGranularity;
            double first = Math.ceil(min / step - 1e-6) * step;
            double last = Math.floor(max / step + 1e-6) * step;
            int n = Math.max(0, (int) Math.round((last - first) / step) + 1);
            n = Math.min(n, 100);
            values = new double[n];
            for (int i = 0; i < n; i++) {
                double v = first + i * step;
                values[i] = v == 0 ? 0 : v; // no "-0"
            }
        }
        mDecimals = step >= 1 ? 0 : (int) Math.ceil(-Math.log10(step) - 1e-6);
        double scale = Math.pow(10, mDecimals + 2);
        mEntryCount = values.length;
        mEntries = new float[mEntryCount];
        mCenteredEntries = new float[mEntryCount];
        for (int i = 0; i < mEntryCount; i++) {
            mEntries[i] = (float) (Math.round(values[i] * scale) / scale);
            mCenteredEntries[i] = mCenterAxisLabels ? (float) (mEntries[i] + step / 2) : mEntries[i];
        }
    }
}
