package com.net.jiubao.chat;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.base.*;
import com.net.jiubao.base.utils.MsgConterScrollView;
import com.net.jiubao.chat.bean.*;
import com.net.jiubao.chat.ui.activity.*;
import com.net.jiubao.live.ui.activity.LiveActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.*;
import com.netease.nimlib.standin.*;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.*;
import java.lang.reflect.Field;
import java.util.*;
import org.junit.*;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MsgCenterTest extends AppTestBase {

    @Before
    public void freshIm() {
        // recent contacts are the IM's, not the account's: forget other tests' conversations
        NimStandIn.reset();
    }

    /**
     * Delivers one text message per peer, in argument order, each stamped one second after the one
     * before, so later peers count as more recent. A repeated peer gets a second message and the
     * newer time. For example, "c1a" … "c1a" puts c1a on top with two unread messages.
     */
    static void incoming(String... peers) {
        long t = System.currentTimeMillis();
        for (String peer : peers) {
            NimMessage m = new NimMessage(peer, SessionTypeEnum.P2P, MsgTypeEnum.text, "来自 " + peer);
            // The compound assignment advances t before use, so the first message is stamped now +
            // 1000 ms and each later one 1000 ms after the previous.
            m.setTime(t += 1000);
            NimStandIn.receiveMessage(m);
        }
    }

    /**
     * Waits up to 5 s for at least one system row before returning. If the server had no system
     * messages, the assertion here would fail the test before anything else is checked.
     */
    static MsgCenterActivity openCentre() {
        MsgCenterActivity a = open(new Intent(RuntimeEnvironment.getApplication(), MsgCenterActivity.class));
        assertTrue(waitFor(() -> systemRows(a).size() > 0, 5000));
        return a;
    }

    @SuppressWarnings("unchecked")
    static List<SystemMsgBean.PageBean.ContentBean> systemRows(MsgCenterActivity a) {
        // Casts the system list's adapter to BaseQuickAdapter and returns its data list, so
        // assertions see exactly the rows the screen holds.
        return ((BaseQuickAdapter<SystemMsgBean.PageBean.ContentBean, ?>) ((RecyclerView) a.findViewById(R.id.system_recycler)).getAdapter()).getData();
    }

    @SuppressWarnings("unchecked")
    static List<ChatContactBean> chatRows(MsgCenterActivity a) {
        // The chat list's adapter is wrapped in SwipeAdapterWrapper for the swipe menus.
        // getOriginAdapter unwraps it to reach the BaseQuickAdapter that holds the rows.
        SwipeAdapterWrapper outer = (SwipeAdapterWrapper) ((SwipeMenuRecyclerView) a.findViewById(R.id.chat_recycler)).getAdapter();
        return ((BaseQuickAdapter<ChatContactBean, ?>) outer.getOriginAdapter()).getData();
    }

    static List<String> chatIds(MsgCenterActivity a) {
        List<String> ids = new ArrayList<>();
        // A row of type 1 is the expand/collapse footer and is rendered as "footer" plus its
        // content, so "footer1" and "footer2" tell the collapsed and expanded states apart. Every
        // other row contributes its contact id.
        for (ChatContactBean b : chatRows(a)) ids.add(b.getType() == 1 ? "footer" + b.getContent() : b.getContact_id());
        return ids;
    }

    static View row(MsgCenterActivity a, int listId, int position) {
        // Phone.laidOut runs before the lookup so the holder at that position is bound. A position
        // outside the adapter would give a null holder and a NullPointerException here.
        return Phone.laidOut((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Takes the item view first, then opens its right menu. It advances the clock 1000 ms and
     * calls computeScroll so the open animation finishes, asserts the menu is open, clicks the
     * menu's first child, and allows 500 ms for the removal to show in the list.
     */
    static void swipeDelete(MsgCenterActivity a, int position) {
        SwipeMenuLayout item = (SwipeMenuLayout) row(a, R.id.chat_recycler, position);
        ((SwipeMenuRecyclerView) a.findViewById(R.id.chat_recycler)).smoothOpenRightMenu(position);
        advance(1000);
        item.computeScroll();
        assertTrue(item.isMenuOpen());
        ((SwipeMenuView) item.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right)).getChildAt(0).performClick();
        advance(500);
    }

    @Test
    public void centreListsRecentChatsWithUnreadCountsExpandsAndOpensOne() {
        // Six messages arrive from five peers, with c1a twice. Collapsed, only the three most
        // recent (c1a, c1e, c1d) show, and c1a's badge reads 2. Expanding shows all five;
        // collapsing again leaves three chats plus the footer, four rows. Opening c1a leaves 4
        // unread in total, which is 6 minus c1a's 2.
        loginAs("13200000201");
        // Giving c1e a display name makes its row show that name instead of the id.
        NimStandIn.putUser("c1e", "小E", "", null);
        incoming("c1a", "c1b", "c1c", "c1d", "c1e", "c1a");
        MsgCenterActivity a = openCentre();
        assertEquals(Arrays.asList("c1a", "c1e", "c1d", "footer1"), chatIds(a));
        assertEquals("2", ((TextView) row(a, R.id.chat_recycler, 0).findViewById(R.id.unread_count)).getText().toString());
        assertEquals("小E", ((TextView) row(a, R.id.chat_recycler, 1).findViewById(R.id.name)).getText().toString());

        row(a, R.id.chat_recycler, 3).findViewById(R.id.more_layout).performClick();
        assertEquals(Arrays.asList("c1a", "c1e", "c1d", "c1c", "c1b", "footer2"), chatIds(a));
        Taps.open();
        row(a, R.id.chat_recycler, 5).findViewById(R.id.more_layout).performClick();
        assertEquals(4, chatRows(a).size());

        row(a, R.id.chat_recycler, 0).findViewById(R.id.all_layout).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("c1a", chat.getStringExtra("accId"));
        assertEquals(4, NIMClient.getService(MsgService.class).getTotalUnreadCount());
    }

    @Test
    public void swipeDeleteRemovesThatChatOnlyAndTheFooterDeletesNothing() {
        loginAs("13200000202");
        // Four peers arrive, so c1s is newest. Swiping the footer, collapsed at position 3 or
        // expanded at position 4, removes nothing. Deleting c1r at position 1 leaves three chats
        // and no footer. The IM's recent contacts are then queried to confirm the deletion reached
        // the IM and not just the list.
        incoming("c1p", "c1q", "c1r", "c1s");
        MsgCenterActivity a = openCentre();
        assertEquals(Arrays.asList("c1s", "c1r", "c1q", "footer1"), chatIds(a));
        swipeDelete(a, 3);
        assertEquals(Arrays.asList("c1s", "c1r", "c1q", "footer1"), chatIds(a));
        row(a, R.id.chat_recycler, 3).findViewById(R.id.more_layout).performClick();
        swipeDelete(a, 4);
        assertEquals(Arrays.asList("c1s", "c1r", "c1q", "c1p", "footer2"), chatIds(a));

        swipeDelete(a, 1);
        assertEquals(Arrays.asList("c1s", "c1q", "c1p"), chatIds(a));
        List<String> kept = new ArrayList<>();
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(ChatTest.answer(l -> l.forEach(c -> kept.add(c.getContactId()))));
        assertEquals(Arrays.asList("c1s", "c1q", "c1p"), kept);
        swipeDelete(a, 0);
        swipeDelete(a, 0);
        swipeDelete(a, 0);
        // Once the last chat is gone, the empty view must be visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.chat_empty).getVisibility());
    }

    @Test
    public void systemMessagesPageSixteenAtATimeAndOpenAsPageOrLiveRoom() throws Exception {
        // Adds c1sys1..c1sys15 on top of the messages the server already holds. The first page
        // then has 16 rows, one pull-up brings it to 18, and a second pull-up adds nothing.
        addSystemMessages(15);
        loginAs("13200000203");
        MsgCenterActivity a = openCentre();
        assertEquals(16, systemRows(a).size());
        assertEquals(View.VISIBLE, row(a, R.id.system_recycler, 0).findViewById(R.id.unread_dot).getVisibility());
        dragUp(a);
        assertTrue(waitFor(() -> systemRows(a).size() == 18, 5000));
        dragUp(a);
        advance(500);
        assertEquals(18, systemRows(a).size());

        // Row 0 opens as a web page carrying its bean, which has id msg1.
        row(a, R.id.system_recycler, 0).findViewById(R.id.item).performClick();
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = nextStarted()) != null, 5000));
        assertEquals(SystemMsgWebActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("msg1", ((SystemMsgBean.PageBean.ContentBean) next[0].getSerializableExtra("bean")).getId());
        Taps.open();
        row(a, R.id.system_recycler, 1).findViewById(R.id.item).performClick();
        // linkType 1: the live room, after the mobile-data warning is accepted
        assertTrue(waitFor(() -> Phone.shown(Dialog.class, R.id.tv_right) != null, 5000));
        Phone.shown(Dialog.class, R.id.tv_right).findViewById(R.id.tv_right).performClick();
        assertTrue(waitFor(() -> (next[0] = nextStarted()) != null, 5000));
        assertEquals(LiveActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("w9", next[0].getStringExtra("id"));

        // Reopening the centre shows no unread dot on either clicked row, so opening a message
        // marks it read.
        MsgCenterActivity again = openCentre();
        assertEquals(View.GONE, row(again, R.id.system_recycler, 0).findViewById(R.id.unread_dot).getVisibility());
        assertEquals(View.GONE, row(again, R.id.system_recycler, 1).findViewById(R.id.unread_dot).getVisibility());
    }

    static void dragUp(MsgCenterActivity a) {
        MsgConterScrollView scroll = a.findViewById(R.id.scrollView);
        // 1 << 20 is 1048576 px, far past any content height, so the outer scroll view sits at its
        // bottom before the gesture.
        scroll.scrollTo(0, 1 << 20);
        SmartRefreshLayout layout = a.findViewById(R.id.refreshLayout);
        long now = SystemClock.uptimeMillis();
        // The gesture runs from 5 px above the layout's bottom edge to 5 px below its top, so
        // SmartRefreshLayout reads a full upward drag and loads the next page.
        float x = layout.getWidth() / 2f, from = layout.getHeight() - 5f, to = 5f;
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, x, to, 0));
    }

    @SuppressWarnings("unchecked")
    static void addSystemMessages(int count) throws Exception {
        // Reaches the test server's private store field and its messages map by reflection, then
        // writes while holding the store's monitor.
        Field f = server.getClass().getDeclaredField("store");
        f.setAccessible(true);
        Object store = f.get(server);
        Field m = store.getClass().getDeclaredField("messages");
        m.setAccessible(true);
        synchronized (store) {
            Map<String, JsonObject> messages = (Map<String, JsonObject>) m.get(store);
            // The loop stops at once if the last id, "c1sys" + count, already exists. A second
            // call with the same count therefore adds nothing; only that last id is checked, not
            // every id.
            for (int i = 1; i <= count && !messages.containsKey("c1sys" + count); i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", "c1sys" + i);
                o.addProperty("title", "通知 " + i);
                o.addProperty("linkType", 0);
                messages.put("c1sys" + i, o);
            }
        }
    }
}
