package com.net.jiubao.person;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.main.ui.activity.MainActivity;
import com.net.jiubao.owner.ui.activity.OwnerActivity;
import com.net.jiubao.person.ui.acitivity.AccountManageActivity;
import com.net.jiubao.person.ui.acitivity.AddressManageActivity;
import com.net.jiubao.person.ui.acitivity.AuctionRecordingActivity;
import com.net.jiubao.person.ui.acitivity.CouponActivity;
import com.net.jiubao.person.ui.acitivity.InviteShareDailogActivity;
import com.net.jiubao.person.ui.acitivity.RedPacketActivity;
import com.net.jiubao.person.ui.acitivity.SettingActivity;
import com.net.jiubao.person.ui.acitivity.SignInActivity;
import com.net.jiubao.person.ui.fragment.PersonTabFragment;
import com.net.jiubao.shop.ui.activity.CommentCenterActivity;
import com.net.jiubao.shop.ui.activity.OrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class PersonTabTest extends PersonTestBase {

    static View openMeTab() {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 3));
        PersonTabFragment f = (PersonTabFragment) main.getSupportFragmentManager().findFragmentByTag(PersonTabFragment.TAG);
        return f.getView();
    }

    static String order(String addressId, String ware, String shop) {
        return ApiHelper.getApi().saveShopOrder(addressId, "1", "0", "", shop, ware, "")
                .blockingFirst().getResultData().getData().getOrderUid();
    }

    @Test
    public void meTabShowsProfileOrderBadgesAndBanner() {
        loginAs("13500000001");
        ApiHelper.getApi().addAddressInfo("文一西路1号", "王五", "13500000001", "浙江省", "杭州市", "余杭区", 1, "0").blockingFirst();
        String addressId = ApiHelper.getApi().getAddressInfo().blockingFirst().getResultData().getData().get(0).getuId();
        order(addressId, "w1", "s1");
        order(addressId, "w2", "s2");
        assertTrue(server.confirmPayment(order(addressId, "w4", "s2")));

        View v = openMeTab();
        TextView pay = v.findViewById(R.id.wait_payment_badge);
        assertTrue(waitFor(() -> pay.getVisibility() == View.VISIBLE, 5000));
        assertEquals("2", pay.getText().toString());
        assertEquals("1", ((TextView) v.findViewById(R.id.wait_shipments_badge)).getText().toString());
        assertEquals(View.GONE, v.findViewById(R.id.wait_receiving_badge).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.refund_badge).getVisibility());
        assertEquals("久宝0001", ((TextView) v.findViewById(R.id.user_name)).getText().toString());
        assertEquals("0张", ((TextView) v.findViewById(R.id.coupons_count)).getText().toString());
        assertTrue(waitFor(() -> v.findViewById(R.id.banner).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void everyEntryOpensItsScreen() {
        loginAs("13500000002");
        View v = openMeTab();
        assertTrue(waitFor(() -> v.findViewById(R.id.banner).getVisibility() == View.VISIBLE, 5000));
        while (nextStarted() != null) {
            // screens asked for while the tab loaded
        }
        int[] ids = {R.id.user_head, R.id.setting_layout, R.id.sgin_layout, R.id.address_layout, R.id.auction_layout,
                R.id.red_packet_layout, R.id.coupon_layout, R.id.complete_layout, R.id.banner};
        Class<?>[] screens = {AccountManageActivity.class, SettingActivity.class, SignInActivity.class,
                AddressManageActivity.class, AuctionRecordingActivity.class, RedPacketActivity.class,
                CouponActivity.class, CommentCenterActivity.class, OwnerActivity.class};
        for (int k = 0; k < ids.length; k++) {
            click(v.findViewById(ids[k]));
            expect(screens[k]);
        }
        int[] orderIds = {R.id.order_layout, R.id.wait_payment_layout, R.id.wait_shipments_layout,
                R.id.wait_receiving_layout, R.id.refund_layout};
        int[] tabs = {0, 1, 2, 3, 5};
        for (int k = 0; k < orderIds.length; k++) {
            click(v.findViewById(orderIds[k]));
            assertEquals(tabs[k], expect(OrderActivity.class).getIntExtra("position", -1));
        }
        click(v.findViewById(R.id.generalize_layout));
        Intent[] invite = new Intent[1];
        assertTrue(waitFor(() -> (invite[0] = nextStarted()) != null, 5000));
        assertEquals(InviteShareDailogActivity.class.getName(), invite[0].getComponent().getClassName());
        assertNotNull(invite[0].getSerializableExtra("bean"));

        // publishing videos needs the shop-owner role: others get a notice
        click(v.findViewById(R.id.store_layout));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, nextStarted());
    }
}
