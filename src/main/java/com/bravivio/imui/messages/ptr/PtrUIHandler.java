package com.bravivio.imui.messages.ptr;

/**
 * Receives the layout's refresh callbacks: reset, prepare, begin, complete, and each position
 * change with touch state, status byte and indicator.
 */
public interface PtrUIHandler {

    /**
     * When the content view has reached top and refresh has been completed, view will be reset.
     *
     * @param in
     */
    void onUIReset(PullToRefreshLayout in);

    /**
     * prepare for loading
     *
     * @param in
     */
    void onUIRefreshPrepare(PullToRefreshLayout in);

    /**
     * perform refreshing UI
     *
     * @param in
     */
    void onUIRefreshBegin(PullToRefreshLayout in);

    /**
     * perform UI after refresh
     *
     * @param in
     */
    void onUIRefreshComplete(PullToRefreshLayout in);

    /**
     * When position change
     *
     * @param in
     * @param isUnderTouch
     * @param status
     * @param ptrIndicator
     */
    void onUIPositionChange(PullToRefreshLayout in, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);
}
