package com.bravivio.tt.retrofit.net.interactor;

/**
 * Receives request outcomes; some server error codes reach neither method.
 */
public interface DefaultObserver<T> {
    /**
     * 成功回调
     *
     * @param msg
     */
    void onSuccess(T msg);

    /**
     * 失败回调
     *
     * @param errorCode
     * @param errorMsg
     */
    void onFail(int errorCode, String errorMsg);
}
