package com.net.jiubao.live;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.standin.NimMessage;
import com.netease.nimlib.standin.NimStandIn;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.live.bean.RedPacketMsgBean;
import com.net.jiubao.test.BaseRedPackFragment;
import com.net.jiubao.test.LiveRedPackActivity;
import com.net.jiubao.test.NHRedPackFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.*;

/** V6: the multi-room red-packet watcher (test.LiveRedPackActivity and its fragments). */
public class LiveRedPackTest extends LiveTestBase {

    /** A watcher tile on a room the stand-in has (the six built-in tiles name rooms it does not know). */
    public static class Room2Fragment extends BaseRedPackFragment {
        @Override
        public String anchoruid() {
            return "anchor2";
        }
    }

    @Test
    public void watcherGrabsAnnouncedPacketsAndShowsRoomLines() {
        loginAs("13800000831");
        LiveRedPackActivity a = open(new Intent(RuntimeEnvironment.getApplication(), LiveRedPackActivity.class));
        await(() -> false, 300);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment1) instanceof NHRedPackFragment);
        Room2Fragment tile = new Room2Fragment();
        a.getSupportFragmentManager().beginTransaction().replace(R.id.fragment1, tile).commitNow();
        await(() -> false, 500);
        RecyclerView lines = tile.getView().findViewById(R.id.recycler);

        // a follow line shows; a plain chat line does not
        Map<String, Object> ext = new HashMap<>();
        ext.put("PublicChatMessageExtType", "2");
        NimMessage focus = new NimMessage("room2", SessionTypeEnum.ChatRoom, MsgTypeEnum.text, "关注了直播间");
        focus.setFromAccount("viewer9");
        focus.setFromNick("玉友九");
        focus.setRemoteExtension(ext);
        NimStandIn.receiveChatRoomMessage(focus);
        NimMessage plain = new NimMessage("room2", SessionTypeEnum.ChatRoom, MsgTypeEnum.text, "你好");
        plain.setFromAccount("viewer9");
        NimStandIn.receiveChatRoomMessage(plain);
        assertTrue(await(() -> lines.getAdapter().getItemCount() == 1, 3000));

        // a packet laid in the room is grabbed at once: the server has this user among its takers
        LiveRoomTest.tip("room2", LiveRoomTest.tipJson("2", "{\"id\":\"rp1\",\"remainAmount\":3,\"redMsg\":\"关注主播领红包\"}"));
        await(() -> false, 500);
        RedPacketMsgBean again = ApiHelper.getApi().vieredpacket("rp1").blockingFirst().getResultData().getData();
        assertEquals(1, again.getType());
        assertEquals("您已经抢过了", again.getMsg());

        // the menu hides and shows every tile's lines
        a.callbackOnMenuAction(new RoboMenuItem(R.id.menu_title));
        assertEquals(View.GONE, lines.getVisibility());
        a.callbackOnMenuAction(new RoboMenuItem(R.id.menu_title));
        assertEquals(View.VISIBLE, lines.getVisibility());
    }
}
