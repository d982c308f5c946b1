/*
 * Tests the recommend tab (position 0) of the home pager, reusing HomeTabsTest's helpers to open
 * it. It waits for the feed's header row and goods, then clicks each entrance icon in order and
 * checks which activity each click starts. It also covers a native banner, a newcomer item with
 * its ware id and the more link. Finally it taps an icon type the app does not know, once with the
 * server's default newest version and once with a raised one. The raised version is put back in a
 * finally block so other tests see the default.
 */
package com.net.jiubao.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.activity.base.ComShareWebActivity;
import com.net.jiubao.home.ui.activity.AuctionColumnActivity;
import com.net.jiubao.home.ui.activity.BargainActivity;
import com.net.jiubao.home.ui.activity.LimitedTimeShopActivity;
import com.net.jiubao.home.ui.activity.NewUserColumnActivity;
import com.net.jiubao.home.ui.fragment.HomeBargainTabsFragment;
import com.net.jiubao.home.ui.fragment.HomeExcellentStoreFragment;
import com.net.jiubao.home.ui.fragment.HomeLiveFragment;
import com.net.jiubao.home.ui.fragment.HomeTabWebFragment;
import com.net.jiubao.home.ui.fragment.HomeTabsFragment;
import com.net.jiubao.home.ui.fragment.RecommendFragment;
import com.net.jiubao.live.ui.activity.LiveListActivity;
import com.net.jiubao.main.ui.activity.MainActivity;
import com.net.jiubao.main.ui.activity.UpdateDailogActivity;
import com.net.jiubao.person.ui.acitivity.CollectActivity;
import com.net.jiubao.person.ui.acitivity.SignInActivity;
import com.net.jiubao.shop.ui.activity.ExcellentStoreActivity;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;
import com.net.jiubao.shop.ui.fragment.AuctionItemFragment;
import com.net.jiubao.shop.ui.fragment.ShopItemFragment;
import com.net.jiubao.shop.ui.fragment.ShopNewFragment;
import com.net.jiubao.sunbaby.ui.activity.BabyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.net.jiubao.home.BargainTest.count;
import static com.net.jiubao.home.BargainTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecommendFeedTest extends AppTestBase {

    @Test
    public void recommendFeedHeaderAndGoods() {
        ViewPager pager = HomeTabsTest.homePager("13700000006");
        View feed = HomeTabsTest.page(pager, 0);
        // The feed is a single list whose row 0 is the header holding the icons, newcomers, ad and
        // banner. The rows after it are goods.
        RecyclerView goods = feed.findViewById(R.id.recycler);
        // header + the 2 hot (auction) goods
        assertTrue(waitFor(() -> count(goods) == 3, 8000));
        // row reaches the view with the given id inside the list item at that position. Here that
        // is the icon list nested in the header.
        RecyclerView icons = (RecyclerView) row(goods, 0, R.id.entranceRecycler);
        // Eleven icons: ten known types, checked in order below, plus one unknown type at index 10
        // used at the end.
        assertTrue(waitFor(() -> count(icons) == 11, 8000));
        RecyclerView newcomers = (RecyclerView) row(goods, 0, R.id.newUserRecycler);
        assertEquals(2, count(newcomers));
        assertEquals(View.VISIBLE, row(goods, 0, R.id.ad_layout).getVisibility());
        assertEquals(View.VISIBLE, row(goods, 0, R.id.banner_layout).getVisibility());

        // each entrance type the app routes opens its screen
        Class<?>[] screens = {LimitedTimeShopActivity.class, NewUserColumnActivity.class, AuctionColumnActivity.class, BargainActivity.class,
                ExcellentStoreActivity.class, BabyActivity.class, LiveListActivity.class, SignInActivity.class, CollectActivity.class,
                ComShareWebActivity.class};
        // Icons 0 to 9 are clicked in step with screens. nextStarted takes the next started
        // intent, so each click is checked against its own intent.
        for (int i = 0; i < screens.length; i++) {
            row(icons, i, R.id.logo).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        // a native banner opens the screen its link data names (1: bargains)
        ViewPager banner = (ViewPager) ((ViewGroup) row(goods, 0, R.id.banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        assertEquals(BargainActivity.class.getName(), nextStarted().getComponent().getClassName());
        row(newcomers, 1, R.id.item).performClick();
        Intent details = nextStarted();
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The second newcomer item (index 1) carries ware id w6 in the wareId extra.
        assertEquals("w6", details.getStringExtra("wareId"));
        assertEquals(View.VISIBLE, row(newcomers, 1, R.id.new_user_tag).getVisibility());
        row(goods, 0, R.id.newUser_more).performClick();
        assertEquals(NewUserColumnActivity.class.getName(), nextStarted().getComponent().getClassName());

        // an icon type this version doesn't know asks for an update
        row(icons, 10, R.id.logo).performClick();
        // tv_right is the confirming button of the update dialog. With newest version 1 the check
        // finds nothing newer and shows the up-to-date toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(waitFor(() -> "您已经是最新版本".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // Raising the server's newest version to 99 makes the same path start UpdateDailogActivity
        // instead of showing the toast.
        server.setNewestVersion(99, "9.9.0", 0);
        try {
            row(icons, 10, R.id.logo).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
            // A one-element array lets the lambda store the intent it polled, so it can be checked
            // after the wait.
            Intent[] next = new Intent[1];
            assertTrue(waitFor(() -> (next[0] = nextStarted()) != null, 8000));
            assertEquals(UpdateDailogActivity.class.getName(), next[0].getComponent().getClassName());
        } finally {
            server.setNewestVersion(1, "1.0.0", 0);
        }
    }
}
