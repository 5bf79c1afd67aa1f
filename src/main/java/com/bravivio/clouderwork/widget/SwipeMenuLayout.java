/*
 * Turns a horizontal finger drag into horizontal scrolling of the whole row, so the buttons laid
 * out past the right edge slide into view. The intercept and touch handlers share downX, lastX and
 * dragging across one gesture: the intercept step takes the gesture from the children once it
 * passes the slop, and the touch step then follows the finger. On release, the row either snaps
 * open or closed through a single shared ValueAnimator, or it treats the gesture as a tap.
 */
package com.bravivio.clouderwork.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is the content and whose other children are action buttons
 * placed after it; dragging left (or smoothExpand) scrolls the buttons into view.
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * Platform distance in pixels that a finger must travel before the gesture counts as a
     * horizontal drag.
     */
    private final int touchSlop;
    /**
     * Start x of the gesture. It is used only for the slop test.
     */
    private float downX;
    /**
     * X of the previous event, so each MOVE scrolls by the step since the last one rather than
     * since the start.
     */
    private float lastX;
    /**
     * Set once the slop is passed. On release it decides between snapping and treating the gesture
     * as a tap.
     */
    private boolean dragging;
    /**
     * The running snap animation, kept so that a new snap or quickClose can cancel it first.
     */
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The layout width goes in as an exact parent spec, which measureChild combines with
            // the content's layout params. The content's height becomes the height of the row.
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        for (int i = 1; i < getChildCount(); i++) {
            // Buttons get an unconstrained width and the content's exact height, so each is as
            // wide as it asks and as tall as the row.
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children sit side by side from x = 0, so the buttons start beyond the right edge and
            // show only as scrollX grows.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    public boolean isExpand() {
        // The row counts as open only when scrolled by the full menu width. With no button
        // children, menuWidth is 0 and this stays false.
        return getScrollX() > 0 && getScrollX() >= menuWidth();
    }

    public void smoothExpand() {
        animateTo(menuWidth());
    }

    public void smoothClose() {
        animateTo(0);
    }

    public void quickClose() {
        if (animator != null) {
            animator.cancel();
        }
        scrollTo(0, 0);
    }

    /**
     * Cancelling first stops two animations from fighting over scrollX. The new one runs for 200
     * ms from the current scroll to x.
     */
    private void animateTo(int x) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> scrollTo((int) animation.getAnimatedValue(), 0));
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once travel passes the slop, returning true sends ACTION_CANCEL to the children
                // and routes the rest of the gesture to onTouchEvent. The disallow request keeps
                // the parent list from taking it away.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                // Claiming DOWN lets this view receive the rest of a gesture that no child
                // consumed.
                return true;
            case MotionEvent.ACTION_MOVE:
                // dx is positive when the finger moves left. With a menu of 200 and scrollX 150, a
                // step of 80 gives 230, which is clamped to 200.
                float dx = lastX - event.getX();
                lastX = event.getX();
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                scrollTo((int) Math.max(0, Math.min(menuWidth(), getScrollX() + dx)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A drag snaps open past half the menu width. With 200, a scrollX of 101 expands
                // and 100 closes, because the test is strict.
                if (dragging) {
                    if (getScrollX() > menuWidth() / 2) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (getScrollX() > 0) {
                        smoothClose();
                    } else {
                        performClick();
                    }
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
