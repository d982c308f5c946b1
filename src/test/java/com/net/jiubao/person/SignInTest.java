package com.net.jiubao.person;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.person.bean.SignInBean;
import com.net.jiubao.person.ui.acitivity.SignInActivity;
import com.net.jiubao.person.ui.acitivity.SignInRuleActivity;
import com.net.jiubao.person.ui.acitivity.SignInSucceedActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends PersonTestBase {

    static SignInBean checkin() {
        return ApiHelper.getApi().getcheckindata().blockingFirst().getResultData().getData();
    }

    static SignInActivity openSignIn() {
        return open(new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class));
    }

    @Test
    public void firstVisitShowsRulesThenSignInGivesCoinsOnce() {
        loginAs("13500000501");
        SignInActivity s = openSignIn();
        TextView status = s.findViewById(R.id.status);
        assertTrue(waitFor(() -> "签 到".contentEquals(status.getText()), 5000));
        SignInRuleActivity rule = open(expect(SignInRuleActivity.class));
        assertEquals(checkin().getSignRule(), ((TextView) rule.findViewById(R.id.content_tv)).getText().toString());
        click(rule.findViewById(R.id.close));
        assertTrue(rule.isFinishing());
        RecyclerView days = s.findViewById(R.id.sign_day_recycler);
        assertEquals(7, days.getAdapter().getItemCount());

        click(status);
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = nextStarted()) != null, 5000));
        SignInSucceedActivity ok = open(next[0]);
        assertEquals("5", ((TextView) ok.findViewById(R.id.content)).getText().toString());
        assertTrue(waitFor(ok::isFinishing, 5000));

        assertTrue(waitFor(() -> "已签到".contentEquals(status.getText()), 5000));
        assertFalse(status.isEnabled());
        assertEquals("5个", ((TextView) s.findViewById(R.id.count)).getText().toString());
        RecyclerView history = s.findViewById(R.id.desc_recycler);
        assertTrue(waitFor(() -> history.getAdapter().getItemCount() == 1, 5000));
        assertEquals("+5", ((TextView) row(history, 0).findViewById(R.id.point)).getText().toString());

        // next visit: no rules, already signed
        SignInActivity again = openSignIn();
        assertTrue(waitFor(() -> "已签到".contentEquals(((TextView) again.findViewById(R.id.status)).getText()), 5000));
        assertNull(nextStarted());
    }

    @Test
    public void reminderSwitchFlipsOnTheServer() {
        loginAs("13500000502");
        SignInActivity s = openSignIn();
        assertTrue(waitFor(() -> "签 到".contentEquals(((TextView) s.findViewById(R.id.status)).getText()), 5000));
        assertEquals(0, checkin().getReminderStatus());
        click(s.findViewById(R.id.remind));
        assertTrue(waitFor(() -> shadowOf(s.findViewById(R.id.remind).getBackground()).getCreatedFromResId() == R.mipmap.remind_sgin_oppen, 5000));
        assertEquals(1, checkin().getReminderStatus());
        click(s.findViewById(R.id.remind));
        assertTrue(waitFor(() -> checkin().getReminderStatus() == 0, 5000));
    }
}
