/*
 * EditText that shows a clear icon in its end compound-drawable slot and draws an extra label
 * right after the typed text. The icon comes from the layout's end drawable or a system fallback,
 * and only setClearIconVisible shows or hides it. Touching its area empties the field. The public
 * fields are neither read nor written inside this class.
 */
package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Amount input with a clear icon at the end and a label drawn after the text (e.g. "元"). The
 * owning screen keeps its focus and the last accepted text in the public fields.
 */
public class CustomEditText extends AppCompatEditText {
    public boolean hasFoucs;
    public boolean resetText;
    public int cursorPos;
    public String inputAfterText;
    private Drawable clearDrawable;
    private String drawText = "";
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of the relative compound drawables is the end slot, so an end drawable set in
        // the layout becomes the clear icon.
        clearDrawable = getCompoundDrawablesRelative()[2];
        if (clearDrawable == null) {
            clearDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // Bounds must be set here because setCompoundDrawablesRelative draws with the drawable's
        // current bounds rather than its intrinsic size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Keeps the start, top and bottom drawables and swaps only the end slot.
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    /** Text drawn right after the typed text; "" draws nothing. */
    public void setDrawText(String drawText) {
        this.drawText = drawText == null ? "" : drawText;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        // Only while the icon is shown: an ACTION_UP whose x falls in the right padding area,
        // which includes the icon, clears the text and consumes the event.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!drawText.isEmpty() && getText() != null && getText().length() > 0) {
            textPaint.setTextSize(getTextSize());
            textPaint.setColor(getCurrentTextColor());
            // Starts after the left compound padding plus the typed text's width, measured with
            // the field's own paint so the widths match. Adding scrollX keeps the label after the
            // text when the field scrolls.
            float x = getCompoundPaddingLeft() + getPaint().measureText(getText().toString()) + getScrollX();
            canvas.drawText(drawText, x, getBaseline(), textPaint);
        }
    }
}
