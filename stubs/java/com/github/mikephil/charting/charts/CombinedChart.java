// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** Bars, bubbles and lines in one chart, drawn in the order set by setDrawOrder. */
public class CombinedChart extends BarLineChartBase<CombinedData> {

    public enum DrawOrder {
        BAR, BUBBLE, LINE, CANDLE, SCATTER
    }

    private DrawOrder[] mDrawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) mDrawOrder = order;
    }

    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    public BubbleData getBubbleData() {
        return mData == null ? null : mData.getBubbleData();
    }

    @Override
    protected BarData getBarDataForWidth() {
        return getBarData();
    }

    /** With bars, the x range is padded by half a bar so the outer bars show whole. */
    @Override
    protected float getXRangePadding() {
        BarData bars = getBarData();
        return bars == null || bars.getDataSetCount() == 0 ? 0f : bars.getBarWidth() / 2f;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    @Override
    protected List<Integer> getDrawOrderIndices() {
        List<Integer> order = new ArrayList<>();
        for (DrawOrder kind : mDrawOrder) {
            for (int i = 0; i < mData.getDataSetCount(); i++) {
                IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
                // CANDLE and SCATTER match no data set here, so only bar, line and bubble sets are
                // put in the order. MPAndroidChart's combined chart also draws candle and scatter
                // data.
                boolean match = kind == DrawOrder.BAR ? set instanceof IBarDataSet
                        : kind == DrawOrder.LINE ? set instanceof ILineDataSet
                        : kind == DrawOrder.BUBBLE && set instanceof IBubbleDataSet;
                if (match && !order.contains(i)) order.add(i);
            }
        }
        return order;
    }
}
