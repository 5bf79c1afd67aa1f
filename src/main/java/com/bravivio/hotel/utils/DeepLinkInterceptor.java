/*
 * Reads a VIEW intent's data URI and stores everything after the first '?' in the static
 * intentPage. When that text equals incomewarningrules and no token is stored, it opens
 * LoginNewActivity.
 */
package com.bravivio.hotel.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.tt.retrofit.common.Constants;

public class DeepLinkInterceptor {

    public static String intentPage;
    public static final String schemeIntentPageTag = "incomewarningrules";

    public static void parseIntentParams(Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        if (TextUtils.equals(action, Intent.ACTION_VIEW)) {
            String data = intent.getDataString();
            LogUtils.i("myLog DeepLinkInterceptor data " + data);
            if (data != null) {
                int index = data.indexOf("?");
                if (index == -1) return;
                String params = data.substring(index + 1);
                String token = SPUtils.getInstance().getString(Constants.SP_TOKEN);
                // intentPage is public and static and is overwritten for any query, not only the
                // recognised tag; a URI without '?' returns earlier and leaves the previous value.
                intentPage = params;
                if (TextUtils.equals(intentPage, schemeIntentPageTag)) {
                    if (TextUtils.isEmpty(token)) {
                        ActivityUtils.startActivity(LoginNewActivity.class);
                    }
                }
            }
        }
    }
}
