/*
 * Shows a floating marker over a combined bar and line chart for the highlighted x position,
 * listing three series, each with a color swatch, and the x label as a date. The chart calls
 * refreshContent with the selected entry. The entry's x is used as an index into mXName and into
 * each of the first three data sets of contentList, and each value is paired with the title and
 * color at the same position. The first two rows are formatted as amounts and the third as a
 * percentage. getOffset then places the laid-out marker above the touched point.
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

/**
 * 柱状-折线图悬浮功能 7
 */
public class BarLineMarkerView7 extends MarkerView {

    private List<ILineDataSet> contentList;
    private List<String> titles;
    private ArrayList<Integer> colors;
    private TextView tvContent1;
    private View mColor1; // 背景色1
    private TextView tvContent2;
    private View mColor2; // 背景色2
    private TextView tvContent3;
    private View mColor3; // 背景色3
    private TextView time; // 日期
    /**
     * When true, the first two rows go through ChartUtil.toNumber instead of comma formatting with
     * a 元 suffix; the third row ignores this flag.
     */
    private boolean isLarge; // 大数值转换
    private ArrayList<String> mXName;

    /**
     * colors, titles and contentList must each hold at least three items, and mXName one label per
     * x position, because refreshContent reads indices 0 to 2 and the x index without bounds
     * checks.
     */
    public BarLineMarkerView7(Context context, ArrayList<Integer> colors, List<String> titles, List<ILineDataSet> contentList, boolean isLarge, ArrayList<String> mXName) {
        super(context, R.layout.marker_view_bar_line7);
        this.colors = colors;
        this.titles = titles;
        this.contentList = contentList;
        this.isLarge = isLarge;
        this.mXName = mXName;
        tvContent1 = findViewById(R.id.content1);
        mColor1 = findViewById(R.id.color1);
        tvContent2 = findViewById(R.id.content2);
        mColor2 = findViewById(R.id.color2);
        tvContent3 = findViewById(R.id.content3);
        mColor3 = findViewById(R.id.color3);
        time = findViewById(R.id.time);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // 颜色
        GradientDrawable getBackgroup1 = (GradientDrawable) mColor1.getBackground();
        getBackgroup1.setColor(colors.get(0));
        // The entry's x is truncated to an int and used as a list index, so x 3.0 reads
        // mXName.get(3) and entry index 3 of each data set; entries must sit at consecutive x
        // values starting at 0.
        time.setText("日期: " + mXName.get((int) e.getX()));

        // 数据
        if (isLarge) {
            tvContent1.setText(titles.get(0) + ": " + ChartUtil.toNumber(contentList.get(0).getEntryForIndex((int) e.getX()).getY()));
        } else {
            tvContent1.setText(titles.get(0) + ": " + DecimalFormatUtils.addCommaDots2(String.valueOf(contentList.get(0).getEntryForIndex((int) e.getX()).getY())) + "元");
        }

        GradientDrawable getBackgroup2 = (GradientDrawable) mColor2.getBackground();
        getBackgroup2.setColor(colors.get(1));

        // 数据
        if (isLarge) {
            tvContent2.setText(titles.get(1) + ": " + ChartUtil.toNumber(contentList.get(1).getEntryForIndex((int) e.getX()).getY()));
        } else {
            tvContent2.setText(titles.get(1) + ": " + DecimalFormatUtils.addCommaDots2(String.valueOf(contentList.get(1).getEntryForIndex((int) e.getX()).getY())) + "元");
        }

        GradientDrawable getBackgroup3 = (GradientDrawable) mColor3.getBackground();
        getBackgroup3.setColor(colors.get(2));
        // The third series always shows its raw float followed by %, e.g. 12.5 becomes "12.5%",
        // whatever isLarge is.
        tvContent3.setText(titles.get(2) + ": " + contentList.get(2).getEntryForIndex((int) e.getX()).getY() + "%");

        // Called last because the base implementation measures and lays out the marker, so the
        // width and height read by getOffset match the texts just set.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // A negative half-width x offset centers the marker on the point, and a negative
        // full-height y offset puts its bottom edge at the point so it sits above it.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
