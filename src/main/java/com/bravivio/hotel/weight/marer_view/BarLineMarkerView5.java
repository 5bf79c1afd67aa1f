/*
 * Chart marker for up to three series of a CommonChart. It shows the x-axis label at the touched
 * index and the first two series as ¥ amounts with comma formatting. When at least two series
 * exist it also shows their sum as a total line, and a third series appears as a raw percentage.
 * Each row is written only when the series count reaches it; rows beyond that count keep their
 * earlier text.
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

public class BarLineMarkerView5 extends MarkerView {

    private ArrayList<Integer> colors;
    private CommonChart data;

    private TextView time;

    private TextView tvContent1;
    private View mColor1;
    private TextView tvContent2;
    private View mColor2;

    private TextView tvContent3;
    private View mColor3;

    private TextView total;

    /**
     * colors needs one entry per series that is shown, up to three. The marker_view_bar_line5
     * layout must supply the time, total and third-row views looked up below.
     */
    public BarLineMarkerView5(Context context, ArrayList<Integer> colors, CommonChart data) {
        super(context, R.layout.marker_view_bar_line5);

        this.colors = colors;
        this.data = data;


        time = (TextView) findViewById(R.id.time);

        tvContent1 = (TextView) findViewById(R.id.content1);
        mColor1 = findViewById(R.id.color1);
        tvContent2 = (TextView) findViewById(R.id.content2);
        mColor2 = findViewById(R.id.color2);
        tvContent3 = (TextView) findViewById(R.id.content3);
        mColor3 = findViewById(R.id.color3);

        total = (TextView) findViewById(R.id.total);

    }

    // 每次绘制时会调用
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // Uses the same index as the data: x minus 0.25 truncated, so x = 1.25 reads label 1.
        // getXaxis() must have an element at that position.
        time.setText(data.getXaxis().get((int) (e.getX() - 0.25)));

        if (data.getSeries().size() > 0) {
            GradientDrawable d1 = (GradientDrawable) mColor1.getBackground();
            d1.setColor(colors.get(0));
            tvContent1.setText(data.getSeries().get(0).getName() + ": ¥ " + DecimalFormatUtils.addCommaDots2(String.valueOf(data.getSeries().get(0).getData().get((int) (e.getX() - 0.25)))));
        }
        if (data.getSeries().size() > 1) {
            GradientDrawable d2 = (GradientDrawable) mColor2.getBackground();
            d2.setColor(colors.get(1));
            tvContent2.setText(data.getSeries().get(1).getName() + ": ¥ " + DecimalFormatUtils.addCommaDots2(String.valueOf(data.getSeries().get(1).getData().get((int) (e.getX() - 0.25)))));

            // Both values are converted to float before they are added; for example 1200.5 and
            // 300.0 give 1500.5, which is then comma-formatted for the total row.
            float v1 = data.getSeries().get(0).getData().get((int) (e.getX() - 0.25));
            float v2 = data.getSeries().get(1).getData().get((int) (e.getX() - 0.25));
            float v = v1 + v2;
            total.setText("消耗合计: ¥ " + DecimalFormatUtils.addCommaDots2(String.valueOf(v)));
        }

        if (data.getSeries().size() > 2) {
            GradientDrawable d3 = (GradientDrawable) mColor3.getBackground();
            d3.setColor(colors.get(2));
            // The third series gets no comma formatting and is shown as raw text followed by %.
            tvContent3.setText(data.getSeries().get(2).getName() + ": " + String.valueOf(data.getSeries().get(2).getData().get((int) (e.getX() - 0.25))) + "%");
        }

        // Called after all rows are filled, so the base measure and layout reflect the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Negative half width and negative height center the marker above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
