/*
 * An edit text with an end-side clear icon that follows focus and content, and that clears its own
 * text when the icon is tapped. The constructor picks the icon and sizes it once, and hides it.
 * The focus listener and the text watcher then toggle it through setClearIconVisible. onTouchEvent
 * checks whether the icon is showing, by reading the end slot back, before it treats a tap as a
 * clear.
 */
package com.bravivio.clouderwork.widget.sort;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Search input with a clear icon at the end while it holds text and has focus; tapping the icon
 * empties it and tells OnClearClickListener.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;
    private OnClearClickListener onClearClickListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of the relative compound drawables is the end slot, so an end drawable set in
        // XML is used as the icon.
        clearDrawable = getCompoundDrawablesRelative()[2];
        if (clearDrawable == null) {
            clearDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawablesRelative draws a drawable with the bounds it already has, so the
        // size has to be set here before the icon is first shown.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener((v, hasFocus) -> setClearIconVisible(hasFocus && length() > 0));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Focus is checked as well as length, so text set by code on an unfocused field
                // does not bring the icon up.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The other three slots are read back and passed on unchanged, so only the end icon is
        // swapped.
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    public void setOnClearClickListener(OnClearClickListener onClearClickListener) {
        this.onClearClickListener = onClearClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The total right padding includes the icon's width. With width 300 and total right
        // padding 48, a finger lifted at any x above 252 counts as a tap on the icon.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            if (onClearClickListener != null) {
                onClearClickListener.onClick();
            }
            // The event is consumed so the tap on the icon does not also move the cursor.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnClearClickListener {
        void onClick();
    }
}
