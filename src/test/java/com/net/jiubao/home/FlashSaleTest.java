/*
 * Checks the flash-sale screen's two pager pages, goods on sale now and goods coming soon. Each
 * page's list is found by fragment type. It checks that each row's button, stock and countdown
 * text match the good's state, and that tapping an available good opens its details. row and count
 * come from BargainTest.
 */
package com.net.jiubao.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.home.ui.activity.LimitedTimeShopActivity;
import com.net.jiubao.home.ui.fragment.BuyingFragment;
import com.net.jiubao.home.ui.fragment.ImmediatelyBuyFragment;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.net.jiubao.home.BargainTest.count;
import static com.net.jiubao.home.BargainTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FlashSaleTest extends AppTestBase {

    /**
     * Returns the inner list of the first fragment of the given type, or null if no such fragment
     * is attached.
     */
    private static RecyclerView list(LimitedTimeShopActivity a, Class<?> page) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(R.id.id_stickynavlayout_innerscrollview);
        }
        return null;
    }

    private static String text(RecyclerView list, int pos, int id) {
        return ((TextView) row(list, pos, id)).getText().toString();
    }

    @Test
    public void buyingNowAndComingSoon() {
        loginAs("13700000005");
        LimitedTimeShopActivity a = open(new Intent(RuntimeEnvironment.getApplication(), LimitedTimeShopActivity.class));
        RecyclerView buying = list(a, BuyingFragment.class);
        assertTrue(waitFor(() -> count(buying) == 2, 8000));
        // One second of clock lets the countdown rows fill in their text.
        advance(1000);
        // w3 on sale with stock, w11 sold out
        int w3 = "和田玉籽料手串（秒杀）".equals(text(buying, 0, R.id.title)) ? 0 : 1;
        assertEquals("马上抢", text(buying, w3, R.id.opt));
        assertEquals("仅剩3件", text(buying, w3, R.id.count));
        assertEquals("距结束：", text(buying, w3, R.id.time_title));
        assertEquals("已抢光", text(buying, 1 - w3, R.id.opt));
        assertFalse(row(buying, 1 - w3, R.id.opt).isEnabled());
        // A sold-out row disables its button and hides its stock count.
        assertEquals(View.INVISIBLE, row(buying, 1 - w3, R.id.count).getVisibility());

        row(buying, w3, R.id.opt).performClick();
        Intent details = nextStarted();
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("w3", details.getStringExtra("wareId"));

        ((ViewPager) a.findViewById(R.id.id_stickynavlayout_viewpager)).setCurrentItem(1);
        // After switching to page 1, the coming-soon list must load its single good.
        RecyclerView soon = list(a, ImmediatelyBuyFragment.class);
        assertTrue(waitFor(() -> count(soon) == 1, 8000));
        advance(1000);
        assertEquals("紫砂杯一对（秒杀）", text(soon, 0, R.id.title));
        assertEquals(View.VISIBLE, row(soon, 0, R.id.un_start).getVisibility());
        assertEquals("距开抢：", text(soon, 0, R.id.time_title));
        // An hour field of 00 means the sale starts within the hour.
        assertEquals("00", text(soon, 0, R.id.hour));
    }
}
