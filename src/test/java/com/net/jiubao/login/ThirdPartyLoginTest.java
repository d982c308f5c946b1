package com.net.jiubao.login;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.login.ui.activity.LoginActivity;
import com.net.jiubao.login.ui.activity.PhoneSmsCodeActivity;
import com.net.jiubao.login.ui.activity.WxBindPhoneActivity;
import com.net.jiubao.login.utils.LoginUtils;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.main.ui.activity.MainActivity;
import com.net.jiubao.wxapi.WXUserInfo;
import com.net.jiubao.wxapi.WXUserOpenInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.net.jiubao.login.SmsLoginTest.typeCode;
import static com.net.jiubao.login.SmsLoginTest.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** L2 WeChat and L5 QQ login (their stand-ins), L3 WeChat registration by phone, L4 bind a phone. */
public class ThirdPartyLoginTest extends AppTestBase {

    @org.junit.Before
    public void freshBus() {
        com.net.jiubao.main.FreshBus.reset();
    }

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    private org.robolectric.android.controller.ActivityController<LoginActivity> shown;

    /** A new login screen; the one the app finished before is destroyed, as the system would. */
    LoginActivity loginScreen() {
        if (shown != null && shown.get().isFinishing()) {
            shown.destroy();
        }
        shown = org.robolectric.Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup();
        return shown.get();
    }

    /** What WXEntryActivity posts once WeChat has answered the sign-in. */
    static void weChatAnswers(String openid) {
        WXUserOpenInfo open = new WXUserOpenInfo();
        open.setOpenid(openid);
        open.setAccess_token("wxtoken-" + openid);
        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.WX_LOGIN_SUCCEE, new WXUserInfo(), open, 0));
    }

    static PhoneSmsCodeActivity bindScreenToCode(WxBindPhoneActivity bind, String phone) {
        ((EditText) bind.findViewById(R.id.login_sms_input_number)).setText(phone);
        bind.findViewById(R.id.next).performClick();
        Intent code = waitStarted();
        assertEquals(PhoneSmsCodeActivity.class.getName(), code.getComponent().getClassName());
        return open(code);
    }

    @Test
    public void weChatAndQqSignInFailWhenTheirAppsAreMissing() {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.wechat_login).performClick();
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
        waitFor(() -> false, 100);
        login.findViewById(R.id.qq_login).performClick();
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtils.isLogin());
        assertEquals(null, nextStarted());
    }

    @Test
    public void newWeChatUserRegistersByBindingPhoneThenLogsInDirectly() {
        String phone = "13600000201";
        loginScreen();
        weChatAnswers("wx-open-201");
        Intent bindIntent = waitStarted();
        assertEquals(WxBindPhoneActivity.class.getName(), bindIntent.getComponent().getClassName());
        assertEquals(1, bindIntent.getIntExtra("type", 0));
        WxBindPhoneActivity bind = open(bindIntent);
        assertEquals(View.VISIBLE, bind.findViewById(R.id.jump_over).getVisibility());
        PhoneSmsCodeActivity code = bindScreenToCode(bind, phone);
        typeCode(code, server.lastSmsCode(phone));
        assertEquals(MainActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertEquals(phone, UserUtils.getUserPhoneNo());
        String uid = UserUtils.getUserId();

        // the same WeChat account again: known, logged in at once as the same user
        loginScreen();
        assertFalse(UserUtils.isLogin());
        weChatAnswers("wx-open-201");
        assertEquals(MainActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertEquals(uid, UserUtils.getUserId());
        assertEquals("wxtoken-wx-open-201", UserUtils.getUserToken());
    }

    @Test
    public void weChatUserSkipsPhoneThenBindsOneFromAccount() {
        loginScreen();
        weChatAnswers("wx-open-202");
        WxBindPhoneActivity bind = open(waitStarted());
        bind.findViewById(R.id.jump_over).performClick();
        assertEquals(MainActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertTrue(UserUtils.isLogin());
        assertEquals("", UserUtils.getUserPhoneNo());

        // L4: bind a phone to the logged-in account (as AccountManageActivity starts it)
        String phone = "13600000202";
        LoginUtils.goToBindPhone(bind, 2, "", "");
        Intent bindIntent = waitStarted();
        WxBindPhoneActivity bind2 = open(bindIntent);
        assertEquals(View.INVISIBLE, bind2.findViewById(R.id.jump_over).getVisibility());
        PhoneSmsCodeActivity code = bindScreenToCode(bind2, phone);
        typeCode(code, server.lastSmsCode(phone));
        assertTrue(waitFor(code::isFinishing, 5000));
        assertTrue(bind2.isFinishing());
        assertEquals(phone, UserUtils.getUserPhoneNo());

        // a number already bound to another WeChat account is refused with the server's message
        WxBindPhoneActivity bind3 = open(new Intent(bind, WxBindPhoneActivity.class).putExtra("type", 2));
        ((EditText) bind3.findViewById(R.id.login_sms_input_number)).setText("13600000202");
        bind3.findViewById(R.id.next).performClick();
        assertTrue(waitFor(() -> "该手机号已绑定其他微信".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(null, nextStarted());
    }
}
