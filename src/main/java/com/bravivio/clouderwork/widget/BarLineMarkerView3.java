/*
 * Shows a tooltip on an MPAndroidChart chart whose values come from CommonChart series. Series 0
 * feeds the first line, and series 1, if present, feeds the second line with a % suffix.
 * refreshContent uses the highlighted entry's x as an index into each series' data list. It then
 * lets the superclass re-measure before getOffset centres the marker above the point. Even with a
 * single series, both swatches are coloured, so colors still needs two items.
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
import com.bravivio.tt.retrofit.model.hotel.CommonChart;

import java.util.ArrayList;
import java.util.List;

public class BarLineMarkerView3 extends MarkerView {

    private List<String> titles;
    private ArrayList<Integer> colors;
    private List<CommonChart.Series> contentList;

    private TextView tvContent1,tvContent2;
    private View mColor1,mColor2;

    public BarLineMarkerView3(Context context, ArrayList<Integer> color, List<String> list, List<CommonChart.Series> content) {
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
        // Series 0 is read without a size check, so an empty contentList throws here.
        GradientDrawable shapeDrawable = (GradientDrawable) mColor1.getBackground();
        shapeDrawable.setColor(colors.get(0));
        // The data index is (int)(x - 0.25): x 4.25 reads data item 4, and x 0.1 gives -0.15,
        // which truncates toward zero to item 0.
        tvContent1.setText(titles.get(0)+String.valueOf(contentList.get(0).getData().get((int) (e.getX()-0.25))));

        // The second swatch is recoloured even when there is no second series, so colors.get(1)
        // must exist regardless.
        GradientDrawable shapeDrawable2 = (GradientDrawable) mColor2.getBackground();
        shapeDrawable2.setColor(colors.get(1));
        // With only one series, tvContent2 is not written and keeps whatever text it last held.
        if(contentList.size()>1){
            tvContent2.setText(titles.get(1)+String.valueOf(contentList.get(1).getData().get((int) (e.getX()-0.25)))+"%");
        }

        // Laying out happens inside the superclass call, so this call follows all text changes and
        // lets getOffset see the current size.
        super.refreshContent(e, highlight);
    }


    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally over the point and places it one full height above. A
        // 120 by 50 px marker gets (-60, -50).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
