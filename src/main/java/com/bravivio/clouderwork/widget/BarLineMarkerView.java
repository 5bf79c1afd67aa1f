/*
 * Shows a two-line tooltip on an MPAndroidChart chart for a row of AvgAndTime content. When an
 * entry is highlighted, the chart calls refreshContent, which picks the row at the entry's x
 * position. It writes that row's cost (followed by 元) and average (followed by 分钟) next to two
 * colour swatches. getOffset then places the marker centred above the point. The constructor
 * stores the colour, title and row lists, which every refresh reads, so colors and titles each
 * need at least two items.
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
import com.bravivio.tt.retrofit.model.hotel.AvgAndTime;

import java.util.ArrayList;
import java.util.List;

public class BarLineMarkerView extends MarkerView {

    private List<String> titles;
    private ArrayList<Integer> colors;
    private List<AvgAndTime.Content> contentList;

    private TextView tvContent1,tvContent2;
    private View mColor1,mColor2;

    public BarLineMarkerView(Context context, ArrayList<Integer> color, List<String> list, List<AvgAndTime.Content> content) {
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
        // The swatch views' backgrounds must be GradientDrawable shapes, or this cast throws
        // ClassCastException.
        GradientDrawable shapeDrawable = (GradientDrawable) mColor1.getBackground();
        shapeDrawable.setColor(colors.get(0));
        // The row index is the entry's x minus 0.25, truncated: x 2.25 gives row 2, and x 3.0
        // gives 2.75, which is also row 2.
        tvContent1.setText(titles.get(0)+ contentList.get((int) (e.getX()-0.25)).getCost()+"元");

        GradientDrawable shapeDrawable2 = (GradientDrawable) mColor2.getBackground();
        shapeDrawable2.setColor(colors.get(1));
        tvContent2.setText(titles.get(1)+ contentList.get((int) (e.getX()-0.25)).getAvg()+"分钟");

        // This runs last because MarkerView.refreshContent measures and lays out the view, so the
        // sizes read in getOffset reflect the new text.
        super.refreshContent(e, highlight);
    }


    @Override
    public MPPointF getOffset() {
        // Moves the marker left by half its width and up by its full height. With integer
        // division, a width of 201 px and a height of 80 give (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
