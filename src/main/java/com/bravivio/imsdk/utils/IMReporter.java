/*
 * Sends non-fatal reports to Bugly crash reporting by wrapping a fixed text, plus any given
 * message, in a new Throwable; the string overload of reportException also logs the message.
 */
package com.bravivio.imsdk.utils;

import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;

public class IMReporter {

    public static void reportConnectFailed() {
        CrashReport.postCatchedException(new Throwable("捕获IM Socket Connect Failed"));
    }
    public static void reportDBSaveFailed() {
        CrashReport.postCatchedException(new Throwable("捕获IM DB Save Failed"));
    }
    public static void reportVoidChatId() {
        CrashReport.postCatchedException(new Throwable("捕获消息异常：conversation id为空"));
    }
    public static void reportException(Exception e) {
        // Only the exception's message is sent, and the posted Throwable's stack trace is that of
        // this call; a null message appears as the text null.
        CrashReport.postCatchedException(new Throwable("捕获异常:"+ e.getMessage()));
    }
    public static void reportDBException(Exception e) {
        CrashReport.postCatchedException(new Throwable("捕获IM DB异常:"+ e.getMessage()));
    }
    public static void reportMsgReceiveException(String message) {
        CrashReport.postCatchedException(new Throwable("接收消息异常异常:"+ message));
    }
    public static void reportException(String message) {
        CrashReport.postCatchedException(new Throwable("异常日志上报:"+ message));
        Logger.e(message);
    }
}
