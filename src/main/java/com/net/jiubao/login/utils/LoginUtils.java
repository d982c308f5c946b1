package com.net.jiubao.login.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.base.constants.GlobalConstants;
import com.net.jiubao.base.enumstate.LoginTypeEnum;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.utils.ComWebUtils;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.ui.activity.BindInviteCodeActivity;
import com.net.jiubao.login.ui.activity.LoginActivity;
import com.net.jiubao.login.ui.activity.PhoneSmsCodeActivity;
import com.net.jiubao.login.ui.activity.WxBindPhoneActivity;
import com.net.jiubao.main.ui.activity.MainActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import java.util.regex.Pattern;

import cn.jpush.android.api.JPushInterface;

import org.litepal.LitePal;

/**
 * Login helpers: phone checks, the screens of the login flow, storing the user on success and
 * clearing it on logout.
 */
public class LoginUtils {

    /**
     * 11 digits starting with 1.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * 用户协议
     */
    private static final String PROTOCOL_URL = "https://www.app.example/webview/app/shop/agreement?active=1";

    public static boolean checkMobil(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone.trim()).matches();
    }

    /**
     * The phone field shows the number as 3-4-4 groups; this gives the bare digits.
     */
    public static String getPhone(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("\\s", "");
    }

    public static void showNetWordError() {
        MyToast.error("网络连接失败,请检查网络设置");
    }

    public static void showMobilError() {
        MyToast.error("请输入正确的手机号码");
    }

    public static void showSmsCodeInfoError() {
        MyToast.error("请输入正确的验证码");
    }

    /**
     * 输入验证码. type: 0 短信登录, 1 微信注册绑定手机, 2 账号绑定手机.
     */
    public static void goToSmsCode(Activity activity, String phone, int type, String openid, String access_token) {
        Intent intent = new Intent(activity, PhoneSmsCodeActivity.class);
        intent.putExtra("name", phone);
        intent.putExtra("type", type);
        intent.putExtra("openid", openid);
        intent.putExtra("access_token", access_token);
        activity.startActivity(intent);
    }

    /**
     * 绑定手机号. type: 1 微信新用户注册, 2 当前账号绑定手机.
     */
    public static void goToBindPhone(Activity activity, int type, String openid, String access_token) {
        Intent intent = new Intent(activity, WxBindPhoneActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("openid", openid);
        intent.putExtra("access_token", access_token);
        activity.startActivity(intent);
    }

    /**
     * After the SMS code screen: a user that has not finished registering (staStep not 0) goes to
     * the invite code step, which completes the login; anybody else is logged in at once.
     */
    public static void loginNext(Activity activity, int codeType, UserInfoBean bean) {
        if (bean == null) {
            MyToast.error("登录失败");
            return;
        }
        if (bean.getStaStep() != 0) {
            Intent intent = new Intent(activity, BindInviteCodeActivity.class);
            intent.putExtra("bean", bean);
            intent.putExtra("enum", codeType == 1 ? LoginTypeEnum.WX_TYPE : LoginTypeEnum.SMS_TYPE);
            activity.startActivity(intent);
        } else {
            loginSuccess(activity, bean);
        }
    }

    /**
     * Stores the user as the only logged-in user, remembers the phone for the next login, and
     * opens the main screen in place of the login screens.
     */
    public static void loginSuccess(Activity activity, UserInfoBean bean) {
        if (bean == null) {
            MyToast.error("登录失败");
            return;
        }
        bean.setLogin(true);
        LitePal.deleteAll(UserInfoBean.class);
        bean.save();
        if (!TextUtils.isEmpty(bean.getPhoneNo())) {
            SPUtils.getInstance().put("save_login_phone", bean.getPhoneNo());
        }
        try {
            JPushInterface.setAlias(activity, (int) UserUtils.getId(), UserUtils.getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyToast.success("登录成功");
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(intent);
        ActivityUtils.finishActivity(BindInviteCodeActivity.class);
        ActivityUtils.finishActivity(PhoneSmsCodeActivity.class);
        ActivityUtils.finishActivity(WxBindPhoneActivity.class);
        ActivityUtils.finishActivity(LoginActivity.class);
    }

    /**
     * Forgets the stored user, the session cookie and the IM login. With gotoLogin the login
     * screen opens and every other screen closes.
     */
    public static void loginOut(Activity activity, boolean gotoLogin) {
        LitePal.deleteAll(UserInfoBean.class);
        RxHttpUtils.clearCookie();
        GlobalConstants.IS_LOGIN_IM = false;
        GlobalConstants.SYSTEM_MESSAGE_COUNT = 0;
        GlobalConstants.CHAT_MESSAGE_COUNT = 0;
        try {
            NIMClient.getService(AuthService.class).logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (gotoLogin) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startActivity(intent);
            ActivityUtils.finishOtherActivities(LoginActivity.class);
        }
    }

    /**
     * 用户协议
     */
    public static void protocol(Activity activity) {
        ComWebUtils.goToComWeb(activity, PROTOCOL_URL);
    }

    public static boolean isLogin(Context context) {
        return UserUtils.isLogin();
    }
}
