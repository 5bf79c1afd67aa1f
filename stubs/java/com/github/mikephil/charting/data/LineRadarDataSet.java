// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's callers.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineRadarDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/** Line width, area fill and highlight lines for line and radar data sets. */
public abstract class LineRadarDataSet<T extends Entry> extends DataSet<T> implements ILineRadarDataSet<T> {

    private float mLineWidth = Utils.convertDpToPixel(2.5f);
    private boolean mDrawFilled;
    private Drawable mFillDrawable;
    private int mFillColor = android.graphics.Color.rgb(140, 180, 230);
    private int mFillAlpha = 85;
    private boolean mDrawHorizontalHighlight = true;
    /**
     * Only setDrawHighlightIndicators changes this here; MPAndroidChart also has
     * setDrawVerticalHighlightIndicator.
     */
    private boolean mDrawVerticalHighlight = true;
    /**
     * Fixed: this stub has no setHighlightLineWidth, unlike MPAndroidChart.
     */
    private float mHighlightLineWidth = Utils.convertDpToPixel(0.5f);

    public LineRadarDataSet(List<T> entries, String label) {
        super(entries, label);
    }

    /** Width in dp, held between 0.2 and 10. */
    public void setLineWidth(float width) {
        mLineWidth = Utils.convertDpToPixel(Math.max(0.2f, Math.min(10f, width)));
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    /** Drawn in the area under the line (spread over the chart's content rectangle). */
    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    @Override
    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    public void setFillColor(int color) {
        mFillColor = color;
        mFillDrawable = null;
    }

    @Override
    public int getFillColor() {
        return mFillColor;
    }

    public void setFillAlpha(int alpha) {
        mFillAlpha = alpha;
    }

    @Override
    public int getFillAlpha() {
        return mFillAlpha;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        mDrawHorizontalHighlight = enabled;
        mDrawVerticalHighlight = enabled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        mDrawHorizontalHighlight = enabled;
    }

    @Override
    public boolean isHorizontalHighlightIndicatorEnabled() {
        return mDrawHorizontalHighlight;
    }

    @Override
    public boolean isVerticalHighlightIndicatorEnabled() {
        return mDrawVerticalHighlight;
    }

    @Override
    public float getHighlightLineWidth() {
        return mHighlightLineWidth;
    }
}
