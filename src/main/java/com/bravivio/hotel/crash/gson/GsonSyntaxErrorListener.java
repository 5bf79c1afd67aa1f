/*
 * Registers one shared ReaderTools listener that logs each reported JSON syntax error as a warning
 * tagged "gson"; start() installs it, and only spec is logged, not content.
 */
package com.bravivio.hotel.crash.gson;

import android.util.Log;

import com.ke.gson.sdk.ReaderTools;

public class GsonSyntaxErrorListener {
    private static ReaderTools.JsonSyntaxErrorListener mListener = new ReaderTools.JsonSyntaxErrorListener() {
        @Override
        public void onJsonSyntaxError(String spec, String content) {
            Log.w("gson", "json syntax exception: " + spec);
        }
    };

    public static void start() {
        ReaderTools.setListener(mListener);
    }
}
