package com.net.jiubao.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.login.ui.activity.LoginActivity;
import com.net.jiubao.main.bean.AdvertisementBean;
import com.net.jiubao.main.bean.VersionBean;
import com.net.jiubao.main.ui.activity.AdvertisementActivity;
import com.net.jiubao.main.ui.activity.MainActivity;
import com.net.jiubao.main.ui.activity.StartActivity;
import com.net.jiubao.main.ui.activity.UpdateDailogActivity;
import com.net.jiubao.main.ui.service.DownloadAppIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S1 splash for a logged-in user (cached ad), S2 version update from the splash. */
public class SplashTest extends AppTestBase {

    @org.junit.Before
    public void freshBus() {
        com.net.jiubao.main.FreshBus.reset();
    }

    static StartActivity launch() {
        return open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.net.jiubao", StartActivity.class.getName()));
    }

    static Intent waitStarted(long ms) {
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = nextStarted()) != null, ms));
        return next[0];
    }

    @Test
    public void loggedInUserWithCachedAdSeesAdThenMain() {
        loginAs("13600000101");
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
            assertEquals("V1.0.1", ((TextView) dialog.findViewById(R.id.version_name)).getText().toString());
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.select_btn_layout).getVisibility());
            // no timer runs while the dialog is up
            assertTrue(!waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 4000));

            utilcodeFileProvider();
            dialog.findViewById(R.id.tv_right).performClick();
            Intent service;
            do { // the splash's share-logo job comes first
                service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            } while (service != null && !service.getComponent().getClassName().equals(DownloadAppIntentService.class.getName()));
            assertEquals(DownloadAppIntentService.class.getName(), service.getComponent().getClassName());
            assertEquals(2, ((VersionBean) service.getSerializableExtra("bean")).getVersionCode());
            Robolectric.buildIntentService(DownloadAppIntentService.class, service).create().handleIntent();
            TextView right = dialog.findViewById(R.id.tv_right);
            assertTrue(waitFor(() -> "立即安装".equals(right.getText().toString()), 5000));
            File[] apks = dialog.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles((d, n) -> n.startsWith("v2_") && n.endsWith(".apk"));
            assertEquals(1, apks.length);
            assertTrue(apks[0].length() > 0);

            dialog.findViewById(R.id.tv_left).performClick();
            assertTrue(dialog.isFinishing());
            Intent install = waitStarted(2000); // the installer the finished download asked for
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(LoginActivity.class.getName(), waitStarted(8000).getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            server.setNewestVersion(1, "1.0.0", 0);
        }
    }

    /**
     * utilcode's own manifest declares the FileProvider that AppUtils.installApp uses; the app's
     * manifest here lacks that merged entry, so the test host declares it as the merge would.
     */
    static void utilcodeFileProvider() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.pm.ProviderInfo info = new android.content.pm.ProviderInfo();
        info.authority = app.getPackageName() + ".utilcode.fileprovider";
        info.name = "com.blankj.utilcode.util.UtilsFileProvider";
        info.packageName = app.getPackageName();
        info.applicationInfo = app.getApplicationInfo();
        info.grantUriPermissions = true;
        info.metaData = new android.os.Bundle();
        info.metaData.putInt("android.support.FILE_PROVIDER_PATHS",
                app.getResources().getIdentifier("util_code_provider_paths", "xml", app.getPackageName()));
        shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
    }

    @Test
    public void forcedUpdateCannotBeClosed() {
        VersionBean bean = new VersionBean();
        bean.setVersionCode(3);
        bean.setVersionName("2.0.0");
        bean.setIfForcedUpdate(1);
        Activity dialog = open(new Intent(RuntimeEnvironment.getApplication(), UpdateDailogActivity.class).putExtra("bean", bean));
        assertEquals(View.GONE, dialog.findViewById(R.id.select_btn_layout).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.update).getVisibility());
        dialog.onBackPressed();
        assertTrue(!dialog.isFinishing());
    }
}
