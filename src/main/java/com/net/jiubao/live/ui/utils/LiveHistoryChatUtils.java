/*
 * Gathers recent chat room history for a live room from the NIM ChatRoomService and hands it to a
 * HistoryBackBall. The constructor starts the first pull at once. Each pull asks for up to
 * HISTORY_LIMIT older text and tip messages before anchorTime. Messages sent between the stream
 * start and construction time become ChatInfo entries in findHistoryList, and addHistoryMsg then
 * moves them into historyList. Pulls repeat with the anchor moved back until HISTORY_NUM entries
 * are gathered or no older history remains. backHistoryList then resolves nicknames, appends the
 * room notice and calls backBall.onSuccess. The lists, map and flags are instance state shared by
 * these asynchronous callbacks.
 */
package com.net.jiubao.live.ui.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.net.jiubao.base.enumstate.LiveChatFromEnum;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.chat.utils.ChatUtils;
import com.net.jiubao.live.bean.ChatInfo;
import com.net.jiubao.live.bean.LiveRoomInfoBean;
import com.net.jiubao.live.bean.TipBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveHistoryChatUtils {

    /**
     * Construction has a side effect: it starts the first asynchronous pull before returning.
     */
    public LiveHistoryChatUtils(LiveRoomInfoBean liveRoomInfoBean, HistoryBackBall backBall) {
        this.liveRoomInfoBean = liveRoomInfoBean;
        this.backBall = backBall;
        historyList = new ArrayList<>();
        findHistoryList = new ArrayList<>();
        // currentTime is fixed here as the upper bound, so messages sent after construction are
        // never counted. anchorTime starts at the same moment for the first pull.
        currentTime = System.currentTimeMillis();
        anchorTime = System.currentTimeMillis();
        userInfoList = new HashMap<>();

        getHistoryChat();
    }


    LiveRoomInfoBean liveRoomInfoBean;
    // Messages pulled per request
    public static int HISTORY_LIMIT = 100;
    // Maximum number of history messages handed back
    public static int HISTORY_NUM = 20;
    /**
     * historyList is the final result, capped at HISTORY_NUM history entries plus one trailing
     * notice. findHistoryList is the scratch list for the current batch and is cleared after each
     * merge.
     */
    List<ChatInfo> historyList;
    List<ChatInfo> findHistoryList;

    /**
     * The timestamp the next pull reads back from. setAnchorTime moves it to the last, oldest
     * message of each batch.
     */
    long anchorTime = 0;
    long currentTime = 0;

    /**
     * Whether another, older pull is worth making. It is set by setAnchorTime and cleared on
     * failure.
     */
    boolean isHasHistory = true;
    /**
     * Used as a set of sender accounts, with the same string as key and value, for the nickname
     * lookup in backHistoryList.
     */
    Map<String, String> userInfoList;

    /**
     * Pulls one batch and converts it. On success it continues the paging through setAnchorTime
     * and isHasHistoryChat, and on failure it returns what has been collected so far.
     */
    private void getHistoryChat() {
        NIMClient.getService(ChatRoomService.class).pullMessageHistoryExType(liveRoomInfoBean.getLivemap().getRoomid(),
                anchorTime, HISTORY_LIMIT, QueryDirectionEnum.QUERY_OLD, new MsgTypeEnum[]{MsgTypeEnum.text, MsgTypeEnum.tip}).setCallback(new RequestCallback<List<ChatRoomMessage>>() {
            @Override
            public void onSuccess(List<ChatRoomMessage> param) {

                for (ChatRoomMessage message : param) {
                    // Both branches keep only messages timed between the stream start and
                    // currentTime, inclusive at both ends.
                    if (message.getMsgType().equals(MsgTypeEnum.tip) && message.getTime() >= liveRoomInfoBean.getLivemap().getSeedingstarttime() && message.getTime() <= currentTime) {
                        try {
                            ChatInfo info = new ChatInfo();
                            // Tip content is JSON. Type "1" becomes a praise entry, "3" a red
                            // packet grab and "4" a red packet entry. Any other type is dropped,
                            // and unparsable JSON is logged and skipped.
                            TipBean bean = new Gson().fromJson(message.getContent(), TipBean.class);
                            if (bean != null && "1".equals(bean.getType())) {
                                info.setFrom(LiveChatFromEnum.PRAISE);
                                info.setContent(bean.getMsg());
                                info.setVipLevel(bean.getVipLevel());
                                findHistoryList.add(info);
                            } else if (bean != null && "3".equals(bean.getType())) {
                                info.setFrom(LiveChatFromEnum.RED_PACKET_GRAB);
                                info.setContent(bean.getMsg());
                                info.setVipLevel(bean.getVipLevel());
                                findHistoryList.add(info);
                            } else if (bean != null && "4".equals(bean.getType())) {
                                // For type "4", the tip's msg field is itself JSON holding the red
                                // packet, whose msg becomes the content. No vip level is set for
                                // this type.
                                LiveRoomInfoBean.RedPacket redPacket = new Gson().fromJson(bean.getMsg(), LiveRoomInfoBean.RedPacket.class);
                                info.setFrom(LiveChatFromEnum.RED_PACKET_NO);
                                info.setContent(redPacket.getMsg());
                                findHistoryList.add(info);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    } else if (message.getMsgType().equals(MsgTypeEnum.text) && message.getTime() >= liveRoomInfoBean.getLivemap().getSeedingstarttime() && message.getTime() <= currentTime) {
                        ChatInfo chatInfo = new ChatInfo();
                        // Skip system ("sm") and guest ("yk") accounts
                        if (!TextUtils.isEmpty(message.getFromAccount()) && !message.getFromAccount().startsWith("sm") && !message.getFromAccount().startsWith("yk")) {
                            // Text containing "[$" is skipped entirely.
                            if (!TextUtils.isEmpty(message.getContent()) && !message.getContent().contains("[$")) {
                                // Nickname fallback: the account is used only when both the sender
                                // nick and the extension nick are empty.
                                if (TextUtils.isEmpty(message.getFromNick()) && TextUtils.isEmpty(message.getChatRoomMessageExtension().getSenderNick())) {
                                    chatInfo.setMessageNick(message.getFromAccount());
                                } else {
                                    if (!TextUtils.isEmpty(message.getFromNick())) {
                                        chatInfo.setMessageNick(message.getFromNick());
                                    }
                                    if (!TextUtils.isEmpty(message.getChatRoomMessageExtension().getSenderNick())) {
                                        chatInfo.setMessageNick(message.getChatRoomMessageExtension().getSenderNick());
                                    }
                                }
                                chatInfo.setUid(message.getFromAccount());
                                // Records the sender so backHistoryList can fetch server-side user
                                // info for it.
                                userInfoList.put(message.getFromAccount(), message.getFromAccount());
                                chatInfo.setVipLevel(GradeUtils.getVipLevel(message.getFromAccount()));

                                // This runs after the branch above, so a non-empty fromNick always
                                // wins, then the extension nick, then the account.
                                if (!TextUtils.isEmpty(message.getFromNick())) {
                                    chatInfo.setMessageNick(message.getFromNick());
                                }

                                chatInfo.setSendTime(message.getTime());
                                // With a remote extension, the kind comes from
                                // PublicChatMessageExtType. If that key is missing or holds
                                // another value, setFrom is not called here. Without an extension
                                // the message counts as a plain client message.
                                if (message.getRemoteExtension() != null) {
                                    String thirdId = (String) message.getRemoteExtension().get("PublicChatMessageExtType");
                                    if ("1".equals(thirdId)) {
                                        chatInfo.setFrom(LiveChatFromEnum.SHARE);
                                    } else if ("2".equals(thirdId)) {
                                        chatInfo.setFrom(LiveChatFromEnum.FOCUS);
                                    } else if ("3".equals(thirdId)) {
                                        // Robot message: the robot type decides share or focus
                                        String robotType = (String) message.getRemoteExtension().get("robotType");
                                        String robotName = (String) message.getRemoteExtension().get("robotName");
                                        if ("1".equals(robotType)) {
                                            chatInfo.setFrom(LiveChatFromEnum.SHARE);
                                            chatInfo.setMessageNick(robotName);
                                        } else if ("2".equals(robotType)) {
                                            chatInfo.setFrom(LiveChatFromEnum.FOCUS);
                                            chatInfo.setMessageNick(robotName);
                                        }
                                    }
                                } else {
                                    chatInfo.setFrom(LiveChatFromEnum.CLIENT);
                                }
                                if (message.getContent() != null && !TextUtils.isEmpty(message.getContent())) {
                                    chatInfo.setContent(message.getContent());
                                    // The room creator's messages are marked as anchor messages,
                                    // overriding any kind chosen above.
                                    if (liveRoomInfoBean.getLivecreat().equals(chatInfo.getUid())) {
                                        chatInfo.setFrom(LiveChatFromEnum.ANCHOR);
                                    }
                                    findHistoryList.add(chatInfo);
                                }
                            }
                        }
                    }
                }
                // The anchor must move before isHasHistoryChat decides whether to pull again,
                // because the next pull reads anchorTime.
                setAnchorTime(param);
                isHasHistoryChat();
            }

            @Override
            public void onFailed(int code) {
                // Stops paging and returns whatever historyList already holds.
                isHasHistory = false;
                failedHistory();
            }

            @Override
            public void onException(Throwable exception) {
                isHasHistory = false;
                failedHistory();
            }
        });
    }

    /**
     * For a non-empty batch, the flag ends up decided by comparing the new anchor with the stream
     * start. With a start of 1000, an oldest message at 1500 allows another pull, while one at 900
     * stops. An empty or null batch stops paging.
     */
    private void setAnchorTime(List<ChatRoomMessage> param) {
        if (param != null && param.size() > 0) {
            if (param.size() < HISTORY_LIMIT) {
                isHasHistory = false;
            }
            anchorTime = param.get(param.size() - 1).getTime();
            if (anchorTime > liveRoomInfoBean.getLivemap().getSeedingstarttime()) {
                isHasHistory = true;
            } else {
                isHasHistory = false;
            }
        } else {
            isHasHistory = false;
        }
    }

    /**
     * A failed pull ends the run the same way as a completed one.
     */
    private void failedHistory() {
        backHistoryList();
    }

    /**
     * Merges the batch, then either pulls again or finishes. For example, with HISTORY_NUM 20, 12
     * collected entries and isHasHistory true start another pull. Reaching 20 finishes even when
     * more history exists.
     */
    private void isHasHistoryChat() {
        addHistoryMsg();
        int size = historyList.size();
        int limit = HISTORY_NUM;
        boolean callback = isHasHistory;
        if (historyList.size() >= HISTORY_NUM) {
            callback = false;
        }
        if (!callback) {
            backHistoryList();
        }
        if (callback) {
            getHistoryChat();
        }
    }

    /**
     * Finishes a run. When any senders were seen, their user info is fetched first. Either way,
     * the notice is appended and backBall receives historyList.
     */
    public void backHistoryList() {
        List<String> userIds = new ArrayList<>();
        for (String userId : userInfoList.keySet()) {
            userIds.add(userId);
        }
        if (userIds.size() > 0) {
            // On error, nicknames and vip levels are left as collected, and only the notice is
            // added.
            ChatUtils.liveFetchUserInfo(userIds, new ComListener.Listener() {
                @Override
                public void onSuccess(Object response) {
                    List<NimUserInfo> users = (List<NimUserInfo>) response;
                    addNoticeMsg(liveRoomInfoBean.getLiveNotice());
                    getHistoryUserInfo(users);
                    backBall.onSuccess(historyList);
                }

                @Override
                public void onError() {
                    addNoticeMsg(liveRoomInfoBean.getLiveNotice());
                    backBall.onSuccess(historyList);
                }
            });
        } else {
            addNoticeMsg(liveRoomInfoBean.getLiveNotice());
            backBall.onSuccess(historyList);
        }
    }

    /**
     * Maps accounts to server user info. Each entry whose uid matches takes the server name as its
     * nickname. Entries with vip level 1 or lower get it queried again from GradeUtils.
     */
    public void getHistoryUserInfo(List<NimUserInfo> serverU) {
        Map<String, NimUserInfo> users = new HashMap<>();
        if (serverU != null && serverU.size() > 0) {
            for (NimUserInfo info : serverU) {
                users.put(info.getAccount(), info);
            }
        }
        for (ChatInfo item : historyList) {
            if (users.size() > 0 && users.containsKey(item.getUid())) {
                item.setMessageNick(users.get(item.getUid()).getName());
            }
            if (item.getVipLevel() <= 1) {
                item.setVipLevel(GradeUtils.getVipLevel(item.getUid()));
            }
        }
    }


    /**
     * Only the first HISTORY_NUM entries of the batch are considered, and empty contents are
     * skipped. Each is inserted at index 0, so the batch is reversed. Since each batch runs newest
     * to oldest (its last message is the next, older anchor), historyList reads oldest to newest.
     * Example: with 15 entries already held and 30 found, only the first 5 found are added.
     */
    public void addHistoryMsg() {
        if (findHistoryList.size() > 0) {
            if (findHistoryList.size() > HISTORY_NUM) {
                for (int i = 0; i < HISTORY_NUM; i++) {
                    if (!TextUtils.isEmpty(findHistoryList.get(i).getContent()) && historyList.size() < HISTORY_NUM) {
                        historyList.add(0, findHistoryList.get(i));
                    }
                }
            } else {
                for (int i = 0; i < findHistoryList.size(); i++) {
                    if (!TextUtils.isEmpty(findHistoryList.get(i).getContent()) && historyList.size() < HISTORY_NUM) {
                        historyList.add(0, findHistoryList.get(i));
                    }
                }
            }
            // Clearing also discards batch entries beyond the cap, so they are never added.
            findHistoryList.clear();
        }
    }

    /**
     * Receives the finished list once backHistoryList completes.
     */
    HistoryBackBall backBall;


    /**
     * The notice always goes last, after the history, and is added even when the notice text is
     * null or empty.
     */
    private void addNoticeMsg(String notice) {
        ChatInfo info = new ChatInfo();
        info.setFrom(LiveChatFromEnum.NOTICE);
        info.setContent(notice);
        historyList.add(info);
    }

}
