/*
 * Draws chart x-axis labels, splitting any label longer than six characters into two lines. The
 * first line holds the label's first six characters, and the second line holds the rest, drawn
 * below it.
 */
package com.bravivio.hotel.weight;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CustomXAxisRenderer2 extends XAxisRenderer {

    public CustomXAxisRenderer2(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        // Long labels are drawn on two lines, skipping the separator character at index 6
        if (formattedLabel.length() > 6) {
            String s = formattedLabel.substring(0, 6);
            // Takes everything after index 6. A label of exactly seven characters leaves this
            // empty, so the second line draws nothing.
            String s1 = formattedLabel.substring(7);

            Utils.drawXAxisValue(c, s, x, y + mAxisLabelPaint.getTextSize() * 0, mAxisLabelPaint, anchor, angleDegrees);
            // The second line sits one label text size below the first. For example, "ABCDEF-GH"
            // draws "ABCDEF" at y and "GH" at y plus the text size.
            Utils.drawXAxisValue(c, s1, x, y + mAxisLabelPaint.getTextSize() * 1, mAxisLabelPaint, anchor, angleDegrees);
        } else {
            super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees);
        }
    }
}
