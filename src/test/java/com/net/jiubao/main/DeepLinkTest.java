package com.net.jiubao.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.net.jiubao.AppTestBase;
import com.net.jiubao.login.ui.activity.LoginActivity;
import com.net.jiubao.main.ui.activity.LinkedMeMiddleActivity;
import com.net.jiubao.main.ui.activity.MainActivity;
import com.net.jiubao.main.ui.activity.StartActivity;
import com.net.jiubao.main.ui.activity.UriSchemeProcessActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.net.jiubao.main.MainScreenTest.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** M7 deep-link entry (URI scheme) and the LinkedME landing during the splash. */
public class DeepLinkTest extends AppTestBase {

    @Before
    public void fresh() {
        FreshBus.reset();
        LinkedMeMiddleActivity.LINKED_START = false;
    }

    static Intent link(Class<?> screen) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("jiubao://open/live?id=anchor1"))
                .setClass(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void uriSchemeStartsTheAppAndSendsLoggedOutUserToLogin() {
        Activity entry = open(link(UriSchemeProcessActivity.class));
        for (Intent x = nextStarted(); x != null; x = nextStarted()) System.out.println("DBG " + x);
        assertEquals(StartActivity.class.getName(), waitStarted(StartActivity.class.getName()).getComponent().getClassName());
        waitStarted(LoginActivity.class.getName());
        assertTrue(entry.isFinishing());

        // logged in: the entry only hands over to the app and closes
        loginAs("13600000701");
        entry = open(link(UriSchemeProcessActivity.class));
        waitStarted(StartActivity.class.getName());
        assertTrue(entry.isFinishing());
        assertFalse(waitFor(() -> {
            Intent i;
            while ((i = nextStarted()) != null) {
                if (LoginActivity.class.getName().equals(i.getComponent().getClassName())) return true;
            }
            return false;
        }, 500));
    }

    @Test
    public void linkedMeLandingDuringSplashOpensMainOnce() {
        loginAs("13600000702");
        StartActivity splash = SplashTest.launch();
        Activity landing = open(link(LinkedMeMiddleActivity.class));
        Intent main = waitStarted(MainActivity.class.getName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(landing.isFinishing());
        assertTrue(LinkedMeMiddleActivity.LINKED_START);
        // the splash's timer ends: it closes without a second main screen
        assertTrue(waitFor(splash::isFinishing, 8000));
        assertFalse(LinkedMeMiddleActivity.LINKED_START);
        waitFor(() -> false, 300);
        Intent i;
        while ((i = nextStarted()) != null) {
            assertFalse(MainActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName()));
        }
    }
}
