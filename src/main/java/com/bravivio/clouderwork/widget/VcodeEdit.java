/*
 * Keeps a numeric, at-most-six-character text and paints it itself: it hides the platform cursor
 * and background, then draws one underline and one centred digit per cell, highlighting the next
 * cell to fill.
 */
package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input for a six-digit verification code, one box per digit with the typed digits in them.
 */
public class VcodeEdit extends AppCompatEditText {
    private static final int LENGTH = 6;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VcodeEdit(Context context) {
        this(context, null);
    }

    public VcodeEdit(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VcodeEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter rejects input past six characters, so the text never outgrows the six
        // cells.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // With the cursor hidden and the background removed, only the lines and digits drawn in
        // onDraw remain visible.
        setCursorVisible(false);
        setBackground(null);
        linePaint.setStrokeWidth(3);
        linePaint.setColor(Color.parseColor("#D9D9D9"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a width of 600, each cell is 100 wide and its underline runs from 12.5 to 87.5,
        // inset by gap on both sides.
        float cell = getWidth() / (float) LENGTH;
        float gap = cell / 8;
        float bottom = getHeight() - 2;
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());
        String code = getText() == null ? "" : getText().toString();
        for (int i = 0; i < LENGTH; i++) {
            // The cell whose index equals the number of typed digits is the next to fill and gets
            // the highlight colour. Once six digits are typed, no cell is highlighted.
            linePaint.setColor(i == code.length() ? Color.parseColor("#198CFF") : Color.parseColor("#D9D9D9"));
            canvas.drawLine(i * cell + gap, bottom, (i + 1) * cell - gap, bottom, linePaint);
            if (i < code.length()) {
                // onDraw never calls super, so these calls are the only digits shown. Each one is
                // centred in its cell on the EditText baseline.
                canvas.drawText(code.substring(i, i + 1), i * cell + cell / 2, getBaseline(), textPaint);
            }
        }
    }
}
