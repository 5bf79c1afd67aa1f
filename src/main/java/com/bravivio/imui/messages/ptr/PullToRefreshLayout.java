/*
 * Tracks a downward pull on the last child: a move is taken from the child only when the child is
 * at its top and no refresh is running, and the child is then shifted down by half the finger
 * distance. The status goes from INIT to PREPARE on the first nonzero pull. Released at or past
 * the offset, it goes to LOADING and back to INIT through reset. refreshComplete passes through
 * COMPLETE. PtrIndicator holds the position, and each move notifies the UI handlers.
 */
package com.bravivio.imui.messages.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Frame whose content can be pulled down from the top; released past the refresh offset it starts
 * a refresh (PtrHandler), until refreshComplete. UI handlers follow every state change.
 */
public class PullToRefreshLayout extends FrameLayout {
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    private final PtrIndicator mIndicator = new PtrIndicator();
    private final List<PtrUIHandler> mUIHandlers = new ArrayList<>();
    private PtrHandler mPtrHandler;
    private byte mStatus = PTR_STATUS_INIT;
    private float mDownY;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 60 dp in pixels. Example: at density 3 the offset is 180 px, which needs a 360 px finger
        // move because the pull is halved.
        mIndicator.setOffsetToRefresh((int) (60 * context.getResources().getDisplayMetrics().density));
    }

    public void setPtrHandler(PtrHandler handler) {
        mPtrHandler = handler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        if (handler != null && !mUIHandlers.contains(handler)) mUIHandlers.add(handler);
    }

    public boolean isRefreshing() {
        return mStatus == PTR_STATUS_LOADING;
    }

    private View content() {
        // The last child, drawn on top, is the one shifted and checked for scrolling.
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private boolean contentAtTop() {
        View c = content();
        return c == null || !c.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // A pull starts only on a downward move while the child cannot scroll further up;
            // during loading, touches stay with the child.
            return !isRefreshing() && contentAtTop() && ev.getY() - mDownY > 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger distance, never negative; moving back above the down point gives
                // 0.
                int pos = (int) Math.max(0, (ev.getY() - mDownY) / 2);
                if (mStatus == PTR_STATUS_INIT && pos > 0) {
                    mStatus = PTR_STATUS_PREPARE;
                    for (PtrUIHandler h : mUIHandlers) h.onUIRefreshPrepare(this);
                }
                moveTo(pos, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Released at or past the offset from PREPARE, the content holds at the offset and
                // the refresh starts. Released short, it springs back through reset. During
                // loading, a release changes nothing.
                if (mIndicator.isOverOffsetToRefresh() && mStatus == PTR_STATUS_PREPARE) {
                    mStatus = PTR_STATUS_LOADING;
                    moveTo(mIndicator.getOffsetToRefresh(), false);
                    for (PtrUIHandler h : mUIHandlers) h.onUIRefreshBegin(this);
                    if (mPtrHandler != null) mPtrHandler.onRefreshBegin(this);
                } else if (!isRefreshing()) {
                    reset();
                }
                return true;
        }
        return true;
    }

    private void moveTo(int pos, boolean underTouch) {
        mIndicator.setCurrentPos(pos);
        View c = content();
        if (c != null) c.setTranslationY(pos);
        for (PtrUIHandler h : mUIHandlers) h.onUIPositionChange(this, underTouch, mStatus, mIndicator);
    }

    public void refreshComplete() {
        mStatus = PTR_STATUS_COMPLETE;
        for (PtrUIHandler h : mUIHandlers) h.onUIRefreshComplete(this);
        // Moves the content back to 0 after the complete callbacks, so UI handlers see COMPLETE
        // before the reset.
        reset();
    }

    private void reset() {
        moveTo(0, false);
        mStatus = PTR_STATUS_INIT;
        for (PtrUIHandler h : mUIHandlers) h.onUIReset(this);
    }
}
