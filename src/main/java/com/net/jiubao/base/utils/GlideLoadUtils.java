/*
 * Glide wrappers for drawable resources and remote images that reuse GlideUtils for the activity
 * lifecycle check and for address expansion, plus a path test for images under a "pop" folder.
 */
package com.net.jiubao.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.net.jiubao.R;

/**
 * Glide加载（资源图、带参数的网络图）
 */
public class GlideLoadUtils {

    /**
     * pop目录下的图片不支持按尺寸取缩略图
     */
    public static boolean isPopUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // Strips one leading slash, so "/pop/a.jpg" and "pop/a.jpg" both match, and
        // "img/pop/a.jpg" matches through the contains check.
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.startsWith("pop/") || p.contains("/pop/");
    }

    public static void load(Context context, int resId, ImageView imageView) {
        // Skips the request when the view is null or the context's activity is finishing or
        // destroyed.
        if (imageView == null || GlideUtils.isDestroy(context)) {
            return;
        }
        GlideUtils.with(context).load(resId).into(imageView);
    }

    public static void load(Context context, RequestOptions options, String url, ImageView imageView) {
        if (imageView == null || GlideUtils.isDestroy(context)) {
            return;
        }
        GlideUtils.with(context).load(GlideUtils.fullUrl(url)).apply(options).into(imageView);
    }

    /**
     * 首页入口图标
     */
    public static void entrance(Context context, String url, ImageView imageView) {
        // The same square drawable serves as the placeholder while loading and as the error image.
        load(context, new RequestOptions().placeholder(R.drawable.com_img_error_square).error(R.drawable.com_img_error_square), url, imageView);
    }
}
