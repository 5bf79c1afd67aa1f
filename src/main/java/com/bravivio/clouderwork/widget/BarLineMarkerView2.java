/*
 * Shows a tooltip on an MPAndroidChart chart for a row of OpenRateAndAveragePrice content.
 * refreshContent takes the row at the highlighted entry's x position and fills two coloured lines.
 * The first line is the rent average with 元 and the second is the percentage with %. The chart
 * then offsets the laid-out marker so that it sits centred above the touched point. The colors and
 * titles passed in must each hold at least two items, and the content list needs a row for every
 * index the chart can highlight.
 */
package com.bravivio.clouderwork.widget;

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

    private List<String> titles;
    private ArrayList<Integer> colors;
    private List<OpenRateAndAveragePrice.Content> contentList;

    private TextView tvContent1,tvContent2;
    private View mColor1,mColor2;

    public BarLineMarkerView2(Context context, ArrayList<Integer> color, List<String> list, List<OpenRateAndAveragePrice.Content> content) {
        super(context, R.layout.marker_view_bar_line);
        this.colors = color;
        this.titles = list;
        this.contentList = content;
        tvContent1 = (TextView) findViewById(R.id.content1);
        mColor1 = findViewById(R.id.color1);
        tvContent2 = (TextView) findViewById(R.id.content2);
        mColor2 = findViewById(R.id.color2);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The background must be a GradientDrawable so that setColor can recolour the swatch to
        // colors.get(0).
        GradientDrawable shapeDrawable = (GradientDrawable) mColor1.getBackground();
        shapeDrawable.setColor(colors.get(0));
        // Subtracting 0.25 and casting truncates toward zero: x 0.25 gives row 0, and x 1.9 gives
        // 1.65, which is row 1. An index past the end of contentList throws
        // IndexOutOfBoundsException.
        tvContent1.setText(titles.get(0)+ contentList.get((int) (e.getX()-0.25)).getRentAvg()+"元");

        GradientDrawable shapeDrawable2 = (GradientDrawable) mColor2.getBackground();
        shapeDrawable2.setColor(colors.get(1));
        tvContent2.setText(titles.get(1)+ contentList.get((int) (e.getX()-0.25)).getPercentage()+"%");

        // The superclass measures and lays out the marker at this point, so the text must already
        // be set for the width and height to be correct.
        super.refreshContent(e, highlight);
    }


    @Override
    public MPPointF getOffset() {
        // The offset (-width/2, -height) centres the marker horizontally and raises it fully above
        // the point. For example, 160 by 60 px gives (-80, -60).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
