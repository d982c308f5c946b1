/*
 * Static helpers for one-to-one chat over the NIM SDK. They read profiles and recent contacts,
 * turn stored or received IMMessages into ChatBean rows, send text, pictures, videos and product
 * cards, and send live-room text. Results go back through callbacks (ChatBackCall, ComListener),
 * not return values, and SDK failures reach the caller as onError, an empty list or a toast. Sent
 * rows are built locally with the message uuid as their id, so both reports of a media row carry
 * the same id. Unread totals are kept in GlobalConstants counters and announced with a NEW_MESSAGE
 * event that the badge helpers read.
 */
package com.net.jiubao.chat.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.base.constants.GlobalConstants;
import com.net.jiubao.base.enumstate.ChatItemEnum;
import com.net.jiubao.base.enumstate.LiveChatFromEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.utils.LlegalKeyWordsUtils;
import com.net.jiubao.chat.bean.ChatContactBean;
import com.net.jiubao.live.bean.ChatBean;
import com.net.jiubao.live.bean.ChatInfo;
import com.net.jiubao.live.bean.ChatShopBean;
import com.net.jiubao.live.ui.utils.GradeUtils;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.main.utils.MainUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.ruffian.library.widget.RTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 云信单聊: conversions between IM messages and chat rows (ChatBean), sending, history, recent
 * contacts, unread counts and the live room's text messages.
 */
public class ChatUtils {

    /**
     * Remote-extension keys of a P2P message.
     */
    public static final String EXT_SHOP = "chatShop";
    /**
     * Its value is "1" or "0"; serviceExtension writes it on every outgoing P2P message.
     */
    public static final String EXT_SERVICE = "isService";

    /**
     * Remote-extension key the live room reads for share ("1") and follow ("2") messages.
     */
    private static final String EXT_PUBLIC_CHAT_TYPE = "PublicChatMessageExtType";

    /**
     * 历史消息条数
     */
    private static final int HISTORY_LIMIT = 100;

    /**
     * 客服工作时间 [start, end) hours.
     */
    private static final int WORK_START_HOUR = 9;
    /**
     * With 9 and 22, the hours 9 through 21 count as working time, and from 22:00 onwards it is
     * outside.
     */
    private static final int WORK_END_HOUR = 22;

    private static final String SAFETY_HINT = "为保障您的交易安全，请勿脱离平台私下交易、转账，谨防上当受骗。";
    private static final String WORK_TIME_HINT = "您好，客服工作时间为09:00-22:00，现在是非工作时间，您的留言我们会在上班后第一时间回复。";

    // ---------------------------------- users ----------------------------------

    /**
     * The cached IM profile of an account, null when the SDK has none yet.
     */
    public static NimUserInfo getNimUserInfo(String accId) {
        // An empty or null account skips the SDK call and returns null.
        if (TextUtils.isEmpty(accId)) {
            return null;
        }
        // Any exception from the service also becomes null, so callers only test for null.
        try {
            return NIMClient.getService(UserService.class).getUserInfo(accId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Wraps the single account in a one-element list; a null account is passed on as that element.
     */
    public static void liveFetchUserInfo(String account, ComListener.Listener listener) {
        List<String> accounts = new ArrayList<>();
        accounts.add(account);
        liveFetchUserInfo(accounts, listener);
    }

    /**
     * Fetches IM profiles from the server; onSuccess gets a List of NimUserInfo.
     */
    public static void liveFetchUserInfo(List<String> accounts, ComListener.Listener listener) {
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> param) {
                // A null or empty reply is treated like a failure, so onSuccess always gets at
                // least one profile.
                if (param != null && param.size() > 0) {
                    listener.onSuccess(param);
                } else {
                    listener.onError();
                }
            }

            @Override
            public void onFailed(int code) {
                listener.onError();
            }

            @Override
            public void onException(Throwable exception) {
                listener.onError();
            }
        });
    }

    // ------------------------------ recent contacts ------------------------------

    /**
     * P2P conversations, newest first; onSuccess gets a List of ChatContactBean.
     */
    public static void getRecentContactList(ComListener.Listener listener) {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> param) {
                // Non-P2P sessions are dropped in toContactList, so a successful query can still
                // give the listener an empty list.
                listener.onSuccess(toContactList(param));
            }

            @Override
            public void onFailed(int code) {
                listener.onError();
            }

            @Override
            public void onException(Throwable exception) {
                listener.onError();
            }
        });
    }

    /**
     * Builds contact rows in the order the SDK returned them. Null input gives an empty list, and
     * null entries or non-P2P sessions are skipped.
     */
    public static List<ChatContactBean> toContactList(List<RecentContact> contacts) {
        List<ChatContactBean> list = new ArrayList<>();
        if (contacts == null) {
            return list;
        }
        for (RecentContact contact : contacts) {
            if (contact == null || contact.getSessionType() != SessionTypeEnum.P2P) {
                continue;
            }
            ChatContactBean bean = new ChatContactBean();
            bean.setType(0);
            bean.setContact_id(contact.getContactId());
            bean.setContent(contact.getContent());
            bean.setTime(contact.getTime());
            bean.setUnreadCount(contact.getUnreadCount());
            bean.setRecentContact(contact);
            // Name and avatar come from the cached profile. Without one, the account id is shown
            // as the name and the header stays null.
            NimUserInfo user = getNimUserInfo(contact.getContactId());
            if (user != null) {
                bean.setUser_name(TextUtils.isEmpty(user.getName()) ? contact.getContactId() : user.getName());
                bean.setHeader(user.getAvatar());
            } else {
                bean.setUser_name(contact.getContactId());
            }
            list.add(bean);
        }
        return list;
    }

    // ------------------------------ unread counts ------------------------------

    /**
     * Stores the IM unread total and tells every badge (NEW_MESSAGE).
     */
    public static void getTotalUnreadCount() {
        try {
            // On an exception the previous count is kept, but the event below is still posted.
            GlobalConstants.CHAT_MESSAGE_COUNT = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.NEW_MESSAGE));
    }

    /**
     * Shows the message badge when system or chat messages are unread. With request the counts are
     * first asked for again; the answer comes back as NEW_MESSAGE.
     */
    public static void updateMessage(RTextView msgBadge, boolean request) {
        if (request) {
            // The request runs even when msgBadge is null.
            MainUtils.readMsg();
        }
        if (msgBadge == null) {
            return;
        }
        // Sum of both counters: 3 system and 120 chat give 123, which showBadge shows as "99+"; 0
        // hides the badge.
        int count = GlobalConstants.SYSTEM_MESSAGE_COUNT + GlobalConstants.CHAT_MESSAGE_COUNT;
        showBadge(msgBadge, count);
    }

    /**
     * The live room's customer-chat badge: chat messages only.
     */
    public static void updateLiveChatMessage(RTextView msgBadge) {
        if (msgBadge == null) {
            return;
        }
        showBadge(msgBadge, GlobalConstants.CHAT_MESSAGE_COUNT);
    }

    private static void showBadge(RTextView msgBadge, int count) {
        if (count > 0) {
            msgBadge.setVisibility(View.VISIBLE);
            msgBadge.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            msgBadge.setVisibility(View.GONE);
        }
    }

    // ------------------------------ history / receive ------------------------------

    /**
     * Stored messages of the conversation, oldest first.
     */
    public static void loadFromLocal(String accId, String headerPath, ChatBackCall.HistoryChat historyChat) {
        // The empty message with time 0 is the query's anchor. Up to HISTORY_LIMIT (100) older
        // messages are asked for, and the last argument sorts them ascending.
        IMMessage anchor = MessageBuilder.createEmptyMessage(accId, SessionTypeEnum.P2P, 0);
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, HISTORY_LIMIT, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        // The messages are filtered again to this account and unsupported kinds
                        // are dropped, so fewer than 100 rows can come back.
                        historyChat.getHistoryChat(toChatList(accId, headerPath, param));
                    }

                    @Override
                    public void onFailed(int code) {
                        // Failures hand over an empty list, so historyChat is called on every
                        // outcome.
                        historyChat.getHistoryChat(new ArrayList<>());
                    }

                    @Override
                    public void onException(Throwable exception) {
                        historyChat.getHistoryChat(new ArrayList<>());
                    }
                });
    }

    /**
     * New messages of this conversation among those just received.
     */
    public static void chatListener(String accId, String headerPath, List<IMMessage> messages, ChatBackCall.ChatListener listener) {
        // Messages of other sessions are filtered out; the listener is called only when at least
        // one row remains.
        List<ChatBean> list = toChatList(accId, headerPath, messages);
        if (list.size() > 0) {
            listener.chatListener(list);
        }
    }

    private static List<ChatBean> toChatList(String accId, String headerPath, List<IMMessage> messages) {
        List<ChatBean> list = new ArrayList<>();
        if (messages == null) {
            return list;
        }
        for (IMMessage message : messages) {
            // TextUtils.equals accepts null on either side, so a null accId matches only messages
            // whose session id is also null.
            if (message == null || message.getSessionType() != SessionTypeEnum.P2P
                    || !TextUtils.equals(accId, message.getSessionId())) {
                continue;
            }
            ChatBean bean = toChatBean(message, headerPath);
            if (bean != null) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * One message as a chat row, or null for kinds the chat does not show.
     */
    private static ChatBean toChatBean(IMMessage message, String headerPath) {
        // Direction chooses the header: own messages use the logged-in user's archive path,
        // received ones the headerPath passed in.
        boolean send = message.getDirect() == MsgDirectionEnum.Out;
        ChatBean bean = new ChatBean();
        bean.setId(message.getUuid());
        bean.setDate(message.getTime());
        bean.setUserHeader(send ? UserUtils.getUserInfo().getArchivePath() : headerPath);
        bean.setFileType(0);
        Map<String, Object> ext = message.getRemoteExtension();
        // A shop extension is checked before the message type: product cards are sent as text
        // messages, and without this check they would show as plain text "[商品]…".
        if (ext != null && ext.get(EXT_SHOP) != null) {
            ChatShopBean shopBean = new Gson().fromJson(String.valueOf(ext.get(EXT_SHOP)), ChatShopBean.class);
            bean.setShopBean(shopBean);
            bean.setType(send ? ChatItemEnum.SEND_SHOP : ChatItemEnum.RECEIVE_SHOP);
            return bean;
        }
        MsgTypeEnum type = message.getMsgType();
        if (type == MsgTypeEnum.text) {
            bean.setType(send ? ChatItemEnum.SEND_TEXT : ChatItemEnum.RECEIVE_TEXT);
            bean.setContent(message.getContent());
        } else if (type == MsgTypeEnum.image) {
            bean.setType(send ? ChatItemEnum.SEND_IMG : ChatItemEnum.RECEIVE_IMG);
            bean.setImgUrl(fileUrl(message.getAttachment()));
        } else if (type == MsgTypeEnum.video) {
            // Video rows use the same url as both thumbnail source and playback path.
            bean.setType(send ? ChatItemEnum.SEND_VIDEO : ChatItemEnum.RECEIVE_VIDEO);
            String url = fileUrl(message.getAttachment());
            bean.setImgUrl(url);
            bean.setPath(url);
        } else if (type == MsgTypeEnum.tip || type == MsgTypeEnum.notification) {
            bean.setType(ChatItemEnum.REMIND);
            bean.setContent(message.getContent());
        } else {
            // Audio, location, custom and other kinds return null and are then skipped by
            // toChatList.
            return null;
        }
        return bean;
    }

    /**
     * The remote url of a picture or video, or its local path while it has none.
     */
    private static String fileUrl(MsgAttachment attachment) {
        // While an outgoing file has no url yet, its local path is used instead; a non-file
        // attachment gives "".
        if (attachment instanceof FileAttachment) {
            FileAttachment file = (FileAttachment) attachment;
            if (!TextUtils.isEmpty(file.getUrl())) {
                return file.getUrl();
            }
            return file.getPath();
        }
        return "";
    }

    // ------------------------------ hints ------------------------------

    /**
     * 安全提示, shown under the history of every conversation.
     */
    public static void safetyHint(List<ChatBean> history, ChatBackCall.SendMessage sendMessage) {
        ChatBean bean = new ChatBean();
        // The current time gives a "safety_hint_…" id that cannot be confused with a message uuid.
        bean.setId("safety_hint_" + System.currentTimeMillis());
        bean.setType(ChatItemEnum.REMIND);
        bean.setContent(SAFETY_HINT);
        bean.setDate(System.currentTimeMillis());
        sendMessage.sendMessage(bean, 0);
    }

    /**
     * 客服非工作时间提示: a notice from the service account outside working hours.
     */
    public static void comWorkTime(String headerPath, ChatBackCall.SendMessage sendMessage) {
        // Hour of day in the device time zone: at 08:59 the hour is 8 and the notice is shown; at
        // 21:30 it is 21 and nothing is shown.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour >= WORK_START_HOUR && hour < WORK_END_HOUR) {
            return;
        }
        ChatBean bean = new ChatBean();
        bean.setId("work_time_" + System.currentTimeMillis());
        bean.setType(ChatItemEnum.NOTICE);
        bean.setContent(WORK_TIME_HINT);
        // The notice carries the other side's header, so it appears as coming from the service
        // account.
        bean.setUserHeader(headerPath);
        bean.setDate(System.currentTimeMillis());
        sendMessage.sendMessage(bean, 0);
    }

    // ------------------------------ sending ------------------------------

    /**
     * Sends a text. Text with an illegal keyword is not sent: it is shown to the sender only, as a
     * SEND_TEXT_KEY_WORDS row.
     */
    public static void sendTextMsg(String accId, ChatItemEnum chatItemEnum, boolean isService, String text, ChatBackCall.SendMessage sendMessage) {
        // A row already marked as holding key words is never sent again, whatever its text now is.
        if (chatItemEnum == ChatItemEnum.SEND_TEXT_KEY_WORDS || LlegalKeyWordsUtils.findKeyWords(text)) {
            // No IM message is created, so the row gets a time-based id instead of a uuid.
            ChatBean bean = sendBean(ChatItemEnum.SEND_TEXT_KEY_WORDS, "key_words_" + System.currentTimeMillis());
            bean.setContent(text);
            sendMessage.sendMessage(bean, 0);
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(accId, SessionTypeEnum.P2P, text);
        message.setRemoteExtension(serviceExtension(isService));
        // A null item type falls back to SEND_TEXT. The row is reported only after the SDK
        // confirms the send, so a failed send shows a toast and no row.
        ChatBean bean = sendBean(chatItemEnum == null ? ChatItemEnum.SEND_TEXT : chatItemEnum, message.getUuid());
        bean.setContent(text);
        send(message, new Runnable() {
            @Override
            public void run() {
                sendMessage.sendMessage(bean, 0);
            }
        });
    }

    /**
     * Sends a picture: first a row marked as uploading (callback type -1), then the same row (same
     * id) once it is sent.
     */
    public static void sendImgMsg(Context context, String accId, ChatItemEnum chatItemEnum, boolean isService, String filePath, ChatBackCall.SendMessage sendMessage) {
        // An empty path or a missing file shows a toast and sends nothing, and the callback is not
        // called.
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            MyToast.error("图片不存在");
            return;
        }
        File file = new File(filePath);
        IMMessage message = MessageBuilder.createImageMessage(accId, SessionTypeEnum.P2P, file, file.getName());
        message.setRemoteExtension(serviceExtension(isService));
        ChatBean bean = sendBean(chatItemEnum == null ? ChatItemEnum.SEND_IMG : chatItemEnum, message.getUuid());
        bean.setImgUrl(filePath);
        // fileType 1 marks the row as uploading; the same bean is set back to 0 before its second
        // report.
        bean.setFileType(1);
        sendMessage.sendMessage(bean, -1);
        send(message, new Runnable() {
            @Override
            public void run() {
                bean.setFileType(0);
                sendMessage.sendMessage(bean, 0);
            }
        });
    }

    /**
     * Sends a video the same way as a picture (uploading row with type -1, then the sent row).
     */
    public static void sendVideoMsg(Context context, String accId, boolean isService, String filePath, ChatBackCall.SendMessage sendMessage) {
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            MyToast.error("视频不存在");
            return;
        }
        File file = new File(filePath);
        long duration = 0;
        int width = 0;
        int height = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            // Missing or unparsable metadata leaves 0, so the video is still sent with zero
            // duration or size.
            duration = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            width = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // release sits in finally, so the retriever is freed even when setDataSource throws.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        IMMessage message = MessageBuilder.createVideoMessage(accId, SessionTypeEnum.P2P, file, duration, width, height, file.getName());
        message.setRemoteExtension(serviceExtension(isService));
        // Unlike a picture send, the row type is always SEND_VIDEO.
        ChatBean bean = sendBean(ChatItemEnum.SEND_VIDEO, message.getUuid());
        bean.setImgUrl(filePath);
        bean.setPath(filePath);
        bean.setFileType(1);
        sendMessage.sendMessage(bean, -1);
        send(message, new Runnable() {
            @Override
            public void run() {
                bean.setFileType(0);
                sendMessage.sendMessage(bean, 0);
            }
        });
    }

    /**
     * Sends a product card. The card travels as JSON in the message's remote extension.
     */
    public static void sendCustomMessage(String accId, boolean isService, ChatBean chatBean, ChatBackCall.SendMessage sendMessage) {
        if (chatBean == null || chatBean.getShopBean() == null) {
            return;
        }
        ChatShopBean shopBean = chatBean.getShopBean();
        // This text is the message's stored content, so the contact list shows it as the last
        // message. A title "Tea" gives "[商品]Tea", while chat rows show the card from the
        // extension.
        String text = "[商品]" + (TextUtils.isEmpty(shopBean.getTitle()) ? "" : shopBean.getTitle());
        IMMessage message = MessageBuilder.createTextMessage(accId, SessionTypeEnum.P2P, text);
        // The card goes into the same map as the service flag, so both keys travel on the message.
        Map<String, Object> ext = serviceExtension(isService);
        ext.put(EXT_SHOP, new Gson().toJson(shopBean));
        message.setRemoteExtension(ext);
        ChatBean bean = sendBean(ChatItemEnum.SEND_SHOP, message.getUuid());
        bean.setShopBean(shopBean);
        send(message, new Runnable() {
            @Override
            public void run() {
                sendMessage.sendMessage(bean, 0);
            }
        });
    }

    /**
     * Every locally built row is stamped with the current time and the user's own header, so
     * UserUtils.getUserInfo must not be null here.
     */
    private static ChatBean sendBean(ChatItemEnum type, String id) {
        ChatBean bean = new ChatBean();
        bean.setId(id);
        bean.setType(type);
        bean.setUserHeader(UserUtils.getUserInfo().getArchivePath());
        bean.setDate(System.currentTimeMillis());
        bean.setFileType(0);
        return bean;
    }

    private static Map<String, Object> serviceExtension(boolean isService) {
        Map<String, Object> ext = new HashMap<>();
        ext.put(EXT_SERVICE, isService ? "1" : "0");
        return ext;
    }

    private static void send(IMMessage message, Runnable onSent) {
        // Only success runs onSent; a failure or exception shows a toast and reports no row.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                onSent.run();
            }

            @Override
            public void onFailed(int code) {
                MyToast.error("发送失败");
            }

            @Override
            public void onException(Throwable exception) {
                MyToast.error("发送失败");
            }
        });
    }

    private static long parseLong(String value) {
        try {
            // Null, empty or non-numeric text gives 0; "12500" gives 12500.
            return TextUtils.isEmpty(value) ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ------------------------------ live room ------------------------------

    /**
     * Sends a text to the live room; share and follow messages carry the type the room's readers
     * look for. Once sent, the listener shows it as the user's own line.
     */
    public static void sendLiveTextMsg(String roomId, String text, LiveChatFromEnum fromEnum, ComListener.LiveChatListener listener) {
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, text);
        // Only share and follow messages carry the extension; messages from any other source go
        // out as plain text.
        if (fromEnum == LiveChatFromEnum.SHARE || fromEnum == LiveChatFromEnum.FOCUS) {
            Map<String, Object> ext = new HashMap<>();
            ext.put(EXT_PUBLIC_CHAT_TYPE, fromEnum == LiveChatFromEnum.SHARE ? "1" : "2");
            message.setRemoteExtension(ext);
        }
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                UserInfoBean user = UserUtils.getUserInfo();
                ChatInfo info = new ChatInfo();
                info.setFrom(fromEnum);
                info.setContent(text);
                NimUserInfo nimUserInfo = getNimUserInfo(user.getAccid());
                // The nick prefers the IM profile name and falls back to the app's nickname when
                // the cached profile is missing or has no name.
                info.setMessageNick(nimUserInfo != null && !TextUtils.isEmpty(nimUserInfo.getName()) ? nimUserInfo.getName() : user.getNickName());
                info.setVipLevel(GradeUtils.getVipLevel(nimUserInfo));
                info.setUid(user.getAccid());
                info.setSendTime(System.currentTimeMillis());
                // The listener may be null; the message has already been sent at this point.
                if (listener != null) {
                    listener.sendChat(info);
                }
            }

            @Override
            public void onFailed(int code) {
                MyToast.error("发送失败");
            }

            @Override
            public void onException(Throwable exception) {
                MyToast.error("发送失败");
            }
        });
    }
}
