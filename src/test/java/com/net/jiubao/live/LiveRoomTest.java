/*
 * Tests for watching a live room in LiveActivity. Incoming chat-room messages are injected through
 * NimStandIn, and the room's state is checked through the NIM services and ApiHelper's API. enter
 * opens a room and waits for its data. tip and server inject tip messages and admin-sent text, and
 * roomHistory and the recent-contacts query read back what the room sent. The tests cover chat,
 * sending with an empty and a blocked line, likes and follows, red packets, coupons and goods with
 * the floating player, score tasks, room events sent by the server, private chat, order dialogs
 * and closing. Each test logs in as its own user.
 */
package com.net.jiubao.live;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.standin.NimMessage;
import com.netease.nimlib.standin.NimStandIn;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.live.ui.activity.LiveActivity;
import com.net.jiubao.live.ui.activity.LiveShareDailogActivity;
import com.net.jiubao.live.ui.service.FloatingVideoService;
import com.net.jiubao.person.utils.VieRedPacketDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Watching a live room (LiveActivity) on the API and IM stand-ins. */
public class LiveRoomTest extends LiveTestBase {

    /**
     * Opens LiveActivity for the anchor id and waits up to 8 seconds until the anchor name is
     * non-empty, which shows the room data has loaded.
     */
    static LiveActivity enter(String anchor) {
        LiveActivity a = open(new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("id", anchor));
        assertTrue(await(() -> ((TextView) a.findViewById(R.id.anchor_name)).getText().length() > 0, 8000));
        return a;
    }

    /**
     * Injects an incoming tip-type chat-room message whose body is the given JSON, usually built
     * with tipJson.
     */
    static void tip(String room, String json) {
        NimStandIn.receiveChatRoomMessage(new NimMessage(room, SessionTypeEnum.ChatRoom, MsgTypeEnum.tip, json));
    }

    /**
     * Injects a text message sent from account admin with client type 32. This is the sender used
     * for every server notice and room event in these tests.
     */
    static void server(String room, String content) {
        NimMessage m = new NimMessage(room, SessionTypeEnum.ChatRoom, MsgTypeEnum.text, content);
        m.setFromAccount("admin");
        m.setFromClientType(32);
        NimStandIn.receiveChatRoomMessage(m);
    }

    /**
     * Pulls up to 100 older messages of the room, starting from time 0. The list is read right
     * after setCallback, so the callback must already have run by then. A failure leaves the list
     * empty.
     */
    static List<ChatRoomMessage> roomHistory(String room) {
        List<ChatRoomMessage> out = new ArrayList<>();
        NIMClient.getService(ChatRoomService.class).pullMessageHistoryExType(room, 0, 100, QueryDirectionEnum.QUERY_OLD, null)
                .setCallback(new RequestCallback<List<ChatRoomMessage>>() {
                    public void onSuccess(List<ChatRoomMessage> l) { out.addAll(l); }
                    public void onFailed(int code) { }
                    public void onException(Throwable e) { }
                });
        return out;
    }

    /**
     * Builds a JSON object with string fields type and msg, for example {"type":"2","msg":"..."}.
     */
    static String tipJson(String type, String msg) {
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        o.addProperty("type", type);
        o.addProperty("msg", msg);
        return o.toString();
    }

    /** The next started activity of that class, skipping others the app started meanwhile. */
    static Intent started(String className) {
        // Each intent that does not match is consumed and lost. Running out of intents fails the
        // test.
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent() != null && className.equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError(className + " not started");
    }

    /** Lets the room's history (fed in one line at a time) finish arriving. */
    static void settle(RecyclerView chat) {
        int[] last = {-1};
        while (count(chat) != last[0]) {
            last[0] = count(chat);
            await(() -> false, 700);
        }
    }

    /**
     * Counts adapter items, not laid-out rows.
     */
    static int count(RecyclerView r) {
        return r.getAdapter().getItemCount();
    }

    @Test
    public void watchChatLikeAndFollow() {
        loginAs("13800000811");
        LiveActivity a = enter("anchor1");
        assertEquals("翡翠源头直播", ((TextView) a.findViewById(R.id.anchor_name)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.look_number)).getText().toString().endsWith(" 观看"));
        assertEquals(View.GONE, a.findViewById(R.id.error_layout).getVisibility());
        RecyclerView chat = a.findViewById(R.id.chat_recycle);
        // The history must finish arriving so that before is a stable baseline for the counts
        // below.
        settle(chat);
        int before = count(chat);

        // another viewer's line arrives over the IM
        NimMessage m = new NimMessage("room1", SessionTypeEnum.ChatRoom, MsgTypeEnum.text, "大家好");
        m.setFromAccount("viewer2");
        m.setFromNick("玉友");
        NimStandIn.receiveChatRoomMessage(m);
        assertTrue(await(() -> count(chat) == before + 1, 3000));
        // a server notice: no nick, no marker
        server("room1", "欢迎来到直播间");
        assertTrue(await(() -> count(chat) == before + 2, 3000));
        // Position before + 1 is the server notice, which arrived right after the viewer's line.
        assertTrue(await(() -> chat.findViewHolderForAdapterPosition(before + 1) != null && ((TextView) chat
                .findViewHolderForAdapterPosition(before + 1).itemView.findViewById(R.id.chat_name)).getText().toString().contains("欢迎来到直播间"), 3000));

        // send from the input sheet: an empty field, a banned word (shown here only), then a line that goes out
        a.findViewById(R.id.live_play_chat).performClick();
        await(() -> false, 200);
        // The input sheet is a dialog fragment added under the tag liveSend. The 200 ms pause
        // before lets it attach.
        DialogFragment sheet = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("liveSend");
        View v = sheet.getDialog().getWindow().getDecorView();
        v.findViewById(R.id.send_btn).performClick();
        assertEquals("不能发送空消息~", ShadowToast.getTextOfLatestToast());
        ((EditText) v.findViewById(R.id.comment)).setText("加我13812345678");
        v.findViewById(R.id.send_btn).performClick();
        ((EditText) v.findViewById(R.id.comment)).setText("这个平安扣多大");
        v.findViewById(R.id.send_btn).performClick();
        // before + 4 counts the viewer's line, the notice, the blocked line (shown only on this
        // device) and the line that went out.
        assertTrue(await(() -> count(chat) == before + 4, 3000));
        List<String> sent = new ArrayList<>();
        for (ChatRoomMessage x : roomHistory("room1")) sent.add(x.getContent());
        assertTrue(sent.contains("这个平安扣多大"));
        // Only the line without the phone number reached the room's history.
        assertFalse(sent.contains("加我13812345678"));

        // like: the server counts it
        int likes = Integer.parseInt(ApiHelper.getApi().getPlayerData("anchor1").blockingFirst().getResultData().getData().getPointNumber());
        a.findViewById(R.id.click_like).performClick();
        assertTrue(await(() -> Integer.parseInt(ApiHelper.getApi().getPlayerData("anchor1").blockingFirst().getResultData().getData().getPointNumber()) == likes + 1, 3000));

        // follow: the store is followed, the room says so
        a.findViewById(R.id.attention).performClick();
        assertTrue(await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 3000));
        // The follow button hides after a successful follow.
        assertEquals(View.GONE, a.findViewById(R.id.attention).getVisibility());
        // the store's two rooms (one of them off air)
        assertEquals(2, ApiHelper.getApi().myfollowlive(1).blockingFirst().getResultData().getData().getContent().size());
        sent.clear();
        for (ChatRoomMessage x : roomHistory("room1")) sent.add(x.getContent());
        // Following also posts a line in the room, found in the room's history.
        assertTrue(sent.contains("关注了直播间"));
    }

    /** Taps a child view of the adapter item at a position, once the list has laid it out. */
    static void tapItem(RecyclerView r, int position, int childId) {
        // Waits up to 3 seconds for the row to be laid out. Without the wait,
        // findViewHolderForAdapterPosition could return null and the click would throw.
        assertTrue(await(() -> r.findViewHolderForAdapterPosition(position) != null, 3000));
        r.findViewHolderForAdapterPosition(position).itemView.findViewById(childId).performClick();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void redPacketsGoodsAndCoupons() {
        loginAs("13800000812");
        LiveActivity a = enter("anchor1");
        RecyclerView reds = a.findViewById(R.id.red_packet_recycler);
        // The room starts with one red packet. Grabbing it keeps the entry, and its remainAmount
        // label then reads 4.
        assertEquals(1, count(reds));
        tapItem(reds, 0, R.id.item);
        assertTrue(await(() -> latestDialog() instanceof VieRedPacketDialog, 3000));
        assertTrue(Double.parseDouble(((TextView) latestDialog().findViewById(R.id.money)).getText().toString()) > 0);
        assertEquals(1, count(reds));
        assertTrue(await(() -> reds.findViewHolderForAdapterPosition(0) != null && "4".equals(((TextView) reds
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remainAmount)).getText().toString()), 3000));
        // a packet announced during the live joins the list
        tip("room1", tipJson("2", "{\"id\":\"rpNew\",\"remainAmount\":3,\"redMsg\":\"新红包\"}"));
        assertTrue(await(() -> count(reds) == 2, 3000));

        // coupons of the room: claim one
        a.findViewById(R.id.coupons_layout).performClick();
        Dialog coupons = latestDialog();
        RecyclerView list = coupons.findViewById(R.id.recycler);
        assertTrue(await(() -> count(list) >= 2, 3000));
        tapItem(list, 0, R.id.used);
        assertTrue(await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()), 3000));
        // Dismissed so that the next latestDialog call returns the goods sheet, not this one.
        coupons.dismiss();

        // goods of the room: open one, the room shrinks to the floating player
        ShadowSettings.setCanDrawOverlays(true);
        a.findViewById(R.id.live_shop).performClick();
        Dialog goods = latestDialog();
        RecyclerView items = goods.findViewById(R.id.recycler);
        assertTrue(await(() -> count(items) >= 2, 3000));
        tapItem(items, 0, R.id.item);
        Intent details = nextStarted();
        assertEquals("com.net.jiubao.shop.ui.activity.ShopDetailsActivity", details.getComponent().getClassName());
        assertEquals("w1", details.getStringExtra("wareId"));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatingVideoService.class.getName(), service.getComponent().getClassName());
        assertEquals("show", service.getStringExtra("action"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void gradeShareOrdersRoomEventsAndMinimise() {
        loginAs("13800000813");
        LiveActivity a = enter("anchor2");
        // score tasks: the share task opens the share card of the room
        a.findViewById(R.id.grade_layout).performClick();
        assertTrue(await(() -> latestDialog() != null && latestDialog().findViewById(R.id.day_recycler) != null, 3000));
        RecyclerView tasks = latestDialog().findViewById(R.id.day_recycler);
        List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) tasks.getAdapter()).getData();
        // shareTask stays -1 if no row has id T004. tapItem would then time out and fail.
        int shareTask = -1;
        for (int k = 0; k < rows.size(); k++) {
            if ("T004".equals(((com.net.jiubao.live.bean.LiveGradeListBean.PerDayTaskListBean) rows.get(k)).getId())) shareTask = k;
        }
        tapItem(tasks, shareTask, R.id.btn);
        Intent[] share = new Intent[1];
        assertTrue(await(() -> (share[0] = nextStarted()) != null, 3000));
        assertEquals(LiveShareDailogActivity.class.getName(), share[0].getComponent().getClassName());
        // The share URL names the poster for this anchor.
        assertTrue(share[0].getStringExtra("url").contains("poster-1-anchor2"));
        // reviews: none yet
        a.findViewById(R.id.comment_layout).performClick();
        assertEquals("暂无评价", ShadowToast.getTextOfLatestToast());

        // room events from the server: watchers, my order count, an order of mine to pay, the live closing
        server("room2", "[$popularity-4321$]");
        String me = com.net.jiubao.login.utils.UserUtils.getUserId();
        server("room2", "[$liveOrderCount-[{\"uid\":\"" + me + "\",\"count\":2}]$]");
        // Waiting for the order layout to show also covers the earlier popularity event, which was
        // sent before it.
        assertTrue(await(() -> a.findViewById(R.id.order_layout).getVisibility() == View.VISIBLE, 3000));
        assertEquals("4321 观看", ((TextView) a.findViewById(R.id.look_number)).getText().toString());
        assertEquals("2", ((TextView) a.findViewById(R.id.order_num)).getText().toString());
        a.findViewById(R.id.order_layout).performClick();
        Intent orders = started("com.net.jiubao.shop.ui.activity.OrderActivity");
        assertEquals("com.net.jiubao.shop.ui.activity.OrderActivity", orders.getComponent().getClassName());
        // The order screen is opened with position extra 1.
        assertEquals(1, orders.getIntExtra("position", 0));
    }

    @Test
    public void customerChatOrderToPayLiveCloseAndMinimise() {
        loginAs("13800000814");
        LiveActivity a = enter("anchor1");
        // private chat with the room from the service sheet
        a.findViewById(R.id.service_btn).performClick();
        Dialog contacts = latestDialog();
        contacts.findViewById(R.id.private_chat).performClick();
        await(() -> false, 300);
        DialogFragment chat = null;
        // The loop keeps the last LiveCustomerChatDialog among the fragments. If there is none,
        // chat stays null and getDialog throws.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof com.net.jiubao.live.ui.view.LiveCustomerChatDialog) chat = (DialogFragment) f;
        View sheet = chat.getDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.chat_input_message)).setText("请问还有货吗");
        sheet.findViewById(R.id.send).performClick();
        List<RecentContact> recent = new ArrayList<>();
        // As with roomHistory, the callback must run before setCallback returns, or recent stays
        // empty.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            public void onSuccess(List<RecentContact> l) { recent.addAll(l); }
            public void onFailed(int code) { }
            public void onException(Throwable e) { }
        });
        boolean toRoom = false;
        // Combines results with |= so any recent contact that is anchor1 with this content makes
        // the check pass.
        for (RecentContact c : recent) toRoom |= "anchor1".equals(c.getContactId()) && "请问还有货吗".equals(c.getContent());
        assertTrue(toRoom);
        chat.dismiss();

        // the anchor takes my order: a dialog asks me to pay
        String me = com.net.jiubao.login.utils.UserUtils.getUserId();
        // The order event names an order id and this user's id, separated by ~. It makes the room
        // show the pay dialog.
        server("room1", "[$order-o123~" + me + "$]");
        assertTrue(await(() -> latestDialog() instanceof com.net.jiubao.live.ui.view.LiveOrderDialog, 3000));
        latestDialog().dismiss();

        // closing a playing room leaves the floating player, which shows the room
        ShadowSettings.setCanDrawOverlays(true);
        a.findViewById(R.id.close).performClick();
        assertTrue(a.isFinishing());
        Intent show = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("show", show.getStringExtra("action"));
        // Builds the service with the show intent and delivers it with startCommand. The static
        // IS_STARTED flag then reports the player as running.
        FloatingVideoService floating = Robolectric.buildService(FloatingVideoService.class, show).create().startCommand(0, 1).get();
        assertTrue(FloatingVideoService.IS_STARTED);
        // A hide command on the same service clears IS_STARTED.
        floating.onStartCommand(new Intent().putExtra("action", "hide"), 0, 2);
        assertFalse(FloatingVideoService.IS_STARTED);

        // another room: the live closes while watching
        LiveActivity b = enter("anchor2");
        // The liveClosed event switches the open room to its error layout.
        server("room2", "[$liveClosed-liveClosed$]");
        assertTrue(await(() -> b.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE, 3000));
    }
}
