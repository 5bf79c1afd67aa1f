/*
 * A full-screen popup that loads a web chat page in an embedded WebView, passing the saved login
 * token from shared preferences as a query parameter. A JavaScript bridge registered on the page
 * lets the page close the popup. The bridge's download and calibration callbacks do nothing here.
 */
package com.bravivio.hotel.weight.dialog;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.H5Bridge;
import com.bravivio.hotel.weight.MyX5Webview;
import com.bravivio.tt.retrofit.common.Constants;

import java.lang.ref.WeakReference;

public class AiChatDialog extends FullScreenPopupView {

    public AiChatDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        MyX5Webview webView = findViewById(R.id.webView);
        String token = SPUtils.getInstance().getString(Constants.SP_TOKEN);
        webView.loadUrl("https://ai-assistant-web.example/?token=" + token);
        // The context is cast to Activity, so the popup must be created with an Activity context
        // or this throws ClassCastException. The bridge holds the Activity only weakly.
        H5Bridge h5Bridge = new H5Bridge(new WeakReference<>((Activity) getContext()));
        h5Bridge.setH5BridgeListener(new H5Bridge.H5BridgeListener() {
            @Override
            public void onFinish() {
                // JavaScript interface calls arrive on a WebView background thread, so the dismiss
                // is posted to the UI thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AiChatDialog.this.dismiss();
                    }
                });
            }

            @Override
            public void downloadListener(String downloadUrl, String fileName) {

            }

            @Override
            public void webExecuteCalibration() {

            }
        });
        // Registered under the bridge's tag, which is the object name the page's script uses to
        // call it.
        webView.addJavascriptInterface(h5Bridge, H5Bridge.h5BridgeTag);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_ai_chat_layout;
    }
}
