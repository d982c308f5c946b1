package com.net.jiubao.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.net.jiubao.login.ui.activity.LoginActivity;
import com.net.jiubao.main.ui.activity.*;
import org.junit.*;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;

/** Deep-link entry (URI scheme) and the LinkedME landing during the splash. */
public class DeepLinkTest extends MainTestBase {

    /**
     * Builds the VIEW intent for one fixed live-room URI and points it at the given screen, so the
     * same link can target either entry.
     */
    static Intent link(Class<?> screen) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("jiubao://open/live?id=anchor1"))
                .setClass(RuntimeEnvironment.getApplication(), screen);
    }

    @org.junit.Before
    public void noLink() {
        // The flag is static, so a true value left by the LinkedME test would otherwise become the
        // next test's starting state.
        LinkedMeMiddleActivity.LINKED_START = false;
    }

    @Test
    public void uriSchemeStartsTheAppAndSendsLoggedOutUserToLogin() {
        Activity entry = open(link(UriSchemeProcessActivity.class));
        List<String> started = drain(300);
        assertTrue(started.contains(StartActivity.class.getName()));
        assertTrue(started.contains(LoginActivity.class.getName()));
        assertTrue(entry.isFinishing());

        // logged in: the entry only hands over to the app and closes
        loginAs("13600000701");
        entry = open(link(UriSchemeProcessActivity.class));
        started = drain(300);
        assertTrue(started.contains(StartActivity.class.getName()));
        assertFalse(started.contains(LoginActivity.class.getName()));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void linkedMeLandingDuringSplashOpensMainOnce() {
        loginAs("13600000702");
        StartActivity splash = SplashTest.launch();
        Activity landing = open(link(LinkedMeMiddleActivity.class));
        Intent main = waitStarted(MainActivity.class);
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(landing.isFinishing());
        assertTrue(LinkedMeMiddleActivity.LINKED_START);
        // the splash's timer ends: it closes without a second main screen
        assertTrue(waitFor(splash::isFinishing, 8000));
        // The splash cleared the landing's flag when its timer ended, and no further MainActivity
        // start appears, so main was opened only by the landing.
        assertFalse(LinkedMeMiddleActivity.LINKED_START);
        assertTrue(started(MainActivity.class, 300).isEmpty());
    }
}
