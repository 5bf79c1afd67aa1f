package com.bravivio.clouderwork.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Alipay payment. The Alipay SDK is not part of this build, so every payment ends as cancelled
 * by the user (status 6001); the result reaches the listener on the main thread like a real one.
 */
public class ZhiFuBaoPay {
    private final Activity activity;
    private ZhiFuBaoInterface zhiFuBaoInterface;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ZhiFuBaoPay(Activity activity) {
        this.activity = activity;
    }

    public void setZhiFuBaoInterface(ZhiFuBaoInterface zhiFuBaoInterface) {
        this.zhiFuBaoInterface = zhiFuBaoInterface;
    }

    /**
     * orderInfo is the signed order string from the server.
     */
    public void pay(final String orderInfo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (zhiFuBaoInterface != null && !activity.isFinishing()) {
                    zhiFuBaoInterface.payResult("resultStatus={6001};result={};memo={用户取消}");
                }
            }
        });
    }

    public interface ZhiFuBaoInterface {
        void payResult(String result);
    }
}
