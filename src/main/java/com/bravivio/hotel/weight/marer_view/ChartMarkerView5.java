/*
 * Shows, for the highlighted restaurant, its diet, food and drink cost rates as percentages beside
 * three color swatches. The entry's x indexes the content list of the EachCostRate passed at
 * construction, which gives the restaurant name and its three rates. The swatch colors come from
 * the first three items of ColorUtil.getBarColor7.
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
import com.bravivio.hotel.utils.ColorUtil;
import com.bravivio.tt.retrofit.model.hotel.EachCostRate;

/**
 * 餐厅成本率
 */
public class ChartMarkerView5 extends MarkerView {

    /**
     * Must stay the same object the chart was built from, since records are looked up by bar
     * position.
     */
    private EachCostRate data; // 数据源
    private TextView tvContent1; // 饮食成本
    private TextView tvContent2; // 食品成本
    private TextView tvContent3; // 饮品成本
    private View mColor1; // 背景色1
    private View mColor2; // 背景色2
    private View mColor3; // 背景色3
    private TextView tvTime;

    public ChartMarkerView5(Context context, EachCostRate data) {
        super(context, R.layout.marker_view5);
        this.data = data;
        tvContent1 = findViewById(R.id.content1);
        tvContent2 = findViewById(R.id.content2);
        tvContent3 = findViewById(R.id.content3);
        mColor1 = findViewById(R.id.color1);
        mColor2 = findViewById(R.id.color2);
        mColor3 = findViewById(R.id.color3);
        tvTime = findViewById(R.id.time);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // x is truncated to an int index into data.getContent(), so bars must sit at x 0, 1, 2 and
        // so on in the same order as that list; x 2.0 shows the third record.
        tvTime.setText(data.getContent().get((int) e.getX()).getRestName()); // 餐厅名称

        // 饮食成本
        GradientDrawable getBackgroup1 = (GradientDrawable) mColor1.getBackground();
        // The swatches take colors 0, 1 and 2 of getBarColor7, so they match the chart only if it
        // draws its three series from the same list in that order.
        getBackgroup1.setColor(ColorUtil.getBarColor7().get(0));

        // 食品成本
        GradientDrawable getBackgroup2 = (GradientDrawable) mColor2.getBackground();
        getBackgroup2.setColor(ColorUtil.getBarColor7().get(1));

        // 饮品成本
        GradientDrawable getBackgroup3 = (GradientDrawable) mColor3.getBackground();
        getBackgroup3.setColor(ColorUtil.getBarColor7().get(2));

        // Rates are printed as the getters return them, followed by %, with no rounding or
        // grouping.
        tvContent1.setText("饮食成本: " + data.getContent().get((int) e.getX()).getDietCostRate() + "%");
        tvContent2.setText("食品成本: " + data.getContent().get((int) e.getX()).getFoodCostRate() + "%");
        tvContent3.setText("饮品成本: " + data.getContent().get((int) e.getX()).getDrinkCostRate() + "%");
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centers the marker horizontally and lifts it by its full height so it sits above the
        // point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
