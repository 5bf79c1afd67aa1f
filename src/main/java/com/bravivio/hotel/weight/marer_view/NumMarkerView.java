/*
 * Shows a single value plus a unit for a touched chart entry, choosing between two formatters by
 * the size of y. Bar entries and other entries are formatted the same way. After the text is set,
 * the base MarkerView lays out the view, and getOffset places the marker above the point.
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
public class NumMarkerView extends MarkerView {

    /**
     * Appended after every value; the constructor overwrites this default with its argument, even
     * when that argument is null.
     */
    private String unit="";
    private final TextView tvContent;

    public NumMarkerView(Context context, int layoutResource,String  unit) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
        this.unit=unit;
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof BarEntry) {
            BarEntry be = (BarEntry) e;
            // The cutoff is inclusive: 10000 goes to ChartUtil.toNumber, while 9999.5 goes through
            // String.valueOf, giving "9999.5", before addCommaDots2.
            if (be.getY() >= 10000f) {
                tvContent.setText(ChartUtil.toNumber(be.getY()) + unit);
            } else {
                tvContent.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(be.getY())) + unit);
            }
        } else {
            if (e.getY() >= 10000f) {
                tvContent.setText(ChartUtil.toNumber(e.getY()) + unit);
            } else {
                tvContent.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(e.getY())) + unit);
            }
        }

        // Runs after the text is set so the base class re-measures the view for the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centers the marker over the point and lifts it by its own height.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
