package com.bravivio.im.activity.onlineshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an outer list whose last item (a pager of tabs, each with its own list) fills the screen and
 * sticks at the top. A vertical scroll first moves the outer list until that last item reaches the
 * top (its first top, setmLastItemViewTop), then the current tab's list (setChildRecyclerView);
 * scrolling back, the tab's list returns to its start before the outer list moves.
 */
public class NestedScrollingParent2LayoutImpl3 extends FrameLayout implements NestedScrollingParent2 {
    private final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    private RecyclerView mParentRecyclerView;
    private RecyclerView mChildRecyclerView;
    private View mLastItemView;
    private int mLastItemViewTop;

    public NestedScrollingParent2LayoutImpl3(Context context) {
        super(context);
    }

    public NestedScrollingParent2LayoutImpl3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                mParentRecyclerView = (RecyclerView) getChildAt(i);
                break;
            }
        }
    }

    public void setChildRecyclerView(RecyclerView childRecyclerView) {
        mChildRecyclerView = childRecyclerView;
    }

    public View getmLastItemView() {
        return mLastItemView;
    }

    public void setmLastItemViewTop(int lastItemViewTop) {
        mLastItemViewTop = lastItemViewTop;
    }

    /** The sticking item; it is made as tall as this layout so it fills the screen once at the top. */
    public void setLastItem(View lastItemView) {
        mLastItemView = lastItemView;
        ViewGroup.LayoutParams params = lastItemView.getLayoutParams();
        if (params != null && getHeight() > 0 && params.height != getHeight()) {
            params.height = getHeight();
            lastItemView.setLayoutParams(params);
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        parentHelper.onStopNestedScroll(target, type);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        if (mParentRecyclerView == null || mLastItemView == null || dy == 0) {
            return;
        }
        int offset = mParentRecyclerView.computeVerticalScrollOffset();
        int remain = mLastItemViewTop - offset;
        if (target == mChildRecyclerView) {
            if (dy > 0 && remain > 0) {
                int move = Math.min(dy, remain);
                mParentRecyclerView.scrollBy(0, move);
                consumed[1] = move;
            } else if (dy < 0 && offset > 0 && !target.canScrollVertically(-1)) {
                int move = Math.max(dy, -offset);
                mParentRecyclerView.scrollBy(0, move);
                consumed[1] = move;
            }
        } else if (target == mParentRecyclerView && mChildRecyclerView != null) {
            if (dy > 0 && remain <= 0) {
                mChildRecyclerView.scrollBy(0, dy);
                consumed[1] = dy;
            } else if (dy < 0 && mChildRecyclerView.canScrollVertically(-1)) {
                mChildRecyclerView.scrollBy(0, dy);
                consumed[1] = dy;
            }
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }
}
