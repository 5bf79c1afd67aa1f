/*
 * Chart marker for up to two series of a CommonChart. It shows the x-axis label at the touched
 * index and each series name with its value comma-formatted and followed by a caller-supplied
 * unit. Each series row is written only when that many series exist. The index comes from the
 * entry's x value, and the marker is drawn centered above the point.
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
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;

import java.util.ArrayList;

public class BarLineMarkerView6 extends MarkerView {

    private ArrayList<Integer> colors;
    private CommonChart data;

    private TextView time;

    private TextView tvContent1;
    private View mColor1;
    private TextView tvContent2;
    private View mColor2;

    private String unit1;
    private String unit2;

    /**
     * unit1 and unit2 are appended as they are after the first and second values; colors needs an
     * entry for each series shown.
     */
    public BarLineMarkerView6(Context context, ArrayList<Integer> colors, CommonChart data, String unit1, String unit2) {
        super(context, R.layout.marker_view_bar_line6);

        this.colors = colors;
        this.data = data;
        this.unit1 = unit1;
        this.unit2 = unit2;

        time = (TextView) findViewById(R.id.time);

        tvContent1 = (TextView) findViewById(R.id.content1);
        mColor1 = findViewById(R.id.color1);
        tvContent2 = (TextView) findViewById(R.id.content2);
        mColor2 = findViewById(R.id.color2);
    }

    // 每次绘制时会调用
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // x minus 0.25 truncated selects both the label and the data, e.g. x = 5.25 reads element
        // 5 of getXaxis().
        time.setText(data.getXaxis().get((int) (e.getX() - 0.25)));

        if (data.getSeries().size() > 0) {
            GradientDrawable d1 = (GradientDrawable) mColor1.getBackground();
            d1.setColor(colors.get(0));
            // Unlike BarLineMarkerView4, every unit here gets addCommaDots2 formatting, whatever
            // unit1 holds.
            tvContent1.setText(data.getSeries().get(0).getName() + ": " + DecimalFormatUtils.addCommaDots2(String.valueOf(data.getSeries().get(0).getData().get((int) (e.getX() - 0.25)))) + unit1);
        }
        if (data.getSeries().size() > 1) {
            GradientDrawable d2 = (GradientDrawable) mColor2.getBackground();
            d2.setColor(colors.get(1));
            tvContent2.setText(data.getSeries().get(1).getName() + ": " + DecimalFormatUtils.addCommaDots2(String.valueOf(data.getSeries().get(1).getData().get((int) (e.getX() - 0.25)))) + unit2);

            float v1 = data.getSeries().get(0).getData().get((int) (e.getX() - 0.25));
            float v2 = data.getSeries().get(1).getData().get((int) (e.getX() - 0.25));
        }

        // Runs after the rows are set so the base class lays out the marker with the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Offsets by half the width left and the full height up, centering the marker above the
        // touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
