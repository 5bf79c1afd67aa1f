// Stand-in for the StatusView library (com.enlogy.statusview.StatusLinearLayout), written from the
// app's callers: a LinearLayout whose children are its content and which can show an empty,
// error, loading, no-network or extended status view in their place (see StatusViewHelper).
// getViewStatus(): 0 content, 1 loading, 2 empty, 3 error, 4 no network, 5 extended.
package com.enlogy.statusview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class StatusLinearLayout extends LinearLayout {
    private final StatusViewHelper helper;

    public StatusLinearLayout(Context context) {
        this(context, null);
    }

    public StatusLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new StatusViewHelper(this, context, attrs);
    }

    public int getViewStatus() {
        return helper.getStatus();
    }

    public void showContent() {
        helper.show(StatusViewHelper.STATUS_CONTENT);
    }

    public void showLoadingContent() {
        helper.show(StatusViewHelper.STATUS_LOADING);
    }

    public void showEmptyContent() {
        helper.show(StatusViewHelper.STATUS_EMPTY);
    }

    public void showErrorContent() {
        helper.show(StatusViewHelper.STATUS_ERROR);
    }

    public void showNoNetworkContent() {
        helper.show(StatusViewHelper.STATUS_NO_NETWORK);
    }

    public void showExtendContent() {
        helper.show(StatusViewHelper.STATUS_EXTEND);
    }
}
