/*
 * A small pill-shaped TextView that shows an unread count on top of another TextView.
 * setTargetView puts it into a FrameLayout that also holds the target, anchored top-end.
 * setBadgeMargin then shifts it, which only works once setTargetView has given it FrameLayout
 * params. setBadgeCount both sets the text and toggles visibility, so the badge stays hidden until
 * a positive count arrives.
 */
package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Red unread count drawn over the top right corner of a target view; hidden for 0, "99+" above
 * 99.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        // Horizontal padding, a 16dp minimum width, a fixed 16dp height and 8dp corners keep a
        // single digit round and let "99+" stretch into a pill.
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dp(16));
        setHeight(dp(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FD4A2E"));
        background.setCornerRadius(dp(8));
        setBackground(background);
        // Starts hidden; only setBadgeCount with a positive count shows it.
        setVisibility(GONE);
    }

    /**
     * Puts the badge over target: into target's FrameLayout parent, or into a new FrameLayout put
     * in target's place.
     */
    public void setTargetView(TextView target) {
        // Detaching first lets the same badge move to a new target without addView failing because
        // the badge already has a parent.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // A target that is not yet in a hierarchy gets no badge, and the badge stays detached.
        if (parent == null) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        if (parent instanceof FrameLayout) {
            parent.addView(this, params);
        } else {
            // The wrapper takes the target's index and layout params so the surrounding layout
            // sees no change. The target must be removed before it joins the container, since a
            // view can have only one parent.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            container.addView(target);
            container.addView(this, params);
            parent.addView(container, index, targetParams);
        }
    }

    /** Margins in dp. */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        // Before setTargetView has attached the badge there are no margin params, so the call is
        // silently ignored.
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
            params.setMargins(dp(left), dp(top), dp(right), dp(bottom));
            setLayoutParams(params);
        }
    }

    public void setBadgeCount(int count) {
        // Example: 0 or any negative count hides it, 5 shows "5", and 150 shows "99+".
        setVisibility(count > 0 ? VISIBLE : GONE);
        setText(count > 99 ? "99+" : String.valueOf(count));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
