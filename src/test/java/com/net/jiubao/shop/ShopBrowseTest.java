/*
 * Tests browsing pages: the comment centre's tab counts, a category's goods, search over goods,
 * stores and live rooms with its history, quality stores by type, and a store's video feed and
 * photo album. Data is seeded through ApiHelper and the stub server before a page opens, so the
 * counts checked follow from that seed. Pages open as activities or, for CategoryFragment, inside
 * a bare FragmentActivity; fragments are then found by class with a recursive search of fragment
 * managers and their loaded lists are read by field name.
 */
package com.net.jiubao.shop;

import stubserver.Payments;
import android.content.Intent;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.bean.ShopOrderBean;
import com.net.jiubao.shop.ui.activity.CommentCenterActivity;
import com.net.jiubao.shop.ui.activity.ExcellentStoreActivity;
import com.net.jiubao.shop.ui.activity.SearchActivity;
import com.net.jiubao.shop.ui.fragment.CategoryFragment;
import com.net.jiubao.shop.ui.fragment.ExcellentStoreItemFragment;
import com.net.jiubao.shop.ui.fragment.SearchLiveFragment;
import com.net.jiubao.shop.ui.fragment.SearchShopFragment;
import com.net.jiubao.shop.ui.fragment.SearchStoreFragment;
import com.net.jiubao.shop.ui.fragment.StoreDetailsFragment;
import com.net.jiubao.shop.ui.fragment.StoreVideoFragment;
import com.net.jiubao.shop.utils.ShopUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

import static com.net.jiubao.shop.ConfirmOrderTest.addAddress;
import static com.net.jiubao.shop.GoodsDetailsTest.allowClicks;
import static com.net.jiubao.shop.GoodsDetailsTest.field;
import static com.net.jiubao.shop.GoodsDetailsTest.toast;
import static com.net.jiubao.shop.GoodsDetailsTest.until;
import static com.net.jiubao.shop.GoodsDetailsTest.tap;
import static com.net.jiubao.shop.GoodsDetailsTest.type;
import static com.net.jiubao.shop.MyOrdersTest.buy;
import static com.net.jiubao.shop.MyOrdersTest.started;
import static org.junit.Assert.*;

/** Comment centre, categories, search with history, quality stores, a store's videos and photos. */
public class ShopBrowseTest extends AppTestBase {

    /**
     * Depth-first: each fragment is checked, then its child fragments, before the next sibling;
     * the first match in manager order is returned, or null if none. A fragment nested two levels
     * down, such as one inside a store page's child manager, is found by the recursion.
     */
    @SuppressWarnings("unchecked")
    static <T> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * The field must hold a List; a field still null makes size() throw NullPointerException.
     */
    static int size(Object fragment, String list) {
        return ((List<?>) field(fragment, list)).size();
    }

    static String tab(FragmentActivity a, int i) {
        // Tab text comes from the app's own TabLayout, whose labels carry the counts.
        return ((TabLayout) a.findViewById(R.id.id_stickynavlayout_indicator)).getTabAt(i).getText().toString();
    }

    @Test
    public void commentCentreCountsOrdersToComment() {
        loginAs("13900000041");
        addAddress();
        // Two orders are each paid, shipped and received, so two await a comment and none has one.
        for (int k = 0; k < 2; k++) {
            ShopOrderBean b = buy("w2", "s2");
            Payments.confirm(server, b.getTradeNo());
            server.shipOrder(b.getOrderUid());
            ApiHelper.getApi().affirmgetGoods("", "", b.getOrderUid()).blockingFirst();
        }
        CommentCenterActivity a = open(new Intent(RuntimeEnvironment.getApplication(), CommentCenterActivity.class));
        assertTrue(until(() -> "待评价(2)".equals(tab(a, 0)) && "已评价(0)".equals(tab(a, 1))));
    }

    @Test
    public void categoryTabOpensTheGoodsOfACategory() {
        loginAs("13900000042");
        // A bare host activity; commitNow adds the fragment synchronously so its view exists
        // before polling.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CategoryFragment c = CategoryFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, c).commitNow();
        View[] item = new View[1];
        assertTrue(until(() -> (item[0] = host.findViewById(R.id.item)) != null));
        tap(item[0]);
        Intent i = started();
        FragmentActivity details = open(i);
        SearchShopFragment goods = fragment(details.getSupportFragmentManager(), SearchShopFragment.class);
        assertTrue(until(() -> size(goods, "data") >= 4));
        // Every loaded ware must belong to category c11.
        for (Object g : (List<?>) field(goods, "data")) assertEquals("c11", ((ShopBean) g).getWaretypeid());
    }

    @Test
    public void searchGoodsStoresAndLiveRoomsKeepsHistory() {
        // Paused frames are static Robolectric state, so they are resumed even when the search
        // steps fail, keeping later tests unaffected.
        try {
            search();
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    private void search() {
        loginAs("13900000043");
        SearchActivity a = open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        ViewGroup hot = a.findViewById(R.id.hot_search_flow_layout);
        // The hot search tags arrive from the server: four of them.
        assertTrue(until(() -> hot.getChildCount() == 4));
        allowClicks(); // the search button refuses a second tap within 500 ms of real time
        // cancel_btn acts as the search button; with an empty field it only shows a toast.
        tap(a, R.id.cancel_btn);
        assertEquals("请输入搜索内容", toast());

        type(a, R.id.search_edit, "紫砂");
        allowClicks();
        tap(a, R.id.cancel_btn);
        SearchShopFragment goods = fragment(a.getSupportFragmentManager(), SearchShopFragment.class);
        assertTrue(until(() -> size(goods, "data") >= 4));
        for (Object g : (List<?>) field(goods, "data")) {
            ShopBean b = (ShopBean) g;
            // A ware matches when its title or its type name contains the keyword.
            assertTrue(b.getWaretitle().contains("紫砂") || b.getTypename().contains("紫砂"));
        }
        type(a, R.id.search_edit, "宜兴");
        allowClicks();
        tap(a, R.id.cancel_btn);
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
        SearchStoreFragment stores = fragment(a.getSupportFragmentManager(), SearchStoreFragment.class);
        // Page 1 lists stores, and exactly one matches the second keyword.
        assertTrue(until(() -> size(stores, "data") == 1));
        // live cards float hearts on every tick; with frames driving the clock the looper would never go idle
        ShadowChoreographer.setPaused(true);
        // searched before the live page is shown, which then searches the same key once (one reply, no race)
        type(a, R.id.search_edit, "直播");
        allowClicks();
        tap(a, R.id.cancel_btn);
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(2);
        SearchLiveFragment lives = fragment(a.getSupportFragmentManager(), SearchLiveFragment.class);
        // the clock moves only when told while frames are paused
        assertTrue(waitFor(() -> {
            // Moves the clock 50 ms on each poll, as nothing else moves it while frames are
            // paused.
            advance(50);
            return size(lives, "liveList") == 2;
        }, 5000));

        // A fresh search page shows the history: the empty search is not kept, so three keywords
        // remain, newest first.
        SearchActivity again = open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        ViewGroup recent = again.findViewById(R.id.recent_search_flow_layout);
        assertEquals(3, recent.getChildCount());
        assertEquals("直播", ((TextView) recent.getChildAt(0)).getText().toString());
        tap(again, R.id.delete);
        // Deleting the history hides the whole recent-search area.
        assertEquals(View.GONE, again.findViewById(R.id.recent_search_layout).getVisibility());
    }

    @Test
    public void qualityStoresByType() {
        loginAs("13900000044");
        ExcellentStoreActivity a = open(new Intent(RuntimeEnvironment.getApplication(), ExcellentStoreActivity.class));
        assertTrue(until(() -> ((TabLayout) a.findViewById(R.id.id_stickynavlayout_indicator)).getTabCount() == 3));
        assertEquals("茶与器", tab(a, 2));
        ExcellentStoreItemFragment hotStores = fragment(a.getSupportFragmentManager(), ExcellentStoreItemFragment.class);
        // fragment() returns the first matching fragment in manager order, which the test reads as
        // the first tab's stores.
        assertTrue(until(() -> size(hotStores, "data") >= 2));
        ((ViewPager) a.findViewById(R.id.id_stickynavlayout_viewpager)).setCurrentItem(2);
        advance(100);
        // The third tab's fragment is taken from the activity's own list, because a search by
        // class would return the first one again.
        Object tea = ((List<?>) field(a, "mFragments")).get(2);
        assertTrue(until(() -> size(tea, "data") == 1));
    }

    @Test
    public void storeVideoFeedAndPhotoAlbum() {
        loginAs("13900000045");
        ShopUtils.store(RuntimeEnvironment.getApplication(), "s1");
        FragmentActivity store = open(nextStarted());
        StoreVideoFragment videos = fragment(store.getSupportFragmentManager(), StoreVideoFragment.class);
        assertTrue(until(() -> size(videos, "data") == 2));
        RecyclerView grid = (RecyclerView) field(videos, "recycler");
        // Measuring and laying out the grid makes RecyclerView create its rows; without it
        // getChildAt(0) would be null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        tap(grid.getChildAt(0).findViewById(R.id.cover));
        Intent feed = nextStarted();
        assertNotNull("first tap opens the feed", feed);
        // The first cover opens the feed at position 0.
        assertEquals(0, feed.getIntExtra("position", -1));
        FragmentActivity player = open(feed);
        assertEquals("com.net.jiubao.shop.ui.activity.StoreBabyListActivity", player.getClass().getName());

        // The store page's pager; item 2 shows the store introduction with its photos.
        ViewPager tabs = (ViewPager) field(fragment(store.getSupportFragmentManager(), com.net.jiubao.main.ui.fragment.StoreFragment.class), "mViewPager");
        tabs.setCurrentItem(2);
        advance(100);
        StoreDetailsFragment intro = fragment(store.getSupportFragmentManager(), StoreDetailsFragment.class);
        RecyclerView photos = (RecyclerView) field(intro, "img_recycler");
        // The grid shows four cells while the album opened from the fourth holds five photos.
        assertTrue(until(() -> photos.getAdapter().getItemCount() == 4));
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 400);
        tap(photos.getChildAt(0).findViewById(R.id.user_head));
        Intent preview = nextStarted();
        // the previewer's photos are ones the media setting serves
        assertTrue(RxHttpUtils.mediaUrl(preview.getStringArrayListExtra("list").get(0)).startsWith(server.baseUrl() + "img/store1-a.png"));
        tap(photos.getChildAt(3).findViewById(R.id.user_head));
        Intent album = nextStarted();
        assertEquals(5, album.getStringArrayListExtra("list").size());
        FragmentActivity all = open(album);
        assertEquals(5, ((RecyclerView) all.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }
}
