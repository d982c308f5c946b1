/*
 * Creates a user through the WeChat login-register call, which gives the user no phone. The test
 * checks that the red-packet withdrawal gate routes to the bind screen with type 2. It then binds
 * a phone from the profile screen by way of the SMS-code keypad: a wrong code is refused first,
 * then the right code completes the flow. Finally the bound number is checked on the profile, in
 * the locally stored user and on the server.
 */
package com.net.jiubao.person;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.*;
import com.net.jiubao.R;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.ui.activity.*;
import com.net.jiubao.login.utils.*;
import com.net.jiubao.person.ui.acitivity.*;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A user without a phone (signed up by WeChat, phone skipped) binds one from the profile screen. */
public class BindPhoneTest extends PersonTestBase {

    /**
     * Maps each key to its keypad cell: digits 1 to 9 take positions 0 to 8, '<' takes 9 and '0'
     * takes 10. The row is pos / 3 and the column is pos % 3, so '5' gives pos 4 (row 1, column 1)
     * and '0' gives pos 10 (row 3, column 1).
     */
    static void typeCode(PhoneSmsCodeActivity screen, String keys) {
        Keyboard keyboard = screen.findViewById(R.id.KeyboardView_pay);
        for (char c : keys.toCharArray()) {
            int pos = c == '0' ? 10 : c == '<' ? 9 : c - '1';
            ((ViewGroup) keyboard.getChildAt(pos / 3)).getChildAt(pos % 3).performClick();
        }
    }

    @Test
    public void phoneBoundFromProfileIsShownAndSaved() {
        UserInfoBean u = data(api().wxloginreg("wx-open-90001", "wxtoken-90001", "1", "", ""));
        u.setAccess_token("wxtoken-90001");
        // Logs in through a throwaway activity. The empty loop then drains every intent started so
        // far, so later expect calls see only new ones.
        LoginUtils.loginSuccess(Robolectric.buildActivity(Activity.class).create().get(), u);
        while (nextStarted() != null) {
        }
        // withdrawing needs a phone: the red-packet screen offers the same bind screen
        click(screen(RedPacketActivity.class).findViewById(R.id.proposal));
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals("绑定手机，立即提现", text(gate.getWindow().getDecorView(), R.id.content));
        // The gate dialog's tv_cancel button is the one that starts the bind screen.
        click(gate.findViewById(R.id.tv_cancel));
        assertEquals(2, expect(WxBindPhoneActivity.class).getIntExtra("type", 0));

        ActivityController<AccountManageActivity> profile = Robolectric.buildActivity(AccountManageActivity.class).setup();
        AccountManageActivity a = profile.get();
        assertEquals("去绑定,领取大礼包", ((TextView) a.findViewById(R.id.phone)).getHint().toString());
        click(a.findViewById(R.id.phone_layout));
        Intent i = expect(WxBindPhoneActivity.class);
        assertEquals(2, i.getIntExtra("type", 0));
        WxBindPhoneActivity bind = open(i);

        String phone = "13500090001";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ((EditText) bind.findViewById(R.id.login_sms_input_number)).setText(phone);
        click(bind.findViewById(R.id.next));
        PhoneSmsCodeActivity code = open(next());
        String right = server.lastSmsCode(phone);
        // Picks a six-digit code that is sure to differ from the real one: all eights if the real
        // code is all nines, otherwise all nines.
        typeCode(code, right.equals("999999") ? "888888" : "999999");
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(code.isFinishing());
        // A refused code must leave the stored phone null or empty.
        assertTrue(UserUtils.getUserInfo().getPhoneNo() == null || UserUtils.getUserInfo().getPhoneNo().isEmpty());

        // Six backspaces clear the wrong code before the right one is typed.
        typeCode(code, "<<<<<<" + right);
        await(code::isFinishing);
        assertTrue(bind.isFinishing());
        // Pausing and resuming makes the profile screen show the newly bound phone.
        profile.pause().resume();
        assertEquals(phone, text(a, R.id.phone));
        // Once a phone is bound, the phone row can no longer be tapped.
        assertFalse(a.findViewById(R.id.phone_layout).isEnabled());
        assertEquals(phone, serverUser().getPhoneNo());
    }
}
