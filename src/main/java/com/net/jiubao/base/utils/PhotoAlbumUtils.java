/*
 * Generates time-based file names and asks the media scanner to index a saved file so that it
 * appears in the gallery.
 */
package com.net.jiubao.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 相册
 */
public class PhotoAlbumUtils {

    /**
     * 按时间生成的文件名（不含扩展名）
     */
    public static String fileName() {
        // The pattern yields 17 digits down to the millisecond, so two calls in the same
        // millisecond give the same name.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date());
    }

    /**
     * 通知系统相册扫描新文件
     */
    public static void sendBroadcast(Context context, String dir, String fileName) {
        if (context == null) {
            return;
        }
        File file = new File(dir, fileName);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }
}
