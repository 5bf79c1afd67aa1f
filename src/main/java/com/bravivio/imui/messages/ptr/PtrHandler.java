/*
 * Callback that a pull-to-refresh layout invokes when it starts refreshing.
 */
package com.bravivio.imui.messages.ptr;

public interface PtrHandler {
    void onRefreshBegin(PullToRefreshLayout frame);
}
