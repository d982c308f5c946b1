// Stand-in for ShareSDK (cn.sharesdk), written from this app's calls.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * A share target. No share client (WeChat, QQ, Weibo) exists here, so share() answers the
 * listener with onError at once, as the SDK does when the client app is not installed.
 */
public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;
    private boolean ssoDisabled;
    private ShareParams lastShared;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        lastShared = params;
        if (listener != null) {
            listener.onError(this, ACTION_SHARE, new IllegalStateException(name + " client is not installed"));
        }
    }

    /** What the last share() handed to the client (a device would show it in the client app). */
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
