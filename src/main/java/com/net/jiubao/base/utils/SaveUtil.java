/*
 * Appends a timestamped line to a per-tag text file under the app's "log" folder through
 * FileUtil.saveContentToFile, printing and ignoring any error.
 */
package com.net.jiubao.base.utils;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把日志信息写入应用目录下的log文件
 */
public class SaveUtil {

    public static void saveInfoToSD(Context context, String tag, String msg) {
        if (context == null) {
            return;
        }
        try {
            File dir = context.getExternalFilesDir("log");
            // The external files directory is null when storage is unavailable, so the internal
            // files directory is used instead.
            if (dir == null) {
                dir = new File(context.getFilesDir(), "log");
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            // The tag names the file: tag "net" appends "yyyy-MM-dd HH:mm:ss msg" plus a newline
            // to log/net.txt.
            FileUtil.saveContentToFile(new File(dir, tag + ".txt").getAbsolutePath(), time + " " + msg + "\n");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
