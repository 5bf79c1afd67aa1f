/*
 * Static helpers for push-device registration with the server through IMApiBase.
 * deveiceRegistration sends the user UUID, company id and registration id. A static busy flag
 * blocks overlapping requests, and each failure schedules a retry 30 seconds later, up to a fixed
 * limit. deveiceUnRegistration sends only the user UUID and reports success through
 * OnPushUnBoundCallback. logout resets the busy flag and the retry counter, while initPush and
 * login have empty bodies.
 */
package com.bravivio.tt.push;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.imsdk.bean.VideoPushCmd;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class PushManager {

    private static final String TAG = "---PushManager---";
    public static VideoPushCmd inviterVideoCmd;
    /**
     * Counts the scheduled retries. It goes back to 0 on success, when the retries give up, and on
     * logout.
     */
    private static int retryCount = 0;
    /**
     * Stays true while a registration request is in flight, and both callbacks clear it.
     */
    private static boolean isBindingPushId = false;

    public static void initPush(Application application) {
    }

    public static void logout(Context context, String from) {
        Log.e(TAG, "push-logout:" + from);
        isBindingPushId = false;
        retryCount = 0;
    }

    public static void login(Context context, final String from) {
    }


    public static void deveiceRegistration(final Context context, final String rid) {
        Log.e(TAG, "deveiceRegistration:" + rid);
        // An empty or null registration id returns after logging and sends no request.
        if (TextUtils.isEmpty(rid)) {
            return;
        }
        if (!IMToken.init().isLogin()) {
            Log.e(TAG, "用户没有登录");
            return;
        }
        if (isBindingPushId) {
            Log.e(TAG, "正在绑定推送ID");
            return;
        }
        // Set before the request so that a second call made before the first callback returns
        // early at the check above.
        isBindingPushId = true;

        String uuid = IMToken.init().getUUID();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", uuid);
        map.put("usergroup_id", UserProvider.getCompanyId());
        map.put("registration_id", rid);

        IMApiBase.deveiceRegistration(context, map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                // Cleared before a retry is scheduled so that the retried call can get past the
                // busy check.
                isBindingPushId = false;
                Log.e(TAG, "IMApiBase.deveiceRegistration--onFail--code:" + code + ",msg:" + msg);
                // Trace: the first attempt fails with retryCount 0, and each retry raises it by 1
                // before running. When the attempt made at count 6 fails, the toast is shown and
                // the counter resets. That gives at most 7 requests, about 3 minutes apart in
                // total.
                if (retryCount >= 6) {
                    ToastUtils.showToast("推送服务注册失败");
                    retryCount = 0;
                    return;
                }
                // 30 秒后重试注册
                AndroidApplication.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        retryCount++;
                        // A retry re-enters the whole method, so the empty-id, login and busy
                        // checks apply again.
                        deveiceRegistration(context, rid);
                    }
                }, 30000);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // A success resets the retry counter, so a later failure starts a fresh set of
                // retries.
                retryCount = 0;
                isBindingPushId = false;
                Log.e(TAG, "IMApiBase.deveiceRegistration--onSuccess:" + rid);
            }
        });
    }

    public interface OnPushUnBoundCallback {
        void onSuccess();
    }


    public static void deveiceUnRegistration(final Context context, final OnPushUnBoundCallback callback) {
        MyProgressUtil.showProgress(context);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", IMToken.init().getUUID());
        IMApiBase.deveiceUnRegistration(context, map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                // A failed unbind only shows a toast; the callback is not invoked.
                ToastUtils.showToast("解绑设备失败,请稍后再试");
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // The callback is optional, and it runs only after the server reports success.
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }
}
