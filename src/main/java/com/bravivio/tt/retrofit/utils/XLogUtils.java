/*
 * Wraps the XLog library so callers can log at debug, info, warn or error, either to logcat only
 * or to logcat plus rolling files. init must run first: it stores the interceptor that gates
 * logcat-only calls, builds the file printer and configures global XLog with the Android printer
 * alone. Each overload fills in the default tag and a false file flag where they are omitted, then
 * hands off to log, which builds a fresh Logger for the chosen printers. File logging ignores the
 * interceptor, while non-file logging is dropped when no interceptor is set or it refuses. Every
 * exception raised while logging is swallowed.
 */
package com.bravivio.tt.retrofit.utils;

import android.os.Environment;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.ClassicFlattener;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;

/**
 * @PackgeName: com.bravivio.tt.retrofit.utils
 */
public class XLogUtils {
    private final static String x_tag = "x-ywk";
    private static LoggerInterceptor x_loggerInterceptor;
    /**
     * Created here and again in init; both logger factories print through it.
     */
    private static Printer x_androidPrinter = new AndroidPrinter();
    /**
     * Stays null until init builds it.
     */
    private static Printer x_filePrinter;

    public static void init(LoggerInterceptor loggerInterceptor){
        x_loggerInterceptor = loggerInterceptor;

        LogConfiguration x_logConfiguration = new LogConfiguration.Builder().logLevel(LogLevel.ALL).tag(x_tag).build();
        x_androidPrinter = new AndroidPrinter();

        // The log directory is ywk/log under the external storage root.
        String x_filePath = Environment.getExternalStorageDirectory() + "/ywk/log/";
        // Files are named by date, rolled over at 1024*1024 bytes (1 MiB), and deleted 172800000
        // ms, or 48 hours, after their last modification.
        x_filePrinter = new FilePrinter.Builder(x_filePath)
                .fileNameGenerator(new DateFileNameGenerator())
                .backupStrategy(new FileSizeBackupStrategy(1024*1024))
                .cleanStrategy(new FileLastModifiedCleanStrategy(172800000l))
                .flattener(new ClassicFlattener())
                .build();

        // Global XLog gets only the Android printer, so files are written only through loggers
        // from getFileLogger.
        XLog.init(x_logConfiguration,new Printer[]{x_androidPrinter});
    }

    public static Logger getFileLogger(){
        return getFileLogger(x_tag);
    }

    /**
     * A new Logger is built on every call, and nothing is cached.
     */
    public static Logger getFileLogger(String tag){
        return new Logger.Builder()
                .tag(tag)
                .printers(x_androidPrinter,x_filePrinter)
                .build();
    }

    public static Logger getLogger(){
        return getLogger(x_tag);
    }

    public static Logger getLogger(String tag){
        return new Logger.Builder()
                .tag(tag)
                .printers(x_androidPrinter)
                .build();
    }

    public static void d(String message){
        d(x_tag,message,false);
    }

    public static void d(String message, boolean isToFile){
        d(x_tag,message,isToFile);
    }

    public static void d(String tag,String message){
        d(tag,message,false);
    }

    public static void d(String tag,String message, boolean isToFile){
        log(LogLevel.DEBUG,tag,message,isToFile);
    }

    public static void i(String message){
        i(x_tag,message,false);
    }

    public static void i(String message,boolean isToFile){
        i(x_tag,message,isToFile);
    }

    public static void i(String tag,String message){
        i(tag,message,false);
    }

    public static void i(String tag,String message,boolean isToFile){
        log(LogLevel.INFO,tag,message,isToFile);
    }

    public static void w(String message){
        w(x_tag,message,false);
    }

    public static void w(String message,boolean isToFile){
        w(x_tag,message,isToFile);
    }

    public static void w(String tag,String message){
        w(tag,message,false);
    }

    public static void w(String tag,String message,boolean isToFile){
        log(LogLevel.WARN,tag,message,isToFile);
    }

    public static void e(String message){
        e(x_tag,message,false);
    }

    public static void e(String tag,String message){
        e(tag,message,false);
    }

    public static void e(String message,boolean isToFile){
        e(x_tag,message,isToFile);
    }

    public static void e(String tag,String message,boolean isToFile){
        log(LogLevel.ERROR,tag,message,isToFile);
    }

    /**
     * Levels other than these four constants are ignored in both branches.
     */
    private static void log(int logLevel,String tag,String message,boolean isToFile){
        try {
            if(isToFile){
                if(logLevel == LogLevel.DEBUG){
                    getFileLogger(tag).d(message);
                }else if(logLevel == LogLevel.INFO){
                    getFileLogger(tag).i(message);
                }else if(logLevel == LogLevel.WARN){
                    getFileLogger(tag).w(message);
                }else if(logLevel == LogLevel.ERROR){
                    getFileLogger(tag).e(message);
                }
            }else{
                // Before init, or while the interceptor returns false, non-file calls print
                // nothing at any level.
                if(x_loggerInterceptor != null && x_loggerInterceptor.isLoggable()){
                    if(logLevel == LogLevel.DEBUG){
                        getLogger(tag).d(message);
                    }else if(logLevel == LogLevel.INFO){
                        getLogger(tag).i(message);
                    }else if(logLevel == LogLevel.WARN){
                        getLogger(tag).w(message);
                    }else if(logLevel == LogLevel.ERROR){
                        getLogger(tag).e(message);
                    }
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Supplied to init and asked on every non-file call; it has no effect on file logging, which
     * still prints to both logcat and file.
     */
    public interface LoggerInterceptor {
        boolean isLoggable();
    }
}
