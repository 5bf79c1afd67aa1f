/*
 * A FrameLayout row whose last child slides left with ViewDragHelper to uncover the first child,
 * which is placed flush with the right edge. The slide distance is the first child's width. The
 * opened flag decides where onLayout places the row, so an open row stays open across relayouts.
 * Drags, releases and the open/close methods all move the row through the helper and then call
 * setOpened, which tells the delegate only when the state changes; computeScroll drives each
 * animation frame. With fewer than two children, touches fall back to plain FrameLayout handling.
 */
package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A list row that slides left to uncover its actions. The first child is the action area (laid
 * out at the right end), the second the row itself, which is dragged over it.
 */
public class SwipeItemLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private SwipeItemLayoutDelegate delegate;
    private boolean opened;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the top row can be dragged; the action area stays fixed.
                return child == topView();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A nonzero range lets the helper begin a horizontal drag.
                return menuWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // The callback fires on a leftward step while the row is closed and sitting at 0,
                // i.e. the first step of an opening drag. Since left is clamped to at most 0, a
                // leftward step cannot produce left == 0.
                if (left == 0 || (dx < 0 && !opened && delegate != null && child.getLeft() == 0)) {
                    if (delegate != null && dx < 0) {
                        delegate.onSwipeItemLayoutStartOpen(SwipeItemLayout.this);
                    }
                }
                // Keeps the row between fully open (-menuWidth) and closed (0), so it never moves
                // right of its home position.
                return Math.max(-menuWidth(), Math.min(0, left));
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Any leftward fling opens and any rightward fling closes. Without velocity, the
                // row opens if it was dragged past half the action width. Example: width 160,
                // released at -90 it opens, at -70 it closes.
                boolean open = xvel < 0 || (xvel == 0 && releasedChild.getLeft() < -menuWidth() / 2);
                settle(open);
            }
        });
    }

    private View topView() {
        // In a FrameLayout the last child is drawn on top.
        return getChildAt(getChildCount() - 1);
    }

    private int menuWidth() {
        // Returns 0 with fewer than two children, so the row cannot slide.
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View menu = getChildAt(0);
            int width = getWidth();
            // After FrameLayout's normal layout, the action area is moved to the right end and
            // keeps its vertical place.
            menu.layout(width - menu.getMeasuredWidth(), menu.getTop(), width, menu.getBottom());
            View content = topView();
            // Re-applies the open offset, because the normal layout has just put the row back at
            // 0.
            int offset = opened ? -menuWidth() : 0;
            content.layout(offset, content.getTop(), offset + content.getMeasuredWidth(), content.getBottom());
        }
    }

    private void settle(boolean open) {
        View top = topView();
        // settleCapturedViewAt is used only from the release callback. The open flag is updated at
        // once, before the animation ends.
        if (dragHelper.settleCapturedViewAt(open ? -menuWidth() : 0, top.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        setOpened(open);
    }

    private void setOpened(boolean open) {
        if (opened == open) {
            return;
        }
        opened = open;
        if (delegate != null) {
            if (open) {
                delegate.onSwipeItemLayoutOpened(this);
            } else {
                delegate.onSwipeItemLayoutClosed(this);
            }
        }
    }

    public void openWithAnim() {
        View top = topView();
        // smoothSlideViewTo works outside a drag; as in settle, the state changes immediately.
        if (dragHelper.smoothSlideViewTo(top, -menuWidth(), top.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        setOpened(true);
    }

    public void closeWithAnim() {
        View top = topView();
        if (top != null && dragHelper.smoothSlideViewTo(top, 0, top.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        setOpened(false);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setDelegate(SwipeItemLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only when the helper sees a drag starting, so taps reach the children.
        return getChildCount() > 1 && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() < 2) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // A lift while the row is closed and at rest counts as a click on this layout. Returning
        // true keeps the rest of the gesture coming here.
        if (event.getAction() == MotionEvent.ACTION_UP && topView().getLeft() == 0 && !opened) {
            performClick();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Keeps requesting frames until the slide finishes.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Opened and Closed fire when the open flag changes; StartOpen fires on the first leftward
     * drag step from the closed position.
     */
    public interface SwipeItemLayoutDelegate {
        void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout);

        void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout);

        void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout);
    }
}
