package com.net.jiubao.login;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;

import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.enumstate.LoginTypeEnum;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.ui.activity.BindInviteCodeActivity;
import com.net.jiubao.login.ui.activity.LoginActivity;
import com.net.jiubao.login.ui.activity.PhoneSmsCodeActivity;
import com.net.jiubao.login.utils.Keyboard;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.main.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** L1 phone + SMS code login, L6 the invite-code step of a new user, forced re-login. */
public class SmsLoginTest extends AppTestBase {

    @org.junit.Before
    public void freshBus() {
        com.net.jiubao.main.FreshBus.reset();
    }

    /** From the login screen to the code screen for this phone. */
    static PhoneSmsCodeActivity toCodeScreen(String phone) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((android.widget.EditText) login.findViewById(R.id.login_sms_input_number))
                .setText(phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7));
        ((android.widget.CheckBox) login.findViewById(R.id.agree_protocol_checkbox)).setChecked(true);
        login.findViewById(R.id.next).performClick();
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = nextStarted()) != null, 5000));
        assertEquals(PhoneSmsCodeActivity.class.getName(), next[0].getComponent().getClassName());
        return open(next[0]);
    }

    /** Types the code on the screen's own keyboard (positions: 1..9 at 0..8, 0 at 10). */
    static void typeCode(PhoneSmsCodeActivity screen, String code) {
        Keyboard keyboard = screen.findViewById(R.id.KeyboardView_pay);
        for (char c : code.toCharArray()) {
            int pos = c == '0' ? 10 : c - '1';
            ((ViewGroup) keyboard.getChildAt(pos / 3)).getChildAt(pos % 3).performClick();
        }
    }

    static Intent waitStarted() {
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = nextStarted()) != null, 5000));
        return next[0];
    }

    @Test
    public void newUserLogsInWithSmsCodeSkipsInviteAndReachesMain() {
        String phone = "13600000001";
        PhoneSmsCodeActivity code = toCodeScreen(phone);
        typeCode(code, server.lastSmsCode(phone));
        Intent invite = waitStarted();
        assertEquals(BindInviteCodeActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(LoginTypeEnum.SMS_TYPE, invite.getSerializableExtra("enum"));
        BindInviteCodeActivity step = open(invite);
        step.getToolbar().getMenu().performIdentifierAction(R.id.menu_title, 0);
        Intent main = waitStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(UserUtils.isLogin());
        assertEquals(phone, UserUtils.getUserPhoneNo());

        // a returning user has finished registering: straight to the main screen
        code = toCodeScreen(phone);
        typeCode(code, server.lastSmsCode(phone));
        assertEquals(MainActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertEquals(phone, UserUtils.getUserPhoneNo());
    }

    @Test
    public void inviteCodeStepBindsTheInviter() {
        UserInfoBean inviter = loginAs("13600000002");
        String phone = "13600000003";
        PhoneSmsCodeActivity code = toCodeScreen(phone);
        typeCode(code, server.lastSmsCode(phone));
        BindInviteCodeActivity step = open(waitStarted());
        android.widget.EditText field = step.findViewById(R.id.input_invite_code);
        field.setText("000000".equals(inviter.getInviteCode()) ? "111111" : "000000");
        step.findViewById(R.id.input_invite_code_finish).performClick();
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("邀请码不存在"), 5000));
        assertFalse(UserUtils.isLogin());

        field.setText(inviter.getInviteCode());
        step.findViewById(R.id.input_invite_code_finish).performClick();
        assertEquals(MainActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertEquals(0, UserUtils.getUserInfo().getStaStep());
        // the inviter now has this user among its invited friends
        loginAs("13600000002");
        assertEquals(1, ApiHelper.getApi().getrebatesum().blockingFirst().getResultData().getData().getSumCnt());
    }

    @Test
    public void wrongOrShortCodeStaysOnCodeScreenWithMessage() {
        String phone = "13600000004";
        PhoneSmsCodeActivity code = toCodeScreen(phone);
        typeCode(code, "123");
        ViewGroup lastRow = (ViewGroup) ((Keyboard) code.findViewById(R.id.KeyboardView_pay)).getChildAt(3);
        lastRow.getChildAt(2).performClick(); // 完成
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        for (int k = 0; k < 3; k++) lastRow.getChildAt(0).performClick(); // <<
        String right = server.lastSmsCode(phone);
        typeCode(code, right.equals("999999") ? "888888" : "999999");
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(nextStarted());
        assertFalse(UserUtils.isLogin());
    }
}
