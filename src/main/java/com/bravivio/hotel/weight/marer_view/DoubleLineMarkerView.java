/*
 * Shows, for a two-series chart, the x label as a date and, for each of the first two data sets, a
 * color swatch and a titled value at the highlighted index. The entry's x indexes mXName and both
 * data sets, so all of them must share the same 0-based x positions. isLarge selects
 * ChartUtil.toNumber; otherwise only the unit 元 gets comma formatting, and any other unit shows
 * the raw float.
 */
package com.bravivio.hotel.weight.marer_view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.ChartUtil;
import com.bravivio.hotel.utils.DecimalFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 双线图形Marker悬浮弹窗
 */
public class DoubleLineMarkerView extends MarkerView {

    private List<ILineDataSet> contentList;
    private List<String> titles;
    private ArrayList<Integer> colors;
    private TextView tvContent1;
    private View mColor1; // 背景色1
    private TextView tvContent2;
    private View mColor2; // 背景色2
    private TextView time; // 日期
    private boolean isLarge; // 大数值转换
    private String unit; // 数值单位 例如: * 元
    private ArrayList<String> mXName;

    public DoubleLineMarkerView(Context context, ArrayList<Integer> colors, List<String> titles, List<ILineDataSet> contentList, boolean isLarge, String unit, ArrayList<String> mXName) {
        // Uses marker_view_bar_line, which must contain the content1, color1, content2, color2 and
        // time views found below.
        super(context, R.layout.marker_view_bar_line);
        this.colors = colors;
        this.titles = titles;
        this.contentList = contentList;
        tvContent1 = findViewById(R.id.content1);
        mColor1 = findViewById(R.id.color1);
        tvContent2 = findViewById(R.id.content2);
        mColor2 = findViewById(R.id.color2);
        time = findViewById(R.id.time);
        this.isLarge = isLarge; // 是否为大数
        this.unit = unit;
        this.mXName = mXName;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // 颜色
        GradientDrawable getBackgroup1 = (GradientDrawable) mColor1.getBackground();
        getBackgroup1.setColor(colors.get(0));
        // The x is truncated to an int index, so x 4.0 shows mXName.get(4) and entry 4 of each
        // data set.
        time.setText("日期: " + mXName.get((int) e.getX()));

        // 数据
        if (isLarge) {
            // In large mode the unit is appended after ChartUtil.toNumber's text in both rows.
            tvContent1.setText(titles.get(0) + ": " + ChartUtil.toNumber(contentList.get(0).getEntryForIndex((int) e.getX()).getY()) + unit);
        } else {
            // Only the exact unit 元 gets comma grouping; with unit % and a value of 12.5 the row
            // reads "title: 12.5%".
            if (TextUtils.equals("元", unit)) {
                tvContent1.setText(titles.get(0) + ": " + DecimalFormatUtils.addCommaDots2(String.valueOf(contentList.get(0).getEntryForIndex((int) e.getX()).getY())) + unit);
            } else {
                tvContent1.setText(titles.get(0) + ": " + contentList.get(0).getEntryForIndex((int) e.getX()).getY() + unit);
            }
        }

        // Same in-place recolor as the first swatch, so color2 also needs a shape drawable
        // background.
        GradientDrawable getBackgroup2 = (GradientDrawable) mColor2.getBackground();
        getBackgroup2.setColor(colors.get(1));

        // 数据
        if (isLarge) {
            tvContent2.setText(titles.get(1) + ": " + ChartUtil.toNumber(contentList.get(1).getEntryForIndex((int) e.getX()).getY()) + unit);
        } else {
            if (TextUtils.equals("元", unit)) {
                tvContent2.setText(titles.get(1) + ": " + DecimalFormatUtils.addCommaDots2(String.valueOf(contentList.get(1).getEntryForIndex((int) e.getX()).getY())) + unit);
            } else {
                tvContent2.setText(titles.get(1) + ": " + contentList.get(1).getEntryForIndex((int) e.getX()).getY() + unit);
            }
        }
        // Called last so the base measure and layout reflect both updated rows.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centers the marker horizontally on the point and places it fully above it.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
