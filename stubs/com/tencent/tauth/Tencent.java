// Stand-in for the QQ connect SDK (com.tencent.tauth / com.tencent.connect), written from this app's calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

/**
 * QQ sign-in. login asks QQ's login screen for a result; where nothing answers that request (QQ is not
 * installed, as here) it answers onError at once. QQ's answer comes back through the caller's
 * onActivityResult into onActivityResultData, which hands its extras to the listener that login was given.
 */
public class Tencent {
    public static final int ERROR_NOT_INSTALLED = -6;
    public static final int REQUEST_LOGIN = 11101;
    public static final String ACTION_LOGIN = "com.tencent.open.agent.LOGIN";
    private static IUiListener loginListener;
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Intent intent = new Intent(ACTION_LOGIN).putExtra("scope", scope);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            if (listener != null) listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ is not installed", null));
            return ERROR_NOT_INSTALLED;
        }
        loginListener = listener;
        activity.startActivityForResult(intent, REQUEST_LOGIN);
        return 0;
    }

    public QQToken getQQToken() {
        return token;
    }

    /** QQ's login answer: its extras (openid, access_token, expires_in, the profile's fields) as one JSON object. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        IUiListener l = listener != null ? listener : loginListener;
        if (requestCode != REQUEST_LOGIN || l == null) return false;
        loginListener = null;
        if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            l.onCancel();
            return true;
        }
        JSONObject answer = new JSONObject();
        try {
            for (String key : data.getExtras().keySet()) answer.put(key, data.getExtras().get(key));
        } catch (Exception e) {
            l.onError(new UiError(-1, e.getMessage(), null));
            return true;
        }
        QQToken.answers.put(answer.optString("openid"), answer);
        l.onComplete(answer);
        return true;
    }
}
