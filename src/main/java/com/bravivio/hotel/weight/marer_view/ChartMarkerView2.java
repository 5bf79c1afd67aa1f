/*
 * Shows the highlighted y value in a single-value marker and hides the marker for zero or negative
 * values. Bar entries and other entries follow the same steps. Both the marker and its inner root
 * are made visible again, and then the value is formatted. getOffset centers the marker above the
 * point.
 */
package com.bravivio.hotel.weight.marer_view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.DecimalFormatUtils;

/**
 * 图表悬浮功能
 */
public class ChartMarkerView2 extends MarkerView {

    private boolean isLarge; // 大数值转换
    private final TextView tvContent;
    private String unit; // 数值单位 例如: * %
    /**
     * Inner root of the layout; its visibility is toggled together with the marker's own.
     */
    private View mRoot;

    public ChartMarkerView2(Context context, int layoutResource, boolean isLarge, String unit) {
        super(context, layoutResource);
        this.isLarge = isLarge;
        this.unit = unit;
        tvContent = (TextView) findViewById(R.id.tvContent);
        mRoot = findViewById(R.id.marker_root);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // A value at or below zero hides both this view and its root, then returns before the base
        // refresh, so no re-measure happens; a later positive value makes both visible again.
        if (e.getY() <= 0) {
            setVisibility(GONE);
            mRoot.setVisibility(GONE);
            return;
        }
        if (e instanceof BarEntry) {
            BarEntry ce = (BarEntry) e;
            setVisibility(VISIBLE);
            mRoot.setVisibility(VISIBLE);
            // In large mode the text is only ChartUtil.toNumber's output; the unit is appended
            // only in the comma-formatted branch.
            if (isLarge) {
                tvContent.setText(ChartUtil.toNumber(ce.getY()));
            } else {
                tvContent.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(ce.getY())) + unit);
            }
        } else {
            setVisibility(VISIBLE);
            mRoot.setVisibility(VISIBLE);
            if (isLarge) {
                tvContent.setText(ChartUtil.toNumber(e.getY()));
            } else {
                tvContent.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(e.getY())) + unit);
            }
        }
        // Measures and lays out the marker after the text changes, so getOffset sees the new size.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
