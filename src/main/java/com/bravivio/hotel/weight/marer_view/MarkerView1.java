/*
 * Shows room counts for a bar chart. For a touched bar, it reads the RoomStatus chart item at the
 * bar's x index, fills rows for the two counts and their total, and tints two swatches. Entries
 * that are not a BarEntry leave the previous text in place. Every path ends by letting MarkerView
 * lay the view out.
 */
package com.bravivio.hotel.weight.marer_view;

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

/**
 * Custom implementation of the MarkerView.
 *
 */
public class MarkerView1 extends MarkerView {

    private TextView tvContent1, tvContent2,mAll;
    /**
     * Indexed by bar x, so bars must sit at x = 0, 1, 2 and so on, matching their list positions.
     */
    private List<RoomStatus.Content.Chart> contentList;
    private ArrayList<Integer> colors;
    private View mColor1;
    private View mColor2;

    public MarkerView1(Context context, ArrayList<Integer> colors, List<RoomStatus.Content.Chart> contentList) {
        super(context, R.layout.marker_view1);
        this.colors = colors;
        this.contentList = contentList;


        mAll=findViewById(R.id.content_all);
        tvContent1 = findViewById(R.id.content1);
        mColor1 =  findViewById(R.id.color1);
        tvContent2 =  findViewById(R.id.content2);
        mColor2=findViewById(R.id.color2);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof BarEntry) {
            BarEntry be = (BarEntry) e;

            // An x of 2.0 reads item 2; a fractional x is truncated toward zero.
            RoomStatus.Content.Chart item = contentList.get((int) be.getX());
            GradientDrawable gradientDrawable1 = (GradientDrawable) mColor1.getBackground();
            gradientDrawable1.setColor(colors.get(0));
            // Each count is truncated to int before display.
            tvContent1.setText("空房: " + (int) item.getVacantRoom());
            GradientDrawable gradientDrawable2 = (GradientDrawable) mColor2.getBackground();
            gradientDrawable2.setColor(colors.get(1));
            tvContent2.setText("住房: " + (int) item.getOccRoom());
            // The total sums the truncated counts, so 3.7 vacant and 5.6 occupied show 3, 5 and a
            // total of 8.
            mAll.setText("合计: "+((int) item.getVacantRoom()+(int) item.getOccRoom()));

        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centers the marker horizontally and draws it above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
