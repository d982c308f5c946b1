/*
 * Helpers for files on local storage: a mount check, an appending UTF-8 text writer, per-app cache
 * subfolders and a buffered copy. The writer and the copier both create missing parent folders
 * before opening the output stream. They print and swallow IOExceptions and close their streams in
 * finally blocks, so callers learn of a failure only through copyFile's false result. The two
 * folder getters share appDir, which prefers the external cache and falls back to the internal
 * cache when external storage gives no directory.
 */
package com.net.jiubao.base.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * True only when external storage reports the mounted state, so a read-only mount gives false.
     */
    public static boolean isSDCardReady() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 追加写入文本
     */
    public static void saveContentToFile(String path, String content) {
        // A null or empty path writes nothing, while null content writes an empty string, so the
        // file is still created.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            // The second argument true opens the file in append mode, so repeated calls add text
            // instead of replacing the file.
            fos = new FileOutputStream(file, true);
            fos.write((content == null ? "" : content).getBytes("UTF-8"));
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static File appDir(String name) {
        Context context = Utils.getApp();
        File base = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, which is why the
        // internal cache is used instead.
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, name);
        // The result of mkdirs is ignored, so the returned File may not exist if creating it
        // failed.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 临时文件目录
     */
    public static File getTempFileFolder() {
        return appDir("temp");
    }

    /**
     * 拍摄视频目录
     */
    public static File getCameraVideoFileFolder() {
        return appDir("camera");
    }

    public static boolean isExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * 复制文件
     */
    public static boolean copyFile(String from, String to) {
        // Returns false without touching the disk when the source is missing or the destination is
        // empty.
        if (!isExists(from) || TextUtils.isEmpty(to)) {
            return false;
        }
        File dest = new File(to);
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            // Opening without append truncates an existing destination file.
            out = new FileOutputStream(dest);
            // With an 8 KB buffer, a 20 KB file is copied in three reads of 8192, 8192 and 4096
            // bytes.
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Each stream closes in its own try, so a failing input close still lets the output
            // close.
            try {
                if (in != null) in.close();
            } catch (IOException ignored) {
            }
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
