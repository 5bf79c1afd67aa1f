/*
 * MPAndroidChart marker for a room-status bar chart. When a bar is highlighted, refreshContent
 * looks up the Chart record at the bar's x index and fills in occupied, vacant and total counts
 * next to colored swatches. getOffset places the marker centered above the point.
 */
package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.RoomStatus;

import java.util.ArrayList;
import java.util.List;

public class MarkerView1 extends MarkerView {
    private TextView tvContent1;
    private TextView tvContent2;
    private TextView mAll;
    private View mColor1;
    private View mColor2;
    private ArrayList<Integer> colors;
    /**
     * Indexed by bar x, so entries must use x values 0 to size-1 in this list's order.
     */
    private List<RoomStatus.Content.Chart> contentList;

    public MarkerView1(Context context, ArrayList<Integer> color, List<RoomStatus.Content.Chart> list) {
        super(context, R.layout.marker_view1);
        colors = color;
        contentList = list;
        mAll = (TextView) findViewById(R.id.content_all);
        tvContent1 = (TextView) findViewById(R.id.content1);
        mColor1 = findViewById(R.id.color1);
        tvContent2 = (TextView) findViewById(R.id.content2);
        mColor2 = findViewById(R.id.color2);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof BarEntry) {
            BarEntry ce = (BarEntry) e;
            RoomStatus.Content.Chart chart = contentList.get((int) ce.getX());
            GradientDrawable shapeDrawable = (GradientDrawable) mColor1.getBackground();
            // The swatch backgrounds must be GradientDrawable shapes. colors needs at least two
            // entries: the first for occupied and the second for vacant.
            shapeDrawable.setColor(colors.get(0));
            tvContent1.setText("住房: " + (int) chart.getOccRoom());
            GradientDrawable shapeDrawable2 = (GradientDrawable) mColor2.getBackground();
            shapeDrawable2.setColor(colors.get(1));
            tvContent2.setText("空房: " + (int) chart.getVacantRoom());

            // Each count is truncated to int before adding, so 12.0 occupied and 8.0 vacant give a
            // total of 20.
            mAll.setText("合计: " + ((int) chart.getVacantRoom() + (int) chart.getOccRoom()));
        }

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width and up by the full height puts the marker centered just
        // above the touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
