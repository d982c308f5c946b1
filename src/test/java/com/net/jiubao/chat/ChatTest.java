package com.net.jiubao.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.base.constants.GlobalConstants;
import com.net.jiubao.base.enumstate.ChatItemEnum;
import com.net.jiubao.base.utils.FileUtil;
import com.net.jiubao.base.Taps;
import com.net.jiubao.chat.ui.activity.ChatActivity;
import com.net.jiubao.live.adapter.ChatAdapter;
import com.net.jiubao.live.bean.ChatBean;
import com.net.jiubao.live.bean.ChatShopBean;
import com.net.jiubao.main.ui.activity.BaseApplication;
import com.net.jiubao.main.utils.MainUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.standin.NimMessage;
import com.netease.nimlib.standin.NimStandIn;

import org.junit.Before;
import org.junit.Test;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatTest extends AppTestBase {

    @Before
    public void tapsOpen() {
        Taps.open();
    }

    private static ChatActivity openChat(String accId, ChatBean card) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("accId", accId);
        if (card != null) intent.putExtra("bean", card);
        return open(intent);
    }

    static List<ChatBean> rows(ChatActivity a) {
        return ((ChatAdapter) ((RecyclerView) a.findViewById(R.id.chat_recycleView)).getAdapter()).getData();
    }

    static List<ChatItemEnum> types(ChatActivity a) {
        List<ChatItemEnum> t = new ArrayList<>();
        for (ChatBean b : rows(a)) t.add(b.getType());
        return t;
    }

    /** What the IM kept of the conversation, oldest first. */
    static List<IMMessage> kept(String accId) {
        List<IMMessage> out = new ArrayList<>();
        NIMClient.getService(MsgService.class).queryMessageListEx(MessageBuilder.createEmptyMessage(accId, SessionTypeEnum.P2P, 0),
                QueryDirectionEnum.QUERY_OLD, 100, true).setCallback(new RequestCallback<List<IMMessage>>() {
            public void onSuccess(List<IMMessage> list) { out.addAll(list); }
            public void onFailed(int code) { }
            public void onException(Throwable e) { }
        });
        return out;
    }

    /** Types and sends as a user who waits out the app's one-second double-tap guard (real time). */
    private static void type(Activity a, String text) {
        Taps.open();
        ((EditText) a.findViewById(R.id.chat_input_message)).setText(text);
        a.findViewById(R.id.send).performClick();
        advance(1100);
    }

    /** The screen the chat asked a result of, by action (the list also holds starts without a result). */
    static Intent startedForResult(Activity a, String action) {
        for (ShadowActivity.IntentForResult i; (i = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            if (action.equals(i.intent.getAction())) return i.intent;
        }
        throw new AssertionError("nothing started for " + action);
    }

    private static File file(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        return f;
    }

    private static void grantMediaPermissions() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void chatSendsTextAndGoodsCardShowsRepliesAndKeepsHistory() {
        loginAs("13200000101");
        NimStandIn.putUser("c2peer", "店小二", "", null);
        NimStandIn.receiveMessage(new NimMessage("c2peer", SessionTypeEnum.P2P, MsgTypeEnum.text, "在吗"));
        ChatBean card = new ChatBean();
        card.setType(ChatItemEnum.SEND_SHOP_LINK);
        ChatShopBean shop = new ChatShopBean();
        shop.setTitle("翡翠手镯");
        shop.setShopUid("w1");
        shop.setGood_type("0");
        shop.setPrice("99.00");
        shop.setNumer("0");
        card.setShopBean(shop);
        ActivityController<ChatActivity> leave = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("accId", "c2peer").putExtra("bean", card)).setup();
        ChatActivity chat = leave.get();
        assertEquals("店小二", ((TextView) chat.findViewById(R.id.toolbar_title_tv)).getText().toString());
        assertEquals(Arrays.asList(ChatItemEnum.RECEIVE_TEXT, ChatItemEnum.SEND_SHOP_LINK, ChatItemEnum.REMIND), types(chat));

        type(chat, "你好");
        RecyclerView list = chat.findViewById(R.id.chat_recycleView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.send_goods).performClick();

        assertEquals(Arrays.asList(ChatItemEnum.RECEIVE_TEXT, ChatItemEnum.SEND_SHOP_LINK, ChatItemEnum.REMIND, ChatItemEnum.SEND_TEXT,
                ChatItemEnum.SEND_SHOP), types(chat));
        List<IMMessage> kept = kept("c2peer");
        assertEquals(3, kept.size());
        assertEquals("你好", kept.get(1).getContent());
        assertTrue(String.valueOf(kept.get(2).getRemoteExtension().get("chatShop")).contains("w1"));

        // a reply while the chat is open shows at once; leaving clears the unread count
        NimStandIn.receiveMessage(new NimMessage("c2peer", SessionTypeEnum.P2P, MsgTypeEnum.text, "有货"));
        assertEquals("有货", rows(chat).get(rows(chat).size() - 1).getContent());
        leave.pause().stop().destroy();
        assertEquals(0, NIMClient.getService(MsgService.class).getTotalUnreadCount());

        // the history comes back when the chat opens again
        ChatActivity again = openChat("c2peer", null);
        assertEquals(Arrays.asList(ChatItemEnum.RECEIVE_TEXT, ChatItemEnum.SEND_TEXT, ChatItemEnum.SEND_SHOP,
                ChatItemEnum.RECEIVE_TEXT, ChatItemEnum.REMIND), types(again));
        assertEquals("w1", rows(again).get(2).getShopBean().getShopUid());
    }

    @Test
    public void chatRefusesEmptyTextAndKeepsIllegalWordsAndPhoneNumbersFromThePeer() {
        loginAs("13200000102");
        ChatActivity chat = openChat("c2peer2", null);
        MainUtils.getiLlegalKeywords(chat);
        assertTrue(waitFor(() -> BaseApplication.keyWord.containsKey("加微信"), 5000));

        type(chat, "   ");
        assertEquals("不能发送空消息~", ShadowToast.getTextOfLatestToast());
        type(chat, "加微信聊");
        type(chat, "电话 132-0000-1234");
        type(chat, "在吗");
        assertEquals(Arrays.asList(ChatItemEnum.REMIND, ChatItemEnum.SEND_TEXT_KEY_WORDS, ChatItemEnum.SEND_TEXT_KEY_WORDS,
                ChatItemEnum.SEND_TEXT), types(chat));
        List<IMMessage> kept = kept("c2peer2");
        assertEquals(1, kept.size());
        assertEquals("在吗", kept.get(0).getContent());
    }

    @Test
    public void chatSendsAlbumPictureAndVideoAndCameraPhoto() throws IOException {
        loginAs("13200000103");
        grantMediaPermissions();
        ChatActivity chat = openChat("c2peer3", null);
        // album: one picture and one video through the picker
        chat.findViewById(R.id.chat_photo).performClick();
        Intent picker = startedForResult(chat, Intent.ACTION_GET_CONTENT);
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(Arrays.asList(
                new LocalMedia(file("a.jpg").getPath(), 0, "image/jpeg"), new LocalMedia(file("b.mp4").getPath(), 1000, "video/mp4"))));
        // camera photo: the camera writes the file the app asked for
        Taps.open();
        chat.findViewById(R.id.chat_camera).performClick();
        Intent camera = startedForResult(chat, MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(FileUtil.getTempFileFolder(), output.getLastPathSegment()))) {
            out.write(new byte[]{4, 5, 6});
        }
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);

        assertEquals(Arrays.asList(ChatItemEnum.REMIND, ChatItemEnum.SEND_IMG, ChatItemEnum.SEND_VIDEO, ChatItemEnum.SEND_IMG), types(chat));
        List<IMMessage> kept = kept("c2peer3");
        assertEquals(Arrays.asList(MsgTypeEnum.image, MsgTypeEnum.video, MsgTypeEnum.image),
                Arrays.asList(kept.get(0).getMsgType(), kept.get(1).getMsgType(), kept.get(2).getMsgType()));
    }
}
