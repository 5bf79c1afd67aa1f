package com.bravivio.clouderwork.utils;

import android.content.Context;
import android.util.Log;

/**
 * Reports a user event with one parameter. No analytics service is part of this build, so events
 * go to the log only.
 */
public class EventReporter {
    public static void onEvent(Context context, String eventId, String key, String value) {
        Log.i("EventReporter", eventId + " " + key + "=" + value);
    }
}
