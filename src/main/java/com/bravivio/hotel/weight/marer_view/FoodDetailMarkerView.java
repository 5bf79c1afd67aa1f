/*
 * Shows a two-row tooltip with a date for grouped chart data held in a CommonChart rather than in
 * the chart's own entries. refreshContent uses the touched x to pick the date label from getXaxis
 * and the values of the first two series from getSeries. It formats both values with
 * DecimalFormatUtils.addCommaDots2 and tints the two swatches. It then lets MarkerView lay the
 * view out.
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
import com.github.mikephil.charting.utils.MPPointF;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.CommonChart;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom implementation of the MarkerView.
 *
 */
public class FoodDetailMarkerView extends MarkerView {

    private TextView tvContent1, tvContent2,tvTime;
    /**
     * Holds the axis labels and series values that the tooltip reads; the chart entry supplies
     * only the x position.
     */
    private CommonChart contentList;
    private List<String> titles;
    private ArrayList<Integer> colors;
    private View mColor1;
    private View mColor2;
    /**
     * unit1 falls back to "" so a null or empty unit adds nothing after the first value; unit2 is
     * stored as passed.
     */
    private String unit1,unit2;

    public FoodDetailMarkerView(Context context,
                                ArrayList<Integer> colors,
                                List<String> titles,
                                CommonChart contentList,
                                String  unit1,
                                String  unit2) {
        super(context, R.layout.marker_view_bar_line2);
        this.colors = colors;
        this.titles = titles;
        this.contentList = contentList;

        tvContent1 = findViewById(R.id.content1);
        mColor1 =  findViewById(R.id.color1);
        tvContent2 =  findViewById(R.id.content2);
        mColor2=findViewById(R.id.color2);
        tvTime=findViewById(R.id.time);
        this.unit1=TextUtils.isEmpty(unit1)?"":unit1;
        this.unit2=unit2;
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // The date lookup truncates x directly, while the series lookups below subtract 0.25
        // first.
        tvTime.setText("日期: "+contentList.getXaxis().get((int)e.getX()));
        GradientDrawable gradientDrawable1 = (GradientDrawable) mColor1.getBackground();
        gradientDrawable1.setColor(colors.get(0));

        // Subtracting 0.25 before truncating maps both an x of 3.25 and an x of 3.75 to data index
        // 3.
        tvContent1.setText(titles.get(0) + ": " +
                DecimalFormatUtils.addCommaDots2(String.valueOf(contentList.getSeries().get(0).getData().get((int) (e.getX()-0.25))))
                +this.unit1);

        GradientDrawable gradientDrawable2 = (GradientDrawable) mColor2.getBackground();
        gradientDrawable2.setColor(colors.get(1));
        // The second series goes through the addCommaDots2 overload that takes an extra true
        // argument.
        tvContent2.setText(titles.get(1) + ": " +
                DecimalFormatUtils.addCommaDots2(String.valueOf(contentList.getSeries().get(1).getData().get((int) (e.getX()-0.25))),true)
                +this.unit2);

        // Called after the text is set so the base class measures and lays out the view with it.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centers the marker horizontally over the point and raises it by its full height.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
