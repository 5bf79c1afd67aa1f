/*
 * Draws the pop-up for a highlighted point on a chart with two data sets: a date line plus two
 * rows, each with a colour swatch, title and value at the touched x. The x of the entry is used as
 * an index into the x labels and into both data sets. Each value is formatted in one of three
 * ways, chosen by isLarge and unit.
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.bravivio.clouderwork.utils.ChartUtil;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.hotel.R;

import java.util.ArrayList;
import java.util.List;

public class DoubleLineMarkerView extends MarkerView {

    private TextView tvContent1;
    private TextView tvContent2;
    private View mColor1;
    private View mColor2;
    private TextView time;
    private ArrayList<Integer> colors;
    private List<String> titles;
    private List<ILineDataSet> contentList;
    private boolean isLarge;
    private String unit;
    private ArrayList<String> mXName;

    public DoubleLineMarkerView(Context context,  ArrayList<Integer> color ,List<String> text,List<ILineDataSet> dataSet,boolean large,String danwei, ArrayList<String> xName) {
        super(context, R.layout.marker_view_bar_line);
        colors=color;
        titles=text;
        contentList=dataSet;
        tvContent1 = (TextView) findViewById(R.id.content1);
        mColor1 = (View) findViewById(R.id.color1);
        tvContent2 = (TextView) findViewById(R.id.content2);
        mColor2 = (View) findViewById(R.id.color2);
        time = (TextView) findViewById(com.necer.R.id.time);
        isLarge=large;
        unit=danwei;
        mXName=xName;
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The backgrounds of the swatch views must be GradientDrawables for this cast; on each
        // refresh their fill is replaced with the first and second colors.
        GradientDrawable b1 = (GradientDrawable) mColor1.getBackground();
        b1.setColor(colors.get(0));
        time.setText("日期: "+mXName.get((int) e.getX()));
        // Large values go through ChartUtil.toNumber. Otherwise, a unit equal to "元" gets the
        // comma-formatted string, and any other unit gets the raw float, so 12.5f shows as "12.5"
        // followed by the unit.
        if (isLarge) {
            tvContent1.setText(titles.get(0)+": "+ChartUtil.toNumber(contentList.get(0).getEntryForIndex((int) e.getX()).getY())+unit);
        }else {
            if (TextUtils.equals("元",unit)){
                tvContent1.setText(titles.get(0)+": "+DecimalFormatUtils.addCommaDots2(String.valueOf(contentList.get(0).getEntryForIndex((int) e.getX()).getY()))+unit);

            }else {
                tvContent1.setText(titles.get(0)+": "+contentList.get(0).getEntryForIndex((int) e.getX()).getY()+unit);
            }
        }


        // The second row repeats the same three-way formatting, using index 1 of titles, colors
        // and data sets.
        GradientDrawable b2 = (GradientDrawable) mColor2.getBackground();
        b2.setColor(colors.get(1));
        if (isLarge) {
            tvContent2.setText(titles.get(1)+": "+ChartUtil.toNumber(contentList.get(1).getEntryForIndex((int) e.getX()).getY())+unit);
        }else {
            if (TextUtils.equals("元",unit)){
                tvContent2.setText(titles.get(1)+": "+DecimalFormatUtils.addCommaDots2(String.valueOf(contentList.get(1).getEntryForIndex((int) e.getX()).getY()))+unit);

            }else {
                tvContent2.setText(titles.get(1)+": "+contentList.get(1).getEntryForIndex((int) e.getX()).getY()+unit);
            }
        }
        super.refreshContent(e, highlight);
    }



    @Override
    public MPPointF getOffset() {
        // Centres the marker above the point: a 200 × 80 view gets offset (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
