/*
 * Runs on the service side of the Messenger link. Each incoming message is decoded with
 * MessengerUtils, and two reserved what codes register or unregister the sender's replyTo
 * Messenger in a shared static list. Every message, reserved or not, is then passed to the
 * AbsServiceCallback. Other code reaches that list through getClientMessengers to send messages
 * back to clients.
 */
package com.bravivio.clouderwork.process.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import com.bravivio.clouderwork.process.abs.AbsServiceCallback;
import com.bravivio.clouderwork.process.utils.MessengerUtils;

import java.util.ArrayList;

/**
 * Web服务端信息收发处理类
 */
public class ServiceProcessHandler extends Handler {

    public static final int WHAT_PUT_CLIENTMESSENGER = 9999;
    public static final int WHAT_REMOVE_CLIENTMESSENGER = 10000;

    /**
     * Static, so it is shared by every handler instance and outlives any one binding; add does not
     * check for duplicates.
     */
    private static ArrayList<Messenger> clientMessengers = new ArrayList<>();
    private AbsServiceCallback absWebServiceCallback;

    public static ArrayList<Messenger> getClientMessengers() {
        return clientMessengers;
    }

    public ServiceProcessHandler(AbsServiceCallback absWebServiceCallback) {
        super(Looper.getMainLooper());
        this.absWebServiceCallback = absWebServiceCallback;
    }

    @Override
    public void handleMessage(Message msg) {
        Object data = null;
        if (msg.getData() != null) {
            Bundle bundle = msg.getData();
            data = MessengerUtils.getObjectData(bundle);
        }
        Log.i("---WebMessenger---", "WebServiceHandler--msg.what:" + msg.what + ",data:" + data);

        // Registration messages still reach the callback below, after the list is updated.
        if (msg.what == WHAT_PUT_CLIENTMESSENGER) {
            Log.i("---WebMessenger---", "保存--clientMessenger");
            Messenger clientMessenger = msg.replyTo;
            clientMessengers.add(clientMessenger);
        } else if (msg.what == WHAT_REMOVE_CLIENTMESSENGER) {
            Log.i("---WebMessenger---", "移除--clientMessenger");
            Messenger clientMessenger = msg.replyTo;
            // Removes the first entry equal to replyTo; Messenger equality compares the underlying
            // binder, so another Messenger object for the same client still matches.
            clientMessengers.remove(clientMessenger);
        }
        absWebServiceCallback.onProcessCallback(msg.what, data);
    }


}
