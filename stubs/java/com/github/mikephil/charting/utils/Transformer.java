// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's callers.
package com.github.mikephil.charting.utils;

/**
 * Maps chart values (x, y) to pixels inside the content rectangle of one y axis, and back.
 * In a horizontal chart the x values run up the left side (first at the bottom) and y values to
 * the right.
 */
public class Transformer {

    protected final ViewPortHandler mViewPortHandler;
    private float mXMin, mXRange = 1f, mYMin, mYRange = 1f;
    private boolean mHorizontal;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXMin = xChartMin;
        mXRange = deltaX == 0f ? 1f : deltaX;
        mYMin = yChartMin;
        mYRange = deltaY == 0f ? 1f : deltaY;
    }

    public void setHorizontal(boolean horizontal) {
        mHorizontal = horizontal;
    }

    public boolean isHorizontal() {
        return mHorizontal;
    }

    /** Turns the value pairs (x0, y0, x1, y1, ...) into pixel pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float fx = (pts[i] - mXMin) / mXRange;
            float fy = (pts[i + 1] - mYMin) / mYRange;
            if (mHorizontal) {
                pts[i] = mViewPortHandler.contentLeft() + fy * mViewPortHandler.contentWidth();
                pts[i + 1] = mViewPortHandler.contentBottom() - fx * mViewPortHandler.contentHeight();
            } else {
                pts[i] = mViewPortHandler.contentLeft() + fx * mViewPortHandler.contentWidth();
                pts[i + 1] = mViewPortHandler.contentBottom() - fy * mViewPortHandler.contentHeight();
            }
        }
    }

    /** The values (x, y) under a pixel. */
    public MPPointF getValuesByTouchPoint(float px, float py) {
        float fx, fy;
        if (mHorizontal) {
            fx = (mViewPortHandler.contentBottom() - py) / mViewPortHandler.contentHeight();
            fy = (px - mViewPortHandler.contentLeft()) / mViewPortHandler.contentWidth();
        } else {
            fx = (px - mViewPortHandler.contentLeft()) / mViewPortHandler.contentWidth();
            fy = (mViewPortHandler.contentBottom() - py) / mViewPortHandler.contentHeight();
        }
        return new MPPointF(mXMin + fx * mXRange, mYMin + fy * mYRange);
    }
}
