// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;

/** Round charts (pie, radar): a centre, a radius and angles that start at rotationAngle. */
public abstract class PieRadarChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected boolean mRotationEnabled = true;
    /** Where the first slice or spoke starts, in degrees clockwise from 3 o'clock. */
    protected float mRotationAngle = 270f;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Turning the chart by dragging; kept as a setting, the chart is not turned by touch. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
    }

    /** Room around the circle (for labels or a selected slice), in pixels. */
    protected float getRequiredOuterOffset() {
        return Utils.convertDpToPixel(4f);
    }

    @Override
    protected void calculateOffsets() {
        float pad = getRequiredOuterOffset();
        mViewPortHandler.restrainViewPort(pad, pad, mExtraRightOffset + pad,
                mExtraBottomOffset + pad + getLegendHeight());
    }

    public PointF getCenterOffsets() {
        return new PointF(mViewPortHandler.getContentRect().centerX(), mViewPortHandler.getContentRect().centerY());
    }

    public float getRadius() {
        return Math.max(0f, Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 2f);
    }

    /** Angle of a pixel around the centre, in degrees clockwise from 3 o'clock (0 to 360). */
    public float getAngleForPoint(float x, float y) {
        PointF c = getCenterOffsets();
        double angle = Math.toDegrees(Math.atan2(y - c.y, x - c.x));
        return (float) ((angle % 360 + 360) % 360);
    }

    public float distanceToCenter(float x, float y) {
        PointF c = getCenterOffsets();
        return (float) Math.hypot(x - c.x, y - c.y);
    }

    /** Pixel at a distance from the centre in a direction (degrees clockwise from 3 o'clock). */
    protected PointF pointAt(float distance, float angle) {
        PointF c = getCenterOffsets();
        double rad = Math.toRadians(angle);
        return new PointF((float) (c.x + distance * Math.cos(rad)), (float) (c.y + distance * Math.sin(rad)));
    }

    /** Slice or spoke index at an angle (degrees clockwise from the first slice's start). */
    protected abstract int getIndexForAngle(float angle);

    protected abstract Highlight highlightForIndex(int index, float x, float y);

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || distanceToCenter(x, y) > getRadius() + Utils.convertDpToPixel(8f)) return null;
        float angle = ((getAngleForPoint(x, y) - mRotationAngle) % 360f + 360f) % 360f;
        int index = getIndexForAngle(angle);
        return index < 0 ? null : highlightForIndex(index, x, y);
    }
}
