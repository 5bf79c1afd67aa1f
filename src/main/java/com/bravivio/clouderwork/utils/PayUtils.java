/*
 * Starts payments through the WeChat SDK or ZhiFuBaoPay and relays each outcome to a single static
 * callback. init must run before startPay: it creates both payment handles and maps the
 * ZhiFuBaoPay result string to a toast and a PayResultEventBean posted on RxBus. It also
 * subscribes on the main thread to that event type, so results from any sender reach
 * onPayResultCallback. startPay picks the channel by payType, destroy disposes the subscription
 * and releases the handles, and a process request id is kept in memory and in MMKV.
 */
package com.bravivio.clouderwork.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bravivio.clouderwork.alipay.Result;
import com.bravivio.clouderwork.alipay.ZhiFuBaoPay;
import com.bravivio.clouderwork.process.utils.MMKVUtils;
import com.bravivio.clouderwork.utils.rxbus.ContractBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.imsdk.bean.PayResultEventBean;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.pay.PayParamBean;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PayUtils {
    /**
     * Single shared callback: init sets it, every startPay overload overwrites it (with null when
     * none is passed), and the RxBus subscriber reads it when an event arrives.
     */
    private static OnPayResultCallback onPayResultCallback;
    private static ZhiFuBaoPay zhiFuBaoPay;
    private static IWXAPI msgApi;
    /**
     * Kept so that a repeated init, or destroy, can dispose the earlier subscription.
     */
    private static Disposable rxSubscription;

    private static String sProcessRequestId;

    /**
     * Falls back to the value stored under "process_req_id" when the static field is empty, for
     * example after a process restart resets the statics.
     */
    public static String getProcessRequestId() {
        return TextUtils.isEmpty(sProcessRequestId) ?
                MMKVUtils.getString(MMKVUtils.mmapId, "process_req_id") : sProcessRequestId;
    }

    /**
     * Writes both the in-memory copy and the MMKV entry so that the id outlives the process.
     */
    public static void setProcessRequestId(String sProcessRequestId) {
        PayUtils.sProcessRequestId = sProcessRequestId;
        MMKVUtils.putString(MMKVUtils.mmapId, "process_req_id", PayUtils.sProcessRequestId);
    }

    /**
     *  初始化
     * @param activity
     */
    public static void init(final Activity activity) {
        // Without a callback, results are still toasted and posted on RxBus, but the subscriber
        // drops them.
        init(activity, null);
    }

    /**
     *  初始化
     * @param activity
     * @param callback
     */
    public static void init(final Activity activity, OnPayResultCallback callback) {

        onPayResultCallback = callback;

        //微信支付
        msgApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WECHAT_APP_ID");
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        //支付宝支付
        zhiFuBaoPay = new ZhiFuBaoPay(activity);
        zhiFuBaoPay.setZhiFuBaoInterface(new ZhiFuBaoPay.ZhiFuBaoInterface() {
            @Override
            public void payResult(String resultStr) {
                Result alipayResult = new Result(resultStr);
                String resultStatus = alipayResult.resultStatus;
                if (TextUtils.equals(resultStatus, "9000")) {//9000订单支付成功
                    ToastUtils.showToast("支付成功!");
                    RxBus.getDefault().post(new PayResultEventBean(2, 0, "支付成功"));
                } else {
                    if (TextUtils.equals(resultStatus, "8000")) {//8000正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
                        ToastUtils.showToast("支付结果因为支付渠道原因或者系统原因还在等待支付结果确认,请稍后刷新!");
                        RxBus.getDefault().post(new PayResultEventBean(2, 8000, "支付结果因为支付渠道原因或者系统原因还在等待支付结果确认,请稍后刷新!"));
                    } else {
                        ToastUtils.showToast("支付失败或取消");
                        RxBus.getDefault().post(new PayResultEventBean(2, 1, "支付失败或取消"));
                    }
                }
            }
        });

        // 响应支付完成的结果
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
        rxSubscription = RxBus.getDefault()
                .toObservable(PayResultEventBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PayResultEventBean>() {
                    @Override
                    public void accept(PayResultEventBean mEvent) {
                        Log.e(">>>>>>", "PayUtils-----:PayResultEventBean.class,支付回调");
                        // Events that arrive while no callback is set are dropped. pay_err_code 0
                        // calls onSuccess, and any other code calls onCancleOrFail with
                        // pay_err_msg.
                        if (mEvent == null) return;
                        if (onPayResultCallback == null) return;
                        if (mEvent.pay_err_code == 0) {
                            onPayResultCallback.onSuccess();
                        } else {
                            onPayResultCallback.onCancleOrFail(mEvent.pay_err_msg);
                        }
                    }
                });
    }

    /**
     *  销毁微信和支付宝支付资源
     */
    public static void destroy() {
        // Afterwards startPay for types 1 and 2 returns without doing anything until init runs
        // again, because both handles are null.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
        if (msgApi != null) {
            msgApi.detach();
            msgApi = null;
        }
        zhiFuBaoPay = null;
        onPayResultCallback = null;
    }

    public static void startPay(int payType, String payParamBeanStr) {
        // Passes a null callback and a null request id, so this replaces any callback set by init
        // and hands null to setProcessRequestId.
        startPay(payType, payParamBeanStr, null, null);
    }

    public static void startPay(int payType, String payParamBeanStr, OnPayResultCallback callback, String processRequestId) {
        PayParamBean payParamBean = GsonUtils.fromJson(payParamBeanStr, PayParamBean.class);
        // The id is stored before the null check in the overload below, so it is saved even when
        // no payment starts.
        setProcessRequestId(processRequestId);
        startPay(payType, payParamBean, callback);
    }

    /**
     * 1 微信  2 支付宝  0 内置支付
     */
    public static void startPay(int payType, PayParamBean payParamBean) {
        startPay(payType, payParamBean, null);
    }

    /**
     * 1 微信  2 支付宝  0 内置支付
     */
    public static void startPay(int payType, PayParamBean payParamBean, OnPayResultCallback callback) {
        // The callback is replaced before the null check, so even a call that stops early swaps
        // out the previous callback.
        onPayResultCallback = callback;
        if (payParamBean == null) return;
        // Types 2 and 1 return silently if init has not run; any other type besides 0 does
        // nothing.
        if (payType == 2) {//支付宝支付
            if (zhiFuBaoPay == null) return;
            zhiFuBaoPay.pay(payParamBean.getAlipayUrl());
        } else if (payType == 1) {//微信支付
            if (msgApi == null) return;
            boolean isPaySupported = msgApi.isWXAppInstalled();
            if (!isPaySupported) {
                ToastUtils.showToast("请先安装微信");
                return;
            }
            // A WeChat client that is installed but too old is rejected by comparing its supported
            // API level with the SDK's payment minimum.
            isPaySupported = msgApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
            if (!isPaySupported) {
                ToastUtils.showToast("暂不支持微信支付，请下载或更新微信");
                return;
            }
            PayReq request = getWinXinPayReq(payParamBean);
            // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
            msgApi.sendReq(request);
        } else if (payType == 0){
            // Type 0 reports success locally and posts a CloseEvent; no PayResultEventBean is
            // posted on this path.
            ToastUtils.showToast("支付成功");
            RxBus.getDefault().post(new ContractBean.CloseEvent());
        }
    }

    /**
     * Fills the prepay id, nonce, timestamp and signature from payParamBean.getWechat(), plus
     * fixed app and partner ids and the fixed package value.
     */
    public static PayReq getWinXinPayReq(PayParamBean payParamBean) {
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
        request.prepayId = payParamBean.getWechat().getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payParamBean.getWechat().getNoncestr();
        request.timeStamp = payParamBean.getWechat().getTimestamp();
        request.sign = payParamBean.getWechat().getSign();
        return request;
    }

    /**
     * Receives the outcome on the main thread through the RxBus subscriber: onSuccess for code 0,
     * and onCancleOrFail with the event's message otherwise.
     */
    public interface OnPayResultCallback {
        void onSuccess();
        void onCancleOrFail(String message);
    }

}
