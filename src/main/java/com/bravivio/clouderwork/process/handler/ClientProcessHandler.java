/*
 * Receives messages arriving on the client side of the Messenger link, decodes each message's
 * Bundle through MessengerUtils.getObjectData and forwards the what code and payload to the
 * AbsClientCallback given at construction.
 */
package com.bravivio.clouderwork.process.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.bravivio.clouderwork.process.abs.AbsClientCallback;
import com.bravivio.clouderwork.process.utils.MessengerUtils;

/**
 * Web客户端回调结果处理类
 */
public class ClientProcessHandler extends Handler {

    private AbsClientCallback absClientCallback;

    public ClientProcessHandler(AbsClientCallback absClientCallback) {
        // Bound to the main looper, so the callback always runs on the UI thread.
        super(Looper.getMainLooper());
        this.absClientCallback = absClientCallback;
    }

    @Override
    public void handleMessage(Message msg) {
        // Stays "" only when there is no Bundle; a Bundle holding none of the payload keys decodes
        // to null.
        Object data = "";
        if (msg.getData() != null) {
            Bundle bundle = msg.getData();
            data = MessengerUtils.getObjectData(bundle);
        }
        Log.i("---WebMessenger---", "WebClientHandler--msg.what:" + msg.what + ",data:" + data);
        absClientCallback.onProcessCallback(msg.what, data);
    }
}
