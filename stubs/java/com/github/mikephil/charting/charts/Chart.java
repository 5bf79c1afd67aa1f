// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart view: it keeps its data, draws it on its canvas with a legend and description, selects
 * the value under a tap (telling the OnChartValueSelectedListener) and draws the marker there.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected MarkerView mMarker;
    protected boolean mDrawMarkers = true;
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mTouchEnabled = true;
    protected boolean mHighLightPerTapEnabled = true;
    protected Highlight[] mIndicesToHighlight;
    protected float mExtraRightOffset, mExtraBottomOffset;
    protected String mNoDataText = "No chart data available.";

    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float mDownX, mDownY;
    private boolean mMoved;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Shows new data (null clears the chart); any selection is dropped. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    /** Recomputes ranges and axes after the data (or its entries) changed; invalidate() redraws. */
    public abstract void notifyDataSetChanged();

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    /** Extra room in dp kept free at the right edge, beyond what labels need. */
    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = Utils.convertDpToPixel(offset);
    }

    /** Extra room in dp kept free at the bottom, e.g. for two-line x labels. */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** Selects these values (null or empty clears the selection) without telling the listener. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    /** Selects one value (null clears), telling the listener when callListener is set. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high == null || mData == null) {
            mIndicesToHighlight = null;
        } else {
            e = mData.getEntryForHighlight(high);
            mIndicesToHighlight = e == null ? null : new Highlight[]{high};
        }
        if (callListener && mSelectionListener != null) {
            if (valuesToHighlight()) mSelectionListener.onValueSelected(e, high);
            else mSelectionListener.onNothingSelected();
        }
        invalidate();
    }

    /** The value under a pixel of the view, or null. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps, plus drag selection where a subclass enables it, are handled here.
        // MPAndroidChart's touch listeners also pan and zoom bar and line charts and turn round
        // ones, and this stub never does any of that.
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mDownX) > slop || Math.abs(event.getY() - mDownY) > slop) mMoved = true;
                if (mMoved && isHighlightPerDragEnabled()) {
                    calculateOffsets();
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    if (h != null && !(valuesToHighlight() && h.equalTo(mIndicesToHighlight[0]))) highlightValue(h, true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    performClick();
                    if (mHighLightPerTapEnabled) onTap(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Whether moving a finger selects the value under it. */
    protected boolean isHighlightPerDragEnabled() {
        return false;
    }

    /** A tap selects the value under it; tapping the selected value again, or nothing, clears. */
    protected void onTap(float x, float y) {
        calculateOffsets();
        Highlight h = getHighlightByTouchPoint(x, y);
        if (h == null || (valuesToHighlight() && h.equalTo(mIndicesToHighlight[0]))) {
            highlightValue(null, true);
        } else {
            highlightValue(h, true);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewPortHandler.getChartWidth() != getWidth() || mViewPortHandler.getChartHeight() != getHeight()) {
            mViewPortHandler.setChartDimens(getWidth(), getHeight());
        }
        // Data that holds no entries also counts as empty here, so the no-data text is drawn for
        // it. MPAndroidChart draws that text only when the data is null.
        if (isEmpty()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                mTextPaint.setTextSize(Utils.convertDpToPixel(12f));
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        calculateOffsets();
        drawChart(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    /** Sets the content rectangle from the room labels, legend and extra offsets need. */
    protected abstract void calculateOffsets();

    protected abstract void drawChart(Canvas canvas);

    /** Pixel where the marker of a highlight points, or null when the value is not shown. */
    protected abstract float[] getMarkerPosition(Highlight high);

    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || !valuesToHighlight()) return;
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            float[] pos = e == null ? null : getMarkerPosition(h);
            if (pos == null) continue;
            h.setDraw(pos[0], pos[1]);
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    /** Colours and labels shown in the legend: one per data set with a label. */
    protected List<Object[]> legendEntries() {
        List<Object[]> entries = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                entries.add(new Object[]{set.getColor(), set.getLabel()});
            }
        }
        return entries;
    }

    private void prepareLegendPaint() {
        mTextPaint.setTextSize(mLegend.getTextSize());
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    /** Height the legend takes at the bottom: its rows wrap at the chart's width. */
    protected float getLegendHeight() {
        if (!mLegend.isEnabled() || mData == null) return 0f;
        List<Object[]> entries = legendEntries();
        if (entries.isEmpty()) return 0f;
        prepareLegendPaint();
        return layoutLegend(null, entries) + mLegend.getYOffset();
    }

    private float layoutLegend(Canvas canvas, List<Object[]> entries) {
        float form = mLegend.getFormSize();
        float gap = Utils.convertDpToPixel(6f);
        float lineHeight = Math.max(form, Utils.lineHeight(mTextPaint));
        float x = mLegend.getXOffset();
        int rows = 1;
        float top = getHeight() - mLegend.getYOffset();
        List<float[]> positions = new ArrayList<>();
        for (Object[] item : entries) {
            float width = form + gap / 2 + mTextPaint.measureText((String) item[1]);
            // In this stub the rows always wrap at the chart's width and the legend always sits at
            // the bottom left. MPAndroidChart wraps a horizontal legend only when word wrapping is
            // enabled, and it is off by default.
            if (x + width > getWidth() - mLegend.getXOffset() && x > mLegend.getXOffset()) {
                rows++;
                x = mLegend.getXOffset();
            }
            positions.add(new float[]{x, rows - 1});
            x += width + gap;
        }
        float height = rows * lineHeight;
        if (canvas != null) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            for (int i = 0; i < entries.size(); i++) {
                float left = positions.get(i)[0];
                float rowTop = top - height + positions.get(i)[1] * lineHeight;
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor((Integer) entries.get(i)[0]);
                float formTop = rowTop + (lineHeight - form) / 2;
                canvas.drawRect(left, formTop, left + form, formTop + form, mRenderPaint);
                float baseline = rowTop + (lineHeight - (fm.descent - fm.ascent)) / 2 - fm.ascent;
                canvas.drawText((String) entries.get(i)[1], left + form + gap / 2, baseline, mTextPaint);
            }
        }
        return height;
    }

    protected void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) return;
        List<Object[]> entries = legendEntries();
        if (entries.isEmpty()) return;
        prepareLegendPaint();
        layoutLegend(canvas, entries);
    }

    protected void drawDescription(Canvas canvas) {
        if (!mDescription.isEnabled() || mDescription.getText() == null || mDescription.getText().isEmpty()) return;
        mTextPaint.setTextSize(mDescription.getTextSize());
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription.getText(), getWidth() - mDescription.getXOffset(),
                getHeight() - mDescription.getYOffset() - getLegendHeight(), mTextPaint);
    }

    /** Draws the text of a data value centred on (x, baseline). */
    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, String text, float x, float y, int colorIndex) {
        if (text == null || text.isEmpty()) return;
        mValuePaint.setTextSize(set.getValueTextSize());
        mValuePaint.setColor(set.getValueTextColor(colorIndex));
        canvas.drawText(text, x, y, mValuePaint);
    }
}
