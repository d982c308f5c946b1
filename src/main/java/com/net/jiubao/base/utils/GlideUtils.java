/*
 * Image loading on top of Glide in three steps: each public entry expands the address with
 * fullUrl, checks with isDestroy that the owning activity is still alive, then applies
 * RequestOptions whose placeholder and error drawable are the same resource. Addresses that
 * already carry a scheme or point at device storage pass through unchanged, and all others are
 * joined to GlobalConstants.API_URL. Most entry points differ only in the fallback drawable and
 * the crop mode (circle, center, fit or none) and go through the private load helper. The Fragment
 * overload and shopDetailsPic build their requests themselves.
 */
package com.net.jiubao.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.net.jiubao.R;
import com.net.jiubao.base.constants.GlobalConstants;

/**
 * 图片加载：相对路径拼接到接口根地址上
 */
public class GlideUtils {

    /**
     * 完整地址：http开头的原样返回，其余拼接到图片根地址
     */
    public static String fullUrl(String url) {
        // The literal text "null" is treated like a missing address and gives an empty string.
        if (TextUtils.isEmpty(url) || "null".equals(url)) {
            return "";
        }
        // Web addresses, file and content URIs, and paths under /storage are loaded exactly as
        // given.
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:") || url.startsWith("/storage") || url.startsWith("content:")) {
            return url;
        }
        String host = GlobalConstants.API_URL;
        // Removing a leading slash and adding one only when the host lacks a trailing slash gives
        // exactly one separator: host "base/" with "/a.png", or host "base" with "a.png", both
        // give "base/a.png".
        if (url.startsWith("/")) {
            url = url.substring(1);
        }
        return host.endsWith("/") ? host + url : host + "/" + url;
    }

    /**
     * Package-private so that GlideLoadUtils builds its requests the same way.
     */
    static RequestManager with(Context context) {
        return Glide.with(context);
    }

    private static void load(Context context, String url, ImageView imageView, RequestOptions options) {
        if (imageView == null || isDestroy(context)) {
            return;
        }
        with(context).load(fullUrl(url)).apply(options).into(imageView);
    }

    /**
     * Uses the same drawable for the placeholder and the error image, so a failed load looks the
     * same as one that is still loading.
     */
    private static RequestOptions options(int errorRes) {
        return new RequestOptions().placeholder(errorRes).error(errorRes);
    }

    /**
     * 头像（圆形）
     */
    public static void avatar(Context context, String url, ImageView imageView) {
        load(context, url, imageView, options(R.drawable.header).circleCrop());
    }

    /**
     * 在Fragment中加载头像
     */
    public static void avatar(Fragment fragment, String url, ImageView imageView) {
        // The fragment's activity is checked because isDestroy works on contexts, and a detached
        // fragment has no activity, so it is skipped. Glide.with(fragment) ties the request to the
        // fragment's lifecycle.
        if (fragment == null || fragment.getActivity() == null || imageView == null || isDestroy(fragment.getActivity())) {
            return;
        }
        Glide.with(fragment).load(fullUrl(url)).apply(options(R.drawable.header).circleCrop()).into(imageView);
    }

    public static void shopCover(Context context, String url, ImageView imageView) {
        load(context, url, imageView, options(R.drawable.com_img_error_square).centerCrop());
    }

    public static void orderCover(Context context, String url, ImageView imageView) {
        load(context, url, imageView, options(R.drawable.com_img_error_square).centerCrop());
    }

    public static void homeBanner(Context context, String url, ImageView imageView) {
        load(context, url, imageView, options(R.drawable.com_img_error_banner).centerCrop());
    }

    public static void categoryBanner(Context context, String url, ImageView imageView) {
        load(context, url, imageView, options(R.drawable.com_img_error_banner).centerCrop());
    }

    public static void limitTimeBanner(Context context, String url, ImageView imageView) {
        load(context, url, imageView, options(R.drawable.com_img_error_banner).centerCrop());
    }

    public static void verticalBanner(Context context, String url, ImageView imageView) {
        load(context, url, imageView, options(R.drawable.com_img_error_live_v).centerCrop());
    }

    public static void liveBlurCover(Context context, String url, ImageView imageView) {
        load(context, url, imageView, options(R.drawable.com_img_error_live_v).centerCrop());
    }

    public static void qrCode(Context context, String url, ImageView imageView) {
        load(context, url, imageView, options(R.drawable.com_img_error_square).fitCenter());
    }

    public static void load(Context context, String url, int errorRes, ImageView imageView) {
        load(context, url, imageView, options(errorRes).centerCrop());
    }

    /**
     * 原图，不裁剪
     */
    public static void loadOriginalImg(Context context, String url, int errorRes, ImageView imageView) {
        // dontTransform applies no crop, so the image keeps its own aspect ratio and the view's
        // scale type decides how it fits.
        load(context, url, imageView, options(errorRes).dontTransform());
    }

    /**
     * 商品详情图，按给定宽高显示
     */
    public static void shopDetailsPic(Context context, String url, ImageView imageView, int w, int h) {
        if (imageView == null || isDestroy(context)) {
            return;
        }
        RequestOptions options = options(R.drawable.com_img_error_square);
        // The override is applied only when both sides are positive; for w=750 and h=0 none is set
        // and Glide sizes the image to the view.
        if (w > 0 && h > 0) {
            options = options.override(w, h);
        }
        with(context).load(fullUrl(url)).apply(options).into(imageView);
    }

    /**
     * 页面已销毁时返回null
     */
    public static RequestManager getLoadContextType(Activity activity) {
        // Callers must handle the null that is returned when the activity is finishing or
        // destroyed.
        if (isDestroy(activity)) {
            return null;
        }
        return Glide.with(activity);
    }

    /**
     * Activity是否已销毁（非Activity的context视为未销毁）
     */
    public static boolean isDestroy(Context context) {
        // A null context counts as destroyed, so callers skip the load.
        if (context == null) {
            return true;
        }
        Context c = context;
        // Unwraps ContextWrapper layers, such as a themed wrapper around an activity, until an
        // Activity is reached, and stops on a null or self-referencing base so the loop cannot run
        // forever.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == null || base == c) {
                break;
            }
            c = base;
        }
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            return activity.isFinishing() || activity.isDestroyed();
        }
        // Application and other non-activity contexts are never treated as destroyed.
        return false;
    }
}
