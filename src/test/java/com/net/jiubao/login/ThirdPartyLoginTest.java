/*
 * Covers WeChat and QQ sign-in and binding a phone afterwards. A WeChat reply is played by posting
 * a WX_LOGIN_SUCCEE event on the app's event bus. A QQ reply is played by registering an activity
 * for Tencent.ACTION_LOGIN and then answering the activity result the login screen waits for.
 * WxBindPhoneActivity is reached with type 1 when a new WeChat user registers, where the skip
 * button shows, and with type 2 when a logged-in user binds a number, where it is hidden. Both
 * types continue to the shared SMS code screen through bindScreenToCode and typeCode.
 */
package com.net.jiubao.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import com.tencent.tauth.Tencent;
import android.view.View;
import android.widget.EditText;
import com.net.jiubao.R;
import com.net.jiubao.base.library.eventbus.*;
import com.net.jiubao.login.ui.activity.*;
import com.net.jiubao.login.utils.*;
import com.net.jiubao.main.MainTestBase;
import com.net.jiubao.main.ui.activity.MainActivity;
import com.net.jiubao.wxapi.*;
import org.junit.*;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import static com.net.jiubao.login.SmsLoginTest.typeCode;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** WeChat and QQ login (their stand-ins), WeChat registration by phone, bind a phone. */
public class ThirdPartyLoginTest extends MainTestBase {

    /**
     * Keeps the last built login screen's controller, so the next loginScreen call can destroy it
     * if it is finishing.
     */
    private ActivityController<LoginActivity> shown;

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    LoginActivity loginScreen() {
        // A screen that is still live is left as it is; only a finishing one is destroyed.
        if (shown != null && shown.get().isFinishing()) shown.destroy();
        // setup takes the new activity through create, start and resume, so its views and
        // listeners are ready.
        shown = Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup();
        return shown.get();
    }

    /**
     * The token is derived from the openid, so "wx-open-201" gives "wxtoken-wx-open-201", which
     * the second login in the registration test checks.
     */
    static void weChatAnswers(String openid) {
        WXUserOpenInfo open = new WXUserOpenInfo();
        open.setOpenid(openid);
        open.setAccess_token("wxtoken-" + openid);
        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.WX_LOGIN_SUCCEE, new WXUserInfo(), open, 0));
    }

    static PhoneSmsCodeActivity bindScreenToCode(WxBindPhoneActivity bind, String phone) {
        ((EditText) bind.findViewById(R.id.login_sms_input_number)).setText(phone);
        bind.findViewById(R.id.next).performClick();
        return open(waitStarted(PhoneSmsCodeActivity.class));
    }

    @Test
    public void weChatAndQqSignInFailWhenTheirAppsAreMissing() {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.wechat_login).performClick();
        // With neither app installed, WeChat shows one toast and QQ shows another, and neither
        // logs in or starts anything.
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
        // The never-true condition turns this into a short wait between the two clicks.
        waitFor(() -> false, 100);
        login.findViewById(R.id.qq_login).performClick();
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtils.isLogin());
        assertNull(nextStarted());
    }

    @Test
    public void newWeChatUserRegistersByBindingPhoneThenLogsInDirectly() {
        String phone = "13600000201";
        loginScreen();
        weChatAnswers("wx-open-201");
        Intent bindIntent = waitStarted(WxBindPhoneActivity.class);
        // An unknown openid leads to the bind screen with type 1, where the skip button is
        // visible.
        assertEquals(1, bindIntent.getIntExtra("type", 0));
        WxBindPhoneActivity bind = open(bindIntent);
        assertEquals(View.VISIBLE, bind.findViewById(R.id.jump_over).getVisibility());
        typeCode(bindScreenToCode(bind, phone), server.lastSmsCode(phone));
        waitStarted(MainActivity.class);
        assertEquals(phone, UserUtils.getUserPhoneNo());
        String uid = UserUtils.getUserId();

        // the same WeChat account again: known, logged in at once as the same user
        loginScreen();
        // Building a new login screen leaves no user logged in before the WeChat answer arrives.
        assertFalse(UserUtils.isLogin());
        weChatAnswers("wx-open-201");
        assertEquals(MainActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertEquals(uid, UserUtils.getUserId());
        // A known openid logs in straight away, with the same user id and the token taken from the
        // answer.
        assertEquals("wxtoken-wx-open-201", UserUtils.getUserToken());
    }

    @Test
    public void qqAnswerSignsInAndTheSameQqAccountIsTheSameUser() {
        // QQ is installed: the test plays its login screen
        ResolveInfo qq = new ResolveInfo();
        // Lets the package manager resolve Tencent.ACTION_LOGIN, so the QQ button starts an
        // activity for result instead of showing the failure toast.
        qq.activityInfo = new ActivityInfo();
        qq.activityInfo.packageName = "com.tencent.mobileqq";
        qq.activityInfo.name = "com.tencent.mobileqq.LoginActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Tencent.ACTION_LOGIN), qq);
        String uid = null;
        for (int round = 0; round < 2; round++) {
            LoginActivity login = loginScreen();
            login.findViewById(R.id.qq_login).performClick();
            // Answers the started request with RESULT_OK and an openid, a token and an expiry, as
            // the QQ login screen would.
            Intent ask = shadowOf(login).getNextStartedActivityForResult().intent;
            shadowOf(login).receiveResult(ask, android.app.Activity.RESULT_OK, new Intent()
                    .putExtra("openid", "qq-open-203").putExtra("access_token", "qqtoken")
                    .putExtra("expires_in", "7776000").putExtra("figureurl_qq_1", "")
                    .putExtra("figureurl_qq_2", "http://q.example/a.png"));
            waitStarted(MainActivity.class);
            assertTrue(UserUtils.isLogin());
            // The last stored UserInfoBean has login type 2 after a QQ login.
            assertEquals(2, org.litepal.LitePal.findLast(com.net.jiubao.login.bean.UserInfoBean.class).getLoginType());
            // In the second round the same openid must map to the user id from the first round.
            if (uid != null) assertEquals(uid, UserUtils.getUserId()); // known at once the second time
            uid = UserUtils.getUserId();
        }
    }

    @Test
    public void weChatUserSkipsPhoneThenBindsOneFromAccount() {
        loginScreen();
        weChatAnswers("wx-open-202");
        WxBindPhoneActivity bind = open(waitStarted(WxBindPhoneActivity.class));
        // Skipping the phone logs the WeChat user in with an empty phone number.
        bind.findViewById(R.id.jump_over).performClick();
        waitStarted(MainActivity.class);
        assertTrue(UserUtils.isLogin());
        assertEquals("", UserUtils.getUserPhoneNo());

        // Bind a phone to the logged-in account (as AccountManageActivity starts it)
        String phone = "13600000202";
        // Type 2 starts the bind screen for an account that is already logged in, and its skip
        // button is hidden.
        LoginUtils.goToBindPhone(bind, 2, "", "");
        WxBindPhoneActivity bind2 = open(waitStarted(WxBindPhoneActivity.class));
        assertEquals(View.INVISIBLE, bind2.findViewById(R.id.jump_over).getVisibility());
        PhoneSmsCodeActivity code = bindScreenToCode(bind2, phone);
        typeCode(code, server.lastSmsCode(phone));
        assertTrue(waitFor(code::isFinishing, 5000));
        // A successful bind finishes both the code screen and the bind screen, and it stores the
        // number on the user.
        assertTrue(bind2.isFinishing());
        assertEquals(phone, UserUtils.getUserPhoneNo());

        // a number already bound to a WeChat account is refused with the server's message
        WxBindPhoneActivity bind3 = open(new Intent(bind, WxBindPhoneActivity.class).putExtra("type", 2));
        ((EditText) bind3.findViewById(R.id.login_sms_input_number)).setText(phone);
        // Reusing a number that is already bound makes the server refuse it with a toast, and no
        // code screen opens.
        bind3.findViewById(R.id.next).performClick();
        assertTrue(waitFor(() -> "该手机号已绑定其他微信".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(nextStarted());
    }
}
