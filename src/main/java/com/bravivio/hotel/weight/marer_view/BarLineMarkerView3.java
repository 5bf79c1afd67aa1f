/*
 * Chart marker that reads up to two series from a list. The first series value at the touched
 * index is always shown after its title. The second value, followed by %, is written only when a
 * second series exists. The index comes from the entry's x value, and the marker is drawn centered
 * above the point.
 */
package com.bravivio.hotel.weight.marer_view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;

import java.util.ArrayList;
import java.util.List;

public class BarLineMarkerView3 extends MarkerView {

    private ArrayList<Integer> colors;
    private List<String> titles;
    private List<CommonChart.Series> contentList;
    private TextView tvContent1;
    private View mColor1;
    private TextView tvContent2;
    private View mColor2;

    /**
     * colors always needs two entries, since colors.get(1) is read on every refresh; titles needs
     * a second entry only when the list holds two series.
     */
    public BarLineMarkerView3(Context context, ArrayList<Integer> colors, List<String> titles, List<CommonChart.Series> list) {
        super(context, R.layout.marker_view_bar_line);

        this.colors = colors;
        this.titles = titles;
        this.contentList = list;

        tvContent1 = (TextView) findViewById(R.id.content1);
        mColor1 = findViewById(R.id.color1);
        tvContent2 = (TextView) findViewById(R.id.content2);
        mColor2 = findViewById(R.id.color2);
    }

    // 每次绘制时会调用
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // The swatch background must be a GradientDrawable for this cast to succeed.
        GradientDrawable d1 = (GradientDrawable) mColor1.getBackground();
        d1.setColor(colors.get(0));
        // The first row shows the raw String.valueOf text with no unit. Its index is x minus 0.25
        // truncated, e.g. x = 0.25 reads data element 0.
        tvContent1.setText(titles.get(0) + String.valueOf(contentList.get(0).getData().get((int) (e.getX() - 0.25))));

        GradientDrawable d2 = (GradientDrawable) mColor2.getBackground();
        d2.setColor(colors.get(1));

        // With a single series the second row's text is left untouched, though its swatch is still
        // recolored above.
        if (contentList.size() > 1)
            tvContent2.setText(titles.get(1) + String.valueOf( contentList.get(1).getData().get((int) (e.getX() - 0.25))) + "%");

        // Runs after the texts are set, so the base class lays out the marker with the new
        // content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Half width left and full height up, so the marker is centered over the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
