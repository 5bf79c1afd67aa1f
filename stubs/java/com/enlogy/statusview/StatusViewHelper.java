// Stand-in for the StatusView library (com.enlogy.statusview), written from the app's callers: the
// shared part of StatusLinearLayout and StatusFrameLayout. The layout's own children are its
// content; showEmptyContent / showErrorContent / showLoadingContent / showNoNetworkContent /
// showExtendContent hide them and show one status view instead, showContent brings them back.
// Each status view is the layout named by the matching XML attribute (app:sv_empty_content, ...)
// or a plain default (stubs/res/layout/statusview_*.xml), inflated on first use. Its resources are
// read through the app's R class (aapt merges all resources into it).
package com.enlogy.statusview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravivio.hotel.R;

import java.util.HashMap;
import java.util.Map;

final class StatusViewHelper {
    static final int STATUS_CONTENT = 0;
    static final int STATUS_LOADING = 1;
    static final int STATUS_EMPTY = 2;
    static final int STATUS_ERROR = 3;
    static final int STATUS_NO_NETWORK = 4;
    static final int STATUS_EXTEND = 5;

    private final ViewGroup host;
    private final int[] layouts = new int[6];
    private final View[] statusViews = new View[6];
    /** Visibility each content child had when it was hidden, to give back on showContent. */
    private final Map<View, Integer> contentVisibility = new HashMap<>();
    private int status = STATUS_CONTENT;

    StatusViewHelper(ViewGroup host, Context context, AttributeSet attrs) {
        this.host = host;
        layouts[STATUS_LOADING] = R.layout.statusview_loading;
        layouts[STATUS_EMPTY] = R.layout.statusview_empty;
        layouts[STATUS_ERROR] = R.layout.statusview_error;
        layouts[STATUS_NO_NETWORK] = R.layout.statusview_no_network;
        layouts[STATUS_EXTEND] = R.layout.statusview_extend;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StatusView);
            layouts[STATUS_LOADING] = a.getResourceId(R.styleable.StatusView_sv_loading_content, layouts[STATUS_LOADING]);
            layouts[STATUS_EMPTY] = a.getResourceId(R.styleable.StatusView_sv_empty_content, layouts[STATUS_EMPTY]);
            layouts[STATUS_ERROR] = a.getResourceId(R.styleable.StatusView_sv_error_content, layouts[STATUS_ERROR]);
            layouts[STATUS_NO_NETWORK] = a.getResourceId(R.styleable.StatusView_sv_no_network_content, layouts[STATUS_NO_NETWORK]);
            layouts[STATUS_EXTEND] = a.getResourceId(R.styleable.StatusView_sv_extend_content, layouts[STATUS_EXTEND]);
            a.recycle();
        }
    }

    int getStatus() {
        return status;
    }

    private boolean isStatusView(View child) {
        for (View v : statusViews) if (v == child) return true;
        return false;
    }

    void show(int newStatus) {
        if (newStatus == status) return;
        if (status == STATUS_CONTENT) {
            contentVisibility.clear();
            for (int i = 0; i < host.getChildCount(); i++) {
                View child = host.getChildAt(i);
                if (isStatusView(child)) continue;
                contentVisibility.put(child, child.getVisibility());
                child.setVisibility(View.GONE);
            }
        } else if (statusViews[status] != null) {
            statusViews[status].setVisibility(View.GONE);
        }
        status = newStatus;
        if (newStatus == STATUS_CONTENT) {
            for (int i = 0; i < host.getChildCount(); i++) {
                View child = host.getChildAt(i);
                if (isStatusView(child)) continue;
                Integer old = contentVisibility.get(child);
                child.setVisibility(old != null ? old : View.VISIBLE);
            }
            contentVisibility.clear();
            return;
        }
        View view = statusViews[newStatus];
        if (view == null) {
            view = LayoutInflater.from(host.getContext()).inflate(layouts[newStatus], host, false);
            statusViews[newStatus] = view;
            host.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        view.setVisibility(View.VISIBLE);
    }
}
