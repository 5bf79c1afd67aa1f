/*
 * Binds WebViewActivity's mllyoautWebview and mWebView fields to the views with ids
 * llyoaut_webview and WebView, and clears both on unbind. The parent binding handles the base
 * class's fields in both steps.
 */
package com.bravivio.clouderwork.view.activity.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // With no source view given, the lookup searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mllyoautWebview = Utils.findRequiredViewAsType(source, R.id.llyoaut_webview, "field 'mllyoautWebview'", LinearLayout.class);
        // The lookup fails if either view is missing or has the wrong type.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.WebView, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // A second unbind throws. The target is dropped first, then both fields are nulled before
        // the parent's unbind runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mllyoautWebview = null;
        target.mWebView = null;

        super.unbind();
    }
}
