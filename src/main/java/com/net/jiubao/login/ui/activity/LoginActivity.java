/*
 * Runs the login screen, which offers phone-number login through an SMS code and third-party login
 * through QQ or WeChat. The SMS button checks the agreement checkbox, the number and the network
 * before it asks for a code. The QQ and WeChat buttons check only the network. All three paths
 * first request the phone-state permission and continue only inside its onGranted callback. QQ
 * runs entirely through SDK listeners: SDK login, then a token stored on qqAuth, then a profile
 * fetch, then a server login. WeChat hands off to the WeChat app, and its result comes back as an
 * EventBus event, so the activity stays registered from initViews until onDestroy. Pressing back
 * twice within two seconds ends the whole process.
 */
package com.net.jiubao.login.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.net.jiubao.base.ui.view.TextInputPhoneHelper;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.ComWebUtils;
import com.net.jiubao.base.utils.PermissionRequestUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.base.utils.TencentGDTAction;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.bean.WxLoginBean;
import com.net.jiubao.login.utils.LoginUtils;
import com.net.jiubao.wxapi.WXUserOpenInfo;
import com.ruffian.library.widget.RTextView;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_sms_input_number)
    ClearEditText smsTelephoneEt;

    @BindView(R.id.next)
    RTextView next;
    @BindView(R.id.protocol)
    TextView protocol;

    @BindView(R.id.login_feedback)
    TextView login_feedback;

    @BindView(R.id.agree_protocol_checkbox)
    protected CheckBox checkbox;

    /**
     * Created again on each QQ attempt. The token is stored on it in onComplete and read by
     * getQQUserInfo. While it is non-null, onActivityResult forwards results to the QQ SDK.
     */
    protected Tencent qqAuth;

    /**
     * Replaced on each WeChat attempt.
     */
    protected IWXAPI wxApi;

    private TextInputPhoneHelper mInputHelper;

    TextView login_type_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
        initViews();
    }

    @Override
    public void initViews() {
        LoginUtils.loginOut(this, false);
        // Order matters here: bind must run before any @BindView field is used, and register must
        // run before a WeChat result event can arrive.
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        // The helper watches the phone field for the next button. It is detached in onDestroy.
        mInputHelper = new TextInputPhoneHelper(this, next);
        mInputHelper.addViews(smsTelephoneEt);
        // The saved number is filled in before the hint is set. The hint shows only while the
        // field is empty.
        setLastPhone();
        setHint();
        protocolTxt();
    }


    public void setHint() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.login_please_input_telephone_2));
        // The true flag makes 15 a dp value, so the hint's size does not depend on the field's own
        // text size. The span covers the whole string, and the SpannedString copy at the next step
        // is what setHint receives.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString ss2 = new SpannedString(ss);
        smsTelephoneEt.setHint(ss2);
    }

    /* 短信验证码 */
    @OnClick(R.id.next)
    public void next(View v) {
        // Only the SMS path requires the agreement checkbox. QQ and WeChat login skip this check.
        if (!checkbox.isChecked()) {
            MyToast.info("请先阅读并同意" + "久宝商户协议和久宝用户隐私协议");

            return;
        }
        // LoginUtils.getPhone normalises the displayed text before validation. smsCode repeats the
        // same call so that the request uses the same value.
        if (LoginUtils.checkMobil(LoginUtils.getPhone(smsTelephoneEt.getText().toString()))) {
            if (NetworkUtils.isConnected()) {
                // The code request runs only inside onGranted. Nothing in this method reacts to a
                // denied permission.
                PermissionRequestUtils.requestReadPhoneState(baseActivity, new PermissionRequestUtils.CallBack() {
                    @Override
                    public void onGranted(List<String> permissions) {
                        smsCode();
                        TencentGDTAction.startApp();
                    }
                });

            } else {
                LoginUtils.showNetWordError();
            }
        } else {
            LoginUtils.showMobilError();
        }
    }


    public void smsCode() {
        String phones = LoginUtils.getPhone(smsTelephoneEt.getText().toString());

        // switchSchedulers shows loadingDialog while the call is in flight. Only a successful
        // reply opens the SMS code screen, and it passes the same phones value along with fixed
        // extra arguments.
        RxHttpUtils.createApi(ApiService.class)
                .getPhoneCode(phones, 1)
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        LoginUtils.goToSmsCode(LoginActivity.this, phones, 0, "", "");

                    }
                });
    }


    /* 微信登录 */
    @OnClick(R.id.wechat_login)
    public void accountWechatLogin(View v) {
        wxLogin();
    }

    /* QQ登录 */
    @OnClick(R.id.qq_login)
    public void accountQQLogin(View v) {
        qqLogin();
    }

    // QQ登录===================

    protected void qqLogin() {
        if (NetworkUtils.isConnected()) {

            PermissionRequestUtils.requestReadPhoneState(baseActivity, new PermissionRequestUtils.CallBack() {
                @Override
                public void onGranted(List<String> permissions) {
                    // A fresh SDK instance goes through the setter, so getQQUserInfo and
                    // onActivityResult read the same object.
                    setQqAuth(Tencent.createInstance("YOUR_QQ_APP_ID", baseActivity));
                    getQqAuth().login(LoginActivity.this, "all", new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            // The result must contain openid, access_token and expires_in. If any
                            // key is missing, a JSONException is thrown, printed, and the login
                            // stops with no message to the user.
                            JSONObject jsonObject = (JSONObject) o;
                            try {
                                String openID = jsonObject.getString("openid");
                                String accessToken = jsonObject.getString("access_token");
                                String expires = jsonObject.getString("expires_in");
                                // The token is stored on the SDK's QQToken before the profile is
                                // fetched, because getQQUserInfo builds its UserInfo from that
                                // token.
                                getQqAuth().getQQToken().setOpenId(openID);
                                getQqAuth().getQQToken().setAccessToken(accessToken, expires);
                                getQQUserInfo(openID, accessToken);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(UiError uiError) {
                            MyToast.error("登录失败");
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });

        } else {
            LoginUtils.showNetWordError();
        }
    }

    private void getQQUserInfo(String qqOpenID, String qqAccessToken) {

        UserInfo info = new UserInfo(baseActivity, getQqAuth().getQQToken());
        /**获取用户信息**/
        info.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                JSONObject userInfoJson = (JSONObject) o;
                try {
                    // The code prefers figureurl_qq_2 and falls back to figureurl_qq_1 only when
                    // the first is an empty string. A missing key throws instead, and the
                    // exception is caught below.
                    String qqImgStr200 = userInfoJson.getString("figureurl_qq_2");
                    if (TextUtils.equals(qqImgStr200, "")) {
                        qqImgStr200 = userInfoJson.getString("figureurl_qq_1");
                    }
                    // The avatar URL is URL-encoded before it is passed to the server login as a
                    // request parameter.
                    onQQResultCallBack(qqOpenID, qqAccessToken, EncodeUtils.urlEncode(qqImgStr200));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {

            }

            // A cancelled or failed profile fetch is ignored, so the login stops without a
            // message.
            @Override
            public void onError(UiError uiError) {

            }
        });
    }

    protected void onQQResultCallBack(String qqOpenID, String qqAccessToken, String qqImgStr) {

        // JsonResultFilter unwraps the server response into the UserInfoBean that onSuccess
        // receives.
        RxHttpUtils.createApi(ApiService.class)
                .qqLogin(qqAccessToken, qqOpenID, qqImgStr)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean userInfoBean) {
                        LoginUtils.loginSuccess(LoginActivity.this, userInfoBean);
                    }
                });

    }

    // 微信登录===================
    public void wxLogin() {
        if (NetworkUtils.isConnected()) {


            PermissionRequestUtils.requestReadPhoneState(this, new PermissionRequestUtils.CallBack() {
                @Override
                public void onGranted(List<String> permissions) {
                    setWxApi(WXAPIFactory.createWXAPI(LoginActivity.this, "YOUR_WX_APP_ID", true));
                    getWxApi().registerApp("YOUR_WX_APP_ID");
                    // The app is registered first, then the install check runs. When WeChat is
                    // missing, a toast is shown and no request is sent.
                    if (!getWxApi().isWXAppInstalled()) {
                        MyToast.error("请先安装微信应用");
                        return;
                    }
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // WeChat returns the state value with its authorisation response, so the
                    // receiving side can match that response to this request.
                    req.state = "jiubao_wx_login";
                    // The result does not come back to this method. It arrives later through
                    // onEventMainThread as a WX_LOGIN_SUCCEE event.
                    getWxApi().sendReq(req);
                }
            });

        } else {
            LoginUtils.showNetWordError();
        }
    }

    /* 微信登录返回 */
    protected void onWXResultCallBack(WXUserOpenInfo wxuserinfo) {
        RxHttpUtils.createApi(ApiService.class)
                .wxloginex(wxuserinfo.getOpenid(), wxuserinfo.getAccess_token())
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(getLoadingDialog()))
                .subscribe(new CommonObserver<WxLoginBean>() {
                    @Override
                    protected void onSuccess(WxLoginBean wxLoginBean) {

                        // A type of 1 logs in directly. The WeChat access token is copied onto the
                        // returned user info first. Any other type sends the user to phone binding
                        // with the openid and access token.
                        if (wxLoginBean.getType() == 1) {
                            wxLoginBean.getUserinfo().setAccess_token(wxuserinfo.getAccess_token());
                            LoginUtils.loginSuccess(LoginActivity.this, wxLoginBean.getUserinfo());
                        } else {
                            LoginUtils.goToBindPhone(LoginActivity.this, 1, wxuserinfo.getOpenid(), wxuserinfo.getAccess_token());
                        }
                    }
                });
    }

    /**
     * 返回结果处理
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams event) {
        // Only WX_LOGIN_SUCCEE is handled, and other tags are ignored. The cast expects the
        // event's object to be a WXUserOpenInfo.
        switch (event.getTag()) {
            case WX_LOGIN_SUCCEE:
                onWXResultCallBack((WXUserOpenInfo) event.getObjParam());
                break;
        }
    }


    public Tencent getQqAuth() {
        return qqAuth;
    }

    public void setQqAuth(Tencent qqAuth) {
        this.qqAuth = qqAuth;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }

    public void protocolTxt() {


        // Builds the agreement line: grey lead-in text, then a clickable user-agreement link, then
        // " 和 ", then a clickable privacy-policy link. Both links use the theme colour and a white
        // pressed background.
        SimplifySpanBuild sb = new SimplifySpanBuild();

        sb.append(new SpecialTextUnit("已阅读并同意").setTextColor(ResUtils.getColor(R.color.text_color_999999)));


        /**
         * 添加点击事件
         */
        SpecialClickableUnit singleClick = new SpecialClickableUnit(protocol, (tag, clickableSpan) -> {
            LoginUtils.protocol(LoginActivity.this);
        }).setPressBgColor(ResUtils.getColor(R.color.white));

        SpecialTextUnit agr = new SpecialTextUnit(" 久宝用户协议", ResUtils.getColor(R.color.theme_color)).setClickableUnit(singleClick);

        sb.append(agr);

        protocol.setText(sb.build());

        sb.append(" 和 ");


        SpecialClickableUnit singleClick1 = new SpecialClickableUnit(protocol, (tag, clickableSpan) -> {

            BaiduMobEventUtils.eventA70(baseActivity);
            // When offline, the privacy page opens from the bundled asset. When online, it is
            // loaded from the remote URL.
            String url = "";
            if (!NetworkUtils.isConnected()) {

                url = "file:///android_asset/privacy.html";

            } else {
                url = "https://www.app.example/webview/app/shop/agreement?active=2";
            }
            ComWebUtils.goToComWeb(baseActivity, url);
        }).setPressBgColor(ResUtils.getColor(R.color.white));

        SpecialTextUnit agr1 = new SpecialTextUnit("久宝用户隐私政策", ResUtils.getColor(R.color.theme_color)).setClickableUnit(singleClick1);
        sb.append(agr1);

        protocol.setText(sb.build());

        /**反馈*/
        SimplifySpanBuild sbFb = new SimplifySpanBuild();

        // A separate builder makes the feedback line, whose clickable part opens
        // LoginFeedbackActivity.
        sbFb.append(new SpecialTextUnit("不能登录，").setTextColor(ResUtils.getColor(R.color.text_color_999999)));


        /**
         * 添加点击事件
         */
        SpecialClickableUnit feedback = new SpecialClickableUnit(login_feedback, (tag, clickableSpan) -> {
            ActivityUtils.startActivity(LoginFeedbackActivity.class);
        }).setPressBgColor(ResUtils.getColor(R.color.white));

        SpecialTextUnit feedbackStr = new SpecialTextUnit(" 联系我们", ResUtils.getColor(R.color.theme_color)).setClickableUnit(feedback);

        sbFb.append(feedbackStr);

        login_feedback.setText(sbFb.build());
    }


    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = {R.id.login_sms_input_number};

        return ids;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the QQ SDK only after a QQ login has created qqAuth. A null listener is
        // passed here.
        if (qqAuth != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, no WeChat result event reaches this destroyed activity.
        qqAuth = null;
        EventBusUtils.unregister(this);
        mInputHelper.removeViews();
    }

    public void setLastPhone() {

        // The saved number is expected to be 11 digits and is shown as 3-4-4 groups. For example,
        // "13800001111" becomes "138 0000 1111", which is 13 characters. A shorter value makes
        // subSequence throw; the exception is caught and the field is left unset. Digits after the
        // eleventh are dropped.
        String phone = SPUtils.getInstance().getString("save_login_phone");

        try {

            if (!TextUtils.isEmpty(phone)) {

                StringBuffer sb = new StringBuffer();

                sb.append(phone.subSequence(0, 3));
                sb.append(" ");
                sb.append(phone.subSequence(3, 7));
                sb.append(" ");
                sb.append(phone.subSequence(7, 11));
                smsTelephoneEt.setText(sb.toString());

                // The cursor goes to position 13, the length of the formatted number, or to the
                // end of the text if it is shorter.
                if (smsTelephoneEt.getText().toString().length() > 13) {
                    smsTelephoneEt.setSelection(13);
                } else {
                    smsTelephoneEt.setSelection(smsTelephoneEt.getText().toString().length());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 双击退出
     */
    private static boolean isExit = false;
    /**
     * Clears isExit when the delayed message arrives. Because isExit is static, the flag is shared
     * by every instance.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    private void exit() {
        if (!isExit) {
            isExit = true;
            MyToast.info("再按一次退出");
            // Example: a first press at 0 s sets the flag and schedules a reset at 2 s. A second
            // press before 2 s takes the else branch and exits; a press after 2 s only shows the
            // toast again.
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            // Finishes this activity and every other one, then ends the process with System.exit.
            ActivityUtils.finishActivity(LoginActivity.this);
            ActivityUtils.finishAllActivities();
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)// 表示按返回键
        {
            exit();
            // super is not called, so the default back handling that finishes the activity is
            // skipped. Only exit() decides what happens.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
