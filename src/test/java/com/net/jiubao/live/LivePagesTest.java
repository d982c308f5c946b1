/*
 * Three tests of pages around a live room. The share card opened from a room shows the room's
 * name, watcher count and description, records a share type when WeChat is chosen, and finishes
 * when its backdrop is tapped. The not-live page follows the room's store and opens the store by
 * its shopUid. The store page's coupon sheet claims two coupons and does nothing on a repeat tap
 * of the first. Each test logs in as its own user, so follows and claims in one test do not affect
 * another.
 */
package com.net.jiubao.live;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.live.ui.activity.LiveActivity;
import com.net.jiubao.live.ui.activity.LiveShareDailogActivity;
import com.net.jiubao.live.ui.activity.LiveVideoActivity;
import com.net.jiubao.live.ui.utils.LiveCouponDialog;
import com.net.jiubao.shop.ui.activity.StoreActivity;
import com.net.jiubao.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** The share card of a room, the not-live page, a room's coupons from its store page. */
public class LivePagesTest extends LiveTestBase {

    @Test
    public void shareCardOfARoom() {
        loginAs("13800000821");
        LiveActivity room = LiveRoomTest.enter("anchor1");
        room.findViewById(R.id.share_btn).performClick();
        Intent[] next = new Intent[1];
        // Robolectric records started activities instead of launching them, so the share card is
        // opened by hand from the recorded intent.
        assertTrue(await(() -> (next[0] = nextStarted()) != null, 3000));
        LiveShareDailogActivity card = open(next[0]);
        assertEquals("翡翠源头直播", ((TextView) card.findViewById(R.id.live_name)).getText().toString());
        assertTrue(((TextView) card.findViewById(R.id.look_number)).getText().toString().endsWith(" 观看"));
        assertEquals("冰种翡翠专场", ((TextView) card.findViewById(R.id.desc)).getText().toString());
        // SHARE_TYPE is static. Resetting it to -1 means the next assertion proves the wx click
        // set it, not an earlier test.
        WXEntryActivity.SHARE_TYPE = -1;
        card.findViewById(R.id.wx).performClick();
        assertEquals(1, WXEntryActivity.SHARE_TYPE);
        // A short pause before tapping the transparent backdrop, which finishes the card.
        await(() -> false, 50);
        card.findViewById(R.id.transparent_layout).performClick();
        assertTrue(card.isFinishing());
    }

    @Test
    public void notLivePageFollowsTheStoreAndOpensIt() {
        loginAs("13800000822");
        LiveVideoActivity page = open(new Intent(RuntimeEnvironment.getApplication(), LiveVideoActivity.class).putExtra("id", "anchor3"));
        TextView follow = page.findViewById(R.id.error_attention);
        // Waits until the anchor name has loaded so the later assertions see server data rather
        // than an empty layout.
        assertTrue(await(() -> ((TextView) page.findViewById(R.id.error_anchor_name)).getText().length() > 0, 5000));
        assertEquals("和田玉籽料夜场", ((TextView) page.findViewById(R.id.error_anchor_name)).getText().toString());
        assertEquals(View.VISIBLE, follow.getVisibility());
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        assertTrue(await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertEquals("已关注", follow.getText().toString());
        // the store's two rooms, this off-air one and its live one
        assertEquals(2, ApiHelper.getApi().myfollowlive(1).blockingFirst().getResultData().getData().getContent().size());
        page.findViewById(R.id.more_layout).performClick();
        Intent store = LiveRoomTest.started(StoreActivity.class.getName());
        assertEquals("s1", store.getStringExtra("shopUid"));
    }

    @Test
    public void claimRoomCouponsFromStorePage() {
        loginAs("13800000823");
        StoreActivity store = open(new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("shopUid", "s2").putExtra("position", 0));
        View button = store.findViewById(R.id.coupon_btn);
        assertTrue(await(() -> button.getVisibility() == View.VISIBLE, 5000));
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LiveCouponDialog);
        RecyclerView list = dialog.findViewById(R.id.recycler);
        // At least two coupons must be listed because positions 0 and 1 are both claimed.
        assertTrue(await(() -> list.getAdapter().getItemCount() >= 2, 3000));
        LiveRoomTest.tapItem(list, 0, R.id.used);
        assertTrue(await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()), 3000));
        LiveRoomTest.tapItem(list, 1, R.id.used);
        // Requiring a second toast ensures the latest text is the new claim's toast, not the first
        // one still showing.
        assertTrue(await(() -> ShadowToast.shownToastCount() >= 2 && "领取成功".equals(ShadowToast.getTextOfLatestToast()), 3000));
        // a claimed coupon is not claimed twice
        int shown = ShadowToast.shownToastCount();
        LiveRoomTest.tapItem(list, 0, R.id.used);
        await(() -> false, 300);
        assertEquals(shown, ShadowToast.shownToastCount());
    }
}
