/*
 * Draws chart x-axis labels, splitting any label longer than 11 characters into a two-line range:
 * the first ten characters, followed by "~", sit on top, and everything after the eleventh
 * character sits one text height below. Each part is reformatted from yyyy-MM-dd to yyyy-M-d when
 * both parse, and drawn unchanged when either does not. Labels of 11 characters or fewer use the
 * stock XAxisRenderer drawing.
 */
package com.bravivio.hotel;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.SimpleDateFormat;

public class CustomXAxisRenderer extends XAxisRenderer {

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {

        String annotationLine = "";
        // For a 21-character label, temp1 is characters 0–9 and temp2 is characters 11–20;
        // character 10, the separator, is dropped. A label of 12 to 20 characters still splits,
        // giving a shorter temp2.
        if (formattedLabel.length() > 11) {
            String regex = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(regex);
            // The output pattern drops leading zeros, so a month of 01 prints as 1 and a day of 05
            // as 5.
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-M-d");
            String temp1 = formattedLabel.substring(0, 10);
            String temp2 = formattedLabel.substring(11);

            try {
                // Both strings are parsed before anything is drawn, so a parse failure on either
                // one sends both lines to the raw fallback and nothing is drawn twice.
                String time1 = sdf2.format(sdf.parse(temp1));
                String time2 = sdf2.format(sdf.parse(temp2));
                annotationLine = time1 + "~";
                float offset = mAxisLabelPaint.getTextSize() * 0;
                Utils.drawXAxisValue(c, annotationLine, x, y + offset, mAxisLabelPaint, anchor, angleDegrees);
                annotationLine = time2;
                // The second line is shifted down by exactly one label text size, so the pair
                // stacks without overlapping.
                offset = mAxisLabelPaint.getTextSize() * 1;
                Utils.drawXAxisValue(c, annotationLine, x, y + offset, mAxisLabelPaint, anchor, angleDegrees);
            } catch (Exception ex) {
                annotationLine = temp1 + "~";
                float offset = mAxisLabelPaint.getTextSize() * 0;
                Utils.drawXAxisValue(c, annotationLine, x, y + offset, mAxisLabelPaint, anchor, angleDegrees);

                annotationLine = temp2;
                offset = mAxisLabelPaint.getTextSize() * 1;
                Utils.drawXAxisValue(c, annotationLine, x, y + offset, mAxisLabelPaint, anchor, angleDegrees);
            }

        } else {
            super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees);
        }

    }
}
