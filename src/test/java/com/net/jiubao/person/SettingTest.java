/*
 * Checks the settings screen reached from the Me tab. Its agreement, privacy and contact entries
 * each open ComShareWebActivity with a particular URL. Clearing the cache shows a toast and sets a
 * static flag on the application, and feedback opens a chat flagged as a service chat. Logout goes
 * through a confirmation dialog whose left button keeps the session and whose right button ends
 * it.
 */
package com.net.jiubao.person;

import android.content.Intent;
import android.view.View;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.activity.base.ComShareWebActivity;
import com.net.jiubao.chat.ui.activity.ChatActivity;
import com.net.jiubao.login.ui.activity.LoginActivity;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.main.ui.activity.BaseApplication;
import com.net.jiubao.person.ui.acitivity.SettingActivity;
import org.junit.Test;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;

public class SettingTest extends PersonTestBase {

    /**
     * Opens the Me tab, clicks its settings row and opens the SettingActivity intent that the
     * click started.
     */
    static SettingActivity openFromMeTab() {
        click(PersonTabTest.openMeTab().findViewById(R.id.setting_layout));
        return open(expect(SettingActivity.class));
    }

    /**
     * Clicks the entry and returns the URL extra of the ComShareWebActivity intent that the click
     * starts.
     */
    static String web(View entry) {
        click(entry);
        return expect(ComShareWebActivity.class).getStringExtra(ComShareWebActivity.EXTRA_URL);
    }

    @Test
    public void pagesCacheAndFeedback() {
        loginAs("13500001001");
        SettingActivity s = openFromMeTab();
        // The two agreement entries differ only by the active query value, 1 for the protocol and
        // 2 for privacy.
        assertTrue(web(s.findViewById(R.id.protocol_layout)).endsWith("agreement?active=1"));
        assertTrue(web(s.findViewById(R.id.privacy_layout)).endsWith("agreement?active=2"));
        assertTrue(web(s.findViewById(R.id.contact_us)).endsWith("contactUsNew.html"));

        click(s.findViewById(R.id.clear_memory));
        assertEquals("清除完成", ShadowToast.getTextOfLatestToast());
        // WEBVIEW_CLEAR_CACHE is a static flag on the application that the clear action is
        // expected to set.
        assertTrue(BaseApplication.WEBVIEW_CLEAR_CACHE);

        click(s.findViewById(R.id.feedback_layout));
        Intent chat = expect(ChatActivity.class);
        assertTrue(chat.getBooleanExtra("isService", false));
        assertEquals("kefu001", chat.getStringExtra("accId"));
    }

    @Test
    public void logOutOnlyWhenConfirmed() {
        loginAs("13500001002");
        SettingActivity s = openFromMeTab();
        await(() -> ShadowDialog.getLatestDialog() != null); // the main screen's home popup comes first
        // Waiting for that popup first keeps getLatestDialog from returning it in place of the
        // logout dialog opened here.
        click(s.findViewById(R.id.setting_logout));
        // tv_left backs out: the user stays logged in and no activity is started.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_left));
        assertTrue(UserUtils.isLogin());
        assertNull(nextStarted());

        click(s.findViewById(R.id.setting_logout));
        // tv_right confirms the logout, which starts LoginActivity and clears the login state.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(UserUtils.isLogin());
        // After logout the stored user info no longer has a uid.
        assertNull(UserUtils.getUserInfo().getuId());
    }
}
