/*
 * Loads the "url" extra in a WebView with a toolbar title and back handling. The page can pick
 * files through the app's photo and file pickers. initWebView applies settings, cookies and the
 * back button, and initWebViewClient installs the title, file chooser, URL filter and
 * page-finished hooks. onShowFileChooser stores the WebView's callback in uploadMessageAboveL, and
 * onActivityResult answers it with the picked file URIs or null. A "loginsuccess" RxBus event
 * reloads the page, and onDestroy unregisters from the bus, clears cookies and tears the WebView
 * down.
 */
package com.bravivio.clouderwork.view.activity.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.orhanobut.logger.Logger;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.ChoicePhotoActivity;
import com.bravivio.im.activity.file.SystemFileSelectorActivity;
import com.bravivio.im.utils.FileUriToPathUtils;
import com.bravivio.im.utils.PermissionDialog;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.clouderwork.LoginBean;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

/**
 * webview加载页面
 */

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.WebView)
    WebView mWebView;
    @BindView(R.id.llyoaut_webview)
    LinearLayout mllyoautWebview;
    private String mUrl;
    private String mTitle = "";
    private String mDescription = "";
    /**
     * From the "backClose" extra. When true, both the toolbar back button and the back key close
     * the screen instead of moving back through the WebView's history.
     */
    private boolean backClose;//直接关闭当前页，不用退栈
    /**
     * Holds the pending file chooser callback between onShowFileChooser and onActivityResult. It
     * is set to null once answered so each callback is answered once.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    protected int getViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        backClose = getIntent().getBooleanExtra("backClose", false);

        // An empty or missing URL closes the screen before the bus registration and WebView setup.
        if (TextUtils.isEmpty(mUrl)) {
            ToastUtils.showToast("url为空");
            finish();
            return;
        }
        setTitle(TextUtils.isEmpty(mTitle) ? "" : mTitle);
        RxBus.get().register(this);

        initWebView();
        initWebViewClient();

    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void initWebViewClient() {


        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title passed in the intent always wins. Otherwise the first non-empty page
                // title is stored in mTitle and later page titles are ignored; for example, with
                // no extra, a first page titled "A" fixes the title at "A".
                if (!TextUtils.isEmpty(mTitle)) return;

                mTitle = title;
                setTitle(TextUtils.isEmpty(title) ? "" : title);
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                int mode = fileChooserParams.getMode();
                // MODE_OPEN allows one file; MODE_OPEN_MULTIPLE (1) raises the selector's limit to
                // 10.
                int maxCount = 1;

                //模式 single 只能选择一个文件 FileChooserParams.MODE_OPEN = 0;
                // open-multipe 可以选择多个文件， FileChooserParams.MODE_OPEN_MULTIPLE = 1;
                if (mode == 1) {
                    maxCount = 10;
                }
                final int finalMaxCount = maxCount;

                // The picker opens only after READ_EXTERNAL_STORAGE is granted. The result arrives
                // asynchronously, after this method has already returned.
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // The callback is stored before the branch so that
                                // onActivityResult can answer it for either picker.
                                WebViewActivity.this.uploadMessageAboveL = filePathCallback;
                                if (aBoolean) {
                                    Intent intent;

                                    // Only a single accept type containing "image" opens the photo
                                    // picker (request 101). No types, several types or any other
                                    // single type use the file selector (request 102).
                                    if (acceptTypes != null && acceptTypes.length == 1) {
                                        String type = acceptTypes[0];

                                        if (type.contains("image")) {
                                            intent = new Intent(mContext, ChoicePhotoActivity.class);
                                            intent.putExtra("isCompress", false);
                                            startActivityForResult(intent, 101);
                                        } else {
                                            intent = new Intent(mContext, SystemFileSelectorActivity.class);
                                            intent.putExtra("MaxSelectedCount", finalMaxCount);
                                            startActivityForResult(intent, 102);
                                        }

                                    } else {//文件
                                        intent = new Intent(mContext, SystemFileSelectorActivity.class);
                                        intent.putExtra("MaxSelectedCount", finalMaxCount);
                                        startActivityForResult(intent, 102);
                                    }
                                } else {
                                    // Answering with null on a denied permission ends the page's
                                    // pending file request.
                                    filePathCallback.onReceiveValue(null);
                                    WebViewActivity.this.uploadMessageAboveL = null;
                                    PermissionDialog.showPermissionDialog(WebViewActivity.this, "读取设备文件权限被拒绝,请前往应用设置中开启");
                                }
                            }
                        });


                // Returning true tells the WebView that the app owns filePathCallback and will
                // call onReceiveValue on it.
                return true;
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A non-blank URL whose scheme is not http or https is swallowed and not loaded.
                // For example, "tel:123" returns true and nothing happens. Blank, http and https
                // URLs go to the default handling.
                if (!TextUtils.isEmpty(url) && !(url.trim().startsWith("http://") || url.trim().startsWith("https://"))) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page loads, reads the content attribute of the page's meta tag named
                // "Description" and passes it to window.java_obj.showDescription.
                view.loadUrl("javascript:window.java_obj.showDescription(document.querySelector('meta[name=\"Description\"]').getAttribute('content'));");
                super.onPageFinished(view, url);
            }
        });
    }


    private void initWebView() {
        String title = getIntent().getStringExtra("title");
        setTitle(TextUtils.isEmpty(title) ? "" : title);

        // Loads an empty HTML document before the real URL.
        mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);

        mWebView.loadUrl(mUrl);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置缓存

        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false); // 设置图片等网络资源
        webSettings.setBlockNetworkLoads(false);
        webSettings.setDomStorageEnabled(true);
        // File URLs get no file system access, no access to other file URLs and no universal
        // access.
        webSettings.setAllowFileAccess(false);

        webSettings.setAppCacheEnabled(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setDatabaseEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // https页面中仅允许http图片等被动内容，不加载http脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        CookieSyncManager.createInstance(getApplication());
        //同步cookie
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // Mirrors onKeyDown: with backClose set it closes; otherwise it steps back through history
        // and closes once the history is empty.
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backClose) {
                    finish();
                    return;
                }

                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    private CookieManager cookieManager;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A back press with no history and backClose false falls through to the default handling,
        // which closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backClose) {
                finish();
                return true;
            }
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        RxBus.get().unregister(WebViewActivity.this);
        if (cookieManager != null) {
            // removeAllCookie clears the shared cookie store, not just this page's cookies.
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }

        if (mWebView != null) {
            // The WebView is detached from its parent before being stopped and destroyed.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            // Any Throwable from destroy is swallowed so the rest of onDestroy is unaffected.
            try {
                mWebView.destroy();
            } catch (Throwable ex) {

            }
        }
    }


    @Subscribe(tags = {
            @Tag("loginsuccess")}
    )
    public void OnLoginSuccess(LoginBean loginBean) {
        // Reloads whatever URL the WebView currently shows after the bus posts a login success.
        mWebView.loadUrl(mWebView.getUrl());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo picker's 101 result and the file selector's 102 result are answered here.
        if (requestCode == 101) {
            // The photo picker's result is dropped if no chooser callback is pending. A cancelled
            // pick or an empty "uri" answers the page with null.
            if (uploadMessageAboveL == null) return;
            // The photo picker returns the picked file's path in its "uri" extra.
            String picked = (resultCode == RESULT_OK && data != null) ? data.getStringExtra("uri") : null;
            uploadMessageAboveL.onReceiveValue(TextUtils.isEmpty(picked) ? null
                    : new Uri[]{FileUriToPathUtils.getUriFromFile(mContext, new File(picked))});
            uploadMessageAboveL = null;
            return;
        }
        // File selector result. A result other than RESULT_OK answers the page with null and
        // clears the callback.
        if (requestCode == 102) {
            if (uploadMessageAboveL == null) return;

            if (data != null && resultCode == RESULT_OK) {
                data.getData();
            }

            if (uploadMessageAboveL != null) {
                if (resultCode != RESULT_OK) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                    return;
                }
                ArrayList<String> results = data.getStringArrayListExtra("INTENTKEY_RESULTS");
                // Each returned path is converted to a Uri through FileUriToPathUtils, in the
                // order returned. For example, two paths give a two-element array that is passed
                // to the page.
                Uri[] uris = new Uri[results.size()];

                for (int i = 0; i < results.size(); i++) {
                    uris[i] = FileUriToPathUtils.getUriFromFile(mContext, new File(results.get(i)));//转为uri
                }
                Logger.e("uri转换之后的真是路径:" + uris);
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(uris);
                    uploadMessageAboveL = null;
                }

            }

        }

    }


}
