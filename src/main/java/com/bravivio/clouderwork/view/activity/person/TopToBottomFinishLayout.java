/*
 * Lets a page be dragged down by the finger and dismissed. onInterceptTouchEvent records where
 * each gesture starts and takes it over once a mostly vertical downward move passes the touch slop
 * while the first child, and its shown descendants, can scroll no further toward their top.
 * onTouchEvent then moves the whole layout with translationY. On release it either animates the
 * layout off the bottom and calls OnFinishListener, or animates it back to zero. The start
 * position and the dragging flag are shared between the two handlers.
 */
package com.bravivio.clouderwork.view.activity.person;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Page that can be pulled down to close: a downward drag that starts while the content is at its
 * top moves the page with the finger, and letting go past a third of the height slides it out and
 * calls OnFinishListener; otherwise it springs back.
 */
public class TopToBottomFinishLayout extends FrameLayout {
    /**
     * Scaled distance in pixels a finger must move before the move counts as a drag. It is read
     * once from ViewConfiguration for this context.
     */
    private final int touchSlop;
    /**
     * Raw screen coordinates from ACTION_DOWN. They are raw because the layout itself moves with
     * translationY, and coordinates local to it would shift during the drag.
     */
    private float downY;
    private float downX;
    /**
     * True from the moment a drag is intercepted until the finger lifts or the gesture is
     * cancelled.
     */
    private boolean dragging;
    private OnFinishListener onFinishListener;

    public TopToBottomFinishLayout(Context context) {
        this(context, null);
    }

    public TopToBottomFinishLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopToBottomFinishLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    private boolean contentAtTop() {
        // An empty layout counts as at the top. Otherwise only the first child's subtree is
        // checked.
        return getChildCount() == 0 || !canScrollDown(getChildAt(0));
    }

    private boolean canScrollDown(View view) {
        // canScrollVertically(-1) is true when the view is scrolled away from its top. In that
        // case a downward move must scroll the content, not drag the page.
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Checks shown children depth first and stops at the first one still away from its
                // top. Hidden children are skipped.
                if (group.getChildAt(i).isShown() && canScrollDown(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Resets the drag at each new gesture, so a drag never carries over from a
                // previous touch.
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                // Example with a touch slop of 24: dy 30 and dx 10 intercept. dy 30 and dx 40 does
                // not, because the move is more horizontal. An upward move never intercepts.
                if (dy > touchSlop && dy > Math.abs(ev.getRawX() - downX) && contentAtTop()) {
                    dragging = true;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Clamped at zero, so moving the finger above its start cannot push the page
                    // upward.
                    setTranslationY(Math.max(0, event.getRawY() - downY));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example: height 1200 gives a threshold of 400. A translation of 450 slides the
                // page to 1200 in 200 ms and then calls onFinish. A translation of 300 springs
                // back to 0.
                if (dragging && getTranslationY() > getHeight() / 3f) {
                    animate().translationY(getHeight()).setDuration(200).withEndAction(() -> {
                        // If no listener is set, the page stays off screen after sliding out.
                        if (onFinishListener != null) {
                            onFinishListener.onFinish();
                        }
                    }).start();
                } else {
                    animate().translationY(0).setDuration(200).start();
                }
                // Cleared on every release, whether the page is finishing or springing back.
                dragging = false;
                return true;
        }
        // Other actions are handled by FrameLayout unless a drag is under way.
        return dragging || super.onTouchEvent(event);
    }

    /**
     * Called once, after the slide-out animation ends.
     */
    public interface OnFinishListener {
        void onFinish();
    }
}
