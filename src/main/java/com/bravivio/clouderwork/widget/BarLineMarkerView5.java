/*
 * Shows a tooltip on an MPAndroidChart chart built from a whole CommonChart. Its header is the
 * x-axis label, followed by up to three series lines. refreshContent turns the highlighted entry's
 * x into one index. It uses that index for the x-axis list and for each series' data. The first
 * two series are shown as ¥ amounts, their sum goes on the total line, and the third series is
 * shown as a percentage. Because the CommonChart object is kept rather than copied, later changes
 * to it affect the next refresh.
 */
package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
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

public class BarLineMarkerView5 extends MarkerView {

    /**
     * The CommonChart held here supplies both the x-axis labels and the series on every refresh.
     */
    private CommonChart data;
    private ArrayList<Integer> colors;

    private TextView time, tvContent1, tvContent2, tvContent3, total;
    private View mColor1, mColor2, mColor3;

    public BarLineMarkerView5(Context context, ArrayList<Integer> color, CommonChart data) {
        super(context, R.layout.marker_view_bar_line5);
        this.colors = color;
        this.data = data;
        time = (TextView) findViewById(com.necer.R.id.time);
        tvContent1 = (TextView) findViewById(R.id.content1);
        mColor1 = findViewById(R.id.color1);
        tvContent2 = (TextView) findViewById(R.id.content2);
        mColor2 = findViewById(R.id.color2);
        tvContent3 = (TextView) findViewById(R.id.content3);
        mColor3 = findViewById(R.id.color3);
        total = (TextView) findViewById(R.id.total);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The x-axis label is read without a guard. For x 3.25 the index is (int)3.0 = 3, so
        // getXaxis must have at least 4 labels.
        time.setText(data.getXaxis().get((int) (e.getX() - 0.25)));

        // Each series line is written only when that series exists. Lines for missing series keep
        // their earlier text.
        if(data.getSeries().size()>0){
            GradientDrawable shapeDrawable = (GradientDrawable) mColor1.getBackground();
            shapeDrawable.setColor(colors.get(0));
            tvContent1.setText(data.getSeries().get(0).getName() + ": ¥ " + DecimalFormatUtils.addCommaDots2(String.valueOf(data.getSeries().get(0).getData().get((int) (e.getX() - 0.25)))));
        }

        if (data.getSeries().size() > 1) {
            GradientDrawable shapeDrawable2 = (GradientDrawable) mColor2.getBackground();
            shapeDrawable2.setColor(colors.get(1));
            tvContent2.setText(data.getSeries().get(1).getName() + ": ¥ " + DecimalFormatUtils.addCommaDots2(String.valueOf(data.getSeries().get(1).getData().get((int) (e.getX() - 0.25)))));

            // Both values are read at the same index and stored as float for the sum.
            float c1 = data.getSeries().get(0).getData().get((int) (e.getX() - 0.25));
            float c2 = data.getSeries().get(1).getData().get((int) (e.getX() - 0.25));
            // The total covers only the first two series, so a third series never adds to it. For
            // example, 1200.5 and 300 give 1500.5, which is passed as text to addCommaDots2.
            float c = c1 + c2;
            total.setText("消耗合计: ¥ " + DecimalFormatUtils.addCommaDots2(String.valueOf(c)));
        }

        // The third series is shown raw with a % suffix rather than as a ¥ amount, and colors must
        // then hold a third item.
        if (data.getSeries().size() > 2) {
            GradientDrawable shapeDrawable3 = (GradientDrawable) mColor3.getBackground();
            shapeDrawable3.setColor(colors.get(2));
            tvContent3.setText(data.getSeries().get(2).getName() + ": " + String.valueOf(data.getSeries().get(2).getData().get((int) (e.getX() - 0.25))) + "%");
        }

        // Called after all text is set, because the superclass measures and lays out the marker to
        // its current content.
        super.refreshContent(e, highlight);
    }


    @Override
    public MPPointF getOffset() {
        // Centres the marker over the point and lifts it by its full height. A 220 by 120 px
        // marker gets (-110, -120).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
