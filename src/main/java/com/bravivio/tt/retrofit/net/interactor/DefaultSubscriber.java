/*
 * Adapts an RxJava observer to the two-method DefaultObserver callback, so that stream errors and
 * error codes inside successful responses both become onFail calls. onNext hides the shared
 * progress dialog and then inspects BaseBean or BaseBeanTwo results to choose onSuccess, onFail or
 * an RxBus token event; results of any other type go straight to onSuccess. onError maps the
 * exception type to a user-facing message and checks the HTTP status and error body for session
 * events. It may show a toast, and from a finally block it reports onFail whenever a callback is
 * set. onError resets isToast to true, so the constructor value only governs toasts in onNext.
 */
package com.bravivio.tt.retrofit.net.interactor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonParseException;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.BaseBean;
import com.bravivio.tt.retrofit.model.BaseBeanTwo;
import com.bravivio.tt.retrofit.model.hotel.HotelErrorCode;
import com.bravivio.tt.retrofit.net.errorcode.ErrorCode;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Description:<通用网络请求 自定义Subscriber><br>
 */
public class DefaultSubscriber<T> extends DisposableObserver<T> {

    /**
     * May be null; onNext then does nothing past hiding the progress dialog, and onError skips
     * onFail.
     */
    private DefaultObserver<T> retrofitInterfece;
    private Context context;

    private boolean isToast = true;

    public DefaultSubscriber(DefaultObserver<T> retrofitInterfece, Context context) {
        this.retrofitInterfece = retrofitInterfece;
        this.context = context;
        isToast = true;
    }

    public DefaultSubscriber(DefaultObserver<T> retrofitInterfece, Context context, boolean isToast) {
        this.retrofitInterfece = retrofitInterfece;
        this.context = context;
        this.isToast = isToast;
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // Stays -1 unless the error is an HttpException, in which case it becomes the HTTP status.
        int errorCode = -1;
        String errorMsg = "网络通讯异常，请稍后再试";
        // Forces a toast by default in onError whatever the constructor chose; only statuses 401
        // and 403 turn it off below.
        isToast = true;
        try {
            MyProgressUtil.hideProgress();
            e.printStackTrace();
            Log.e("网络请求失败的原因----", String.valueOf(e.getMessage()));
            if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                ResponseBody responseBody = httpException.response().errorBody();
                // A missing or unreadable error body is skipped, and the status handling below
                // still runs.
                HotelErrorCode errorCodeBean = null;
                try {
                    if (responseBody != null) {
                        errorCodeBean = GsonUtils.fromJson(responseBody.string(), HotelErrorCode.class);
                    }
                } catch (Exception parseError) {
                    parseError.printStackTrace();
                }
                if (errorCodeBean != null && errorCodeBean.getCode() == ErrorCode.ERRORCODE_ROLE_CHANGED) {
                    RxBus.get().post("ERRORCODE_ROLE_CHANGED", "");
                }
                // A 401 posts a login_expire event instead of showing a toast.
                if (httpException.code() == 401) {
                    isToast = false;
                    RxBus.get().post("login_expire", "");
                }
                if (httpException.code() == 403 ) {
                    isToast = false;
                }
                errorCode = httpException.code();
            }
            // The message is chosen separately from the HTTP branch, so an HttpException falls to
            // the last case and its message text is appended.
            if (e instanceof UnknownHostException || e instanceof ConnectException) {
                errorMsg = "网络连接失败,请检查网络设置";
            } else if (e instanceof JsonParseException || e instanceof JSONException) {
                errorMsg = "解析错误";
            } else if (e instanceof SocketTimeoutException) {
                errorMsg = "请求超时";
            } else {
                errorMsg = "网络通讯异常，请稍后再试: " + e.getMessage();
            }

            LogUtils.i("myLog errorMsg: "+e.getMessage());

            // A 503 status never shows a toast, even though isToast is still true.
            if (isToast && errorCode != 503)
                ToastUtils.showToast(errorMsg);

        } catch (Exception e1) {
            // If anything above throws, errorCode and errorMsg keep their last assigned values and
            // the finally block still reports them.
            e.printStackTrace();
            LogUtils.i("myLog onError: "+e.getMessage());

        } finally {
            if (retrofitInterfece != null) {
                retrofitInterfece.onFail(errorCode, errorMsg);
            }
        }


    }

    @Override
    public void onNext(T t) {
        try {
            MyProgressUtil.hideProgress();
            // The progress dialog is hidden first, so it closes even when no callback is set.
            if (retrofitInterfece == null) {
                return;
            }

            if (t instanceof BaseBean) {
                int errorCode = ((BaseBean) t).getError_code();
                // Success if error_code is 0 or 10000, or if code is 0 whatever error_code holds;
                // for example error_code 5 with code 0 still counts as success.
                if (errorCode == 0 || errorCode == 10000 || ((BaseBean) t).getCode() == 0) {
                    retrofitInterfece.onSuccess(t);
                } else {
                    // Token-invalid only posts an event, and the three listed codes break out, so
                    // in these cases the caller receives neither onSuccess nor onFail.
                    switch (errorCode) {
                        case ErrorCode.ERRORCODE_TOKEN_INVALID:
                            RxBus.get().post("Token_Error_Tag", "");
                            break;
                        case ErrorCode.ERRORCODE_SYSTEM_BUSY:
                        case ErrorCode.ERRORCODE_CONVERSATION_HIDE:
                        case ErrorCode.REJECT_ERRORHCODE:
                            // 这些错误码不回调
                            break;
                        default:
                            if (isToast) {
                                if (!TextUtils.isEmpty(((BaseBean) t).getMsg())) {
                                    ToastUtils.showToast(((BaseBean) t).getMsg());
                                }
                            }
                            retrofitInterfece.onFail(((BaseBean) t).getError_code(), ((BaseBean) t).getMsg());
                            break;
                    }
                }

            } else if (t instanceof BaseBeanTwo) {
                // A non-empty string code takes precedence over error_code; codes 8001 and 80001
                // post the token event with no callback.
                if (!TextUtils.isEmpty(((BaseBeanTwo) t).getCode())) {
                    switch (((BaseBeanTwo) t).getCode()) {
                        case "0":
                            retrofitInterfece.onSuccess(t);
                            break;
                        case "8001":
                        case "80001":
                            RxBus.get().post("Token_Error_Tag", "");
                            break;
                        default:
                            // Integer.valueOf throws on a non-numeric code; the outer catch then
                            // logs it and no callback runs.
                            retrofitInterfece.onFail(Integer.valueOf(((BaseBeanTwo) t).getCode()), ((BaseBeanTwo) t).getMessage());
                            break;
                    }
                } else {
                    // With no string code, 0 succeeds, 80001 posts the token event, other positive
                    // codes may toast msg and then fail with message, and negative codes fail
                    // without a toast.
                    if (((BaseBeanTwo) t).getError_code() >= 0) {
                        if (((BaseBeanTwo) t).getError_code() == 0) {
                            retrofitInterfece.onSuccess(t);
                        } else {
                            if (((BaseBeanTwo) t).getError_code() == 80001) {
                                RxBus.get().post("Token_Error_Tag", "");
                            } else {
                                if (isToast) {
                                    if (!TextUtils.isEmpty(((BaseBeanTwo) t).getMsg())) {
                                        ToastUtils.showToast(((BaseBeanTwo) t).getMsg());
                                    }
                                }
                                retrofitInterfece.onFail(((BaseBeanTwo) t).getError_code(), ((BaseBeanTwo) t).getMessage());
                            }
                        }
                    } else {
                        retrofitInterfece.onFail(((BaseBeanTwo) t).getError_code(), ((BaseBeanTwo) t).getMessage());
                    }
                }
            } else {
                //表示成功
                retrofitInterfece.onSuccess(t);
            }

        } catch (Exception e) {
            // Exceptions thrown inside the callbacks are caught here too, so they never reach
            // onError.
            e.printStackTrace();
            LogUtils.i("myLog 请求数据error: "+e.getMessage());
        }

    }


}
