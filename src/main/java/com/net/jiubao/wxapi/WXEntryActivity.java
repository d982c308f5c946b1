/*
 * Receives WeChat SDK callbacks through handleIntent, both on first creation and when the activity
 * is reused through onNewIntent. For an authorisation, the code is exchanged in two blocking HTTP
 * GET calls on an io thread: first for the token and openid, then for the profile. The pair is
 * then posted from the main thread, and the screen stays open until this succeeds or fails. A
 * share response posts an event only on success; a failed or cancelled share just closes the
 * screen.
 */
package com.net.jiubao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信回调 (login and share). A login code is exchanged for the openid and access token and the
 * user's WeChat profile, then posted as WX_LOGIN_SUCCEE (objParam WXUserOpenInfo, prepareParam
 * WXUserInfo). A finished share posts WX_SHARE_OK.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * The payment callback uses the same app id when it registers.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    /**
     * The base for both OAuth requests made in login.
     */
    private static final String WX_API_HOST = "https://api.weixin.qq.com/";

    /**
     * What the last share was for: 1 直播间, 2 抢红包, 3 视频, -1 none.
     */
    public static int SHARE_TYPE = -1;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        try {
            // handleIntent returns false when the intent is not a WeChat callback, so there is
            // nothing to wait for.
            if (!api.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            // A malformed intent closes the screen instead of crashing it.
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not served; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // The instanceof check guards the cast that reads the authorisation code.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
                login(((SendAuth.Resp) resp).code);
                // Returns before finish, so the screen stays open until the asynchronous login
                // ends.
                return;
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                MyToast.info("取消授权");
            } else {
                MyToast.error("授权失败");
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.WX_SHARE_OK));
            }
        }
        finish();
    }

    private void login(String code) {
        Observable.fromCallable(() -> {
            OkHttpClient client = new OkHttpClient();
            Gson gson = new Gson();
            WXUserOpenInfo openInfo = gson.fromJson(get(client, WX_API_HOST + "sns/oauth2/access_token?appid=" + WX_APP_ID
                    + "&secret=" + WX_APP_SECRET + "&code=" + code + "&grant_type=authorization_code"), WXUserOpenInfo.class);
            // Without an openid the profile request can't be built; throwing here leads to the
            // failure toast.
            if (openInfo == null || openInfo.getOpenid() == null) {
                throw new IllegalStateException("no openid");
            }
            WXUserInfo userInfo = gson.fromJson(get(client, WX_API_HOST + "sns/userinfo?access_token="
                    + openInfo.getAccess_token() + "&openid=" + openInfo.getOpenid()), WXUserInfo.class);
            // An unreadable or empty profile response still yields a profile that holds the
            // openid, so the success event always carries a profile.
            if (userInfo == null) {
                userInfo = new WXUserInfo();
                userInfo.setOpenid(openInfo.getOpenid());
            }
            // Index 0 holds the token info and index 1 the profile.
            return new Object[]{openInfo, userInfo};
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.WX_LOGIN_SUCCEE, result[1], result[0], 0));
                    finish();
                }, throwable -> {
                    MyToast.error("微信登录失败");
                    finish();
                });
    }

    private static String get(OkHttpClient client, String url) throws Exception {
        // execute blocks, so login calls this only on the io scheduler. try-with-resources closes
        // the response on every path, including when reading the body throws.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body() != null ? response.body().string() : null;
        }
    }
}
