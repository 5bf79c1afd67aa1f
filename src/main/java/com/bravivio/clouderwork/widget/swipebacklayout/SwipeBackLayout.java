/*
 * Wraps the activity's content so that a rightward drag can start from the left edge.
 * onInterceptTouchEvent steals the gesture from child views once an edge drag passes the touch
 * slop. onTouchEvent does the same detection for touches no child took. Both share downX and
 * dragging, and the moves then translate the first child, which is the moved content. On release,
 * the translation decides between animating it out and finishing, or animating it back to 0.
 */
package com.bravivio.clouderwork.widget.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lets a page be closed by dragging it to the right from the left edge: the content follows the
 * finger, and letting go past a third of the width slides it out and finishes the activity.
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * 20dp in pixels, so 60 px at density 3. Only touches that go down left of this can start a
     * swipe.
     */
    private final int edgeSize;
    private final int touchSlop;
    private Activity activity;
    private boolean enable = true;
    private boolean dragging;
    private float downX;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        edgeSize = (int) (20 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Moves the activity's content into this layout. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        // The decor's first child is the activity's root content. It is moved under this layout,
        // and this layout takes its place in the decor. This must run after the content view is
        // set.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    public void scrollToFinishActivity() {
        View content = getChildAt(0);
        if (content == null || activity == null) {
            return;
        }
        content.animate().translationX(getWidth()).setDuration(200).withEndAction(() -> {
            activity.finish();
            // Passing 0 for both animations stops a window transition from playing after the slide
            // has already taken the content off screen.
            activity.overridePendingTransition(0, 0);
        }).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without a child there is nothing to translate, so no gesture is taken.
        if (!enable || getChildCount() == 0) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && downX < edgeSize && ev.getX() - downX > touchSlop) {
            dragging = true;
        }
        // Returning true once dragging diverts the rest of the gesture to onTouchEvent and cancels
        // it for the child.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getChildAt(0);
        // This path runs when no child took the down event, so the touch arrives here without
        // having been intercepted.
        if (!dragging || content == null) {
            boolean fromEdge = enable && content != null && downX < edgeSize;
            if (fromEdge && event.getAction() == MotionEvent.ACTION_DOWN) {
                // Claiming the down event is what makes the following moves come to this method.
                return true;
            }
            if (fromEdge && event.getAction() == MotionEvent.ACTION_MOVE && event.getX() - downX > touchSlop) {
                dragging = true;
            } else {
                return super.onTouchEvent(event);
            }
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Clamped at 0, so dragging back past the starting point never moves the content
                // left.
                content.setTranslationX(Math.max(0, event.getX() - downX));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // With a width of 1080, a release past 360 px of translation finishes the
                // activity, and anything less animates back.
                if (content.getTranslationX() > getWidth() / 3f) {
                    scrollToFinishActivity();
                } else {
                    content.animate().translationX(0).setDuration(200).start();
                }
                break;
        }
        return true;
    }
}
