/*
 * Chart marker that, for a highlighted point, shows one labelled value from each of two line data
 * sets beside a colour swatch, plus a date line. refreshContent turns the point's x into an index,
 * reads both values and the date at that index from the lists given to the constructor, formats
 * them by isLarge and unit, then lets the base class re-measure; getOffset places the marker above
 * the point.
 */
package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.bravivio.clouderwork.utils.ChartUtil;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.hotel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图
 * 显示自定义的内容， 有两条Y轴数据，一个单位，number 或 逗号
 */
public class DoubleLineMarkerView2 extends MarkerView {
    private TextView tvContent1;
    private View mColor1;
    private TextView tvContent2;
    private View mColor2;
    private ArrayList<Integer> colors;
    private List<String> titles;
    private List<String> timelist = new ArrayList<>();
    private List<ILineDataSet> contentList;
    private boolean isLarge;
    private String unit;
    private TextView tvTime;

    public DoubleLineMarkerView2(Context context, ArrayList<Integer> color, List<String> list,
                                 List<ILineDataSet> content, boolean large, String danwei,
                                 List<String> xName) {
        super(context, R.layout.marker_view_bar_line2);
        this.colors = color;
        this.titles = list;
        this.contentList = content;
        this.tvTime = findViewById(R.id.time);
        this.tvContent1 = findViewById(R.id.content1);
        this.mColor1 = findViewById(R.id.color1);
        this.tvContent2 = findViewById(R.id.content2);
        this.mColor2 = findViewById(R.id.color2);
        this.isLarge = large;
        this.unit = danwei;
        this.timelist = xName;
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The swatch view's background must be a GradientDrawable, or this cast throws; its fill
        // is recoloured on every refresh from colors, which needs at least two elements, as do
        // titles and contentList.
        GradientDrawable shapeDrawable = (GradientDrawable) mColor1.getBackground();
        shapeDrawable.setColor(colors.get(0));
        if (isLarge) {
            // The value is read from data set 0 at position (int) e.getX(), not taken from e
            // itself, so x must also be a valid entry position there; x 3.0 reads entry 3.
            tvContent1.setText(titles.get(0) + ": " + ChartUtil.toNumber(contentList.get(0).getEntryForIndex((int) e.getX()).getY()) + unit);
        } else {
            // With isLarge false, only the unit 元 gets comma formatting; any other unit appends
            // the raw float, so 12 shows as 12.0.
            if ("元".equals(unit)) {
                tvContent1.setText(titles.get(0) + ": " +
                        DecimalFormatUtils.addCommaDots2(String.valueOf(contentList.get(0).getEntryForIndex((int) e.getX()).getY())) + unit);
            } else {
                tvContent1.setText(titles.get(0) + ": " + contentList.get(0).getEntryForIndex((int) e.getX()).getY() + unit);
            }
        }

        GradientDrawable shapeDrawable2 = (GradientDrawable) mColor2.getBackground();
        shapeDrawable2.setColor(colors.get(1));
        if (isLarge) {
            tvContent2.setText(titles.get(1) + ": " + ChartUtil.toNumber(contentList.get(1).getEntryForIndex((int) e.getX()).getY()) + unit);
        } else {
            if ("元".equals(unit)) {
                tvContent2.setText(titles.get(1) + ": " +
                        DecimalFormatUtils.addCommaDots2(String.valueOf(contentList.get(1).getEntryForIndex((int) e.getX()).getY())) + unit);
            } else {
                tvContent2.setText(titles.get(1) + ": " + contentList.get(1).getEntryForIndex((int) e.getX()).getY() + unit);
            }
        }
        // The same truncated x indexes the date list, so it needs an element at that index.
        tvTime.setText("日期: " + timelist.get((int) e.getX()));
        // Called after the texts are set because the base MarkerView measures and lays out the
        // view here, so its size follows the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
