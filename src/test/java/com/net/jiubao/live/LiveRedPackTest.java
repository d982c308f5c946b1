/*
 * Tests an activity that watches six live rooms at once, one fragment tile per container. It waits
 * until every tile has loaded and joined its room's chat, which is checked by reading each tile's
 * private chatRoomParam through reflection. Chat messages and tip messages are then fed into two
 * rooms to check that each line reaches only its own tile and that packets laid in both rooms are
 * grabbed into the user's red-packet record. It refreshes one tile, checks that it rejoins without
 * repeating lines, and toggles all tiles' line lists from the menu.
 */
package com.net.jiubao.live;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.standin.NimMessage;
import com.netease.nimlib.standin.NimStandIn;
import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.test.BaseRedPackFragment;
import com.net.jiubao.test.LiveRedPackActivity;
import com.net.jiubao.test.NHRedPackFragment;
import com.net.jiubao.test.YSRedPackFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.*;

/** The multi-room red-packet watcher (test.LiveRedPackActivity and its six room tiles). */
public class LiveRedPackTest extends AppTestBase {

    /**
     * Room ids of the first two tiles. The messages below are addressed to these rooms.
     */
    static final String NH_ROOM = "room-kh3089026841", YS_ROOM = "room-kh8337857840";
    /**
     * The six tile containers, in layout order.
     */
    static final int[] TILES = {R.id.fragment1, R.id.fragment2, R.id.fragment3, R.id.fragment4, R.id.fragment5, R.id.fragment6};

    /**
     * Looks the tile up by its container id. It is null until the activity has attached that
     * fragment.
     */
    static BaseRedPackFragment tile(LiveRedPackActivity a, int container) {
        return (BaseRedPackFragment) a.getSupportFragmentManager().findFragmentById(container);
    }

    /** The tile's entry into its room's chat (set anew each time it joins), or null. */
    static Object entry(BaseRedPackFragment tile) {
        // A reflective failure is turned into an AssertionError so the test fails plainly and
        // callers need no throws clause.
        try {
            java.lang.reflect.Field f = BaseRedPackFragment.class.getDeclaredField("chatRoomParam");
            f.setAccessible(true);
            return f.get(tile);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static RecyclerView lines(BaseRedPackFragment tile) {
        return tile.getView().findViewById(R.id.recycler);
    }

    /**
     * Waits for the row at position to be laid out, then returns the text of its chat_name view.
     */
    static String line(RecyclerView lines, int position) {
        assertTrue(waitFor(() -> lines.findViewHolderForAdapterPosition(position) != null, 3000));
        return ((TextView) lines.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.chat_name)).getText().toString();
    }

    /**
     * The number of packets on page 1 of the user's red-packet record, read from the API.
     */
    static int grabbed() {
        return ApiHelper.getApi().myredpacket(1).blockingFirst().getResultData().getData().getPage().getContent().size();
    }

    @Test
    public void everyTileJoinsItsRoomShowsItsLinesAndGrabsItsPackets() {
        loginAs("13800090001");
        LiveRedPackActivity a = open(new Intent(RuntimeEnvironment.getApplication(), LiveRedPackActivity.class));
        // all six rooms load and their tiles join the rooms' chats
        assertTrue(waitFor(() -> {
            for (int id : TILES) if (tile(a, id) == null || entry(tile(a, id)) == null) return false;
            return true;
        }, 8000));
        BaseRedPackFragment nh = tile(a, R.id.fragment1), ys = tile(a, R.id.fragment2);
        assertTrue(nh instanceof NHRedPackFragment && ys instanceof YSRedPackFragment);

        // a follow in one room shows on its tile only; a plain chat line shows nowhere
        Map<String, Object> ext = new HashMap<>();
        // Setting PublicChatMessageExtType to 2 in the remote extension is what makes this text
        // count as a follow line on the tile.
        ext.put("PublicChatMessageExtType", "2");
        NimMessage focus = new NimMessage(NH_ROOM, SessionTypeEnum.ChatRoom, MsgTypeEnum.text, "关注了直播间");
        focus.setFromAccount("viewer9");
        focus.setFromNick("玉友九");
        focus.setRemoteExtension(ext);
        NimStandIn.receiveChatRoomMessage(focus);
        NimMessage plain = new NimMessage(YS_ROOM, SessionTypeEnum.ChatRoom, MsgTypeEnum.text, "你好");
        plain.setFromAccount("viewer9");
        NimStandIn.receiveChatRoomMessage(plain);
        // another room's grab result shows on that room's tile
        LiveRoomTest.tip(YS_ROOM, LiveRoomTest.tipJson("3", "玉友九抢到了红包"));
        assertTrue(waitFor(() -> lines(nh).getAdapter().getItemCount() == 1 && lines(ys).getAdapter().getItemCount() == 1, 3000));
        assertTrue(line(lines(nh), 0).contains("关注了直播间"));
        assertTrue(line(lines(ys), 0).contains("玉友九抢到了红包"));
        // Tile 3 got nothing, so room lines do not leak into other tiles.
        assertEquals(0, lines(tile(a, R.id.fragment3)).getAdapter().getItemCount());

        // packets laid in two rooms are grabbed at once: both land in my red-packet record
        LiveRoomTest.tip(NH_ROOM, LiveRoomTest.tipJson("2", "{\"id\":\"rpw1\",\"remainAmount\":3,\"redMsg\":\"南红福利红包\"}"));
        LiveRoomTest.tip(YS_ROOM, LiveRoomTest.tipJson("2", "{\"id\":\"rpw2\",\"remainAmount\":2,\"redMsg\":\"和田玉福利红包\"}"));
        assertTrue(waitFor(() -> grabbed() == 2, 5000));

        // refresh joins the room again; a later line still shows once
        Object first = entry(nh);
        nh.getView().findViewById(R.id.refresh).performClick();
        assertTrue(waitFor(() -> entry(nh) != first, 3000));
        LiveRoomTest.tip(NH_ROOM, LiveRoomTest.tipJson("3", "玉友十抢到了红包"));
        assertTrue(waitFor(() -> lines(nh).getAdapter().getItemCount() >= 2, 3000));
        assertEquals("玉友十抢到了红包", line(lines(nh), 1));
        // Exactly two lines: after the rejoin the new line appears once, not once per join.
        assertEquals(2, lines(nh).getAdapter().getItemCount());

        // the menu hides and shows every tile's lines
        a.callbackOnMenuAction(new RoboMenuItem(R.id.menu_title));
        assertEquals(View.GONE, lines(nh).getVisibility());
        assertEquals(View.GONE, lines(ys).getVisibility());
        a.callbackOnMenuAction(new RoboMenuItem(R.id.menu_title));
        assertEquals(View.VISIBLE, lines(ys).getVisibility());
    }
}
