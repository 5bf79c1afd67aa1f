/*
 * Chart marker that shows a single value for positive entries and hides itself for zero or
 * negative ones. In large mode the number comes from ChartUtil.toNumber with no unit; otherwise it
 * is comma-formatted and the unit is added.
 */
package com.bravivio.clouderwork.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.bravivio.hotel.R;

public class ChartMarkerView2 extends MarkerView {

    private final TextView tvContent;
    private View mRoot ;

    private boolean isLarge;
    private String unit;

    public ChartMarkerView2(Context context, int layoutResource,boolean large,String danwei) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
        mRoot = findViewById(R.id.marker_root);
        isLarge = large;
        unit = danwei;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Values of zero or below hide both the marker and its root. Positive values
        // make them visible again.
        if ( e.getY() <= 0){
            // The return skips super.refreshContent, so a hidden marker is not re-measured. A
            // later positive value sets both views back to VISIBLE. Example: y 0 hides, y 5 shows.
            setVisibility(GONE);
            mRoot.setVisibility(GONE);
            return;
        }
        // Both branches produce the same output, because a BarEntry's getY is the same value Entry
        // reports.
        if (e instanceof BarEntry) {

            BarEntry ce = (BarEntry) e;
            setVisibility(VISIBLE);
            mRoot.setVisibility(VISIBLE);
            if (isLarge) {
                // Large mode leaves out the unit, unlike the small form below.
                tvContent.setText(ChartUtil.toNumber(ce.getY()));
            } else {
                tvContent.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(ce.getY()))+ unit);
            }

        }  else {
            setVisibility(VISIBLE);
            mRoot.setVisibility(VISIBLE);
            if (isLarge) {
                tvContent.setText(ChartUtil.toNumber(e.getY()));
            } else {
                tvContent.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(e.getY()))+ unit);
            }
        }

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Same offset as the other markers: centred horizontally, above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
