/*
 * Reads an asset file bundled with the app and returns its whole contents as a String.
 */
package com.net.jiubao.person.bean;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JsonFileReader {
    public static String getJson(Context context , String fileName) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Try-with-resources closes both streams on every path, including when read throws.
        try (InputStream is = context.getAssets().open(fileName);
             BufferedInputStream bis = new BufferedInputStream(is)) {
            int len = -1;
            byte[] buffer = new byte[1024];
            // The loop copies up to 1024 bytes per read and writes only the len bytes actually
            // read, so a short final read adds no trailing bytes.
            while ((len = bis.read(buffer)) != -1) {
                stream.write(buffer, 0 , len);
            }
        } catch ( IOException e) {
            e.printStackTrace();
        }
        // Returns whatever was read before any failure, which is an empty string when open fails,
        // decoded with the platform default charset.
        return stream.toString();
    }
}
