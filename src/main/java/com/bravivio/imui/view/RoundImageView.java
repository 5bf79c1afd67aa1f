/*
 * Adds nothing to RoundedCornerImageView: every constructor reaches the parent's three-argument
 * one, so the default radius and setRadius behave the same.
 */
package com.bravivio.imui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image with rounded corners, as RoundedCornerImageView.
 */
public class RoundImageView extends RoundedCornerImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
