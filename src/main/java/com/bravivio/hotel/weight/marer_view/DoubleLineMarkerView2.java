/*
 * Shows a chart tooltip for two line data sets, with one value row per set and a date row, at the
 * touched x position. The constructor inflates the layout and keeps the colors, titles, data sets
 * and date labels. refreshContent reads the y value at the same index from each data set, formats
 * it by the isLarge flag and unit, and tints each swatch. It then lets MarkerView lay the view
 * out, and getOffset places the marker above the point. colors, titles and contentList each need
 * at least two items, and timelist needs one item per index.
 */
package com.bravivio.hotel.weight.marer_view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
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

public class DoubleLineMarkerView2 extends MarkerView {
    private TextView tvContent1, tvContent2, tvTime;
    private View mColor1, mColor2;
    /**
     * Element 0 tints the first swatch and element 1 tints the second.
     */
    private ArrayList<Integer> colors;
    /**
     * Values are read by index, so the chart's x values must equal the entry indices in both data
     * sets.
     */
    private List<ILineDataSet> contentList;
    private List<String> titles;
    private boolean isLarge;
    private String unit;

    /**
     * The constructor replaces this initial empty list with its timelist argument.
     */
    private List<String> timelist = new ArrayList<>();

    /**
     * Finds the rows once, so refreshContent only has to set text and colors.
     */
    public DoubleLineMarkerView2(Context context, ArrayList<Integer> colors, List<String> titles, List<ILineDataSet> contentList, boolean isLarge, String unit, List<String> timelist) {
        super(context, R.layout.marker_view_bar_line2);
        this.colors = colors;
        this.titles = titles;
        this.contentList = contentList;

        tvTime = findViewById(R.id.time);
        tvContent1 = (TextView) findViewById(R.id.content1);
        mColor1 = findViewById(R.id.color1);
        tvContent2 = (TextView) findViewById(R.id.content2);
        mColor2 = findViewById(R.id.color2);
        this.isLarge = isLarge;
        this.unit = unit;
        this.timelist = timelist;
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        GradientDrawable gradientDrawable1 = (GradientDrawable) mColor1.getBackground();
        gradientDrawable1.setColor(colors.get(0));
        if (isLarge) {
            // With isLarge set, both rows go through ChartUtil.toNumber instead of the
            // unit-specific formatting below.
            tvContent1.setText(titles.get(0) + ": " + ChartUtil.toNumber(contentList.get(0).getEntryForIndex((int) e.getX()).getY()) + unit);
        } else {
            // 使用需求，金额添加千分位
            if ("元".equals(unit)) {
                // Only the "元" unit gets thousands separators from addCommaDots2; any other unit
                // prints the raw float, such as 12.5 for y = 12.5f.
                tvContent1.setText(titles.get(0) + ": " + DecimalFormatUtils.addCommaDots2(String.valueOf(contentList.get(0).getEntryForIndex((int) e.getX()).getY())) + unit);
            } else {
                tvContent1.setText(titles.get(0) + ": " + contentList.get(0).getEntryForIndex((int) e.getX()).getY() + unit);
            }
        }

        GradientDrawable gradientDrawable2 = (GradientDrawable) mColor2.getBackground();
        gradientDrawable2.setColor(colors.get(1));
        if (isLarge) {
            tvContent2.setText(titles.get(1) + ": " + ChartUtil.toNumber(contentList.get(1).getEntryForIndex((int) e.getX()).getY()) + unit);
        } else {
            if ("元".equals(unit)) {
                tvContent2.setText(titles.get(1) + ": " + DecimalFormatUtils.addCommaDots2(String.valueOf(contentList.get(1).getEntryForIndex((int) e.getX()).getY())) + unit);
            } else {
                tvContent2.setText(titles.get(1) + ": " + contentList.get(1).getEntryForIndex((int) e.getX()).getY() + unit);
            }
        }

        // The x value truncated to int also indexes timelist, so an x of 3.0 shows
        // timelist.get(3).
        tvTime.setText("日期: " + timelist.get((int) e.getX()));

        // Called last so the base class measures and lays out the view around the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, which centers it
        // above the highlighted point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
