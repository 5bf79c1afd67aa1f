package com.bravivio.clouderwork.crash;

/**
 * The clouderwork screens record into the app's one crash handler.
 */
public class MCrashHandler extends com.bravivio.hotel.crash.MCrashHandler {
    private MCrashHandler() {
    }
}
