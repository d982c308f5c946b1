/*
 * Tests the promotion income screen and the lists it opens, using one team shared by every test in
 * the class. team builds the owner, two invited owners and one fan through the server API once,
 * and logs the owner in again each time. Each test waits for a list's row count before reading
 * figures, since rows arrive with the server reply.
 */
package com.net.jiubao.owner;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.net.jiubao.R;
import com.net.jiubao.owner.ui.activity.InviteCommissionActivity;
import com.net.jiubao.owner.ui.activity.PromotionRewardActivity;
import com.net.jiubao.owner.ui.activity.SalesRewardActivity;
import com.net.jiubao.owner.ui.activity.ShopCommissionActivity;
import com.net.jiubao.owner.ui.activity.TeamRewardActivity;
import com.net.jiubao.owner.ui.activity.TrainRewardActivity;

import org.junit.Test;

import static org.junit.Assert.*;

/** Promotion income and its five lists. */
public class PromotionIncomeTest extends OwnerTestBase {

    /**
     * Set once the team is built, so later calls skip building it and only log the owner in.
     */
    static boolean teamMade;

    /**
     * Owner 13400000401 with two invited owners (one order received, one only paid) and one invited
     * fan (order paid): three goods commissions of 64.00, two pending and one completed.
     */
    static void team() {
        if (!teamMade) {
            String code = owner("13400000401").getInviteCode();
            invitee("13400000402", code, true, true);
            invitee("13400000403", code, true, false);
            invitee("13400000404", code, false, false);
            teamMade = true;
        }
        // invitee leaves the last invitee logged in, so the owner logs in again.
        loginAs("13400000401");
    }

    @Test
    public void overviewAndGoodsCommissionTabs() {
        team();
        PromotionRewardActivity a = start(PromotionRewardActivity.class);
        // An owner gets five income rows; a non-owner gets three.
        assertTrue(waitFor(() -> rows(root(a)) == 5, 8000));
        // Cumulative 192.00 = 3 x 64.00, and waiting 128.00 = 2 x 64.00 for the two pending
        // commissions.
        assertEquals("192.00", text(root(a), R.id.cumulative_income));
        assertEquals("128.00", text(root(a), R.id.waiting_income));
        drain();
        clickRow(a.findViewById(R.id.recycler), 0, R.id.item);
        ShopCommissionActivity c = follow(ShopCommissionActivity.class);
        View root = root(c);
        assertTrue(waitFor(() -> "192.00".equals(text(root, R.id.todayGoodsCommission)), 8000));

        ViewPager pager = c.findViewById(R.id.mPager);
        pager.setCurrentItem(2);
        advance(100);
        int[] expected = {3, 2, 1}; // all, pending, completed
        for (int tab = 0; tab < 3; tab++) {
            // Each tab's fragment is fetched through the pager adapter, then its list is awaited
            // with that tab's expected count.
            Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
            int want = expected[tab];
            assertTrue("tab " + tab, waitFor(() -> f.getView() != null && rows(f.getView()) == want, 8000));
        }
    }

    @Test
    public void inviteTrainingAndSalesLists() {
        team();
        PromotionRewardActivity a = start(PromotionRewardActivity.class);
        assertTrue(waitFor(() -> rows(root(a)) == 5, 8000));
        RecyclerView list = a.findViewById(R.id.recycler);
        drain();

        clickRow(list, 1, R.id.item);
        InviteCommissionActivity invite = follow(InviteCommissionActivity.class);
        View v1 = root(invite);
        // The two invited owners appear, while the fan does not.
        assertTrue(waitFor(() -> rows(v1) == 2, 8000)); // the two invited owners
        assertEquals("2", text(v1, R.id.invite_count));
        assertEquals("100.00", text(v1, R.id.commission_income));

        clickRow(list, 3, R.id.item);
        TrainRewardActivity train = follow(TrainRewardActivity.class);
        View v3 = root(train);
        assertTrue(waitFor(() -> rows(v3) == 2, 8000));
        assertEquals("40.00", text(v3, R.id.add_reward));

        clickRow(list, 4, R.id.item);
        SalesRewardActivity sales = follow(SalesRewardActivity.class);
        View v4 = root(sales);
        assertTrue(waitFor(() -> rows(v4) == 3, 8000));
        assertEquals("38.40", text(v4, R.id.account_balance)); // 1% of 3 x 1280.00
    }

    @Test
    public void teamRewardAndMessageSwitch() {
        team();
        TeamRewardActivity t = start(TeamRewardActivity.class);
        View v = root(t);
        assertTrue(waitFor(() -> rows(v) == 3, 8000));
        assertEquals("3", text(v, R.id.team_count));
        CheckBox sw = t.findViewById(R.id.buy_switch);
        String shown = api().myinviteSendStatus().blockingFirst().getResultData().getData().getIssend();
        // Waits until the switch matches the server's issend value, where 1 means checked, so the
        // toggles below start from the loaded state.
        assertTrue(waitFor(() -> sw.isChecked() == "1".equals(shown), 8000)); // the screen's own load came back
        advance(100);
        boolean was = sw.isChecked();
        // Each tap on the row flips the switch and saves it, so the server then reports the
        // opposite value.
        click(t, R.id.train_layout);
        assertTrue(waitFor(() -> sw.isChecked() != was, 8000));
        String saved = api().myinviteSendStatus().blockingFirst().getResultData().getData().getIssend();
        assertEquals(was ? "0" : "1", saved);
        // A second tap restores the starting state.
        click(t, R.id.train_layout);
        assertTrue(waitFor(() -> sw.isChecked() == was, 8000));
    }

    @Test
    public void nonOwnerSeesThreeIncomeRows() {
        loginAs("13400000405");
        PromotionRewardActivity a = start(PromotionRewardActivity.class);
        // A plain user gets three income rows instead of the owner's five.
        assertTrue(waitFor(() -> rows(root(a)) == 3, 8000));
    }
}
