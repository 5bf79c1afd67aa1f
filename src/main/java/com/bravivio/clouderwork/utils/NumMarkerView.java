/*
 * Chart marker that shows the highlighted entry's Y value followed by the unit given to the
 * constructor. Values of 10000 or more are formatted by ChartUtil.toNumber and smaller ones by
 * DecimalFormatUtils.addCommaDots2, and the marker sits centred above the point.
 */
package com.bravivio.clouderwork.utils;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.bravivio.hotel.R;

public class NumMarkerView extends MarkerView {
    private final TextView tvContent;
    private String unit="";

    /**
     * layoutResource must contain a TextView with id tvContent, since every refresh writes into
     * it.
     */
    public NumMarkerView(Context context, int layoutResource,String danwei) {
        super(context, layoutResource);
        // this markerview only displays a textview
        tvContent = (TextView) findViewById(R.id.tvContent);
        unit=danwei;
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof BarEntry) {
            BarEntry ce = (BarEntry) e;
            // The threshold is inclusive: 10000.0 goes to ChartUtil.toNumber, while 9999.9 goes to
            // addCommaDots2 as the string "9999.9".
            if(ce.getY()>=10000){

                tvContent.setText((ChartUtil.toNumber(ce.getY()))+unit);
            }else {
                tvContent.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(ce.getY()))+unit);
            }

        } else {
            if(e.getY()>=10000){

                tvContent.setText((ChartUtil.toNumber(e.getY()))+unit);
            }else {
                tvContent.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(e.getY()))+unit);
            }
        }
        // MarkerView.refreshContent measures and lays out the view, so it must follow setText for
        // getOffset to see the new size.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width and up by the full height centres the marker above the
        // point, e.g. 120×40 gives (-60, -40).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }


}
