/*
 * Sets all four margins of a view in pixels and requests a new layout; when its layout params hold
 * no margins, or are null, nothing changes.
 */
package com.bravivio.imui.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
