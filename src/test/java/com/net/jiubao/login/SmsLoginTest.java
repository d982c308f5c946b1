/*
 * Covers login by phone and SMS code. toCodeScreen types the number into the login screen, ticks
 * the agreement box, presses next and opens the code screen. typeCode then presses keys on the
 * code screen's own keyboard. Codes are read back from the server object through lastSmsCode, so
 * each test types the code that was actually sent for its number. The tests cover a new user going
 * through the invite step, a returning user, inviter binding, two ways a token stops working, and
 * wrong codes.
 */
package com.net.jiubao.login;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.*;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.enumstate.LoginTypeEnum;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.ui.activity.*;
import com.net.jiubao.login.utils.*;
import com.net.jiubao.main.MainTestBase;
import com.net.jiubao.main.ui.activity.MainActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Phone + SMS code login, the invite-code step of a new user. */
public class SmsLoginTest extends MainTestBase {

    static PhoneSmsCodeActivity toCodeScreen(String phone) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The number is typed in 3-4-4 groups, so "13600000001" becomes "136 0000 0001".
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.login_sms_input_number))
                .setText(phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7));
        ((CheckBox) login.findViewById(R.id.agree_protocol_checkbox)).setChecked(true);
        login.findViewById(R.id.next).performClick();
        return open(waitStarted(PhoneSmsCodeActivity.class));
    }

    static void typeCode(PhoneSmsCodeActivity screen, String keys) {
        Keyboard keyboard = screen.findViewById(R.id.KeyboardView_pay);
        for (char c : keys.toCharArray()) {
            // The keyboard is rows of three. Digits 1 to 9 sit at positions 0 to 8, '<' at 9, '0'
            // at 10 and '=' at 11, and row and column are pos / 3 and pos % 3. For example, '5'
            // gives 4, which is row 1, column 1, and '0' gives 10, which is row 3, column 1.
            int pos = c == '0' ? 10 : c == '<' ? 9 : c == '=' ? 11 : c - '1';
            ((ViewGroup) keyboard.getChildAt(pos / 3)).getChildAt(pos % 3).performClick();
        }
    }

    @Test
    public void newUserLogsInWithSmsCodeSkipsInviteAndReachesMain() {
        String phone = "13600000001";
        typeCode(toCodeScreen(phone), server.lastSmsCode(phone));
        Intent invite = waitStarted(BindInviteCodeActivity.class);
        // A new user is sent to the invite step, with the login type in the "enum" extra.
        assertEquals(LoginTypeEnum.SMS_TYPE, invite.getSerializableExtra("enum"));
        BindInviteCodeActivity step = open(invite);
        // The toolbar item menu_title skips the invite code and goes on to the main screen.
        step.getToolbar().getMenu().performIdentifierAction(R.id.menu_title, 0);
        waitStarted(MainActivity.class);
        assertTrue(UserUtils.isLogin());
        assertEquals(phone, UserUtils.getUserPhoneNo());

        // a returning user has finished registering: straight to the main screen
        typeCode(toCodeScreen(phone), server.lastSmsCode(phone));
        // Once the number has registered, the invite step is not shown again.
        assertEquals(MainActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertEquals(phone, UserUtils.getUserPhoneNo());
    }

    @Test
    public void inviteCodeStepBindsTheInviter() {
        UserInfoBean inviter = loginAs("13600000002");
        String phone = "13600000003";
        typeCode(toCodeScreen(phone), server.lastSmsCode(phone));
        BindInviteCodeActivity step = open(waitStarted(BindInviteCodeActivity.class));
        EditText field = step.findViewById(R.id.input_invite_code);
        // Picks a code that cannot match the inviter's own: "000000", or "111111" if that is the
        // inviter's code.
        field.setText("000000".equals(inviter.getInviteCode()) ? "111111" : "000000");
        step.findViewById(R.id.input_invite_code_finish).performClick();
        assertTrue(waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A refused invite code leaves the new user logged out.
        assertFalse(UserUtils.isLogin());

        field.setText(inviter.getInviteCode());
        step.findViewById(R.id.input_invite_code_finish).performClick();
        waitStarted(MainActivity.class);
        assertEquals(0, UserUtils.getUserInfo().getStaStep());
        loginAs("13600000002");
        // Logging back in as the inviter shows a rebate count of 1, the user who has just been
        // bound.
        assertEquals(1, ApiHelper.getApi().getrebatesum().blockingFirst().getResultData().getData().getSumCnt());
    }

    @Test
    public void aTokenTheServerNoLongerTakesSendsTheAppBackToLogin() throws Exception {
        // dataCode -6: this account was logged out, its token is gone
        loginAs("13600000006");
        ApiHelper.getApi().loginOut().blockingFirst();
        // Position 3 opens the main screen on the me tab, whose requests get the logged-out
        // answer.
        open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 3));
        waitStarted(LoginActivity.class);
        drain(300); // the tab's other requests answer -6 as well

        String phone = "13600000005";
        loginAs(phone);
        // the same account logs in on another device, which replaces this device's token
        okhttp3.OkHttpClient other = new okhttp3.OkHttpClient();
        // A second HTTP client requests a code and logs in with it for the same number, outside
        // the app. The login uses type 0 and an empty invite code, and it replaces the token the
        // app holds.
        other.newCall(new okhttp3.Request.Builder().url(server.baseUrl() + "livenet/user/getmscode.do")
                .post(new okhttp3.FormBody.Builder().add("phoneNo", phone).add("phoneValiType", "1").build())
                .build()).execute().close();
        other.newCall(new okhttp3.Request.Builder().url(server.baseUrl() + "livenet/user/login")
                .post(new okhttp3.FormBody.Builder().add("phoneNo", phone).add("code", server.lastSmsCode(phone))
                        .add("type", "0").add("inviteCode", "").build()).build()).execute().close();

        open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 3));
        waitStarted(LoginActivity.class); // dataCode -2 on the me tab's requests
    }

    @Test
    public void wrongOrShortCodeStaysOnCodeScreenWithMessage() {
        String phone = "13600000004";
        PhoneSmsCodeActivity code = toCodeScreen(phone);
        // Only three digits and then '=': the screen refuses to submit and shows a toast without
        // any request.
        typeCode(code, "123=");
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // Three '<' presses clear the digits typed before. The six digits after them are chosen to
        // differ from the code that was sent.
        typeCode(code, "<<<" + (server.lastSmsCode(phone).equals("999999") ? "888888" : "999999"));
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A wrong code starts no activity and logs no one in.
        assertNull(nextStarted());
        assertFalse(UserUtils.isLogin());
    }
}
