/*
 * Chart marker showing, for the highlighted x, a date and two comma-formatted values, each with
 * its own colour swatch and unit. refreshContent reads everything from the CommonChart passed in:
 * the date from its x-axis list and the values from its first two series, indexed from the
 * highlighted x.
 */
package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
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

/**
 * 显示自定义的内容， 有两条Y轴数据，两个单位，逗号
 */
public class FoodDetailMarkerView extends MarkerView {
    private TextView tvContent1;
    private View mColor1;
    private TextView tvContent2;
    private View mColor2;
    private ArrayList<Integer> colors;
    private List<String> titles;
    private TextView tvTime;
    private CommonChart contentList;
    private String unit1;
    private String unit2;

    public FoodDetailMarkerView(Context context, ArrayList<Integer> color, List<String> list,
                                CommonChart content, String unit1, String unit2) {
        super(context, R.layout.marker_view_bar_line2);
        this.colors = color;
        this.titles = list;
        this.contentList = content;
        this.tvContent1 = findViewById(R.id.content1);
        this.mColor1 = findViewById(R.id.color1);
        this.tvContent2 = findViewById(R.id.content2);
        this.mColor2 = findViewById(R.id.color2);
        this.tvTime = findViewById(R.id.time);
        // An empty or null first unit becomes an empty string; the second unit is stored as given.
        this.unit1 = TextUtils.isEmpty(unit1) ? "" : unit1;
        this.unit2 = unit2;

    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvTime.setText("日期: " + contentList.getXaxis().get((int) e.getX()));
        GradientDrawable shapeDrawable = (GradientDrawable) mColor1.getBackground();
        shapeDrawable.setColor(colors.get(0));
        // The series index is (int) (x - 0.25), truncated toward zero: x 2.25 gives 2, x 2.0 gives
        // 1 and x 0.1 gives 0, while the date above uses (int) x.
        tvContent1.setText(titles.get(0) + ": " + DecimalFormatUtils.addCommaDots2(String.valueOf(contentList.getSeries().get(0).getData().get((int) (e.getX() - 0.25)))) + unit1);

        GradientDrawable shapeDrawable2 = (GradientDrawable) mColor2.getBackground();
        shapeDrawable2.setColor(colors.get(1));
        // Same index as the first series; this call passes true to the addCommaDots2 overload,
        // unlike the first value.
        tvContent2.setText(titles.get(1) + ": " + DecimalFormatUtils.addCommaDots2(String.valueOf(contentList.getSeries().get(1).getData().get((int) (e.getX() - 0.25))), true) + unit2);
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width (integer division) and up by the full height, centring the
        // marker above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
