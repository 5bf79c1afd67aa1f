// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/**
 * A web of spokes, one per entry, with rings at the y axis' label values; each data set is drawn
 * as a polygon. The x axis labels the spokes (its formatter gets the spoke index).
 */
public class RadarChart extends PieRadarChartBase<RadarData> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mYAxis = new YAxis(YAxis.AxisDependency.LEFT);
    /**
     * Web stroke width and colour are fixed here and the web is always drawn, unlike
     * MPAndroidChart's RadarChart, which offers setWebLineWidth, setWebColor, setWebAlpha and
     * setDrawWeb.
     */
    private final float mWebLineWidth = Utils.convertDpToPixel(1f);
    private final int mWebColor = Color.rgb(122, 122, 122);

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    private int spokeCount() {
        int max = 0;
        if (mData != null) for (IRadarDataSet set : mData.getDataSets()) max = Math.max(max, set.getEntryCount());
        return max;
    }

    public float getSliceAngle() {
        int n = spokeCount();
        return n == 0 ? 360f : 360f / n;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        calcMinMax();
    }

    private void calcMinMax() {
        if (mData == null) return;
        mYAxis.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        int n = spokeCount();
        mXAxis.calculate(0f, Math.max(0, n - 1));
    }

    @Override
    protected float getRequiredOuterOffset() {
        float labels = 0f;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(mXAxis.getTextSize());
            labels = Utils.lineHeight(mTextPaint) * 1.5f;
        }
        return Utils.convertDpToPixel(4f) + labels;
    }

    /** Pixels per value unit from the centre. */
    private float factor() {
        float range = mYAxis.mAxisRange;
        return range <= 0f ? 0f : getRadius() / range;
    }

    @Override
    protected void calculateOffsets() {
        calcMinMax();
        super.calculateOffsets();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        int n = spokeCount();
        if (n == 0) return;
        float slice = getSliceAngle();
        float factor = factor();
        PointF c = getCenterOffsets();
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(mWebLineWidth);
        mRenderPaint.setColor(mWebColor);
        for (int i = 0; i < n; i++) {
            PointF p = pointAt(getRadius(), mRotationAngle + i * slice);
            canvas.drawLine(c.x, c.y, p.x, p.y, mRenderPaint);
        }
        for (int j = 0; j < mYAxis.mEntryCount; j++) {
            float r = (mYAxis.mEntries[j] - mYAxis.mAxisMinimum) * factor;
            Path ring = new Path();
            for (int i = 0; i < n; i++) {
                PointF p = pointAt(r, mRotationAngle + i * slice);
                if (i == 0) ring.moveTo(p.x, p.y); else ring.lineTo(p.x, p.y);
            }
            ring.close();
            canvas.drawPath(ring, mRenderPaint);
        }
        for (IRadarDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                PointF p = pointAt((set.getEntryForIndex(i).getY() - mYAxis.mAxisMinimum) * factor, mRotationAngle + i * slice);
                if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
            }
            path.close();
            if (set.isDrawFilledEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            mRenderPaint.setColor(set.getColor());
            canvas.drawPath(path, mRenderPaint);
            if (set.isDrawValuesEnabled()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    RadarEntry e = set.getEntryForIndex(i);
                    PointF p = pointAt((e.getY() - mYAxis.mAxisMinimum) * factor, mRotationAngle + i * slice);
                    drawValue(canvas, set, set.getValueFormatter().getValueLabel(e.getY(), e), p.x, p.y - Utils.convertDpToPixel(4f), i);
                }
            }
        }
        drawRadarHighlight(canvas);
        drawLabels(canvas, n, slice);
    }

    private void drawLabels(Canvas canvas, int n, float slice) {
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(mXAxis.getTextSize());
            mTextPaint.setColor(mXAxis.getTextColor());
            for (int i = 0; i < n; i++) {
                float angle = mRotationAngle + i * slice;
                PointF p = pointAt(getRadius() + Utils.convertDpToPixel(4f), angle);
                double rad = Math.toRadians(angle);
                MPPointF anchor = new MPPointF((float) (0.5 - 0.5 * Math.cos(rad)), (float) (0.5 - 0.5 * Math.sin(rad)));
                Utils.drawXAxisValue(canvas, mXAxis.getValueFormatter().getAxisLabel(i, mXAxis), p.x, p.y, mTextPaint, anchor, 0f);
            }
        }
        if (mYAxis.isEnabled() && mYAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(mYAxis.getTextSize());
            mTextPaint.setColor(mYAxis.getTextColor());
            for (int j = 0; j < mYAxis.mEntryCount; j++) {
                PointF p = pointAt((mYAxis.mEntries[j] - mYAxis.mAxisMinimum) * factor(), mRotationAngle);
                Utils.drawXAxisValue(canvas, mYAxis.getFormattedLabel(j), p.x + Utils.convertDpToPixel(2f), p.y, mTextPaint, new MPPointF(0f, 0.5f), 0f);
            }
        }
    }

    private void drawRadarHighlight(Canvas canvas) {
        if (!valuesToHighlight()) return;
        for (Highlight h : mIndicesToHighlight) {
            IRadarDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            float[] p = getMarkerPosition(h);
            if (set == null || p == null || !set.isHighlightEnabled()) continue;
            PointF c = getCenterOffsets();
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getHighLightColor());
            mRenderPaint.setStrokeWidth(set.getHighlightLineWidth());
            if (set.isVerticalHighlightIndicatorEnabled() || set.isHorizontalHighlightIndicatorEnabled()) {
                // Either indicator flag draws one line from the centre to the value here, whereas
                // the library draws vertical and horizontal highlight lines through the value's
                // point.
                canvas.drawLine(c.x, c.y, p[0], p[1], mRenderPaint);
            }
            if (set.isDrawHighlightCircleEnabled()) {
                // This is a fixed 4 dp outline in the highlight colour, whereas the library takes
                // the circle's inner and outer radius, fill colour and stroke colour from the data
                // set.
                canvas.drawCircle(p[0], p[1], Utils.convertDpToPixel(4f), mRenderPaint);
            }
        }
    }

    @Override
    protected int getIndexForAngle(float angle) {
        int n = spokeCount();
        if (n == 0) return -1;
        float slice = getSliceAngle();
        return (int) (((angle + slice / 2f) % 360f) / slice) % n;
    }

    /** Selects the set whose value on the spoke is nearest to the finger. */
    @Override
    protected Highlight highlightForIndex(int index, float x, float y) {
        float distance = distanceToCenter(x, y) / Math.max(factor(), 1e-6f) + mYAxis.mAxisMinimum;
        Highlight best = null;
        float bestGap = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IRadarDataSet set = mData.getDataSetByIndex(s);
            if (!set.isVisible() || !set.isHighlightEnabled() || index >= set.getEntryCount()) continue;
            float value = set.getEntryForIndex(index).getY();
            if (Math.abs(value - distance) < bestGap) {
                bestGap = Math.abs(value - distance);
                best = new Highlight(index, value, s);
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        IRadarDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
        int index = (int) high.getX();
        if (set == null || index < 0 || index >= set.getEntryCount()) return null;
        PointF p = pointAt((set.getEntryForIndex(index).getY() - mYAxis.mAxisMinimum) * factor(), mRotationAngle + index * getSliceAngle());
        return new float[]{p.x, p.y};
    }
}
