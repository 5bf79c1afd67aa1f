/*
 * A settings row built in code. The title sits at the left, an arrow is pinned to the right edge,
 * and the value sits just left of the arrow on one line, cut with an ellipsis. Starting texts are
 * read straight from the layout's android:text and android:hint, as a string resource or a
 * literal. Both TextViews are public, so callers can change them directly as well as through the
 * setters.
 */
package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A settings row: title on the left (android:text of the row), value on the right (android:hint
 * as the starting value) followed by an arrow ">".
 */
public class SettingItemView extends RelativeLayout {
    /**
     * The platform attribute namespace, used to read android:text and android:hint off the raw
     * AttributeSet.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    public TextView tv_left;
    public TextView tv_right;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        tv_left = new TextView(context);
        tv_left.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_left.setTextColor(Color.parseColor("#D9000000"));
        tv_left.setText(readText(attrs, "text"));
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(CENTER_VERTICAL);
        leftParams.leftMargin = padding;
        addView(tv_left, leftParams);

        tv_right = new TextView(context);
        tv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_right.setTextColor(Color.parseColor("#73000000"));
        tv_right.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        tv_right.setSingleLine(true);
        tv_right.setEllipsize(TextUtils.TruncateAt.END);
        tv_right.setText(readText(attrs, "hint"));
        TextView arrow = new TextView(context);
        // The value view is placed LEFT_OF the arrow, so the arrow needs an id.
        arrow.setId(generateViewId());
        arrow.setText(">");
        arrow.setTextColor(Color.parseColor("#40000000"));
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.addRule(CENTER_VERTICAL);
        arrowParams.addRule(ALIGN_PARENT_RIGHT);
        arrowParams.rightMargin = padding;
        addView(arrow, arrowParams);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.addRule(LEFT_OF, arrow.getId());
        rightParams.rightMargin = padding / 2;
        addView(tv_right, rightParams);
        // The minimum height is three times the 16dp padding, i.e. 48dp.
        setMinimumHeight(padding * 3);
    }

    private CharSequence readText(AttributeSet attrs, String name) {
        // Without attributes, as when created in code, both texts start empty.
        if (attrs == null) {
            return "";
        }
        // A resource reference takes priority and is resolved with getText, so styled text is
        // kept.
        int res = attrs.getAttributeResourceValue(ANDROID, name, 0);
        if (res != 0) {
            return getResources().getText(res);
        }
        // Otherwise the literal attribute value is used, or "" if it is absent.
        String value = attrs.getAttributeValue(ANDROID, name);
        return value == null ? "" : value;
    }

    public void setRightText(CharSequence text) {
        tv_right.setText(text);
    }

    public void setLeftText(CharSequence text) {
        tv_left.setText(text);
    }
}
