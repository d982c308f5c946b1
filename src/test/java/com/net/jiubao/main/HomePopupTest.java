/*
 * Checks the home screen's popup and banner routing. The first test plants a one-byte picture and
 * a saved BannerBean that points to it, so MainActivity starts with a cached popup; it then taps
 * the popup cover and the close button. The second test starts with no cached picture and checks
 * that a file was written and its path recorded in the newest BannerBean. The third test calls
 * BannerUtils.bannerClick directly with hand-built banners of each link type and reads the extras
 * of the screen each one starts.
 */
package com.net.jiubao.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.activity.base.ComShareWebActivity;
import com.net.jiubao.home.ui.activity.LimitedTimeShopActivity;
import com.net.jiubao.main.bean.*;
import com.net.jiubao.main.ui.activity.MainActivity;
import com.net.jiubao.main.utils.BannerUtils;
import com.net.jiubao.person.ui.acitivity.MyInviteFriendActivity;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;
import org.junit.*;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import java.io.*;
import static org.junit.Assert.*;

/** Home popup, activity picture and banner routing. */
public class HomePopupTest extends MainTestBase {

    @Test
    public void mainScreenStoresActivityPictureAndShowsCachedPopupWhichRoutes() throws IOException {
        loginAs("13600000601");
        // the popup picture was downloaded on an earlier start
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // This is the same file name the download test expects the app to write, so this file
        // looks like one saved by an earlier download.
        File cached = new File(dir, "home-popup.png");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // A single byte makes the file exist and be non-empty; its content is not a real
            // image.
            out.write(1);
        }
        BannerBean old = new BannerBean();
        old.setArchivePath(cached.getAbsolutePath());
        // Saved with LitePal, so the main screen that starts next finds a BannerBean with this
        // archive path.
        old.save();

        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        // The app stores an AdvertisementBean from its own server reply; the wait polls the
        // LitePal table for up to 5 s until one exists.
        assertTrue(waitFor(() -> LitePal.findLast(AdvertisementBean.class) != null, 5000)); // a reply of its own
        AdvertisementBean ad = LitePal.findLast(AdvertisementBean.class);
        // The saved ad is stamped with the running app's version code, which AppUtils reads from
        // the installed package.
        assertEquals(com.blankj.utilcode.util.AppUtils.getAppVersionCode(), ad.getVersionCode());

        Dialog popup = ShadowDialog.getLatestDialog();
        // The cover tap routes to the limited-time shop and dismisses the popup; the close button
        // then hides the popup layout inside the main screen itself.
        popup.findViewById(R.id.cover).performClick();
        waitStarted(LimitedTimeShopActivity.class);
        assertTrue(!popup.isShowing());
        main.findViewById(R.id.close).performClick();
        assertEquals(android.view.View.GONE, main.findViewById(R.id.home_popup_layout).getVisibility());
    }

    @Test
    public void newPopupPictureIsDownloadedFromTheMediaHostThenShown() {
        loginAs("13600000603");
        open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 8000));
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File saved = new File(dir, "home-popup.png");
        // A length above zero shows that bytes were written, not just that an empty file was
        // created.
        assertTrue(saved.length() > 0);
        assertEquals(saved.getAbsolutePath(), LitePal.findLast(BannerBean.class).getArchivePath());
    }

    /**
     * Builds a banner with only the link type and data set; bannerClick receives these directly,
     * with no screen involved.
     */
    static BannerBean banner(String type, String data) {
        BannerBean b = new BannerBean();
        b.setLinkType(type);
        b.setLinkData(data);
        return b;
    }

    @Test
    public void bannerLinksRouteByType() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // "forward" opens the web screen with the data as its URL, "ShopMall" opens a ware page
        // with the data as wareId, and an unlisted type such as "other" ends on the invite-friends
        // screen.
        BannerUtils.bannerClick(app, banner("forward", server.baseUrl() + "article/1"));
        assertEquals(server.baseUrl() + "article/1",
                waitStarted(ComShareWebActivity.class).getStringExtra(ComShareWebActivity.EXTRA_URL));
        BannerUtils.bannerClick(app, banner("ShopMall", "w2"));
        assertEquals("w2", waitStarted(ShopDetailsActivity.class).getStringExtra("wareId"));
        BannerUtils.bannerClick(app, banner("other", ""));
        waitStarted(MyInviteFriendActivity.class);

        // native 4 switches the running main screen to its home tab
        loginAs("13600000602");
        // The main screen opens on tab 3, so the switch to tab 0 shows up in the bar's selection.
        MainActivity main = MainScreenTest.mainScreen(3);
        BannerUtils.bannerClick(main, banner("native", "4"));
        assertEquals(0, ((com.net.jiubao.base.ui.view.BaseNavigatorView) main.findViewById(R.id.bottomNavigatorView)).getSelected());
    }
}
