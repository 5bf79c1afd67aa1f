/*
 * Service-side counterpart of AbsClientCallback, with the same what-and-data hook.
 */
package com.bravivio.clouderwork.process.abs;

/**
 * 服务端抽象回调
 */
public abstract class AbsServiceCallback {
    public abstract void onProcessCallback(int what, Object data);
}
