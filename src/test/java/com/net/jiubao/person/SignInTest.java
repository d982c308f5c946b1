/*
 * Exercises the daily sign-in screen. openSignIn waits until the status label shows the expected
 * text and the week row holds seven days, and checkin() reads the same sign-in data from the API
 * for comparison. The first test sees the rules screen on the first visit, signs in once for 5
 * coins, and checks that a later visit shows the signed state without the rules. The second test
 * toggles the reminder and checks the server's flag.
 */
package com.net.jiubao.person;

import android.support.v7.widget.RecyclerView;
import com.net.jiubao.R;
import com.net.jiubao.person.bean.SignInBean;
import com.net.jiubao.person.ui.acitivity.*;
import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends PersonTestBase {

    static SignInBean checkin() {
        return data(api().getcheckindata());
    }

    static SignInActivity openSignIn(String status) {
        SignInActivity s = screen(SignInActivity.class);
        // the week row comes with the server's answer, the status text may be the layout's own
        await(() -> status.equals(text(s, R.id.status)) && count(s.findViewById(R.id.sign_day_recycler)) == 7);
        return s;
    }

    @Test
    public void firstVisitShowsRulesThenSignInGivesCoinsOnce() {
        loginAs("13500000501");
        SignInActivity s = openSignIn("签 到");
        // On a first visit the sign-in screen starts SignInRuleActivity by itself, showing the
        // rule text the API returns.
        SignInRuleActivity rule = open(expect(SignInRuleActivity.class));
        assertEquals(checkin().getSignRule(), text(rule, R.id.content_tv));
        click(rule.findViewById(R.id.close));
        assertTrue(rule.isFinishing());
        assertEquals(7, count(s.findViewById(R.id.sign_day_recycler)));

        click(s.findViewById(R.id.status));
        SignInSucceedActivity ok = open(next());
        // One sign-in is worth 5 here, and the same 5 shows in the coin count and the history row
        // below.
        assertEquals("5", text(ok, R.id.content));
        // The success screen closes itself, so the test waits for it to finish instead of closing
        // it.
        await(ok::isFinishing);

        await(() -> "已签到".equals(text(s, R.id.status)));
        assertFalse(s.findViewById(R.id.status).isEnabled());
        assertEquals("5个", text(s, R.id.count));
        RecyclerView history = s.findViewById(R.id.desc_recycler);
        await(() -> count(history) == 1);
        assertEquals("+5", text(row(history, 0), R.id.point));

        openSignIn("已签到");
        // No activity starts on the second visit, so the rules screen appears only on the first
        // one.
        assertNull(nextStarted());
    }

    @Test
    public void reminderSwitchFlipsOnTheServer() {
        loginAs("13500000502");
        SignInActivity s = openSignIn("签 到");
        assertEquals(0, checkin().getReminderStatus());
        click(s.findViewById(R.id.remind));
        // The switch state is read from the drawable resource its background was created from; the
        // open icon means reminders are on.
        await(() -> shadowOf(s.findViewById(R.id.remind).getBackground()).getCreatedFromResId() == R.mipmap.remind_sgin_oppen);
        assertEquals(1, checkin().getReminderStatus());
        click(s.findViewById(R.id.remind));
        // Switching back off is checked on the server alone, waiting for the flag to return to 0.
        await(() -> checkin().getReminderStatus() == 0);
    }
}
