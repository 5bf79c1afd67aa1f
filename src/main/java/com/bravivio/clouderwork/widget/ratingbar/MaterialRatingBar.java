/*
 * Adapts the platform rating listener to OnRatingChangeListener, passing on this view and the new
 * rating.
 */
package com.bravivio.clouderwork.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Star rating bar that reports changes through OnRatingChangeListener.
 */
public class MaterialRatingBar extends AppCompatRatingBar {
    private OnRatingChangeListener onRatingChangeListener;

    public MaterialRatingBar(Context context) {
        this(context, null);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyle);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The bridge is installed once here. It drops fromUser, so changes made in code are
        // reported too. A null listener means nothing is reported, and a later
        // setOnRatingBarChangeListener call replaces the bridge.
        setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (onRatingChangeListener != null) {
                onRatingChangeListener.onRatingChanged(MaterialRatingBar.this, rating);
            }
        });
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(MaterialRatingBar ratingBar, float rating);
    }
}
