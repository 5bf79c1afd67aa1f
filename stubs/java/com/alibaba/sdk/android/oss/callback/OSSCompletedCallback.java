package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/**
 * Stand-in for Alibaba Cloud OSS's OSSCompletedCallback: the outcome of an asynchronous request,
 * called on a worker thread. On failure exactly one of the two exceptions is set.
 */
public interface OSSCompletedCallback<T1, T2> {

    void onSuccess(T1 request, T2 result);

    void onFailure(T1 request, ClientException clientException, ServiceException serviceException);
}
