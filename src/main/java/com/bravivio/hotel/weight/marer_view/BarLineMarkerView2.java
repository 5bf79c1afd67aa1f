/*
 * Chart marker that shows two colored rows for a highlighted point. One row is a title plus
 * getRentAvg in 元, the other a title plus getPercentage with a % sign, both read from one element
 * of the content list. The element index is derived from the entry's x value, and the marker is
 * drawn centered above the point.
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
import com.bravivio.tt.retrofit.model.hotel.OpenRateAndAveragePrice;

import java.util.ArrayList;
import java.util.List;

public class BarLineMarkerView2 extends MarkerView {

    private ArrayList<Integer> colors;
    private List<String> titles;
    private List<OpenRateAndAveragePrice.Content> contentList;
    private TextView tvContent1;
    private View mColor1;
    private TextView tvContent2;
    private View mColor2;

    /**
     * colors and titles must each hold at least two entries, because index 0 and index 1 of both
     * are read on every refresh.
     */
    public BarLineMarkerView2(Context context, ArrayList<Integer> colors, List<String> titles, List<OpenRateAndAveragePrice.Content> list) {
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

        // Requires the swatch background to be a GradientDrawable; otherwise the cast throws
        // ClassCastException.
        GradientDrawable d1 = (GradientDrawable) mColor1.getBackground();
        d1.setColor(colors.get(0));
        // Truncating x minus 0.25 maps x = 4.25 to element 4, while x = 4.0 lands on element 3.
        tvContent1.setText(titles.get(0) + contentList.get((int) (e.getX() - 0.25)).getRentAvg() + "元");

        GradientDrawable d2 = (GradientDrawable) mColor2.getBackground();
        d2.setColor(colors.get(1));
        tvContent2.setText(titles.get(1) + contentList.get((int) (e.getX() - 0.25)).getPercentage()+"%");

        // Called last so that the base measure and layout see the updated row texts.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Negative half width and negative full height place the marker centered above the touched
        // point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
