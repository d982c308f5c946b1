/*
 * Drives StartActivity, the splash, from a launcher intent and follows what it starts. A saved
 * AdvertisementBean marked to show leads to an 8 s delay and the ad screen, whose skip button
 * opens MainActivity; without one, the delay is 3 s and MainActivity opens directly. A newer
 * version on the test server opens the update dialog instead and holds the timer. The apk then
 * downloads through DownloadAppIntentService, and once the dialog closes, the splash goes on to
 * LoginActivity. Tests that raise the server's newest version restore version 1 in finally.
 */
package com.net.jiubao.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import com.net.jiubao.R;
import com.net.jiubao.login.ui.activity.LoginActivity;
import com.net.jiubao.main.bean.*;
import com.net.jiubao.main.ui.activity.*;
import com.net.jiubao.main.ui.service.DownloadAppIntentService;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import java.io.File;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Splash for a logged-in user (cached ad), version update from the splash. */
public class SplashTest extends MainTestBase {

    /**
     * Opens the splash as the launcher does: MAIN with LAUNCHER and the app package set.
     * DeepLinkTest reuses this.
     */
    static StartActivity launch() {
        return open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.net.jiubao", StartActivity.class.getName()));
    }

    /**
     * Takes the next started intent of any class within ms, unlike the class-filtered waitStarted
     * in the base, because these tests check the order of starts.
     */
    static Intent waitStarted(long ms) {
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = nextStarted()) != null, ms));
        return next[0];
    }

    @Test
    public void loggedInUserWithCachedAdSeesAdThenMain() {
        loginAs("13600000101");
        // A cached ad marked to show, with both picture paths set, makes the splash choose the 8 s
        // delay checked below.
        AdvertisementBean ad = new AdvertisementBean();
        ad.setIsshow("1");
        ad.setVersionCode(0);
        ad.setAndroid_pic("img/ad.png");
        ad.setAndroid_pic_small("img/ad-small.png");
        ad.save();
        StartActivity splash = launch();
        assertEquals(8, splash.delayTime);
        Intent next = waitStarted(12000);
        assertEquals(AdvertisementActivity.class.getName(), next.getComponent().getClassName());
        AdvertisementActivity adScreen = open(next);
        adScreen.findViewById(R.id.advertisement_skip).performClick();
        assertEquals(MainActivity.class.getName(), waitStarted(2000).getComponent().getClassName());

        // no ad to show: the splash waits 3 s and opens the main screen
        org.litepal.LitePal.deleteAll(AdvertisementBean.class);
        splash = launch();
        assertEquals(3, splash.delayTime);
        assertEquals(MainActivity.class.getName(), waitStarted(8000).getComponent().getClassName());
    }

    @Test
    public void newerVersionOpensUpdateDownloadsApkAndCloseResumesSplash() {
        server.setNewestVersion(2, "1.0.1", 0);
        try {
            StartActivity splash = launch();
            Intent update = waitStarted(5000);
            assertEquals(UpdateDailogActivity.class.getName(), update.getComponent().getClassName());
            UpdateDailogActivity dialog = open(update);
            // The server's version name "1.0.1" is shown with a V prefix.
            assertEquals("V1.0.1", ((TextView) dialog.findViewById(R.id.version_name)).getText().toString());
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.select_btn_layout).getVisibility());
            // no timer runs while the dialog is up
            assertTrue(!waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 4000));

            dialog.findViewById(R.id.tv_right).performClick();
            // The right button queues the download; runService runs it so the apk is saved before
            // the label changes to "立即安装".
            Intent service = runService(DownloadAppIntentService.class);
            TextView right = dialog.findViewById(R.id.tv_right);
            assertTrue(waitFor(() -> "立即安装".equals(right.getText().toString()), 5000));
            // The filter looks for an apk whose name starts with v2_, matching the version 2 the
            // server reports.
            File[] apks = dialog.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles((d, n) -> n.startsWith("v2_") && n.endsWith(".apk"));
            assertEquals(1, apks.length);
            assertTrue(apks[0].length() > 0);

            // Closing with the left button first starts an install VIEW intent with the apk MIME
            // type; the splash then resumes and, with no login, opens LoginActivity.
            dialog.findViewById(R.id.tv_left).performClick();
            assertTrue(dialog.isFinishing());
            Intent install = waitStarted(2000); // the installer the finished download asked for
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(LoginActivity.class.getName(), waitStarted(8000).getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            // Restores version 1 so later launcher tests get no update dialog.
            server.setNewestVersion(1, "1.0.0", 0);
        }
    }

    @Test
    public void leftSplashOrSecondLauncherCopyOpensNothing() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.net.jiubao", StartActivity.class.getName());
        ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class, launcher).setup();
        // settleCalls lets the pending version check answer, so the 3 s timer is running when back
        // is pressed.
        settleCalls(); // the version check answered: the 3 s timer runs
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // 4 s with nothing started shows that no timer start survives back followed by destroy.
        assertFalse(waitFor(() -> nextStarted() != null, 4000));

        // a launcher copy over a task that has its root closes at once, update or not
        server.setNewestVersion(2, "1.0.1", 0);
        try {
            ActivityController<StartActivity> copy = Robolectric.buildActivity(StartActivity.class, launcher);
            // Marks the copy as not its task's root before setup, so its creation sees that state.
            shadowOf(copy.get()).setIsTaskRoot(false);
            copy.setup();
            assertTrue(copy.get().isFinishing());
            // Even with an update pending, nothing at all is started after the copy finishes.
            settleCalls();
            assertNull(nextStarted());
        } finally {
            server.setNewestVersion(1, "1.0.0", 0);
        }
    }
}
