// Stand-in for the QQ connect SDK (com.tencent.tauth / com.tencent.connect), written from this app's calls.
package com.tencent.connect.auth;

public class QQToken {
    /** What QQ answered at login, by openid: the profile fields that UserInfo hands on. */
    public static final java.util.Map<String, org.json.JSONObject> answers = new java.util.HashMap<>();
    private final String appId;
    private String openId;
    private String accessToken;
    private long expireTimeMillis;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    /** expiresIn: seconds from now, as text. */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        try {
            expireTimeMillis = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        } catch (NumberFormatException e) {
            expireTimeMillis = 0;
        }
    }

    public String getAccessToken() {
        return accessToken;
    }
}
