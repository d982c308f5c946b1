/*
 * Claims coupon templates through the API and checks the coupon screen. The tab titles carry
 * unused and used counts, redeem codes add a coupon, and the use buttons open the store or close
 * the screen. It also checks the checkout picker, which must reject a combination whose discount
 * reaches the order total and reports the final choice over EventBus.
 */
package com.net.jiubao.person;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import com.net.jiubao.R;
import com.net.jiubao.base.library.eventbus.*;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.person.bean.CouponListBean;
import com.net.jiubao.person.ui.acitivity.*;
import com.net.jiubao.shop.bean.DiscountBean;
import com.net.jiubao.shop.ui.activity.StoreActivity;
import java.util.List;
import org.greenrobot.eventbus.*;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

public class CouponTest extends PersonTestBase {

    /**
     * Reads the first page of the user's coupons with status "1", which the tests treat as the
     * unused list.
     */
    static List<CouponListBean.PageBean.CouponBean> unused() {
        return data(api().mycoupon(1, "1")).getPage().getContent();
    }

    /**
     * Claims each template in the order given, and list order follows it.
     */
    static void take(String... templates) {
        for (String id : templates) data(api().getcoupon(id, "1"));
    }

    static RecyclerView tab(CouponActivity a, int tab) {
        ViewPager pager = a.findViewById(R.id.mPager);
        pager.setCurrentItem(tab);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recycler);
    }

    static String title(CouponActivity a, int tab) {
        return ((TabLayout) a.findViewById(R.id.id_stickynavlayout_indicator)).getTabAt(tab).getText().toString();
    }

    /**
     * The code field and the exchange button sit outside the fragment's list, so they are found
     * from the root view.
     */
    static void redeem(View page, String code) {
        ((EditText) page.getRootView().findViewById(R.id.coupon_code)).setText(code);
        click(page.getRootView().findViewById(R.id.exchange_btn));
    }

    @Test
    public void tabsListMyCouponsAndACodeIsRedeemed() {
        loginAs("13500000301");
        take("cp1", "cp3");
        // The order spends the first unused coupon, which leaves one unused and one used coupon,
        // matching both tab titles.
        order(address("王五", "13500000301", "浙江省", "余杭区", 1), "s1", "w1", unused().get(0).getId());

        CouponActivity a = screen(CouponActivity.class);
        RecyclerView fresh = tab(a, 0);
        await(() -> count(fresh) == 1);
        assertEquals("未使用(1)", title(a, 0));
        assertEquals("已使用(1)", title(a, 1));

        // An empty code is refused with a toast before any request is made.
        redeem(fresh, "");
        assertEquals("兑换码不能为空", ShadowToast.getTextOfLatestToast());
        redeem(fresh, "JIUBAO2024");
        // A valid code adds a second unused coupon, and the tab title count rises with it.
        await(() -> count(fresh) == 2);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("未使用(2)", title(a, 0));
        RecyclerView used = tab(a, 1);
        await(() -> count(used) == 1);
    }

    @Test
    public void useAStoreCouponOpensTheStoreAndAPlatformOneGoesHome() {
        loginAs("13500000303");
        take("cp3", "cp1");
        CouponActivity a = screen(CouponActivity.class);
        RecyclerView fresh = tab(a, 0);
        await(() -> count(fresh) == 2);
        // A store coupon's use button opens that store; the platform coupon in row 1 finishes the
        // coupon screen instead.
        click(row(fresh, 0).findViewById(R.id.used));
        assertEquals("s1", expect(StoreActivity.class).getStringExtra("shopUid"));
        click(row(fresh, 1).findViewById(R.id.used));
        assertTrue(a.isFinishing());
    }

    /**
     * Records the coupon list carried by a COUPON_SELECT event and keeps the previous value for
     * any other tag.
     */
    public static class Checkout {
        List<?> chosen;

        @Subscribe
        public void on(BaseEventbusParams e) {
            chosen = e.getTag() == EventbusTagEnum.COUPON_SELECT ? (List<?>) e.getObjParam() : chosen;
        }
    }

    @Test
    public void chooseCouponsAtCheckoutOnePerTypeBelowTheTotal() {
        loginAs("13500000304");
        take("cp1", "cp2", "cp3");
        DiscountBean d = data(api().getdiscount("w1", "", "1", "0"));
        // Only two of the three claimed coupons can be used on w1.
        assertEquals(2, d.getConponMap().getEnable().size());
        CouponUsedActivity c = open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), CouponUsedActivity.class)
                .putExtra("list", d.getConponMap()).putExtra("position", 12.0));
        RecyclerView enable = c.findViewById(R.id.coupon_pager).findViewById(R.id.recycler);
        // Finds which enabled row is the type 1 coupon so that it is ticked first, whatever order
        // the server returns.
        int store = d.getConponMap().getEnable().get(0).getType() == 1 ? 0 : 1;
        click(row(enable, store).findViewById(R.id.select_layout));
        // Adding the second coupon would reach the 12.0 total, so it is refused with a toast and
        // only one stays selected.
        click(row(enable, 1 - store).findViewById(R.id.select_layout));
        assertEquals("优惠金额需小于订单金额", ShadowToast.getTextOfLatestToast());

        Checkout checkout = new Checkout();
        // Must be registered before the ok click so it receives the event, and is unregistered in
        // finally so later tests never see a stale subscriber.
        EventBusUtils.register(checkout);
        try {
            click(c.findViewById(R.id.ok));
            assertEquals(1, checkout.chosen.size());
            // The single kept coupon is the one worth 10.
            assertEquals("10", ((CouponListBean.PageBean.CouponBean) checkout.chosen.get(0)).getAmountDiscount());
            assertTrue(c.isFinishing());
        } finally {
            EventBusUtils.unregister(checkout);
        }
    }
}
