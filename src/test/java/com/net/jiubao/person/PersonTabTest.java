/*
 * Opens the main screen on its Me tab and checks the profile name, coupon count and order badges
 * built from seeded orders. It then taps every entry and checks which screen each one starts,
 * including the order-list tab that each order entry selects.
 */
package com.net.jiubao.person;

import stubserver.Payments;
import android.content.Intent;
import android.view.View;
import com.net.jiubao.R;
import com.net.jiubao.main.ui.activity.MainActivity;
import com.net.jiubao.owner.ui.activity.OwnerActivity;
import com.net.jiubao.person.ui.acitivity.*;
import com.net.jiubao.person.ui.fragment.PersonTabFragment;
import com.net.jiubao.shop.ui.activity.*;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

public class PersonTabTest extends PersonTestBase {

    /**
     * Opens MainActivity at position 3, finds PersonTabFragment by its tag and waits until the
     * banner is visible before returning the fragment's view.
     */
    static View openMeTab() {
        MainActivity main = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 3));
        View v = main.getSupportFragmentManager().findFragmentByTag(PersonTabFragment.TAG).getView();
        await(() -> v.findViewById(R.id.banner).getVisibility() == View.VISIBLE);
        return v;
    }

    @Test
    public void meTabShowsProfileAndOrderBadges() {
        loginAs("13500000001");
        String address = address("王五", "13500000001", "浙江省", "余杭区", 1);
        order(address, "s1", "w1", "");
        order(address, "s2", "w2", "");
        // Two unpaid orders and one paid order give a wait-payment badge of 2, a wait-shipment
        // badge of 1 and no wait-receiving badge.
        assertTrue(Payments.confirm(server, order(address, "s2", "w4", "")));

        View v = openMeTab();
        await(() -> v.findViewById(R.id.wait_payment_badge).getVisibility() == View.VISIBLE);
        assertEquals("2", text(v, R.id.wait_payment_badge));
        assertEquals("1", text(v, R.id.wait_shipments_badge));
        assertEquals(View.GONE, v.findViewById(R.id.wait_receiving_badge).getVisibility());
        // A new user gets a default nickname built from the last four digits of the phone.
        assertEquals("久宝0001", text(v, R.id.user_name));
        assertEquals("0张", text(v, R.id.coupons_count));
    }

    @Test
    public void everyEntryOpensItsScreen() {
        loginAs("13500000002");
        View v = openMeTab();
        while (nextStarted() != null) {
        }
        // ids and screens are parallel arrays: ids[k] must start screens[k], so an entry added to
        // one needs its match at the same index in the other.
        int[] ids = {R.id.user_head, R.id.setting_layout, R.id.sgin_layout, R.id.address_layout, R.id.auction_layout,
                R.id.red_packet_layout, R.id.coupon_layout, R.id.complete_layout, R.id.banner};
        Class<?>[] screens = {AccountManageActivity.class, SettingActivity.class, SignInActivity.class,
                AddressManageActivity.class, AuctionRecordingActivity.class, RedPacketActivity.class,
                CouponActivity.class, CommentCenterActivity.class, OwnerActivity.class};
        for (int k = 0; k < ids.length; k++) {
            click(v.findViewById(ids[k]));
            expect(screens[k]);
        }
        int[] orderIds = {R.id.order_layout, R.id.wait_payment_layout, R.id.wait_shipments_layout, R.id.wait_receiving_layout, R.id.refund_layout};
        // Each order entry opens OrderActivity at the tab given here; tab 4 has no entry on the Me
        // tab.
        int[] tabs = {0, 1, 2, 3, 5};
        for (int k = 0; k < orderIds.length; k++) {
            click(v.findViewById(orderIds[k]));
            assertEquals(tabs[k], expect(OrderActivity.class).getIntExtra("position", -1));
        }
        click(v.findViewById(R.id.generalize_layout));
        // The invite card intent must carry the serialized user under "bean".
        Intent invite = next();
        assertEquals(InviteShareDailogActivity.class.getName(), invite.getComponent().getClassName());
        assertNotNull(invite.getSerializableExtra("bean"));

        click(v.findViewById(R.id.store_layout));
        // For this user the store entry shows a dialog and starts no screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted());
    }
}
