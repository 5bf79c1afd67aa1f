/*
 * Relays one broadcast: when the received intent's action equals PIP_ERROR_EVENT, it sends a new,
 * empty broadcast with action "PIP_ERROR" through the same context, and any other action is
 * ignored.
 */
package com.bravivio.tt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyBroadcastReceiver extends BroadcastReceiver {

    private static final String PIP_ERROR_EVENT = "com.bravivio.tt.android.JitsiMeet";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (PIP_ERROR_EVENT.equals(action) ) {//判断是想接收的广播

            Intent intent1=new Intent();
            intent1.setAction("PIP_ERROR");
            context.sendBroadcast(intent1);

        }
    }
}
