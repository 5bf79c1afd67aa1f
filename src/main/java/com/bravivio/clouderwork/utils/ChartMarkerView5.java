/*
 * Cost-rate chart marker: for the highlighted x it shows the item's restName as a title and three
 * rows of diet, food and drink cost rates, each with a coloured swatch. The EachCostRate passed to
 * the constructor supplies all rows, indexed by each entry's x value.
 */
package com.bravivio.clouderwork.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.ColorUtil;
import com.bravivio.tt.retrofit.model.hotel.EachCostRate;

//点击后的弹框-- 成本率分析
public class ChartMarkerView5 extends MarkerView {
    private EachCostRate data;

    public ChartMarkerView5(Context context, EachCostRate result) {
        super(context, R.layout.marker_view5);

        this.data = result;
        // These fields are declared after the constructor, which Java allows. The layout is fixed
        // to marker_view5.
        tvContent1 = (TextView) findViewById(R.id.content1);
        tvContent2 = (TextView) findViewById(R.id.content2);
        tvContent3 = (TextView) findViewById(R.id.content3);
        mColor1 = (View) findViewById(R.id.color1);
        mColor2 = (View) findViewById(R.id.color2);
        mColor3 = (View) findViewById(R.id.color3);
        // The time view's id comes from a different library's R class, so marker_view5 must use
        // that id.
        tvTime = (TextView) findViewById(com.necer.R.id.time);
    }

    private TextView tvContent1, tvContent2, tvContent3, tvTime;
    private View mColor1, mColor2, mColor3;

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // The index is x cast to int, so x must fall within the content list. Example: x 2.0 reads
        // item 2.
        tvTime.setText(data.getContent().get((int) e.getX()).getRestName());

        // Each swatch background must be a GradientDrawable or the cast throws. Colours 0 to 2 of
        // getBarColor7 line up with the three rows below.
        GradientDrawable shapeDrawable = (GradientDrawable) mColor1.getBackground();
        shapeDrawable.setColor(ColorUtil.getBarColor7().get(0));
        GradientDrawable shapeDrawable2 = (GradientDrawable) mColor2.getBackground();
        shapeDrawable2.setColor(ColorUtil.getBarColor7().get(1));
        GradientDrawable shapeDrawable3 = (GradientDrawable) mColor3.getBackground();
        shapeDrawable3.setColor(ColorUtil.getBarColor7().get(2));

        // Rates are shown as returned, with a "%" sign appended; no rounding is done here.
        tvContent1.setText("饮食成本: "+ data.getContent().get((int) e.getX()).getDietCostRate()+"%");
        tvContent2.setText("食品成本: "+ data.getContent().get((int) e.getX()).getFoodCostRate()+"%");
        tvContent3.setText("饮品成本: "+ data.getContent().get((int) e.getX()).getDrinkCostRate()+"%");

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centred horizontally above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }


}
