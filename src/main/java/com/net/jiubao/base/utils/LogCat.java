/*
 * Thin static facade over the Logger library. Tagged variants set a one-shot tag with Logger.t
 * before logging, and the single-argument e also hands the message to SaveUtil.saveInfoToSD under
 * "player". saveLogToFile writes tag and message text to a file under external storage; the file's
 * path is chosen on first use and kept in logName for the rest of the process.
 */
package com.net.jiubao.base.utils;

import android.os.Environment;

import com.net.jiubao.main.ui.activity.BaseApplication;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogCat {
    /**
     * Absolute path of the log file; it is null until the first saveLogToFile call and fixed
     * afterwards.
     */
    private static String logName;

    public static void printStackTraceAndMore(Throwable throwable) {
        throwable.printStackTrace();
    }

    public static void debugLog(String tag, String msg) {
    }

    /**
     * Logger.t must come before the log call so that the tag applies to this message.
     */
    public static void i(String tag, String msg) {
        Logger.t(tag);
        Logger.i(msg);

    }

    public static void i(String msg) {
        Logger.i(msg);
    }

    public static void e(String tag, String msg) {
        Logger.t(tag);
        Logger.e(msg);
    }

    public static void e(String msg) {
        SaveUtil.saveInfoToSD(BaseApplication.mContext, "player", msg);
        Logger.e(msg);
    }

    public static void e(String tag, Throwable throwable) {
        // A null throwable is logged as an empty message, and only the message text is kept, not
        // the stack trace.
        e(tag, throwable == null ? "" : throwable.getMessage());
    }

    public static void e(String tag, String msg, Throwable throwable) {
        Logger.t(tag);
        Logger.e(msg, throwable);
    }

    public static void d(String tag, String msg) {
        Logger.t(tag);
        Logger.d(msg);
    }

    public static void d(String msg) {
        Logger.d(msg);
    }

    public static void v(String tag, String msg) {
        Logger.t(tag);
        Logger.v(msg);
    }

    public static void v(String msg) {
        Logger.v(msg);
    }

    public static void w(String tag, String msg) {
        Logger.t(tag);
        Logger.w(msg);
    }

    public static void w(String msg) {
        Logger.w(msg);
    }

    public static void w(String tag, Throwable throwable) {
        w(tag, throwable == null ? "" : throwable.getMessage());
    }

    public static void saveLogToFile(String tag,
                                     String msg) {
        if (logName == null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:sss");
            // The file name is taken from the time of the first call, so every later message in
            // the same process goes to that one path. Missing parent directories are created
            // first.
            File logFlie = new File(Environment.getExternalStorageDirectory() + "/log", format.format(new Date()) + ".log");
            if (!logFlie.getParentFile().exists()) {
                logFlie.getParentFile().mkdirs();
            }
            logName = logFlie.getAbsolutePath();
        }
        msg = String.format(Locale.US, "tag=>%s--content=>%s", tag, msg);
        FileUtil.saveContentToFile(logName, msg);
    }
}
