/*
 * Builds one owner and three invitees using that owner's invite code through OwnerTestBase, then
 * logs in as the owner and opens InviteManageActivity on its fans page. The two invitees created
 * with true go under owners and the one created with false goes under fans, as the tab counts
 * "店主(2)" and "专属粉丝(1)" and the list sizes confirm. The test then copies the code, taps the second
 * owner row and checks that invitee's detail screen.
 */
package com.net.jiubao.owner;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.owner.ui.activity.InviteDetailsActivity;
import com.net.jiubao.owner.ui.activity.InviteManageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

/** Invite management (invited owners / exclusive fans) and one invitee's orders. */
public class InviteManageTest extends OwnerTestBase {

    @Test
    public void ownersAndFansTabsThenOneInviteesOrders() {
        // owner returns the owner's user info, whose invite code is passed to each invitee.
        String code = owner("13400000501").getInviteCode();
        UserInfoBean first = invitee("13400000502", code, true, false);
        UserInfoBean second = invitee("13400000503", code, true, false);
        invitee("13400000504", code, false, false);
        loginAs("13400000501");

        InviteManageActivity a = open(new Intent(RuntimeEnvironment.getApplication(), InviteManageActivity.class)
                .putExtra("position", 1)); // from the fans count on the owner home
        ViewPager pager = a.findViewById(R.id.mPager);
        assertEquals(1, pager.getCurrentItem());
        TabLayout tabs = a.findViewById(R.id.id_stickynavlayout_indicator);
        assertTrue(waitFor(() -> "店主(2)".equals(String.valueOf(tabs.getTabAt(0).getText())), 8000));
        assertEquals("专属粉丝(1)", String.valueOf(tabs.getTabAt(1).getText()));
        assertEquals(code, text(root(a), R.id.code));

        // instantiateItem gives each page's fragment so its list can be read; the counts are
        // polled because the lists fill after the replies arrive.
        Fragment owners = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        Fragment fans = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        assertTrue(waitFor(() -> list(owners) != null && list(owners).getAdapter().getItemCount() == 2, 8000));
        assertTrue(waitFor(() -> list(fans) != null && list(fans).getAdapter().getItemCount() == 1, 8000));
        // The owners page totals 128.00 against 64.00 for the single fan, which is 64.00 per
        // invitee here.
        assertEquals("128.00元", text(owners.getView(), R.id.total_price));
        assertEquals("64.00元", text(fans.getView(), R.id.total_price));

        click(a, R.id.copyBtn);
        assertEquals(code, ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        // After returning to page 0, advance lets the switch settle and drain clears earlier
        // starts, so next sees only the detail screen.
        pager.setCurrentItem(0);
        advance(100);
        drain();
        // Row 1 may be either owner invitee, so the id is matched against both and the expected
        // name is chosen from it.
        clickRow(list(owners), 1, R.id.item);
        Intent detail = next(InviteDetailsActivity.class);
        assertEquals(0, detail.getIntExtra("type", -1));
        String id = detail.getStringExtra("id");
        assertTrue(id.equals(first.getuId()) || id.equals(second.getuId()));
        InviteDetailsActivity d = open(detail);
        View root = root(d);
        assertTrue(waitFor(() -> ((RecyclerView) d.findViewById(R.id.recycler)).getAdapter().getItemCount() == 1, 8000));
        String name = id.equals(first.getuId()) ? first.getNickName() : second.getNickName();
        assertEquals(name, text(root, R.id.title));
        // The invitee's single order gives the 64.00 shown as earnings.
        assertEquals("¥ 64.00", text(root, R.id.earn));
    }
}
