// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Charts with an x axis and a left and right y axis. Bars, lines and bubbles are drawn here from
 * whatever sets the data holds, so the bar, line, bubble and combined charts share one renderer.
 * Zoom and drag flags are kept but the chart always shows the whole range.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);

    protected boolean mPinchZoomEnabled;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDragXEnabled = true;
    protected boolean mDragYEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected boolean mDrawGridBackground;
    /**
     * Fixed here with no setter, unlike the library, where setGridBackgroundColor can change this
     * color.
     */
    protected final int mGridBackgroundColor = Color.rgb(240, 240, 240);
    protected int mMaxVisibleCount = 100;
    protected boolean mDrawBarShadow;
    protected boolean mDrawValueAboveBar = true;
    protected boolean mHighlightFullBarEnabled;
    protected boolean mFitBars;

    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // ---- settings -------------------------------------------------------------------------

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragXEnabled = enabled;
        mDragYEnabled = enabled;
    }

    public void setDragXEnabled(boolean enabled) {
        mDragXEnabled = enabled;
    }

    /** Moving a finger over the chart selects the value under it. */
    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    @Override
    protected boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Value texts are drawn only while the chart holds fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    // ---- data and layout ------------------------------------------------------------------

    /** Horizontal bar charts lay x down the side and y across. */
    protected boolean isHorizontal() {
        return false;
    }

    /** The bar data whose bar width applies, or null when the chart has no bars. */
    protected BarData getBarDataForWidth() {
        return null;
    }

    protected float getBarWidth() {
        BarData bars = getBarDataForWidth();
        return bars == null ? 0.85f : bars.getBarWidth();
    }

    /** Room added to both ends of the x range (half a bar where bars would be cut). */
    protected float getXRangePadding() {
        return 0f;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mData.notifyDataChanged();
        calcMinMax();
    }

    protected void calcMinMax() {
        float pad = getXRangePadding();
        mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad);
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    private boolean showsLabels(com.github.mikephil.charting.components.AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled() && axis.mEntryCount > 0;
    }

    private float longestLabelWidth(com.github.mikephil.charting.components.AxisBase axis) {
        mAxisPaint.setTextSize(axis.getTextSize());
        float max = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            String label = axis.getFormattedLabel(i);
            if (label != null) max = Math.max(max, mAxisPaint.measureText(label));
        }
        return max;
    }

    private float labelHeight(com.github.mikephil.charting.components.AxisBase axis) {
        mAxisPaint.setTextSize(axis.getTextSize());
        return Utils.lineHeight(mAxisPaint);
    }

    private boolean xLabelsAtStart() {
        XAxis.XAxisPosition p = mXAxis.getPosition();
        return p != XAxis.XAxisPosition.TOP && p != XAxis.XAxisPosition.TOP_INSIDE;
    }

    private boolean xLabelsAtEnd() {
        XAxis.XAxisPosition p = mXAxis.getPosition();
        return p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.TOP_INSIDE || p == XAxis.XAxisPosition.BOTH_SIDED;
    }

    @Override
    protected void calculateOffsets() {
        if (mData == null) return;
        calcMinMax();
        boolean horizontal = isHorizontal();
        mLeftAxisTransformer.setHorizontal(horizontal);
        mRightAxisTransformer.setHorizontal(horizontal);
        float left = 0f, top = 0f, right = mExtraRightOffset;
        float bottom = mExtraBottomOffset + getLegendHeight();
        if (!horizontal) {
            if (showsLabels(mAxisLeft)) left += longestLabelWidth(mAxisLeft) + mAxisLeft.getXOffset();
            if (showsLabels(mAxisRight)) right += longestLabelWidth(mAxisRight) + mAxisRight.getXOffset();
        } else {
            if (showsLabels(mAxisLeft)) top += labelHeight(mAxisLeft) + mAxisLeft.getXOffset();
            if (showsLabels(mAxisRight)) bottom += labelHeight(mAxisRight) + mAxisRight.getXOffset();
        }
        if (showsLabels(mXAxis)) {
            if (!horizontal) {
                float height = labelHeight(mXAxis);
                double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
                if (angle != 0) {
                    height = (float) (Math.abs(Math.sin(angle)) * longestLabelWidth(mXAxis) + Math.abs(Math.cos(angle)) * height);
                }
                height += mXAxis.getYOffset();
                if (xLabelsAtStart()) bottom += height;
                if (xLabelsAtEnd()) top += height;
            } else {
                float width = longestLabelWidth(mXAxis) + mXAxis.getYOffset();
                if (xLabelsAtStart()) left += width;
                if (xLabelsAtEnd()) right += width;
            }
        }
        float pad = Utils.convertDpToPixel(2f);
        // The floor for each side is a fixed 8 dp in this stub, unlike the library, whose minimum
        // offset can be changed with setMinOffset.
        float min = Utils.convertDpToPixel(8f);
        mViewPortHandler.restrainViewPort(Math.max(min, left + pad), Math.max(min, top + pad),
                Math.max(min, right + pad), Math.max(min, bottom + pad));
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    // ---- drawing --------------------------------------------------------------------------

    /** Indexes of the data sets in the order they are drawn. */
    protected List<Integer> getDrawOrderIndices() {
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < mData.getDataSetCount(); i++) order.add(i);
        return order;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(content, mRenderPaint);
        }
        mXAxisRenderer.renderGridLines(canvas);
        drawYAxisGrid(canvas, mAxisLeft);
        drawYAxisGrid(canvas, mAxisRight);

        int save = canvas.save();
        canvas.clipRect(content);
        for (int index : getDrawOrderIndices()) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(index);
            if (set == null || !set.isVisible() || set.getEntryCount() == 0) continue;
            if (set instanceof IBarDataSet) drawBars(canvas, (IBarDataSet) set);
            else if (set instanceof ILineDataSet) drawLine(canvas, (ILineDataSet) set);
            else if (set instanceof IBubbleDataSet) drawBubbles(canvas, (IBubbleDataSet) set);
        }
        drawHighlights(canvas);
        canvas.restoreToCount(save);

        // Limit lines are always drawn over the data here, unlike the library, which draws them
        // behind the data when the axis asks for that.
        drawLimitLines(canvas, mAxisLeft);
        drawLimitLines(canvas, mAxisRight);
        mXAxisRenderer.renderAxisLine(canvas);
        drawYAxisLine(canvas, mAxisLeft);
        drawYAxisLine(canvas, mAxisRight);
        mXAxisRenderer.renderAxisLabels(canvas);
        drawYAxisLabels(canvas, mAxisLeft);
        drawYAxisLabels(canvas, mAxisRight);

        if (mData.getEntryCount() < mMaxVisibleCount) {
            for (int index : getDrawOrderIndices()) {
                IDataSet<? extends Entry> set = mData.getDataSetByIndex(index);
                if (set != null && set.isVisible() && set.isDrawValuesEnabled()) drawValues(canvas, set);
            }
        }
    }

    private float[] toPixel(YAxis.AxisDependency axis, float... values) {
        getTransformer(axis).pointValuesToPixel(values);
        return values;
    }

    /** Pixel of a y value of an axis along the axis (y pixel, or x pixel when horizontal). */
    private float yPixel(YAxis axis, float value) {
        float[] p = toPixel(axis.getAxisDependency(), mXAxis.mAxisMinimum, value);
        return isHorizontal() ? p[0] : p[1];
    }

    private void drawYAxisGrid(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) return;
        RectF content = mViewPortHandler.getContentRect();
        mAxisPaint.setStyle(Paint.Style.STROKE);
        if (axis.isDrawGridLinesEnabled()) {
            mAxisPaint.setColor(axis.getGridColor());
            mAxisPaint.setStrokeWidth(axis.getGridLineWidth());
            for (int i = 0; i < axis.mEntryCount; i++) {
                float p = yPixel(axis, axis.mEntries[i]);
                if (isHorizontal()) {
                    if (p >= content.left - 0.5f && p <= content.right + 0.5f) canvas.drawLine(p, content.top, p, content.bottom, mAxisPaint);
                } else if (p >= content.top - 0.5f && p <= content.bottom + 0.5f) {
                    canvas.drawLine(content.left, p, content.right, p, mAxisPaint);
                }
            }
        }
        if (axis.isDrawZeroLineEnabled()) {
            mAxisPaint.setColor(axis.getZeroLineColor());
            mAxisPaint.setStrokeWidth(axis.getZeroLineWidth());
            float p = yPixel(axis, 0f);
            if (isHorizontal()) canvas.drawLine(p, content.top, p, content.bottom, mAxisPaint);
            else canvas.drawLine(content.left, p, content.right, p, mAxisPaint);
        }
    }

    private void drawYAxisLine(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawAxisLineEnabled()) return;
        RectF c = mViewPortHandler.getContentRect();
        mAxisPaint.setStyle(Paint.Style.STROKE);
        mAxisPaint.setColor(axis.getAxisLineColor());
        mAxisPaint.setStrokeWidth(axis.getAxisLineWidth());
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        if (isHorizontal()) {
            float y = left ? c.top : c.bottom;
            canvas.drawLine(c.left, y, c.right, y, mAxisPaint);
        } else {
            float x = left ? c.left : c.right;
            canvas.drawLine(x, c.top, x, c.bottom, mAxisPaint);
        }
    }

    /**
     * Labels are always placed outside the content rect in this stub, unlike the library, where
     * the axis's inside-chart label position puts them within it.
     */
    private void drawYAxisLabels(Canvas canvas, YAxis axis) {
        if (!showsLabels(axis)) return;
        RectF c = mViewPortHandler.getContentRect();
        mAxisPaint.setStyle(Paint.Style.FILL);
        mAxisPaint.setTextSize(axis.getTextSize());
        mAxisPaint.setColor(axis.getTextColor());
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        for (int i = 0; i < axis.mEntryCount; i++) {
            float p = yPixel(axis, axis.mCenteredEntries[i]);
            String label = axis.getFormattedLabel(i);
            if (label == null) continue;
            if (isHorizontal()) {
                if (p < c.left - 1 || p > c.right + 1) continue;
                float y = left ? c.top - axis.getXOffset() : c.bottom + axis.getXOffset();
                Utils.drawXAxisValue(canvas, label, p, y, mAxisPaint, new MPPointF(0.5f, left ? 1f : 0f), 0f);
            } else {
                if (p < c.top - 1 || p > c.bottom + 1) continue;
                float x = left ? c.left - axis.getXOffset() : c.right + axis.getXOffset();
                Utils.drawXAxisValue(canvas, label, x, p, mAxisPaint, new MPPointF(left ? 1f : 0f, 0.5f), 0f);
            }
        }
    }

    private void drawLimitLines(Canvas canvas, YAxis axis) {
        if (axis.getLimitLines().isEmpty()) return;
        RectF c = mViewPortHandler.getContentRect();
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled()) continue;
            float p = yPixel(axis, line.getLimit());
            mAxisPaint.setStyle(Paint.Style.STROKE);
            mAxisPaint.setColor(line.getLineColor());
            mAxisPaint.setStrokeWidth(line.getLineWidth());
            mAxisPaint.setPathEffect(line.getDashPathEffect());
            Path path = new Path();
            if (isHorizontal()) {
                path.moveTo(p, c.top);
                path.lineTo(p, c.bottom);
            } else {
                path.moveTo(c.left, p);
                path.lineTo(c.right, p);
            }
            canvas.drawPath(path, mAxisPaint);
            mAxisPaint.setPathEffect(null);
            String label = line.getLabel();
            // Labels of limit lines are skipped on horizontal charts in this stub, unlike the
            // library, which draws them there too.
            if (label == null || label.isEmpty() || isHorizontal()) continue;
            mAxisPaint.setStyle(Paint.Style.FILL);
            mAxisPaint.setTextSize(line.getTextSize());
            mAxisPaint.setColor(line.getTextColor());
            LimitLine.LimitLabelPosition pos = line.getLabelPosition();
            boolean rightSide = pos == LimitLine.LimitLabelPosition.RIGHT_TOP || pos == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
            boolean above = pos == LimitLine.LimitLabelPosition.RIGHT_TOP || pos == LimitLine.LimitLabelPosition.LEFT_TOP;
            float x = rightSide ? c.right - line.getXOffset() : c.left + line.getXOffset();
            float y = above ? p - line.getYOffset() : p + line.getYOffset();
            Utils.drawXAxisValue(canvas, label, x, y, mAxisPaint, new MPPointF(rightSide ? 1f : 0f, above ? 1f : 0f), 0f);
        }
    }

    /** Pixel rectangle of the value range low..high of a bar at x. */
    private RectF barRect(YAxis.AxisDependency axis, float x, float low, float high) {
        float half = getBarWidth() / 2f;
        float[] p = toPixel(axis, x - half, low, x + half, high);
        return new RectF(Math.min(p[0], p[2]), Math.min(p[1], p[3]), Math.max(p[0], p[2]), Math.max(p[1], p[3]));
    }

    /**
     * Only filled rectangles are drawn here. The set's bar border width and color are not used,
     * unlike the library, which strokes a border when that width is above zero.
     */
    protected void drawBars(Canvas canvas, IBarDataSet set) {
        YAxis.AxisDependency axis = set.getAxisDependency();
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            if (e == null) continue;
            if (mDrawBarShadow) {
                YAxis y = getAxis(axis);
                // The shadow takes a fixed translucent black here, unlike the library, which uses
                // each set's bar shadow color.
                mRenderPaint.setColor(Color.argb(40, 0, 0, 0));
                canvas.drawRect(barRect(axis, e.getX(), y.mAxisMinimum, y.mAxisMaximum), mRenderPaint);
            }
            float[] vals = e.getYVals();
            if (vals == null) {
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawRect(barRect(axis, e.getX(), Math.min(0f, e.getY()), Math.max(0f, e.getY())), mRenderPaint);
            } else {
                for (int k = 0; k < vals.length; k++) {
                    float[] range = e.getSegmentRange(k);
                    mRenderPaint.setColor(set.getColor(k));
                    canvas.drawRect(barRect(axis, e.getX(), range[0], range[1]), mRenderPaint);
                }
            }
        }
    }

    private float[] linePoints(ILineDataSet set) {
        float[] pts = new float[set.getEntryCount() * 2];
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY();
        }
        return toPixel(set.getAxisDependency(), pts);
    }

    private Path linePath(ILineDataSet set, float[] p) {
        Path path = new Path();
        int n = p.length / 2;
        if (n == 0) return path;
        path.moveTo(p[0], p[1]);
        for (int i = 1; i < n; i++) {
            float px = p[i * 2 - 2], py = p[i * 2 - 1], x = p[i * 2], y = p[i * 2 + 1];
            switch (set.getMode()) {
                case STEPPED:
                    path.lineTo(x, py);
                    path.lineTo(x, y);
                    break;
                case HORIZONTAL_BEZIER:
                    float mid = px + (x - px) / 2f;
                    path.cubicTo(mid, py, mid, y, x, y);
                    break;
                case CUBIC_BEZIER:
                    // Tangents from the neighbouring points (a Catmull-Rom style curve).
                    int prev = Math.max(0, i - 2), next = Math.min(n - 1, i + 1);
                    // The 0.2 factor is fixed in this stub, unlike the library, which takes it
                    // from the set's cubic intensity.
                    float c1x = px + (x - p[prev * 2]) * 0.2f, c1y = py + (y - p[prev * 2 + 1]) * 0.2f;
                    float c2x = x - (p[next * 2] - px) * 0.2f, c2y = y - (p[next * 2 + 1] - py) * 0.2f;
                    path.cubicTo(c1x, c1y, c2x, c2y, x, y);
                    break;
                default:
                    path.lineTo(x, y);
                    break;
            }
        }
        return path;
    }

    protected void drawLine(Canvas canvas, ILineDataSet set) {
        float[] p = linePoints(set);
        int n = p.length / 2;
        Path path = linePath(set, p);
        if (set.isDrawFilledEnabled() && n > 1) {
            YAxis axis = getAxis(set.getAxisDependency());
            // The set's fill formatter is not used here: the base is taken from the axis range
            // alone. The library asks that formatter for the fill line position.
            float base = axis.mAxisMinimum > 0 ? axis.mAxisMinimum : axis.mAxisMaximum < 0 ? axis.mAxisMaximum : 0f;
            float basePx = yPixel(axis, base);
            Path fill = new Path(path);
            fill.lineTo(p[p.length - 2], basePx);
            fill.lineTo(p[0], basePx);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                RectF c = mViewPortHandler.getContentRect();
                drawable.setBounds((int) c.left, (int) c.top, (int) c.right, (int) c.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mRenderPaint);
            }
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        // The line is always solid here, unlike the library, which applies the set's dash path
        // effect when dashed lines are enabled.
        canvas.drawPath(path, mRenderPaint);
        if (set.isDrawCirclesEnabled()) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < n; i++) {
                mRenderPaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(p[i * 2], p[i * 2 + 1], set.getCircleRadius(), mRenderPaint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    mRenderPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(p[i * 2], p[i * 2 + 1], set.getCircleHoleRadius(), mRenderPaint);
                }
            }
        }
    }

    /** Radius in pixels of the bubble of an entry; the largest size in the data gets maxRadius. */
    private float bubbleRadius(IBubbleDataSet set, BubbleEntry e) {
        float maxSize = 0f;
        int maxCount = 1;
        for (IDataSet<? extends Entry> s : mData.getDataSets()) {
            if (s instanceof IBubbleDataSet) {
                maxSize = Math.max(maxSize, ((IBubbleDataSet) s).getMaxSize());
                maxCount = Math.max(maxCount, s.getEntryCount());
            }
        }
        RectF c = mViewPortHandler.getContentRect();
        float maxRadius = Math.min(c.height() / 4f, c.width() / (2f * maxCount));
        return maxSize <= 0f ? 0f : (float) Math.sqrt(Math.max(0f, e.getSize()) / maxSize) * maxRadius;
    }

    protected void drawBubbles(Canvas canvas, IBubbleDataSet set) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            BubbleEntry e = set.getEntryForIndex(i);
            float[] p = toPixel(set.getAxisDependency(), e.getX(), e.getY());
            mRenderPaint.setColor(set.getColor(i));
            canvas.drawCircle(p[0], p[1], bubbleRadius(set, e), mRenderPaint);
        }
    }

    protected void drawValues(Canvas canvas, IDataSet<? extends Entry> set) {
        RectF c = mViewPortHandler.getContentRect();
        float gap = Utils.convertDpToPixel(4f);
        mValuePaint.setTextSize(set.getValueTextSize());
        float textHeight = Utils.lineHeight(mValuePaint);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e == null) continue;
            String text = set.getValueFormatter().getValueLabel(e.getY(), e);
            float x, y;
            if (set instanceof IBarDataSet) {
                BarEntry b = (BarEntry) e;
                RectF r = barRect(set.getAxisDependency(), b.getX(), b.getNegativeSum(), b.getPositiveSum());
                boolean negative = b.getY() < 0;
                if (isHorizontal()) {
                    float w = mValuePaint.measureText(text == null ? "" : text);
                    x = negative ? r.left - gap - w / 2 : r.right + (mDrawValueAboveBar ? gap + w / 2 : -gap - w / 2);
                    y = r.centerY() + textHeight / 3f;
                } else {
                    x = r.centerX();
                    y = negative ? r.bottom + gap + textHeight * 0.7f
                            : mDrawValueAboveBar ? r.top - gap : r.top + gap + textHeight * 0.7f;
                }
            } else {
                float[] p = toPixel(set.getAxisDependency(), e.getX(), e.getY());
                x = p[0];
                float lift = set instanceof ILineDataSet && ((ILineDataSet) set).isDrawCirclesEnabled()
                        ? ((ILineDataSet) set).getCircleRadius() : 0f;
                y = set instanceof IBubbleDataSet ? p[1] + textHeight / 3f : p[1] - lift - gap;
            }
            if (x < c.left - 1 || x > c.right + 1) continue;
            drawValue(canvas, set, text, x, y, i);
        }
    }

    private void drawHighlights(Canvas canvas) {
        if (!valuesToHighlight()) return;
        RectF c = mViewPortHandler.getContentRect();
        for (Highlight h : mIndicesToHighlight) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(h);
            if (set == null || e == null || !set.isHighlightEnabled()) continue;
            if (set instanceof IBarDataSet) {
                BarEntry b = (BarEntry) e;
                float low = b.getNegativeSum(), high = b.getPositiveSum();
                if (!mHighlightFullBarEnabled && b.getYVals() != null && h.getStackIndex() >= 0 && h.getStackIndex() < b.getYVals().length) {
                    float[] range = b.getSegmentRange(h.getStackIndex());
                    low = range[0];
                    high = range[1];
                }
                mRenderPaint.setStyle(Paint.Style.FILL);
                // The color is fixed to black in this stub, unlike the library, which uses the
                // set's highlight color with this alpha.
                mRenderPaint.setColor(Color.BLACK);
                mRenderPaint.setAlpha(((IBarDataSet) set).getHighLightAlpha());
                canvas.drawRect(barRect(set.getAxisDependency(), b.getX(), low, high), mRenderPaint);
            } else if (set instanceof ILineDataSet) {
                ILineDataSet line = (ILineDataSet) set;
                float[] p = toPixel(set.getAxisDependency(), e.getX(), e.getY());
                mRenderPaint.setStyle(Paint.Style.STROKE);
                mRenderPaint.setColor(line.getHighLightColor());
                mRenderPaint.setStrokeWidth(line.getHighlightLineWidth());
                if (line.isVerticalHighlightIndicatorEnabled()) canvas.drawLine(p[0], c.top, p[0], c.bottom, mRenderPaint);
                if (line.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(c.left, p[1], c.right, p[1], mRenderPaint);
            } else if (set instanceof IBubbleDataSet) {
                IBubbleDataSet bubbles = (IBubbleDataSet) set;
                float[] p = toPixel(set.getAxisDependency(), e.getX(), e.getY());
                mRenderPaint.setStyle(Paint.Style.STROKE);
                mRenderPaint.setColor(set.getColor(set.getEntryIndex(e)));
                mRenderPaint.setStrokeWidth(bubbles.getHighlightCircleWidth());
                canvas.drawCircle(p[0], p[1], bubbleRadius(bubbles, (BubbleEntry) e), mRenderPaint);
            }
        }
    }

    // ---- selection --------------------------------------------------------------------------

    /** Value pair at which the marker of an entry points: the top of its bar (or segment). */
    private float[] anchorOf(IDataSet<? extends Entry> set, Entry e, int stackIndex) {
        float y = e.getY();
        if (e instanceof BarEntry) {
            BarEntry b = (BarEntry) e;
            if (b.getYVals() != null && stackIndex >= 0 && stackIndex < b.getYVals().length) {
                float[] range = b.getSegmentRange(stackIndex);
                y = b.getYVals()[stackIndex] < 0 ? range[0] : range[1];
            } else {
                y = b.getY() < 0 ? b.getNegativeSum() : b.getPositiveSum();
            }
        }
        return toPixel(set.getAxisDependency(), e.getX(), y);
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(high.getDataSetIndex());
        Entry e = mData.getEntryForHighlight(high);
        if (set == null || e == null) return null;
        float[] p = anchorOf(set, e, high.getStackIndex());
        RectF c = mViewPortHandler.getContentRect();
        if (p[0] < c.left - 1 || p[0] > c.right + 1 || p[1] < c.top - 1 - c.height() || p[1] > c.bottom + 1) return null;
        return p;
    }

    /**
     * The entry nearest along the x axis to the touch (within a bar's width counts as on it); among
     * sets at the same x, the one whose value is nearest to the finger.
     */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        RectF c = mViewPortHandler.getContentRect();
        float slack = Utils.convertDpToPixel(8f);
        if (x < c.left - slack || x > c.right + slack || y < c.top - slack || y > c.bottom + slack) return null;
        Highlight best = null;
        float bestAlong = Float.MAX_VALUE, bestAcross = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (set == null || !set.isVisible() || !set.isHighlightEnabled() || set.getEntryCount() == 0) continue;
            MPPointF value = getTransformer(set.getAxisDependency()).getValuesByTouchPoint(x, y);
            Entry nearest = null;
            float dx = Float.MAX_VALUE;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e != null && Math.abs(e.getX() - value.x) < dx) {
                    dx = Math.abs(e.getX() - value.x);
                    nearest = e;
                }
            }
            if (nearest == null) continue;
            int stackIndex = -1;
            if (nearest instanceof BarEntry && ((BarEntry) nearest).getYVals() != null && !mHighlightFullBarEnabled) {
                BarEntry b = (BarEntry) nearest;
                float bestGap = Float.MAX_VALUE;
                for (int k = 0; k < b.getYVals().length; k++) {
                    float[] range = b.getSegmentRange(k);
                    float gap = value.y < range[0] ? range[0] - value.y : value.y > range[1] ? value.y - range[1] : 0f;
                    if (gap < bestGap) {
                        bestGap = gap;
                        stackIndex = k;
                    }
                }
            }
            float[] p = anchorOf(set, nearest, stackIndex);
            float along = isHorizontal() ? Math.abs(p[1] - y) : Math.abs(p[0] - x);
            float across = isHorizontal() ? Math.abs(p[0] - x) : Math.abs(p[1] - y);
            if (set instanceof IBarDataSet) {
                RectF r = barRect(set.getAxisDependency(), nearest.getX(), 0f, 0f);
                boolean onBar = isHorizontal() ? y >= r.top && y <= r.bottom : x >= r.left && x <= r.right;
                if (onBar) along = 0f;
            }
            if (along < bestAlong - 1f || (Math.abs(along - bestAlong) <= 1f && across < bestAcross)) {
                bestAlong = along;
                bestAcross = across;
                best = new Highlight(nearest.getX(), nearest.getY(), s, stackIndex);
                best.setDraw(p[0], p[1]);
            }
        }
        return best;
    }
}
