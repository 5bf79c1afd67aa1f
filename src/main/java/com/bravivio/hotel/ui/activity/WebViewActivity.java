/*
 * The page is opened through open, which puts the url and title extras. onCreate shows a toast and
 * finishes at once when the url is empty. Otherwise it sets the title and loads the page. Back
 * steps through the page history before closing, and the web view is destroyed with the activity.
 */
package com.bravivio.hotel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.weight.MyX5Webview;

/**
 * Shows the web page given as "url", titled by "title" or else by the page's own title.
 */
public class WebViewActivity extends BaseActivity {
    LinearLayout mllyoautWebview;
    MyX5Webview mWebView;

    public static void open(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_x5_webview;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // An empty or absent url ends the screen before any view is touched. The return keeps
        // loadUrl from running on a finishing activity.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("url为空");
            finish();
            return;
        }
        // A null title is shown as an empty string.
        topBatTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history and closes the screen only when there is nothing left
        // to go back to.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, and only if the view exists.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
