package com.bravivio.hotel.crash;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Crash handler: uncaught exceptions and recorded events are appended to crash.log in the app's
 * files folder; the crash itself is then passed on to the previous handler.
 */
public class MCrashHandler implements Thread.UncaughtExceptionHandler {
    private static MCrashHandler instance;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private File logFile;

    protected MCrashHandler() {
    }

    public static synchronized MCrashHandler getInstance() {
        if (instance == null) {
            instance = new MCrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        logFile = new File(context.getFilesDir(), "crash.log");
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        write(thread.getName() + " crashed", throwable);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * Records an event that is not a crash, e.g. why the user was logged out.
     */
    public void recordLog(String log) {
        Log.e("MCrashHandler", log);
        write(log, null);
    }

    private synchronized void write(String message, Throwable throwable) {
        if (logFile == null) {
            return;
        }
        try (PrintWriter writer = new PrintWriter(new FileWriter(logFile, true))) {
            writer.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + " " + message);
            if (throwable != null) {
                throwable.printStackTrace(writer);
            }
        } catch (IOException e) {
            Log.e("MCrashHandler", "write log failed", e);
        }
    }
}
