/*
 * Drives ChatActivity for the peer named by its "accId" extra. NimStandIn supplies the peer's name
 * and incoming messages, and the messaging SDK's MsgService holds the history. The tests compare
 * the row types in the chat adapter with the messages the SDK keeps, for sent text and goods
 * cards, refused and filtered text, history after reopening, and pictures and videos from the
 * album and the camera. Sending goes through type(), which opens the tap guards, sets the input,
 * taps send and moves the clock on.
 */
package com.net.jiubao.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.*;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.base.*;
import com.net.jiubao.base.enumstate.ChatItemEnum;
import com.net.jiubao.base.utils.FileUtil;
import com.net.jiubao.chat.ui.activity.ChatActivity;
import com.net.jiubao.live.adapter.ChatAdapter;
import com.net.jiubao.live.bean.*;
import com.net.jiubao.main.ui.activity.BaseApplication;
import com.net.jiubao.main.utils.MainUtils;
import com.netease.nimlib.sdk.*;
import com.netease.nimlib.sdk.msg.*;
import com.netease.nimlib.sdk.msg.constant.*;
import com.netease.nimlib.sdk.msg.model.*;
import com.netease.nimlib.standin.*;
import java.io.*;
import java.util.*;
import org.junit.*;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import static com.net.jiubao.base.enumstate.ChatItemEnum.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatTest extends AppTestBase {

    static Intent chatWith(String accId) {
        return new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("accId", accId);
    }

    /**
     * The adapter's own data list, so later reads see rows added since.
     */
    static List<ChatBean> rows(ChatActivity a) {
        return ((ChatAdapter) ((RecyclerView) a.findViewById(R.id.chat_recycleView)).getAdapter()).getData();
    }

    static List<ChatItemEnum> types(ChatActivity a) {
        List<ChatItemEnum> t = new ArrayList<>();
        for (ChatBean b : rows(a)) t.add(b.getType());
        return t;
    }

    /**
     * The result list is returned right after setCallback, so it holds the messages only because
     * the callback runs before the call returns. The query asks for at most 100 messages.
     */
    static List<IMMessage> kept(String accId) {
        List<IMMessage> out = new ArrayList<>();
        NIMClient.getService(MsgService.class).queryMessageListEx(MessageBuilder.createEmptyMessage(accId, SessionTypeEnum.P2P, 0),
                QueryDirectionEnum.QUERY_OLD, 100, true).setCallback(answer(out::addAll));
        return out;
    }

    /**
     * Any failure or exception from the SDK becomes an AssertionError in the test.
     */
    static <T> RequestCallback<T> answer(java.util.function.Consumer<T> take) {
        return new RequestCallback<T>() {
            public void onSuccess(T value) { take.accept(value); }
            public void onFailed(int code) { throw new AssertionError(code); }
            public void onException(Throwable e) { throw new AssertionError(e); }
        };
    }

    private static void type(Activity a, String text) {
        Taps.open();
        ((EditText) a.findViewById(R.id.chat_input_message)).setText(text);
        a.findViewById(R.id.send).performClick();
        // The clock is moved 1.1 s so that delayed work after the send runs before the next step.
        advance(1100);
    }

    static Intent startedForResult(Activity a, String action) {
        // The queue of activities started for a result is drained until one has the action.
        // Entries passed on the way are consumed, and the method throws if none matches.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            if (action.equals(i.intent.getAction())) return i.intent;
        }
        throw new AssertionError("nothing started for " + action);
    }

    static Intent shoot(ChatActivity chat, int button, String action) throws IOException {
        Taps.open();
        chat.findViewById(button).performClick();
        Intent camera = startedForResult(chat, action);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // As the camera would, three bytes are written into the temp folder under the last path
        // segment of the output URI the app asked for. Then RESULT_OK is delivered with no data,
        // and the camera intent is returned so its extras can be checked.
        try (OutputStream out = new FileOutputStream(new File(FileUtil.getTempFileFolder(), output.getLastPathSegment()))) {
            out.write(new byte[]{4, 5, 6});
        }
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
        return camera;
    }

    private static File file(String name) throws IOException {
        // A three-byte file in the cache folder is enough for the picker result to point at.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        return f;
    }

    @Test
    public void chatSendsTextAndGoodsCardShowsRepliesAndKeepsHistory() {
        loginAs("13200000101");
        NimStandIn.putUser("c2peer", "店小二", "", null);
        // The message arrives before the chat opens. The "bean" extra adds the goods link card, so
        // the rows open as received text, link card, then remind.
        NimStandIn.receiveMessage(new NimMessage("c2peer", SessionTypeEnum.P2P, MsgTypeEnum.text, "在吗"));
        ChatBean card = new ChatBean();
        card.setType(SEND_SHOP_LINK);
        ChatShopBean shop = new ChatShopBean();
        shop.setTitle("翡翠手镯");
        shop.setShopUid("w1");
        shop.setGood_type("0");
        shop.setPrice("99.00");
        shop.setNumer("0");
        card.setShopBean(shop);
        ActivityController<ChatActivity> leave = Robolectric.buildActivity(ChatActivity.class, chatWith("c2peer").putExtra("bean", card)).setup();
        ChatActivity chat = leave.get();
        assertEquals("店小二", ((TextView) chat.findViewById(R.id.toolbar_title_tv)).getText().toString());
        assertEquals(Arrays.asList(RECEIVE_TEXT, SEND_SHOP_LINK, REMIND), types(chat));

        type(chat, "你好");
        // The list is laid out so that the card in row 1 has a view holder. Tapping its send_goods
        // button appends a sent goods row.
        Phone.laidOut((RecyclerView) chat.findViewById(R.id.chat_recycleView)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.send_goods).performClick();

        assertEquals(Arrays.asList(RECEIVE_TEXT, SEND_SHOP_LINK, REMIND, SEND_TEXT,
                SEND_SHOP), types(chat));
        List<IMMessage> kept = kept("c2peer");
        // Only three messages are kept: the received one, the sent text and the goods card, whose
        // remote extension carries the goods uid. The link card and the remind row are not stored.
        assertEquals(3, kept.size());
        assertEquals("你好", kept.get(1).getContent());
        assertTrue(String.valueOf(kept.get(2).getRemoteExtension().get("chatShop")).contains("w1"));

        // a reply while the chat is open shows at once; leaving clears the unread count
        NimStandIn.receiveMessage(new NimMessage("c2peer", SessionTypeEnum.P2P, MsgTypeEnum.text, "有货"));
        assertEquals("有货", rows(chat).get(rows(chat).size() - 1).getContent());
        // Destroying the chat through its controller leaves no unread messages.
        leave.pause().stop().destroy();
        assertEquals(0, NIMClient.getService(MsgService.class).getTotalUnreadCount());

        // the history comes back when the chat opens again
        ChatActivity again = open(chatWith("c2peer"));
        // On reopening, the stored messages come back in order, with the second reply fourth and
        // the remind row last.
        assertEquals(Arrays.asList(RECEIVE_TEXT, SEND_TEXT, SEND_SHOP,
                RECEIVE_TEXT, REMIND), types(again));
        assertEquals("w1", rows(again).get(2).getShopBean().getShopUid());
    }

    @Test
    public void chatRefusesEmptyTextAndKeepsIllegalWordsAndPhoneNumbersFromThePeer() {
        loginAs("13200000102");
        ChatActivity chat = open(chatWith("c2peer2"));
        // The illegal words are loaded from the server into BaseApplication.keyWord, and the test
        // waits until a known word is there.
        MainUtils.getiLlegalKeywords(chat);
        assertTrue(waitFor(() -> BaseApplication.keyWord.containsKey("加微信"), 5000));

        // Whitespace-only text is refused with a toast and adds no row.
        type(chat, "   ");
        assertEquals("不能发送空消息~", ShadowToast.getTextOfLatestToast());
        type(chat, "加微信聊");
        type(chat, "电话 132-0000-1234");
        type(chat, "在吗");
        // The keyword text and the phone number show as filtered rows but are never sent, so only
        // the last text is kept.
        assertEquals(Arrays.asList(REMIND, SEND_TEXT_KEY_WORDS, SEND_TEXT_KEY_WORDS,
                SEND_TEXT), types(chat));
        List<IMMessage> kept = kept("c2peer2");
        assertEquals(1, kept.size());
        assertEquals("在吗", kept.get(0).getContent());
    }

    @Test
    public void chatSendsAlbumPictureAndVideoAndCameraPhoto() throws IOException {
        loginAs("13200000103");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Phone.grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatActivity chat = open(chatWith("c2peer3"));
        // album: one picture and one video through the picker
        chat.findViewById(R.id.chat_photo).performClick();
        Intent picker = startedForResult(chat, Intent.ACTION_GET_CONTENT);
        // The picker's result is built with PictureSelector's own helper: an image, and a video
        // with a duration of 1000.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(Arrays.asList(
                new LocalMedia(file("a.jpg").getPath(), 0, "image/jpeg"), new LocalMedia(file("b.mp4").getPath(), 1000, "video/mp4"))));
        // camera photo and camera video (at most 15 s): the camera writes the file the app asked for
        shoot(chat, R.id.chat_camera, MediaStore.ACTION_IMAGE_CAPTURE);
        // The video capture intent limits recording to 15 s.
        assertEquals(15, shoot(chat, R.id.chat_video, MediaStore.ACTION_VIDEO_CAPTURE).getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));

        // Album and camera each add an image row and then a video row, and the kept messages
        // follow the same order.
        assertEquals(Arrays.asList(REMIND, SEND_IMG, SEND_VIDEO, SEND_IMG, SEND_VIDEO), types(chat));
        List<MsgTypeEnum> kinds = new ArrayList<>();
        for (IMMessage m : kept("c2peer3")) kinds.add(m.getMsgType());
        assertEquals(Arrays.asList(MsgTypeEnum.image, MsgTypeEnum.video, MsgTypeEnum.image, MsgTypeEnum.video), kinds);
    }
}
