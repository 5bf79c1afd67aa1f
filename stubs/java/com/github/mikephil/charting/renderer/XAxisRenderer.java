// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's callers.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the x axis of a bar/line chart: its line, grid lines and labels. Each label goes through
 * drawLabel, which subclasses may replace (e.g. to split a label over two lines).
 */
public class XAxisRenderer {

    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
    }

    /** Pixel along the axis of an x value. */
    protected float pixelOf(float value) {
        float[] pts = {value, 0f};
        mTrans.pointValuesToPixel(pts);
        return mTrans.isHorizontal() ? pts[1] : pts[0];
    }

    /**
     * TOP_INSIDE and BOTTOM_INSIDE are treated here like TOP and BOTTOM, so their labels go
     * outside the content rectangle; MPAndroidChart draws inside labels within it, moved inward by
     * the offset and the label height.
     */
    private boolean labelsAtStart() {
        XAxis.XAxisPosition p = mXAxis.getPosition();
        return p != XAxis.XAxisPosition.TOP && p != XAxis.XAxisPosition.TOP_INSIDE;
    }

    private boolean labelsAtEnd() {
        XAxis.XAxisPosition p = mXAxis.getPosition();
        return p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.TOP_INSIDE || p == XAxis.XAxisPosition.BOTH_SIDED;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        float angle = mXAxis.getLabelRotationAngle();
        float offset = mXAxis.getYOffset();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float pos = pixelOf(mXAxis.mCenteredEntries[i]);
            String label = mXAxis.getFormattedLabel(i);
            if (label == null) continue;
            if (mTrans.isHorizontal()) {
                if (pos < mViewPortHandler.contentTop() - 1 || pos > mViewPortHandler.contentBottom() + 1) continue;
                if (labelsAtStart()) {
                    drawLabel(c, label, mViewPortHandler.contentLeft() - offset, pos, new MPPointF(1f, 0.5f), angle);
                }
                if (labelsAtEnd()) {
                    drawLabel(c, label, mViewPortHandler.contentRight() + offset, pos, new MPPointF(0f, 0.5f), angle);
                }
                continue;
            }
            if (pos < mViewPortHandler.contentLeft() - 1 || pos > mViewPortHandler.contentRight() + 1) continue;
            if (mXAxis.isAvoidFirstLastClippingEnabled() && angle == 0f && (i == 0 || i == mXAxis.mEntryCount - 1)) {
                float half = mAxisLabelPaint.measureText(label) / 2f;
                pos = Math.max(half, Math.min(mViewPortHandler.getChartWidth() - half, pos));
            }
            // The anchor here depends on the angle (one end of the text when rotated), while
            // MPAndroidChart passes the same anchor whatever the angle and lets
            // Utils.drawXAxisValue place the rotated box.
            float ax = angle > 0 ? 0f : angle < 0 ? 1f : 0.5f;
            if (labelsAtStart()) {
                drawLabel(c, label, pos, mViewPortHandler.contentBottom() + offset,
                        new MPPointF(ax, angle == 0f ? 0f : 0.5f), angle);
            }
            if (labelsAtEnd()) {
                drawLabel(c, label, pos, mViewPortHandler.contentTop() - offset,
                        new MPPointF(angle == 0f ? 0.5f : 1f - ax, angle == 0f ? 1f : 0.5f), angle);
            }
        }
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) return;
        mGridPaint.setColor(mXAxis.getGridColor());
        mGridPaint.setStrokeWidth(mXAxis.getGridLineWidth());
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float pos = pixelOf(mXAxis.mEntries[i]);
            if (mTrans.isHorizontal()) {
                if (pos >= mViewPortHandler.contentTop() && pos <= mViewPortHandler.contentBottom()) {
                    c.drawLine(mViewPortHandler.contentLeft(), pos, mViewPortHandler.contentRight(), pos, mGridPaint);
                }
            } else if (pos >= mViewPortHandler.contentLeft() && pos <= mViewPortHandler.contentRight()) {
                c.drawLine(pos, mViewPortHandler.contentTop(), pos, mViewPortHandler.contentBottom(), mGridPaint);
            }
        }
    }

    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) return;
        mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
        float l = mViewPortHandler.contentLeft(), r = mViewPortHandler.contentRight();
        float t = mViewPortHandler.contentTop(), b = mViewPortHandler.contentBottom();
        if (mTrans.isHorizontal()) {
            if (labelsAtStart()) c.drawLine(l, t, l, b, mAxisLinePaint);
            if (labelsAtEnd()) c.drawLine(r, t, r, b, mAxisLinePaint);
        } else {
            if (labelsAtStart()) c.drawLine(l, b, r, b, mAxisLinePaint);
            if (labelsAtEnd()) c.drawLine(l, t, r, t, mAxisLinePaint);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }
}
