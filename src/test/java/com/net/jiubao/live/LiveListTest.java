/*
 * Tests LiveListActivity's all and followed tabs. The rooms helper finds the room list inside each
 * tab's fragment. The first test follows a store from inside a room, then pauses and resumes the
 * list screen so the followed tab reloads with that room. It then opens a live card, confirming
 * the dialog shown first, and checks that LiveActivity starts for the right anchor. The second
 * test opens the off-air card and checks that it leads to LiveVideoActivity, which shows the
 * anchor's name.
 */
package com.net.jiubao.live;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.CustomBaseMultiDialog;
import com.net.jiubao.live.ui.activity.LiveActivity;
import com.net.jiubao.live.ui.activity.LiveListActivity;
import com.net.jiubao.live.ui.fragment.BaseLiveFragment;
import com.net.jiubao.live.ui.fragment.LiveAllFragment;
import com.net.jiubao.live.ui.fragment.LiveAttentionFragment;

import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.live.ui.activity.LiveVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

/** The live rooms list (all / followed), refresh, and opening a room. */
public class LiveListTest extends LiveTestBase {

    /**
     * Waits 100 ms so the tab fragments are attached, then returns the live_recycler of the first
     * fragment that is an instance of tab. Throws an AssertionError naming the class if no such
     * fragment exists.
     */
    static RecyclerView rooms(LiveListActivity list, Class<? extends BaseLiveFragment> tab) {
        await(() -> false, 100);
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.live_recycler);
        }
        throw new AssertionError(tab + " missing");
    }

    @Test
    public void allAndFollowedRoomsRefreshAndOpenOne() {
        loginAs("13800000801");
        // Built through an ActivityController rather than open, so the test can pause and resume
        // this same activity later.
        ActivityController<LiveListActivity> screen = Robolectric.buildActivity(LiveListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveListActivity.class)).setup();
        LiveListActivity list = screen.get();
        RecyclerView all = rooms(list, LiveAllFragment.class);
        RecyclerView followed = rooms(list, LiveAttentionFragment.class);
        // getChildCount counts rows that have been laid out, so this waits for the three cards to
        // appear on screen, not just in the adapter.
        assertTrue(await(() -> all.getChildCount() == 3, 8000));
        View card = all.getChildAt(0);
        assertEquals("翡翠源头直播", ((TextView) card.findViewById(R.id.title)).getText().toString());
        assertEquals("直播中", ((TextView) card.findViewById(R.id.live_stauts)).getText().toString());
        // This login follows nothing at the start, so the followed tab is empty.
        assertEquals(0, followed.getAdapter().getItemCount());

        // follow a room's store in the room, come back to the followed tab: it refreshes with that room
        LiveActivity room = LiveRoomTest.enter("anchor2");
        room.findViewById(R.id.attention).performClick();
        // The attention button hides once the follow succeeds. That is the signal the follow
        // reached the server.
        assertTrue(await(() -> room.findViewById(R.id.attention).getVisibility() == View.GONE, 3000));
        ((TabLayout) list.findViewById(R.id.tab)).getTabAt(1).select();
        // Pausing and resuming the list screen is what makes the followed tab refresh.
        screen.pause().resume();
        assertTrue(await(() -> followed.getChildCount() == 1, 5000));
        assertEquals("紫砂壶现场制作", ((TextView) followed.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // open a live room from its card: on mobile data the app asks first
        card.findViewById(R.id.item).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomBaseMultiDialog);
        // Confirming the dialog with tv_right is what lets the room start.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // started skips any other intents the app fired in the meantime.
        Intent next = LiveRoomTest.started(LiveActivity.class.getName());
        assertEquals("anchor1", next.getStringExtra("id"));
    }

    @Test
    public void notLiveCardOpensTheNotLivePage() {
        // No login is set up here. The list is opened directly.
        LiveListActivity list = open(new Intent(RuntimeEnvironment.getApplication(), LiveListActivity.class));
        RecyclerView all = rooms(list, LiveAllFragment.class);
        assertTrue(await(() -> all.getChildCount() == 3, 8000));
        // The third card (index 2) is the off-air room, whose status label is padded with spaces.
        View card = all.getChildAt(2);
        assertEquals("  未开播  ", ((TextView) card.findViewById(R.id.live_stauts)).getText().toString());
        card.findViewById(R.id.item).performClick();
        Intent next = LiveRoomTest.started(LiveVideoActivity.class.getName());
        assertEquals("anchor3", next.getStringExtra("id"));
        LiveVideoActivity page = open(next);
        assertTrue(await(() -> "和田玉籽料夜场".equals(((TextView) page.findViewById(R.id.error_anchor_name)).getText().toString()), 8000));
    }
}
