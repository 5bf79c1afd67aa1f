/*
 * Shows a tooltip on an MPAndroidChart chart with two series values, each followed by a unit given
 * to the constructor. It can also show an x-axis name as a title. refreshContent indexes each
 * CommonChart series by the highlighted entry's x position. It formats the number according to the
 * unit, then decides whether the title is visible. The optional title depends on showXName having
 * been called beforehand with a flag and a name list. unit1 and unit2 must be non-null because
 * they are compared with equals on every refresh.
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
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;

import java.util.ArrayList;
import java.util.List;

public class BarLineMarkerView4 extends MarkerView {

    private List<String> titles;
    private ArrayList<Integer> colors;
    private List<CommonChart.Series> contentList;

    private TextView tvTitle, tvContent1, tvContent2;
    private View mColor1, mColor2;

    private String unit1, unit2;

    /**
     * Both of these stay false and null until showXName is called, so by default the title stays
     * hidden.
     */
    private boolean showXName;
    private List<String> xNames;

    public BarLineMarkerView4(Context context, ArrayList<Integer> color, List<String> list, List<CommonChart.Series> content,String unit1,String unit2) {
        super(context, R.layout.marker_view_bar_line);
        this.colors = color;
        this.titles = list;
        this.contentList = content;
        tvTitle = (TextView) findViewById(com.necer.R.id.title);
        tvContent1 = (TextView) findViewById(R.id.content1);
        mColor1 = findViewById(R.id.color1);
        tvContent2 = (TextView) findViewById(R.id.content2);
        mColor2 = findViewById(R.id.color2);
        this.unit1=unit1;
        this.unit2=unit2;
    }

    /**
     * The state set here is read on every later refreshContent call. The list is kept as passed,
     * so later changes to it show up in the tooltip.
     */
    public void showXName(boolean show,List<String> list) {
        this.showXName = show;
        this.xNames=list;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        GradientDrawable shapeDrawable = (GradientDrawable) mColor1.getBackground();
        shapeDrawable.setColor(colors.get(0));
        // Only the units 元, 台 and 人 send the value through DecimalFormatUtils.addCommaDots2. Any
        // other unit gets the plain String.valueOf text.
        if (unit1.equals("元") || unit1.equals("台") || unit1.equals("人")) {
            // The index is (int)(x - 0.25), so x 2.25 reads data item 2.
            tvContent1.setText(titles.get(0) + ": " + DecimalFormatUtils.addCommaDots2(String.valueOf(contentList.get(0).getData().get((int) (e.getX() - 0.25)))) + unit1);
        } else {
            tvContent1.setText(titles.get(0) + ": " + String.valueOf(contentList.get(0).getData().get((int) (e.getX() - 0.25))) + unit1);
        }


        GradientDrawable shapeDrawable2 = (GradientDrawable) mColor2.getBackground();
        shapeDrawable2.setColor(colors.get(1));
        // The second line is filled only when there is a second series. Otherwise its text is left
        // as it was, although its swatch is still recoloured.
        if (contentList.size() > 1) {
            // For the second line, only 台 and 元 are formatted, so 人 is shown unformatted here,
            // unlike on the first line.
            if (unit2.equals("台") || unit2.equals("元")) {
                tvContent2.setText(titles.get(1) + ": " + DecimalFormatUtils.addCommaDots2(String.valueOf(contentList.get(1).getData().get((int) (e.getX() - 0.25)))) + unit2);
            } else {
                tvContent2.setText(titles.get(1) + ": " + String.valueOf(contentList.get(1).getData().get((int) (e.getX() - 0.25))) + unit2);
            }
        }


        // The title is hidden first on each refresh. It becomes visible again only if every
        // condition below holds, so a stale name never lingers.
        tvTitle.setVisibility(GONE);
        if (tvTitle!=null&&showXName&&xNames != null && xNames.size() > 0) {
            int x = (int) (e.getX() - 0.25);
            // The same truncated index must be in range for xNames: with 5 names, x 4.25 gives 4
            // and shows a title, while x 5.25 gives 5 and leaves the title hidden.
            if(x<=xNames.size()-1){
                tvTitle.setVisibility(VISIBLE);
                tvTitle.setText(xNames.get(x));
            }
        }

        // The superclass measures and lays out here, so the marker's size includes the title only
        // if its visibility was settled before this call.
        super.refreshContent(e, highlight);
    }


    @Override
    public MPPointF getOffset() {
        // The offset is half the width to the left and the full height up. A 180 by 90 px marker
        // gets (-90, -90).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
