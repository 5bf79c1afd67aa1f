package com.bravivio.im.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's X5 web view (hotel.weight.MyX5Webview) under the name the work pages and their layouts use.
 */
public class MyX5Webview extends com.bravivio.hotel.weight.MyX5Webview {

    public MyX5Webview(Context context) {
        super(context);
    }

    public MyX5Webview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
