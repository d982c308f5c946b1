// Stand-in for PictureSelector (com.luck.picture.lib, the app's modified copy), written from this app's calls.
package com.luck.picture.lib.tools;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/** Short toasts with the given text (info, success, error and waiting look the same here). */
public class MyToast {
    private static void show(final String text) {
        Runnable r = () -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    public static void info(String text) {
        show(text);
    }

    public static void success(String text) {
        show(text);
    }

    public static void error(String text) {
        show(text);
    }

    public static void waiting(String text) {
        show(text);
    }
}
