/*
 * Chart marker that shows up to two series values for a highlighted point, each followed by a
 * caller-chosen unit. Currency-like and count units get comma formatting through
 * DecimalFormatUtils.addCommaDots2. An optional title row shows an x-axis label, but only after
 * showXName(true, names) has been called. All lookups use the same index derived from the entry's
 * x value, and the marker is drawn centered above the point.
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
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;

import java.util.ArrayList;
import java.util.List;

public class BarLineMarkerView4 extends MarkerView {

    private ArrayList<Integer> colors;
    private List<String> titles;
    private List<CommonChart.Series> contentList;

    /**
     * Labels are indexed the same way as the series data.
     */
    private List<String> xNames;

    private TextView tvTitle;
    private TextView tvContent1;
    private View mColor1;
    private TextView tvContent2;
    private View mColor2;

    private String unit1;
    private String unit2;

    /**
     * Defaults to false, so the title row stays hidden until showXName enables it.
     */
    private boolean showXName;

    public BarLineMarkerView4(Context context, ArrayList<Integer> colors, List<String> titles, List<CommonChart.Series> list, String unit1, String unit2) {
        super(context, R.layout.marker_view_bar_line);

        this.colors = colors;
        this.titles = titles;
        this.contentList = list;

        tvTitle = (TextView) findViewById(R.id.title);
        tvContent1 = (TextView) findViewById(R.id.content1);
        mColor1 = findViewById(R.id.color1);
        tvContent2 = (TextView) findViewById(R.id.content2);
        mColor2 = findViewById(R.id.color2);

        this.unit1 = unit1;
        this.unit2 = unit2;
    }

    /**
     * Only stores both values for later refreshContent calls; nothing is redrawn here.
     */
    public void showXName(boolean show, List<String> xNames) {
        this.showXName = show;
        this.xNames = xNames;
    }

    // 每次绘制时会调用
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        GradientDrawable d1 = (GradientDrawable) mColor1.getBackground();
        d1.setColor(colors.get(0));
        // unit1 must be non-null. For 元, 台 and 人 the value string goes through addCommaDots2; any
        // other unit prints the raw String.valueOf text.
        if (unit1.equals("元") || unit1.equals("台") || unit1.equals("人")){
            tvContent1.setText(titles.get(0) + ": " + DecimalFormatUtils.addCommaDots2(String.valueOf(contentList.get(0).getData().get((int) (e.getX() - 0.25)))) + unit1);
        }else {
            tvContent1.setText(titles.get(0) + ": " + String.valueOf(contentList.get(0).getData().get((int) (e.getX() - 0.25))) + unit1);
        }
        GradientDrawable d2 = (GradientDrawable) mColor2.getBackground();
        d2.setColor(colors.get(1));

        // The second row is written only when two series exist. Its formatted branch covers 台 and
        // 元 only, so 人 on the second series prints raw.
        if (contentList.size() > 1)
            if (unit2.equals("台") || unit2.equals("元")){
                tvContent2.setText(titles.get(1) + ": " + DecimalFormatUtils.addCommaDots2(String.valueOf( contentList.get(1).getData().get((int) (e.getX() - 0.25)))) + unit2);
            }else {
                tvContent2.setText(titles.get(1) + ": " + String.valueOf( contentList.get(1).getData().get((int) (e.getX() - 0.25))) + unit2);
            }

        // Hidden first on every refresh, so a label from an earlier point does not stay on screen
        // when the index check below fails.
        tvTitle.setVisibility(View.GONE);
        if (tvTitle != null && showXName)
            if (xNames != null && xNames.size() > 0) {
                // Same truncation as the data lookups: x = 3.25 gives 3, which is shown only while
                // 3 <= xNames.size() - 1.
                int index = (int) (e.getX() - 0.25);
                if (index <= xNames.size() - 1) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(xNames.get(index));
                }
            }

        // The base class measures and lays out the marker after the texts and title visibility are
        // final.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centers the marker horizontally and places its bottom at the touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
