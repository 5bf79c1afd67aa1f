/*
 * Shows a single value plus a unit for a touched entry, like NumMarkerView, except that values of
 * 10000 and above go through ChartUtil.toNumberWithoutYuan. Bar entries and other entries take
 * identical formatting paths. The base MarkerView lays the view out after the text is set.
 */
package com.bravivio.hotel.weight.marer_view;

import android.content.Context;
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
 * Custom implementation of the MarkerView.
 *
 */
public class NumMarkerView2 extends MarkerView {

    /**
     * The constructor overwrites this default with its argument, even when that argument is null.
     */
    private String unit = "";
    private final TextView tvContent;

    public NumMarkerView2(Context context, int layoutResource, String unit) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
        this.unit = unit;
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof BarEntry) {
            BarEntry be = (BarEntry) e;
            // The cutoff is inclusive: y = 10000 takes the toNumberWithoutYuan path, while y =
            // 250.0 is printed by addCommaDots2 from "250.0".
            if (be.getY() >= 10000f) {
                tvContent.setText(ChartUtil.toNumberWithoutYuan(be.getY()) + unit);
            } else {
                tvContent.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(be.getY())) + unit);
            }
        } else {
            if (e.getY() >= 10000f) {
                tvContent.setText(ChartUtil.toNumberWithoutYuan(e.getY()) + unit);
            } else {
                tvContent.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(e.getY())) + unit);
            }
        }

        // Called after the text is set so the base class re-measures the view.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Offsets drawing so the marker sits centered above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
