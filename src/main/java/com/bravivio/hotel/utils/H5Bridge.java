/*
 * Exposes methods that page script in a WebView can call through @JavascriptInterface. toast is
 * handled directly, and finished closes the held activity. download, webExecuteCalibration and
 * onFinish are passed on to an optional listener.
 */
package com.bravivio.hotel.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ToastUtils;

import java.lang.ref.WeakReference;

public class H5Bridge {
    //定义JS需要调用的方法
    public static String h5BridgeTag ="android";
    /**
     * Held weakly, so the bridge does not keep a closed activity in memory.
     */
    private WeakReference<Activity> mContext;
    /**
     * May stay null, and then the calls that forward to it do nothing.
     */
    private H5BridgeListener mListener;

    public H5Bridge(WeakReference<Activity> context) {
        mContext = context;
    }

    public void setH5BridgeListener(H5BridgeListener listener) {
        mListener = listener;
    }


    @JavascriptInterface
    public void toast(String text) {
        ToastUtils.showShort(text);
    }

    @JavascriptInterface
    public void download(String url, String mimiType) {
        if (mListener != null) {
            mListener.downloadListener(url, mimiType);
        }
    }

    @JavascriptInterface
    public void finished() {
        // If the activity has already been collected, the call is ignored.
        if (mContext.get() != null) {
            mContext.get().finish();
        }
    }

    @JavascriptInterface
    public void webExecuteCalibration() {
        if (mListener != null) {
            mListener.webExecuteCalibration();
        }
    }

    @JavascriptInterface
    public void onFinish() {
        if (mListener != null) {
            mListener.onFinish();
        }
    }

    /**
     * The host code implements this to receive the page's requests.
     */
    public interface H5BridgeListener{

        void downloadListener(String url, String mimeType);
        /**
         * 校准
         * */
        void webExecuteCalibration();


        /**
         * Has an empty default body, so implementers need to provide only the other two methods.
         */
        default void onFinish(){

        }

    }

}
