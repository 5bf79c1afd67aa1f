/*
 * Relays screen state changes from one lazily created ScreenListener onto the RxBus, posting a
 * SrceenLockType value under the "SCREEN_LOCK_STATUS" tag for screen on, screen off and user
 * present. The manager and the listener sit in static fields, so every caller of getInstance
 * shares them. register starts the listener with the relaying callbacks; release stops it and
 * clears both fields, so the next getInstance and register build fresh objects.
 */
package com.bravivio.clouderwork.utils;

import android.content.Context;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.imui.enumdef.SrceenLockType;

public class ScreenListenerManager {
    private static ScreenListenerManager screenListenerManager = null;
    private static ScreenListener screenListener = null;
    private ScreenListenerManager(){
    }

    public static ScreenListenerManager getInstance(){
        if(screenListenerManager==null) {
            screenListenerManager = new ScreenListenerManager();
        }
        return screenListenerManager;
    }

    /**
     * The context only matters on the first call; later calls return the cached listener and
     * ignore the context passed in.
     */
    private ScreenListener getScreenListener(Context context){
        if(screenListener==null){
            screenListener = new ScreenListener(context);
        }
        return screenListener;
    }

    public void register(Context context){
        Log.e("ScreenListenerManager", "register");
        if(getScreenListener(context)!=null){
            // Subscribers listen on the "SCREEN_LOCK_STATUS" tag; each callback below posts
            // exactly one enum value under it.
            getScreenListener(context).begin(new ScreenListener.ScreenStateListener() {
                @Override
                public void onScreenOn() {
                    Log.e("ScreenListenerManager>>", "onScreenOn");
                    RxBus.get().post("SCREEN_LOCK_STATUS", SrceenLockType.ScreenOn);
                }

                @Override
                public void onScreenOff() {
                    Log.e("ScreenListenerManager>>", "onScreenOff");
                    RxBus.get().post("SCREEN_LOCK_STATUS", SrceenLockType.ScreenOff);
                }

                @Override
                public void onUserPresent() {
                    Log.e("ScreenListenerManager>>", "onUserPresent");
                    RxBus.get().post("SCREEN_LOCK_STATUS", SrceenLockType.UserPresent);
                }
            });
        }
    }

    public void release(){
        Log.e("ScreenListenerManager", "release");
        if(screenListener!=null){
            screenListener.release();
            screenListener = null;
        }
        if(screenListenerManager!=null){
            screenListenerManager = null;
        }
    }
}
