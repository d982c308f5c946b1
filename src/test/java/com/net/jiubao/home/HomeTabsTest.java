/*
 * Robolectric tests of the home tab on the main screen. homePager logs in, opens MainActivity,
 * finds its HomeTabsFragment and waits until the tab pager's adapter reports eight tabs. page
 * switches to a tab, pauses briefly and returns the view of that tab's fragment. The first test
 * checks every tab's title and fragment class, then walks the live, store, web and unknown-type
 * pages. The offline test clears the active network before the activity opens and restores it in a
 * finally block, so later tests still see a connected device.
 */
package com.net.jiubao.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.activity.base.ComShareWebActivity;
import com.net.jiubao.home.ui.activity.LimitedTimeShopActivity;
import com.net.jiubao.home.ui.activity.NewUserColumnActivity;
import com.net.jiubao.home.ui.fragment.HomeBargainTabsFragment;
import com.net.jiubao.home.ui.fragment.HomeExcellentStoreFragment;
import com.net.jiubao.home.ui.fragment.HomeLiveFragment;
import com.net.jiubao.home.ui.fragment.HomeTabWebFragment;
import com.net.jiubao.home.ui.fragment.HomeTabsFragment;
import com.net.jiubao.home.ui.fragment.RecommendFragment;
import com.net.jiubao.main.ui.activity.MainActivity;
import com.net.jiubao.main.ui.activity.UpdateDailogActivity;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;
import com.net.jiubao.shop.ui.fragment.AuctionItemFragment;
import com.net.jiubao.shop.ui.fragment.ShopItemFragment;
import com.net.jiubao.shop.ui.fragment.ShopNewFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.net.jiubao.home.BargainTest.count;
import static com.net.jiubao.home.BargainTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabsTest extends AppTestBase {

    /**
     * Static so that homePager, a static helper that RecommendFeedTest also calls, can keep the
     * activity it opened; each call overwrites it.
     */
    private static MainActivity main;

    /**
     * The loop keeps the last HomeTabsFragment it finds. If there is none, home stays null and
     * getView throws a NullPointerException instead of failing an assertion.
     */
    static ViewPager homePager(String phone) {
        loginAs(phone);
        main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        HomeTabsFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTabsFragment) home = (HomeTabsFragment) f;
        }
        ViewPager pager = home.getView().findViewById(R.id.mViewPager);
        // The adapter is only set once the tab list has loaded, so the null check has to come
        // before getCount. The assertion fails if there are not exactly eight tabs within ten
        // seconds.
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 8, 10000));
        return pager;
    }

    /**
     * Returns the root view of the fragment behind position i. Callers use it to reach views
     * inside that tab.
     */
    static View page(ViewPager pager, int i) {
        pager.setCurrentItem(i);
        // A condition that never holds makes waitFor a fixed 300 ms pause, which gives the pager
        // time to attach the selected page before its fragment is looked up.
        waitFor(() -> false, 300);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
    }

    @Test
    public void tabsFromTheServerEachWithItsPage() {
        ViewPager pager = homePager("13700000001");
        PagerAdapter a = pager.getAdapter();
        // pages and titles are parallel arrays indexed by tab position 0 to 7, in the order the
        // server sends the tabs.
        Class<?>[] pages = {RecommendFragment.class, AuctionItemFragment.class, HomeBargainTabsFragment.class,
                HomeLiveFragment.class, HomeExcellentStoreFragment.class, ShopItemFragment.class, ShopNewFragment.class,
                HomeTabWebFragment.class};
        String[] titles = {"推荐", "拍卖", "免费拿", "直播", "优店", "玉石", "茶器", "百科"};
        for (int i = 0; i < 8; i++) {
            assertEquals(titles[i], a.getPageTitle(i).toString());
            assertEquals(pages[i], a.instantiateItem(pager, i).getClass());
        }
        // live rooms: header banner + 3 rooms (one off air), switchable between big and small cards; their
        // hearts animate for ever, so animations are switched off (as in developer options)
        ValueAnimator.setDurationScale(0f);
        // The try/finally puts the duration scale back to 1 even when an assertion fails, so later
        // tests still have normal animation timing.
        try {
            livePageAndTheRest(pager);
        } finally {
            ValueAnimator.setDurationScale(1f);
        }
    }

    private static void livePageAndTheRest(ViewPager pager) {
        // Position 3 is the live tab. Four rows are the header plus three rooms.
        View live = page(pager, 3);
        RecyclerView rooms = live.findViewById(R.id.live_recycler);
        assertTrue(waitFor(() -> count(rooms) == 4, 8000));
        // The change button switches the card size, and its label then names the size it would
        // switch to next.
        live.findViewById(R.id.change).performClick();
        assertEquals("切换\n小图", ((TextView) live.findViewById(R.id.change)).getText().toString());
        // quality stores: header + 2 stores
        View stores = page(pager, 4);
        RecyclerView storeList = stores.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> count(storeList) == 3, 8000));
        // web tab loads its link
        View web = page(pager, 7);
        WebView webView = web.findViewById(R.id.webView);
        // The expected URL is built from the test server's base URL, so it matches whatever port
        // the server runs on.
        assertEquals(server.baseUrl() + "article/1", shadowOf(webView).getLastLoadedUrl());
        // unknown tab type: the user is asked to update the app
        View unknown = page(pager, 6);
        // With the server's default newest version, the version check started by the retry button
        // ends in the already-up-to-date toast.
        unknown.findViewById(R.id.retry_button).performClick();
        assertTrue(waitFor(() -> "您已经是最新版本".equals(ShadowToast.getTextOfLatestToast()), 8000));
    }

    @Test
    public void withoutNetworkAnErrorToRetryAndTheHomeTabStaysUsable() {
        loginAs("13700000009");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be put back. Setting null makes the device
        // look offline while MainActivity opens.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            View home = main.getSupportFragmentManager().findFragmentByTag(HomeTabsFragment.TAG).getView();
            LoadingLayout loading = home.findViewById(R.id.loading);
            // State 3 is the state in which the error text checked on the next line is shown. A
            // successful retry later brings the state to 0.
            assertEquals(3, loading.getState());
            assertEquals(main.getString(R.string.com_net_word_error), ((TextView) loading.findViewById(R.id.error_text)).getText().toString());
            // tapping the home tab again while there are no tabs
            main.onBottomNavigatorViewItemClick(0, null);
            assertEquals(3, loading.getState());
            // The network has to come back before the retry click, otherwise the reload would fail
            // again.
            shadowOf(cm).setActiveNetworkInfo(online);
            loading.findViewById(R.id.retry_button).performClick();
            ViewPager pager = home.findViewById(R.id.mViewPager);
            assertTrue(waitFor(() -> pager.getAdapter().getCount() == 8, 8000));
            assertEquals(0, loading.getState());
        } finally {
            // Restored a second time in finally because an assertion may have failed before the
            // earlier restore ran.
            shadowOf(cm).setActiveNetworkInfo(online);
        }
    }
}
