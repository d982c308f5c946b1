/*
 * Opens ComShareWebActivity with a URL and a flag for whether sharing is shown: goToComWeb shows
 * sharing and goToWallerWeb does not.
 */
package com.net.jiubao.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.net.jiubao.base.ui.activity.base.ComShareWebActivity;

/**
 * 打开内置网页
 */
public class ComWebUtils {

    public static void goToComWeb(Context context, String url) {
        start(context, url, true);
    }

    /**
     * 钱包网页（不显示分享）
     */
    public static void goToWallerWeb(Context context, String url) {
        start(context, url, false);
    }

    private static void start(Context context, String url, boolean share) {
        // A null context or empty URL is silently ignored.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, ComShareWebActivity.class);
        intent.putExtra(ComShareWebActivity.EXTRA_URL, url);
        intent.putExtra(ComShareWebActivity.EXTRA_SHARE, share);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context without this flag throws, so
            // contexts such as the application need it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
