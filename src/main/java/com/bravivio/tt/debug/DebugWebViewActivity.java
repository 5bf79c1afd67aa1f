/*
 * Debug screen that configures a WebView, loads a fixed page and sends messages through a
 * ProcessManager from two buttons. The ProcessManager is initialised with a WebClientCallback that
 * wraps this activity. onCreate runs in a set order: layout, view lookup, WebView settings,
 * ProcessManager setup, then the page load. onDestroy releases the manager.
 */
package com.bravivio.tt.debug;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.bravivio.clouderwork.process.ProcessManager;
import com.bravivio.clouderwork.process.callback.WebClientCallback;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;

public class DebugWebViewActivity extends AppCompatActivity implements View.OnClickListener {

    private Button mBtnGet;
    private Button mBtnSet;
    private WebView mWebView;
    /**
     * Created in onCreate and destroyed in onDestroy, so it is null before onCreate runs.
     */
    private ProcessManager processManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_web_view);
        // initView must run first, because initWebView uses the mWebView it assigns and would
        // otherwise get null.
        initView();
        initWebView(mWebView);
        processManager = new ProcessManager();
        processManager.init(this,
                new WebClientCallback(this));
        // The page is loaded only after the WebView settings and the ProcessManager are both in
        // place.
        mWebView.loadUrl("https://github.com/");
    }

    private void initView() {

        mBtnGet = (Button) findViewById(R.id.btn_get);
        mBtnGet.setOnClickListener(this);
        mBtnSet = (Button) findViewById(R.id.btn_set);
        mBtnSet.setOnClickListener(this);

        mWebView = (WebView) findViewById(R.id.webView);

    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the manager built in onCreate. It must come after super so the activity
        // finishes its own teardown first.
        processManager.destroy();
    }

    @Override
    public void onClick(View v) {
        // Both buttons send through the same manager, each with its own code and payload. Any
        // other view id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.btn_get:
                // Message code 100 carries an integer payload, while code 200 on the set button
                // carries a string.
                processManager.sendMessage2Service(100, 99);
                break;
            case R.id.btn_set:
                processManager.sendMessage2Service(200, "我来自WebView，打开登录页面");
                break;
        }
    }

    /**
     * Takes the WebView as a parameter that shadows the field of the same name, so it acts on
     * whichever view is passed in.
     */
    public void initWebView(WebView mWebView) {
        //设置初始缩放比例
        mWebView.setInitialScale(100);
        WebSettings webViewSettings = mWebView.getSettings();
        //支持javaScript
        webViewSettings.setJavaScriptEnabled(true);
        //调整到适合WebView的大小，不过尽量不要大
        webViewSettings.setUseWideViewPort(true);
        //设置加载进来的页面自适应手机屏幕
        webViewSettings.setLoadWithOverviewMode(true);
        //优先加载可视页面，这样会加载更快
        webViewSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //设置支持缩放
        webViewSettings.setSupportZoom(false);
        //设置内置的缩放控件，展示控制条，false，WebView就不会有缩放缩小按钮
        webViewSettings.setBuiltInZoomControls(false);
        // This hides the on-screen zoom overlay as well as turning off the built-in zoom controls.
        webViewSettings.setDisplayZoomControls(false);
        //设置DOM存储
        webViewSettings.setDomStorageEnabled(true);
        // LOAD_DEFAULT lets the WebView use its cache according to the HTTP cache headers.
        webViewSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webViewSettings.setAllowFileAccess(true);
        //设置是否启用应用缓存
        webViewSettings.setAppCacheEnabled(false);
        //设置是否开启文件访问
        webViewSettings.setAllowFileAccess(true);
        //设置是否启用数据库存储
        webViewSettings.setDatabaseEnabled(true);
        //设置默认编码
        webViewSettings.setDefaultTextEncodingName("UTF-8");
        //设置自适应屏幕，两者合用
        webViewSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // setMixedContentMode exists only from API 21 (LOLLIPOP), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

    }
}
