package com.bravivio.im.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.im.utils.NetUtils;
import com.bravivio.imsdk.event.EventTagDef;

/**
 * Hears connectivity changes and posts NETWORK_CHANGE_NOTICE with "on" when a network is there,
 * "off" when none is.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        RxBus.get().post(EventTagDef.NETWORK_CHANGE_NOTICE, NetUtils.isNetWorkAvailable(context) ? "on" : "off");
    }
}
