/*
 * Shows a tooltip on an MPAndroidChart chart built from a CommonChart. It has an x-axis label
 * header and up to two series lines with units given to the constructor. refreshContent converts
 * the highlighted entry's x into one index. It uses that index for the x-axis list and for each
 * series' data. Both values always go through DecimalFormatUtils.addCommaDots2 before their unit
 * is appended. getOffset then places the re-measured marker centred above the point.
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

public class BarLineMarkerView6 extends MarkerView {

    private CommonChart data;
    private ArrayList<Integer> colors;

    private TextView time,tvContent1,tvContent2;
    private View mColor1,mColor2;

    /**
     * The units are appended as given, so a null unit would show up as the text "null".
     */
    private String unit1,unit2;

    public BarLineMarkerView6(Context context, ArrayList<Integer> color, CommonChart data,String unit1,String unit2) {
        super(context, R.layout.marker_view_bar_line6);
        this.colors = color;
        this.data = data;
        this.unit1=unit1;
        this.unit2=unit2;
        time = (TextView) findViewById(com.necer.R.id.time);
        tvContent1 = (TextView) findViewById(R.id.content1);
        mColor1 = findViewById(R.id.color1);
        tvContent2 = (TextView) findViewById(R.id.content2);
        mColor2 = findViewById(R.id.color2);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The header reads getXaxis at (int)(x - 0.25), so x 0.25 gives label 0. The list must
        // cover every highlighted index.
        time.setText(data.getXaxis().get((int) (e.getX()-0.25)));

        // Each line is written only when its series exists. Otherwise the view keeps the text it
        // already had.
        if(data.getSeries().size()>0){
            GradientDrawable shapeDrawable = (GradientDrawable) mColor1.getBackground();
            shapeDrawable.setColor(colors.get(0));
            tvContent1.setText(data.getSeries().get(0).getName() + ": " + DecimalFormatUtils.addCommaDots2(String.valueOf(data.getSeries().get(0).getData().get((int) (e.getX()-0.25))))+ unit1);
        }

        // Unlike the first line, the second swatch is coloured only when a second series is
        // present.
        if(data.getSeries().size()>1){
            GradientDrawable shapeDrawable2 = (GradientDrawable) mColor2.getBackground();
            shapeDrawable2.setColor(colors.get(1));
            tvContent2.setText(data.getSeries().get(1).getName() + ": " + DecimalFormatUtils.addCommaDots2(String.valueOf(data.getSeries().get(1).getData().get((int) (e.getX()-0.25))))+ unit2);

        }

        // The superclass lays out the marker here, so the new text is included in the width and
        // height used by getOffset.
        super.refreshContent(e, highlight);
    }


    @Override
    public MPPointF getOffset() {
        // The marker is shifted left by half its width and up by its height. A 150 by 70 px marker
        // gets (-75, -70).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
