/*
 * Service-side endpoint for cross-process messaging: binding creates a Messenger around a
 * ServiceProcessHandler wired to a WebServiceCallback for this service, and returns that
 * Messenger's binder.
 */
package com.bravivio.clouderwork.process.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

import com.bravivio.clouderwork.process.callback.WebServiceCallback;
import com.bravivio.clouderwork.process.handler.ServiceProcessHandler;

/**
 * Web进程服务端
 */
public class WebMessengerService extends Service {
    private static Messenger messengerService;

    public static Messenger getService() {
        return messengerService;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Replaced on each onBind, so getService returns null before the first bind and the latest
        // Messenger after it.
        messengerService = new Messenger(new ServiceProcessHandler(new WebServiceCallback(WebMessengerService.this)));
        return messengerService.getBinder();
    }

}
