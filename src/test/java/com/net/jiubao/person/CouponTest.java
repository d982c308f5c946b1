package com.net.jiubao.person;

import android.content.Intent;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.person.bean.CouponListBean;
import com.net.jiubao.person.ui.acitivity.CouponActivity;
import com.net.jiubao.person.ui.acitivity.CouponUsedActivity;
import com.net.jiubao.shop.bean.DiscountBean;
import com.net.jiubao.shop.ui.activity.StoreActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CouponTest extends PersonTestBase {

    static List<CouponListBean.PageBean.CouponBean> mine(int state) {
        return ApiHelper.getApi().mycoupon(1, "" + state).blockingFirst().getResultData().getData().getPage().getContent();
    }

    static void take(String... templates) {
        for (String id : templates) ApiHelper.getApi().getcoupon(id, "1").blockingFirst();
    }

    static RecyclerView list(CouponActivity a, int tab) {
        android.support.v4.view.ViewPager pager = a.findViewById(R.id.mPager);
        View page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return page.findViewById(R.id.recycler);
    }

    static String title(CouponActivity a, int tab) {
        return ((TabLayout) a.findViewById(R.id.id_stickynavlayout_indicator)).getTabAt(tab).getText().toString();
    }

    @Test
    public void tabsListMyCouponsAndACodeIsRedeemed() {
        loginAs("13500000301");
        take("cp1", "cp3");
        ApiHelper.getApi().addAddressInfo("文一西路1号", "王五", "13500000301", "浙江省", "杭州市", "余杭区", 1, "0").blockingFirst();
        String addressId = ApiHelper.getApi().getAddressInfo().blockingFirst().getResultData().getData().get(0).getuId();
        String platform = mine(1).get(0).getId();
        ApiHelper.getApi().saveShopOrder(addressId, "1", "0", "", "s1", "w1", platform).blockingFirst();

        CouponActivity a = open(new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class));
        RecyclerView unused = list(a, 0);
        assertTrue(waitFor(() -> unused.getAdapter().getItemCount() == 1, 5000));
        assertEquals("未使用(1)", title(a, 0));
        assertEquals("已使用(1)", title(a, 1));
        assertEquals("已过期", title(a, 2));

        ((EditText) unused.getRootView().findViewById(R.id.coupon_code)).setText("JIUBAO2024");
        click(unused.getRootView().findViewById(R.id.exchange_btn));
        assertTrue(waitFor(() -> unused.getAdapter().getItemCount() == 2, 5000));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("未使用(2)", title(a, 0));

        ((android.support.v4.view.ViewPager) a.findViewById(R.id.mPager)).setCurrentItem(1);
        RecyclerView used = list(a, 1);
        assertTrue(waitFor(() -> used.getAdapter().getItemCount() == 1, 5000));
    }

    @Test
    public void emptyOrUnknownCodeIsRefused() {
        loginAs("13500000302");
        CouponActivity a = open(new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class));
        View root = list(a, 0).getRootView();
        click(root.findViewById(R.id.exchange_btn));
        assertEquals("兑换码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) root.findViewById(R.id.coupon_code)).setText("NOPE");
        click(root.findViewById(R.id.exchange_btn));
        assertTrue(waitFor(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(mine(1).isEmpty());
    }

    @Test
    public void useAStoreCouponOpensTheStoreAndAPlatformOneGoesHome() {
        loginAs("13500000303");
        take("cp3", "cp1");
        CouponActivity a = open(new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class));
        RecyclerView unused = list(a, 0);
        assertTrue(waitFor(() -> unused.getAdapter().getItemCount() == 2, 5000));
        click(row(unused, 0).findViewById(R.id.used));
        assertEquals("s1", expect(StoreActivity.class).getStringExtra("shopUid"));
        click(row(unused, 1).findViewById(R.id.used));
        assertTrue(a.isFinishing());
    }

    /** Receives what the checkout screen would. */
    public static class Checkout {
        List<?> chosen;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(BaseEventbusParams e) {
            if (e.getTag() == EventbusTagEnum.COUPON_SELECT) chosen = (List<?>) e.getObjParam();
        }
    }

    @Test
    public void chooseCouponsAtCheckoutOnePerTypeBelowTheTotal() {
        loginAs("13500000304");
        take("cp1", "cp2", "cp3");
        DiscountBean d = ApiHelper.getApi().getdiscount("w1", "", "1", "0").blockingFirst().getResultData().getData();
        assertEquals(2, d.getConponMap().getEnable().size());
        CouponUsedActivity c = open(new Intent(RuntimeEnvironment.getApplication(), CouponUsedActivity.class)
                .putExtra("list", d.getConponMap()).putExtra("position", 12.0));
        RecyclerView enable = c.findViewById(R.id.coupon_pager).findViewById(R.id.recycler);
        assertEquals(2, enable.getAdapter().getItemCount());
        // store coupon of 10 first, then the platform one of 5: 15 is not below the total of 12
        int store = d.getConponMap().getEnable().get(0).getType() == 1 ? 0 : 1;
        click(row(enable, store).findViewById(R.id.select_layout));
        click(row(enable, 1 - store).findViewById(R.id.select_layout));
        assertEquals("优惠金额需小于订单金额", ShadowToast.getTextOfLatestToast());

        Checkout checkout = new Checkout();
        EventBusUtils.register(checkout);
        try {
            click(c.findViewById(R.id.ok));
            assertEquals(1, checkout.chosen.size());
            assertEquals("10", ((CouponListBean.PageBean.CouponBean) checkout.chosen.get(0)).getAmountDiscount());
            assertTrue(c.isFinishing());
        } finally {
            EventBusUtils.unregister(checkout);
        }
    }
}
