/*
 * Client-side hook handed to ClientProcessHandler by ProcessManager.init; subclasses handle a what
 * code and its data.
 */
package com.bravivio.clouderwork.process.abs;

/**客户端抽象回调**/
public abstract class AbsClientCallback {
    public abstract void onProcessCallback(int what, Object data);
}
