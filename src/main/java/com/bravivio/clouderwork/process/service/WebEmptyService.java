/*
 * Service that starts its process and warms up the web view: onCreate logs and builds one
 * MyX5Webview from the application context, and onBind returns null, so clients cannot bind to it.
 */
package com.bravivio.clouderwork.process.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bravivio.clouderwork.utils.LogUtils;
import com.bravivio.im.widget.MyX5Webview;

/**
 * 拉起webview进程，不做其他使用
 */
public class WebEmptyService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e("webtrace", "webtrace--webview进程拉起");
        //提前创建一个WebView，预先完成初始化
        new MyX5Webview(getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
