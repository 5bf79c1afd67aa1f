/*
 * Chart marker that shows the highlighted value with a unit and can also show a label for the
 * entry's x position above it. isLarge picks ChartUtil.toNumber formatting; otherwise the value is
 * comma-formatted with DecimalFormatUtils.addCommaDots2. Candle entries show their high value.
 * Labels appear only after showXName has been called with a non-empty list.
 */
package com.bravivio.clouderwork.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

import bravivio.imui.R;

public class ChartMarkerView extends MarkerView {

    private TextView tvContent;
    private TextView tvTitle;
    private boolean isLarge;
    private String unit = "";
    private boolean showXName;
    private List<String> xNames;

    public ChartMarkerView(Context context, int layoutResource,boolean large,String  danwei) {
        super(context, layoutResource);
        this.isLarge = large;
        this.unit = danwei;
        tvTitle = findViewById(R.id.tvTitle);
        // The two views are found through different R classes, so the layout passed in must
        // contain both ids.
        tvContent = findViewById(com.bravivio.hotel.R.id.tvContent);
    }

    /**
     * Call before highlighting starts. xNames is indexed by each entry's x value, so its order
     * must match the chart's x positions.
     */
    public  void showXName(boolean markerShowXName, List<String> xNames){
        this.showXName = markerShowXName;
        this.xNames = xNames;
    }
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;
            if (isLarge) {
                // Candle entries show only their high value, not open, close or low.
                tvContent.setText(ChartUtil.toNumber(ce.getHigh()) + unit);
            } else {
                tvContent.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(ce.getHigh()))+ unit);
            }

        }  else {
            if (isLarge) {
                tvContent.setText(ChartUtil.toNumber(e.getY()) + unit);
            } else {
                tvContent.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(e.getY()))+ unit);
            }
        }
        tvTitle.setVisibility(View.GONE);
        if (tvTitle!=null&&showXName&&xNames!=null && xNames.size()>0){
            // Casting x to int truncates: x 2.7 reads xNames[2]. An index past the end of the list
            // leaves the title hidden.
            int position = (int) e.getX();
            if (position<=xNames.size()-1){
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(xNames.get(position));
            }

        }
        // super.refreshContent re-measures and lays out the marker, so it has to run after the
        // text changes for the new size to apply.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally and places it above the point. Example: width 200 and
        // height 80 give offset (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
