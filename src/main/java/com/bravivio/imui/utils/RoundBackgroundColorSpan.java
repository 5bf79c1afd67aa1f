/*
 * Replaces a text range with the same text on a rounded coloured box. getSize and draw both use
 * the measured text plus 8px, so the box has 4px on each side. The paint's colour is restored
 * after drawing.
 */
package com.bravivio.imui.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Text drawn in textColor on a rounded background of bgColor (an @ mention).
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {
    private final int bgColor;
    private final int textColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The extra 8 pixels give 4px of padding on each side of the text.
        return (int) (paint.measureText(text, start, end) + 8);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The colour is saved because the paint is shared with the rest of the line and must be
        // handed back unchanged.
        int color = paint.getColor();
        paint.setColor(bgColor);
        RectF rect = new RectF(x, top, x + paint.measureText(text, start, end) + 8, bottom);
        // The box spans the full line height, with 6px corner radii.
        canvas.drawRoundRect(rect, 6, 6, paint);
        paint.setColor(textColor);
        // The text is shifted 4px right and drawn on the line's baseline y.
        canvas.drawText(text, start, end, x + 4, y, paint);
        paint.setColor(color);
    }
}
