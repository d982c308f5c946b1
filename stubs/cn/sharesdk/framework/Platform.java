// Stand-in for ShareSDK (cn.sharesdk), written from this app's calls.
package cn.sharesdk.framework;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.HashMap;

/**
 * A share target. share() hands the content to the platform's client app (an ACTION_SEND to its package) and answers
 * the listener with onComplete, or with onError when that client is not installed.
 */
public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final String clientPackage;
    private PlatformActionListener listener;
    private boolean ssoDisabled;
    private ShareParams lastShared;

    protected Platform(String name, String clientPackage) {
        this.name = name;
        this.clientPackage = clientPackage;
    }

    public String getName() {
        return name;
    }

    /**
     * The flag is only stored and share() never reads it, whereas in ShareSDK passing true turns
     * off client (SSO) authorization.
     */
    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        lastShared = params;
        Throwable error = null;
        try {
            Context app = Utils.getApp();
            app.getPackageManager().getPackageInfo(clientPackage, 0);
            app.startActivity(sendIntent(app, params));
        } catch (PackageManager.NameNotFoundException e) {
            error = new IllegalStateException(name + " client is not installed");
        } catch (ActivityNotFoundException e) {
            error = e;
        }
        final PlatformActionListener l = listener;
        if (l == null) return;
        final Throwable failed = error;
        Runnable answer = () -> {
            if (failed == null) l.onComplete(this, ACTION_SHARE, new HashMap<>());
            else l.onError(this, ACTION_SHARE, failed);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) answer.run();
        else new Handler(Looper.getMainLooper()).post(answer);
    }

    /** ACTION_SEND to the client: title, text and link as text, and the image when the params name a local file. */
    private Intent sendIntent(Context app, ShareParams params) {
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{"title", "text", "url"}) {
            Object v = params.get(key);
            if (v != null && !TextUtils.isEmpty(v.toString())) text.append(text.length() > 0 ? "\n" : "").append(v);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(clientPackage).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Intent.EXTRA_SUBJECT, (String) params.get("title")).putExtra(Intent.EXTRA_TEXT, text.toString())
                .setType("text/plain");
        Object path = params.get("imagePath");
        // Only a local imagePath is attached. imageUrl, titleUrl and the mini-program fields stay
        // in the params and never reach the intent, whereas ShareSDK shares a network image from
        // imageUrl.
        if (path != null && new File(path.toString()).isFile()) {
            send.setType("image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(app, app.getPackageName() + ".FileProvider", new File(path.toString())));
        }
        return send;
    }

    /** What the last share() was given. */
    public ShareParams lastShared() {
        return lastShared;
    }

    /** What to share: text, links, images and WeChat mini-program fields. */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public ShareParams() {
        }

        public Object get(String key) {
            return params.get(key);
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setComment(String comment) {
            params.put("comment", comment);
        }

        public void setSite(String site) {
            params.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            params.put("siteUrl", siteUrl);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public void setWxUserName(String wxUserName) {
            params.put("wxUserName", wxUserName);
        }

        public void setWxMiniProgramType(int type) {
            params.put("wxMiniProgramType", type);
        }

        public void setWxPath(String path) {
            params.put("wxPath", path);
        }
    }
}
