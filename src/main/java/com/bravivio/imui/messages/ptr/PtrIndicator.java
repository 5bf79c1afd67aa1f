package com.bravivio.imui.messages.ptr;

/**
 * Pull state of a PullToRefreshLayout: how far the content is pulled down, in px, and from where.
 */
public class PtrIndicator {
    private int mCurrentPos;
    private int mLastPos;
    private int mOffsetToRefresh;

    public int getCurrentPosY() {
        return mCurrentPos;
    }

    public int getLastPosY() {
        return mLastPos;
    }

    public void setCurrentPos(int pos) {
        mLastPos = mCurrentPos;
        mCurrentPos = pos;
    }

    public int getOffsetToRefresh() {
        return mOffsetToRefresh;
    }

    public void setOffsetToRefresh(int offset) {
        mOffsetToRefresh = offset;
    }

    public boolean isOverOffsetToRefresh() {
        return mCurrentPos >= mOffsetToRefresh;
    }

    public boolean isInStartPosition() {
        return mCurrentPos == 0;
    }
}
