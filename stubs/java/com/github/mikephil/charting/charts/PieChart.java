// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** Slices of one data set round a centre, optionally with a hole; a selected slice moves out. */
public class PieChart extends PieRadarChartBase<PieData> {

    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private boolean mDrawEntryLabels = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Value texts show each slice's percentage of the total instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** Draws each slice's label on it. */
    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    private IPieDataSet dataSet() {
        return mData == null ? null : mData.getDataSet();
    }

    /** Sweep of each slice in degrees; negative values count as empty. */
    private float[] drawAngles() {
        IPieDataSet set = dataSet();
        if (set == null) return new float[0];
        float sum = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) sum += Math.max(0f, set.getEntryForIndex(i).getY());
        float[] angles = new float[set.getEntryCount()];
        for (int i = 0; i < angles.length; i++) {
            angles[i] = sum <= 0f ? 0f : Math.max(0f, set.getEntryForIndex(i).getY()) / sum * 360f;
        }
        return angles;
    }

    @Override
    protected float getRequiredOuterOffset() {
        IPieDataSet set = dataSet();
        return Utils.convertDpToPixel(4f) + (set == null ? 0f : set.getSelectionShift());
    }

    private int highlightedIndex() {
        return valuesToHighlight() ? (int) mIndicesToHighlight[0].getX() : -1;
    }

    private float labelRadius() {
        float r = getRadius();
        return mDrawHole ? r * (1f + mHoleRadiusPercent / 100f) / 2f : r * 0.65f;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        IPieDataSet set = dataSet();
        if (set == null) return;
        float[] angles = drawAngles();
        float radius = getRadius();
        PointF c = getCenterOffsets();
        int selected = highlightedIndex();
        float start = mRotationAngle;
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < angles.length; i++) {
            if (angles[i] > 0f) {
                float shift = i == selected && set.isHighlightEnabled() ? set.getSelectionShift() : 0f;
                PointF o = pointAt(shift, start + angles[i] / 2f);
                RectF oval = new RectF(o.x - radius, o.y - radius, o.x + radius, o.y + radius);
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawArc(oval, start, angles[i], true, mRenderPaint);
            }
            start += angles[i];
        }
        // The gaps are lines in the hole colour drawn from the centre over the slices.
        // MPAndroidChart leaves the gaps empty by shaping each slice's outline.
        if (set.getSliceSpace() > 0f && angles.length > 1) {
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(set.getSliceSpace());
            mRenderPaint.setColor(mHoleColor);
            start = mRotationAngle;
            for (float angle : angles) {
                PointF edge = pointAt(radius + set.getSelectionShift(), start);
                canvas.drawLine(c.x, c.y, edge.x, edge.y, mRenderPaint);
                start += angle;
            }
        }
        // Only the hole is drawn here. By default MPAndroidChart also draws a half-transparent
        // ring just outside the hole, and this stub has no setting for it.
        if (mDrawHole) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(mHoleColor);
            canvas.drawCircle(c.x, c.y, radius * mHoleRadiusPercent / 100f, mRenderPaint);
        }
        drawTexts(canvas, set, angles);
    }

    private void drawTexts(Canvas canvas, IPieDataSet set, float[] angles) {
        float sum = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) sum += set.getEntryForIndex(i).getY();
        float start = mRotationAngle;
        for (int i = 0; i < angles.length; i++) {
            PieEntry e = set.getEntryForIndex(i);
            if (angles[i] > 0f) {
                PointF p = pointAt(labelRadius(), start + angles[i] / 2f);
                float y = p.y;
                if (set.isDrawValuesEnabled()) {
                    float value = mUsePercentValues ? (sum == 0f ? 0f : e.getY() / sum * 100f) : e.getY();
                    drawValue(canvas, set, set.getValueFormatter().getValueLabel(value, e), p.x, y, i);
                    y += Utils.lineHeight(mValuePaint);
                }
                if (mDrawEntryLabels && e.getLabel() != null) {
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    mTextPaint.setTextSize(Utils.convertDpToPixel(13f));
                    mTextPaint.setColor(Color.WHITE);
                    canvas.drawText(e.getLabel(), p.x, y, mTextPaint);
                }
            }
            start += angles[i];
        }
    }

    @Override
    protected List<Object[]> legendEntries() {
        List<Object[]> entries = new ArrayList<>();
        IPieDataSet set = dataSet();
        if (set == null) return entries;
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null && !label.isEmpty()) entries.add(new Object[]{set.getColor(i), label});
        }
        return entries;
    }

    @Override
    protected int getIndexForAngle(float angle) {
        float[] angles = drawAngles();
        float end = 0f;
        for (int i = 0; i < angles.length; i++) {
            end += angles[i];
            if (angle < end) return i;
        }
        return -1;
    }

    @Override
    protected Highlight highlightForIndex(int index, float x, float y) {
        IPieDataSet set = dataSet();
        if (set == null || !set.isHighlightEnabled()) return null;
        if (mDrawHole && distanceToCenter(x, y) < getRadius() * mHoleRadiusPercent / 100f) return null;
        return new Highlight(index, set.getEntryForIndex(index).getY(), 0);
    }

    /** The middle of the selected slice's ring. */
    @Override
    protected float[] getMarkerPosition(Highlight high) {
        float[] angles = drawAngles();
        int index = (int) high.getX();
        if (index < 0 || index >= angles.length) return null;
        float start = mRotationAngle;
        for (int i = 0; i < index; i++) start += angles[i];
        IPieDataSet set = dataSet();
        PointF p = pointAt(labelRadius() + (set == null ? 0f : set.getSelectionShift()), start + angles[index] / 2f);
        return new float[]{p.x, p.y};
    }
}
