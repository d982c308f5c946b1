// Stand-in for the QQ connect SDK (com.tencent.tauth / com.tencent.connect), written from this app's calls.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/** QQ profile request. QQ's profile server can't be had: it answers the profile QQ handed back at login for this token's openid, else onError. */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener == null) return;
        org.json.JSONObject profile = QQToken.answers.get(token.getOpenId());
        if (profile == null) listener.onError(new UiError(-6, "QQ is not installed", null));
        else listener.onComplete(profile);
    }
}
