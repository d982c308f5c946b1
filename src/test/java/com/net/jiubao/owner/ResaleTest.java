/*
 * Drives the resale screen's two pager tabs, on-shelf at index 0 and off-shelf at index 1, through
 * taking goods off, putting them back and deleting them. Each UI step is checked against the
 * server lists that onServer reads. The order of steps matters: after every click the test waits
 * with rows for the list to reach its new size before acting again, because lists reload
 * asynchronously and a stale row would receive the next click.
 */
package com.net.jiubao.owner;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.ComDialog;
import com.net.jiubao.owner.ui.activity.ResaleActivity;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

/** Resale goods on and off the shelf. */
public class ResaleTest extends OwnerTestBase {

    /**
     * Polls for up to 8000 ms until the fragment's list exists and its adapter holds exactly n
     * rows. It returns false on timeout, so every caller wraps it in assertTrue.
     */
    static boolean rows(Fragment f, int n) {
        return waitFor(() -> list(f) != null && list(f).getAdapter().getItemCount() == n, 8000);
    }

    /**
     * Blocks on the first emission of the list call and unwraps the page content. The assertions
     * show that "0" lists off-shelf goods and "1" lists on-shelf goods: after one good is taken
     * off, it appears under "0".
     */
    static List<ShopBean> onServer(String shelf) {
        return api().list(shelf).blockingFirst().getResultData().getData().getPage().getContent();
    }

    @Test
    public void takeOffPutBackAndDelete() {
        owner("13400000701");
        ResaleActivity a = start(ResaleActivity.class);
        ViewPager pager = a.findViewById(R.id.mPager);
        // Both fragments come from the pager adapter here, so later list(on) and list(off) calls
        // reach the same instances the pager shows.
        Fragment on = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        Fragment off = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        assertTrue(rows(on, 2));

        drain();
        clickRow(list(on), 0, R.id.item);
        // The wareId of the first row is kept so that the server check after the take-off can
        // confirm this same good moved to shelf "0".
        String first = next(ShopDetailsActivity.class).getStringExtra("wareId");

        clickRow(list(on), 0, R.id.unReleaseBtn); // take it off: asks first
        ComDialog confirm = (ComDialog) latestDialog();
        click(confirm, R.id.tv_right);
        assertTrue(rows(on, 1));
        assertEquals(first, onServer("0").get(0).getUid());

        pager.setCurrentItem(1); // the off-shelf tab loads when shown
        assertTrue(rows(off, 1));
        RecyclerView offList = list(off);
        advance(100);
        View row = offList.findViewHolderForAdapterPosition(0).itemView;
        // On the off-shelf tab, a row shows the release button and hides the take-off button.
        assertEquals(View.VISIBLE, row.findViewById(R.id.releaseBtn).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.unReleaseBtn).getVisibility());
        clickRow(offList, 0, R.id.releaseBtn); // back on the shelf at once
        // Putting a good back asks for no confirmation, so the test waits on the server directly.
        assertTrue(waitFor(() -> onServer("0").isEmpty(), 8000));
        assertEquals(2, onServer("1").size());

        // take one off again and delete it
        pager.setCurrentItem(0);
        assertTrue(rows(on, 2)); // reloaded when shown again
        clickRow(list(on), 1, R.id.unReleaseBtn);
        click(latestDialog(), R.id.tv_right);
        assertTrue(rows(on, 1));
        pager.setCurrentItem(1);
        assertTrue(rows(off, 1));
        clickRow(list(off), 0, R.id.deleteBtn);
        // tv_left dismisses without deleting, so the server still lists one off-shelf good.
        click(latestDialog(), R.id.tv_left); // not now
        assertEquals(1, onServer("0").size());
        clickRow(list(off), 0, R.id.deleteBtn);
        click(latestDialog(), R.id.tv_right);
        assertTrue(waitFor(() -> onServer("0").isEmpty(), 8000));
        assertEquals(1, onServer("1").size());

        click(a, R.id.commit); // go pick goods in the category tab
        // The commit button closes the resale screen.
        assertTrue(a.isFinishing());
    }
}
