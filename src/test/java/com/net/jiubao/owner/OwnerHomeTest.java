/*
 * Checks the shop-owner home screen against the stub server for three user states: a paid owner
 * with invitees, a plain user, and a user who entered a code but has not paid the deposit. Header
 * texts and the tool list are loaded from the server, so each is awaited first. Taps are then
 * checked by the screen each one starts, with drain first so that intents started while loading
 * are skipped.
 */
package com.net.jiubao.owner;

import stubserver.Payments;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.net.jiubao.R;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.owner.ui.activity.InviteManageActivity;
import com.net.jiubao.owner.ui.activity.LuckyBagActivity;
import com.net.jiubao.owner.ui.activity.OwnerActivity;
import com.net.jiubao.owner.ui.activity.OwnerInviteWebActivity;
import com.net.jiubao.owner.ui.activity.OwnerShareDailogActivity;
import com.net.jiubao.owner.ui.activity.PromotionRewardActivity;
import com.net.jiubao.owner.ui.activity.ResaleActivity;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;

import org.junit.Test;

import static org.junit.Assert.*;

/** The shop-owner home. */
public class OwnerHomeTest extends OwnerTestBase {

    @Test
    public void dashboardToolsAndNewcomerGoods() {
        String code = owner("13400000101").getInviteCode();
        // One invitee becomes an owner and one stays a fan, each with one paid order of w1.
        // invitee leaves the last one logged in, so the owner logs in again.
        invitee("13400000102", code, true, false);
        invitee("13400000103", code, false, false);
        loginAs("13400000101");

        OwnerActivity a = start(OwnerActivity.class);
        // The owner count counts only the invited owner, while the fans count includes both
        // invitees.
        assertTrue(waitFor(() -> "1".equals(text(root(a), R.id.owner_count)), 8000));
        assertEquals("2", text(root(a), R.id.fans_count));
        assertEquals("我的邀请码 : " + code, text(root(a), R.id.code));
        assertEquals("一键邀请", text(root(a), R.id.invite));
        assertEquals("¥128.00", text(root(a), R.id.sales_reward)); // 5% of two paid orders of 1280.00
        assertEquals("¥0.00", text(root(a), R.id.account_balance));

        assertTrue(waitFor(() -> a.findViewById(R.id.entranceRecycler) != null, 8000));
        RecyclerView tools = a.findViewById(R.id.entranceRecycler);
        // The tool list fills after its own load: the lucky bag is at position 0 and resale at 1.
        assertTrue(waitFor(() -> tools.getAdapter().getItemCount() == 2, 8000));
        drain();
        clickRow(tools, 0, R.id.item);
        next(LuckyBagActivity.class);
        clickRow(tools, 1, R.id.title);
        next(ResaleActivity.class);

        RecyclerView goods = a.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> goods.getAdapter().getItemCount() >= 3, 8000)); // header + newcomer goods
        // Position 0 is the header, so position 2 is the second newcomer item, which is w6 in the
        // stub data.
        clickRow(goods, 2, R.id.item);
        assertEquals("w6", next(ShopDetailsActivity.class).getStringExtra("wareId"));

        a.findViewById(R.id.copyBtn).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, cm.getText().toString());
        click(a, R.id.fans_count_layout);
        // The fans count opens invite management on tab position 1.
        assertEquals(1, next(InviteManageActivity.class).getIntExtra("position", 0));
    }

    @Test
    public void headerClicksFollowTheOwnerGear() {
        UserInfoBean u = loginAs("13400000104");
        OwnerActivity a = start(OwnerActivity.class);
        // A plain user sees the upgrade label and no copy button.
        assertTrue(waitFor(() -> "升级行家店主".equals(text(root(a), R.id.invite)), 8000));
        assertEquals(View.GONE, a.findViewById(R.id.copyBtn).getVisibility());
        drain();
        click(a, R.id.invite);
        // The invite page receives the user's gear as type: 0 for a plain user.
        assertEquals(0, next(OwnerInviteWebActivity.class).getIntExtra("type", -1));
        click(a, R.id.promotion_reward_layout);
        next(PromotionRewardActivity.class);

        // code entered, deposit unpaid: every header and tool tap goes to the deposit page instead
        api().getshopkeeper("888888").blockingFirst();
        OwnerActivity b = start(OwnerActivity.class);
        assertTrue(waitFor(() -> "升级行家店主".equals(text(root(b), R.id.invite)), 8000)); // its own header load
        assertTrue(waitFor(() -> b.findViewById(R.id.entranceRecycler) != null, 8000));
        RecyclerView tools = b.findViewById(R.id.entranceRecycler);
        assertTrue(waitFor(() -> tools.getAdapter().getItemCount() == 2, 8000));
        drain();
        click(b, R.id.promotion_reward_layout);
        assertEquals(4, next(OwnerInviteWebActivity.class).getIntExtra("type", -1));
        // The header tap started only the deposit page and nothing else.
        assertNull(nextStarted());
        clickRow(tools, 0, R.id.item);
        assertEquals(4, next(OwnerInviteWebActivity.class).getIntExtra("type", -1));

        // deposit paid: invite opens the poster with this user's invite QR code
        Payments.confirm(server, "D" + u.getuId());
        OwnerActivity c = start(OwnerActivity.class);
        assertTrue(waitFor(() -> "一键邀请".equals(text(root(c), R.id.invite)), 8000));
        drain();
        click(c, R.id.invite);
        Intent poster = next(OwnerShareDailogActivity.class);
        // The poster URL carries this user's id, so each owner gets their own invite image.
        assertTrue(poster.getStringExtra("url").endsWith("poster-3-" + u.getuId() + ".png"));
    }
}
