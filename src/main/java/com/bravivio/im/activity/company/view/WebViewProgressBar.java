/*
 * Draws a bar whose filled width tracks a progress fraction from 0 to 1, with one ValueAnimator
 * running at a time. startProgress eases the bar up to 0.9 over 3 seconds, and finishProgress
 * eases it to 1 over 200 ms and then hides the view. Each new call cancels the previous animation
 * and continues from the current value.
 */
package com.bravivio.im.activity.company.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Thin loading bar over a web page: startProgress() runs it up towards 90% while the page loads,
 * finishProgress() fills it and hides it.
 */
public class WebViewProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int barHeight;
    /**
     * The fraction of the width to fill, from 0 to 1, written only by animator updates and by the
     * reset in startProgress.
     */
    private float progress;
    private ValueAnimator animator;

    public WebViewProgressBar(Context context) {
        this(context, null);
    }

    public WebViewProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#F46A00"));
        // Converts 2dp to pixels; on a screen with density 3 that is 6px.
        barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    public void startProgress() {
        // Only a finished bar restarts from zero. A restart mid-load keeps the current fill, so
        // the bar never jumps back.
        if (progress >= 1f) {
            progress = 0f;
        }
        setVisibility(VISIBLE);
        animateTo(0.9f, 3000, null);
    }

    public void finishProgress() {
        animateTo(1f, 200, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }
        });
    }

    private void animateTo(float target, long duration, AnimatorListenerAdapter endListener) {
        if (animator != null) {
            // Listeners are removed before cancel because cancel ends the animator and would
            // otherwise run finishProgress's hide listener. So calling startProgress during the
            // 200 ms finish keeps the bar shown.
            animator.removeAllListeners();
            animator.cancel();
        }
        // Starts from the current progress, so switching targets never makes the bar jump.
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        if (endListener != null) {
            animator.addListener(endListener);
        }
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent. Height is barHeight under wrap_content, clipped to the limit
        // under AT_MOST, or exactly the given height under EXACTLY.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(barHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A view 1080px wide at progress 0.9 fills 972px from the left.
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Stops frame updates once the view has left the window.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
