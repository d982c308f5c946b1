/*
 * Static helpers for a live room's chat: joining the chat room, turning each incoming chat room
 * message into a ChatInfo handed to a LiveChatListener, queueing and animating the entry banner at
 * the top of the room, and a few list, keyboard and text checks. Incoming messages go through
 * chatMsgObserver. It picks a LiveChatFromEnum kind from the message type, a JSON tip payload,
 * bracketed content markers or remote extension fields, and in some paths it waits for a
 * user-profile fetch before delivering. The banner uses the static marquessBeanList as a first-in,
 * first-out queue. liveMarquess appends to it and starts the chain when the view is idle, and each
 * finished display step calls inToLiveMarquess again for the next head. The static
 * lastIntervalTime timestamp is shared by every caller of inToInterval.
 */
package com.net.jiubao.live.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.net.jiubao.R;
import com.net.jiubao.base.enumstate.LiveChatFromEnum;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.chat.utils.ChatUtils;
import com.net.jiubao.live.adapter.LiveChatAdapter;
import com.net.jiubao.live.bean.ChatInfo;
import com.net.jiubao.live.bean.LiveRoomInfoBean;
import com.net.jiubao.live.bean.MarquessBean;
import com.net.jiubao.live.bean.OrderUidAndType;
import com.net.jiubao.live.bean.TipBean;
import com.net.jiubao.login.utils.UserUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.ruffian.library.widget.RTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Every member is static, so the banner queue and the interval timestamp are shared by all screens
 * in the process that use this class.
 */
public class LiveChatUtils {

    // 聊天室成员进入通知类型
    private static final int CHATROOM_MEMBER_IN = 301;

    /**
     * 进入直播间
     *
     * @param roomId
     * @param callback
     */
    public static void enterChatRoom(String roomId, RequestCallback<EnterChatRoomResultData> callback) {
        // Only the room id comes from the caller. The nick and avatar are read from the logged-in
        // user's stored profile, which is dereferenced directly, so a user must be stored before
        // this is called.
        EnterChatRoomData data = new EnterChatRoomData(roomId);

        data.setNick(UserUtils.getUserInfo().getNickName());
        data.setAvatar(UserUtils.getUserInfo().getArchivePath());

        // An empty notify extension map is attached; nothing is put into it here.
        HashMap notifyExt = new HashMap();

        data.setNotifyExtension(notifyExt);

        // The request is asynchronous, and the outcome is reported only through the supplied
        // callback.
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 5).setCallback(callback);

    }

    /**
     * 对进入直播间后的会话消息流程
     *
     * @param data         进入房间的返回数据
     * @param chatRoomData 返回的消息集合
     * @param listener     监听
     */
    public static void chatMsgObserver(EnterChatRoomResultData data, List<ChatRoomMessage> chatRoomData, LiveRoomInfoBean liveRoomInfoBean, ComListener.LiveChatListener listener) {

        // Each message must pass two checks: it must belong to a chat room session, and its
        // session id must equal the entered room's id. A message that fails either check is
        // skipped without a callback, and so is every message when data is null.
        for (ChatRoomMessage msg : chatRoomData) {
            if (SessionTypeEnum.ChatRoom.equals(msg.getSessionType())) {
                if (data != null && data.getRoomId().equals(msg.getSessionId())) {

                    // A new ChatInfo is built for each message. It is final so the asynchronous
                    // profile callbacks below can finish filling it and deliver it after the loop
                    // has moved on.
                    final ChatInfo          info    = new ChatInfo();

                    // A tip message carries a JSON TipBean in its content, and the bean's type
                    // string selects the branch. An unknown type, a null bean or malformed JSON
                    // (caught below) produces no callback.
                    if (msg.getMsgType().equals(MsgTypeEnum.tip)) {

                        try {
                            TipBean tipBean = new Gson().fromJson(msg.getContent(), TipBean.class);
                            if (tipBean != null && "1".equals(tipBean.getType())) {
                                // 点赞

                                info.setFrom(LiveChatFromEnum.PRAISE);
                                info.setContent(tipBean.getMsg());
                                info.setVipLevel(tipBean.getVipLevel());
                                listener.chatMsg(info);

                            } else if (tipBean != null && "2".equals(tipBean.getType())) {
                                //  商家红包

                                LiveRoomInfoBean.RedPacket redPackets = new Gson().fromJson(tipBean.getMsg(), LiveRoomInfoBean.RedPacket.class);
                                // Red packet sends and remaining-amount updates go only to
                                // listener.redPacket, not to the chat list. In both cases
                                // tipBean.getMsg() is itself parsed as a nested RedPacket JSON.
                                listener.redPacket(LiveChatFromEnum.RED_PACKET_SEND, redPackets);

                            } else if (tipBean != null && "8".equals(tipBean.getType())) {

                                //  商家红包更新剩余钱数

                                LiveRoomInfoBean.RedPacket redPacket = new Gson().fromJson(tipBean.getMsg(), LiveRoomInfoBean.RedPacket.class);
                                listener.redPacket(LiveChatFromEnum.RED_PACKET_UPDATE_REMAIN_AMOUNT, redPacket);

                            } else if (tipBean != null && "3".equals(tipBean.getType())) {
                                // 红包领取

                                info.setFrom(LiveChatFromEnum.RED_PACKET_GRAB);
                                info.setContent(tipBean.getMsg());
                                info.setVipLevel(tipBean.getVipLevel());
                                listener.chatMsg(info);

                            } else if (tipBean != null && "4".equals(tipBean.getType())) {

                                //  红包领光了

                                LiveRoomInfoBean.RedPacket redPacket = new Gson().fromJson(tipBean.getMsg(), LiveRoomInfoBean.RedPacket.class);
                                // This is the one tip type that reports twice. It first sends a
                                // chat line built from the packet's own msg, then passes the same
                                // parsed packet to redPacket.
                                info.setFrom(LiveChatFromEnum.RED_PACKET_NO);
                                info.setContent(redPacket.getMsg());
                                listener.chatMsg(info);

                                listener.redPacket(LiveChatFromEnum.RED_PACKET_NO, redPacket);

                            } else if (tipBean != null && "5".equals(tipBean.getType())) {
                                //   优惠券

                                info.setFrom(LiveChatFromEnum.COUPON);
                                info.setContent(tipBean.getMsg());
                                listener.chatMsg(info);


                            } else if (tipBean != null && "6".equals(tipBean.getType())) {
                                //   游客提示

                                info.setFrom(LiveChatFromEnum.TOURIST);
                                info.setContent(tipBean.getMsg());
                                info.setVipLevel(tipBean.getVipLevel());
                                listener.chatMsg(info);

                            } else if (tipBean != null && "7".equals(tipBean.getType())) {

                                //  有人下单了
                                info.setFrom(LiveChatFromEnum.SEND_ORDER);
                                info.setContent(tipBean.getMsg());
                                info.setVipLevel(tipBean.getVipLevel());
                                listener.chatMsg(info);

                            } else if (tipBean != null && "9".equals(tipBean.getType())) {
                                // Type 9 is shown only when the tip's msg equals the current
                                // user's id, so other viewers never see it. The content shown is
                                // that id string.
                                if (ObjectUtils.isNotEmpty(tipBean.getMsg()) && tipBean.getMsg().equals(UserUtils.getUserId())) {
                                    // 黑名单用户发送消息只提示自己被禁言
                                    info.setFrom(LiveChatFromEnum.BLACK);
                                    info.setContent(tipBean.getMsg());
                                    listener.chatMsg(info);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            // Only JSON syntax errors are caught here; the message is dropped and
                            // the loop goes on to the next one.
                            e.printStackTrace();
                        }


                    } else if (msg.getMsgType().equals(MsgTypeEnum.notification)) {
                        // 提示用户进入直播间

                        if (((ChatRoomNotificationAttachment) msg.getAttachment()).getType().getValue() == CHATROOM_MEMBER_IN) {

                            // Only member-entry notifications reach this point, that is, those
                            // whose attachment type value equals CHATROOM_MEMBER_IN; any other
                            // notification is ignored. Accounts that are empty or start with "sm"
                            // or "yk" get no entry line. The nick falls back to the account id
                            // when the attachment has no operator nick, and the profile name below
                            // may replace it.
                            if (!TextUtils.isEmpty(msg.getFromAccount()) && !msg.getFromAccount().startsWith("sm") && !msg.getFromAccount().startsWith("yk")) {
                                // 过滤掉 sm  yk 开头的用户
                                if (TextUtils.isEmpty(((ChatRoomNotificationAttachment) msg.getAttachment()).getOperatorNick())) {
                                    info.setComeNick(msg.getFromAccount());
                                } else {
                                    info.setComeNick(((ChatRoomNotificationAttachment) msg.getAttachment()).getOperatorNick());
                                }

                                // The entry line is delivered only from this callback, on success
                                // and on error alike. On error, the nick chosen above is kept.
                                ChatUtils.liveFetchUserInfo(msg.getFromAccount(), new ComListener.Listener() {
                                    @Override
                                    public void onSuccess(Object mData) {

                                        List<NimUserInfo> list = (List<NimUserInfo>) mData;
                                        // Only the first profile in the returned list is used.
                                        if (list != null && list.get(0) != null) {
                                            info.setComeNick(list.get(0).getName());
                                        }
                                        info.setVipLevel(GradeUtils.getVipLevel(msg.getFromAccount()));
                                        info.setFrom(LiveChatFromEnum.IN);
                                        listener.chatMsg(info);

                                    }

                                    @Override
                                    public void onError() {
                                        info.setVipLevel(GradeUtils.getVipLevel(msg.getFromAccount()));
                                        info.setFrom(LiveChatFromEnum.IN);
                                        listener.chatMsg(info);
                                    }
                                });


                            }
                        }

                    } else {


                        // Other message types split here. A message with client type 32 and
                        // non-empty content goes through the bracketed-marker parsing below;
                        // anything else is handled as an audience chat message.
                        if (msg.getFromClientType() == 32 && !TextUtils.isEmpty(msg.getContent())) {
                            // 服务器通知消息
                            info.setContent(msg.getContent());
                            info.setFrom(LiveChatFromEnum.SERVER);

                            // Any exception while reading the sender nick or VIP level is
                            // swallowed, so the message is still delivered as SERVER with the raw
                            // content.
                            try {
                                info.setMessageNick(msg.getChatRoomMessageExtension().getSenderNick());
                                info.setVipLevel(GradeUtils.getVipLevel(msg.getFromAccount()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            //  [$popularity-xxxxxxxxxx$]   人气值
                            if (msg.getContent().contains("[$popularity-")) {

                                // The marker checks run in order, and the first one the content
                                // contains wins. Both marker pieces are removed wherever they
                                // occur, so other text is kept. Example: "[$popularity-1234$]"
                                // becomes "1234".
                                info.setContent(msg.getContent().replace("[$popularity-", "").
                                        replace("$]", "").
                                        toString());
                                info.setFrom(LiveChatFromEnum.POPULARITY);

                            } else if (msg.getContent().contains("[$liveClosed-liveClosed$]")) {
                                // 直播已关闭

                                info.setFrom(LiveChatFromEnum.LIVE_CLOSE);
                                // The message's own content is replaced with fixed text, whatever
                                // else the server sent.
                                info.setContent("精彩直播还未开始");

                            } else if (msg.getContent().contains("[$liveBaned-liveBaned$]")) {
                                //  主播被禁播

                                info.setContent("主播已被禁播");
                                info.setFrom(LiveChatFromEnum.LIVE_BAN);

                            } else if (msg.getContent().contains("[$liveStarted-liveStarted$]")) {
                                //  直播开始，内容取 ? 之后的部分

                                if (msg.getContent().contains("?")) {
                                    // Only the text between the first and second "?" is kept. The
                                    // limit of -1 keeps trailing empty parts, so content ending in
                                    // "?" gives an empty string instead of running past the array.
                                    // Example: "[$liveStarted-liveStarted$]?Hi" gives "Hi".
                                    info.setContent(msg.getContent().split("\\?", -1)[1]);
                                } else {
                                    info.setContent("");
                                }
                                info.setFrom(LiveChatFromEnum.LIVE_START);

                                // xxx分享了直播间
                            } else if (msg.getContent().contains("[$liveshare-liveshare$]")) {

                                // The nick and VIP lookups from above are done again here, and the
                                // content becomes a fixed share text.
                                info.setMessageNick(msg.getChatRoomMessageExtension().getSenderNick());
                                info.setVipLevel(GradeUtils.getVipLevel(msg.getFromAccount()));

                                info.setContent("分享了直播间");
                                info.setFrom(LiveChatFromEnum.SHARE);

                                // 下单消息：内容~其他信息
                            } else if (msg.getContent().contains("[$order-")) {

                                // After the markers are stripped, the text must split on "~" into
                                // exactly two non-empty parts. Example: "[$order-A~B$]" gives
                                // content "A" and other "B". Any other shape leaves the raw
                                // content and the SERVER kind in place.
                                String content = msg.getContent().replace("[$order-", "").
                                        replace("$]", "").
                                        toString();

                                String[] split = content.split("~");

                                if (split.length == 2 && !TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1])) {

                                    info.setContent(split[0]);
                                    info.setOther(split[1]);
                                    info.setFrom(LiveChatFromEnum.BUY);

                                }

                            } else if (msg.getContent().contains("[$liveOrderCount-")) {

                                // 内容为 OrderUidAndType 列表的 json，取当前用户的下单数

                                String content = msg.getContent().replace("[$liveOrderCount-", "").
                                        replace("$]", "").
                                        toString();

                                // Content starts empty, so a list without the current user's uid,
                                // or JSON that fails to parse, still gives an ORDER_COUNT message
                                // with empty content. If the uid appears more than once, the last
                                // count wins.
                                info.setContent("");

                                try {
                                    Gson gson = new Gson();
                                    // The anonymous TypeToken subclass keeps the generic element
                                    // type, so Gson builds OrderUidAndType objects instead of
                                    // generic maps.
                                    List<OrderUidAndType> orderUidAndTypes = gson.fromJson(content, new TypeToken<List<OrderUidAndType>>() {
                                    }.getType());
                                    if (orderUidAndTypes != null && orderUidAndTypes.size() > 0) {
                                        for (OrderUidAndType item : orderUidAndTypes) {
                                            if (TextUtils.equals(item.getUid(), UserUtils.getUserId())) {
                                                info.setContent(item.getCount() + "");
                                            }
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                info.setFrom(LiveChatFromEnum.ORDER_COUNT);
                            }

                            // Every server message reaches the listener here, synchronously,
                            // including content that matched no marker. The VIP level from the
                            // sender account is set again after the branch.
                            info.setVipLevel(GradeUtils.getVipLevel(msg.getFromAccount()));

                            listener.chatMsg(info);

                        } else {
                            // Audience messages use the same sm/yk account filter as entry
                            // notifications. The extension's sender nick wins over the from nick
                            // because it is assigned second. If neither is present, the account id
                            // is shown.
                            if (!TextUtils.isEmpty(msg.getFromAccount()) && !msg.getFromAccount().startsWith("sm") && !msg.getFromAccount().startsWith("yk")) {
                                // 过滤掉 sm  yk 开头的用户


                                if (!(TextUtils.isEmpty(msg.getFromNick()) &&
                                        TextUtils.isEmpty(msg.getChatRoomMessageExtension().getSenderNick()))) {

                                    if (!TextUtils.isEmpty(msg.getFromNick())) {
                                        info.setMessageNick(msg.getFromNick());
                                    }
                                    if (!TextUtils.isEmpty(msg.getChatRoomMessageExtension().getSenderNick())) {
                                        info.setMessageNick(msg.getChatRoomMessageExtension().getSenderNick());
                                    }


                                } else {
                                    // 如果两个都没有，就显示当前id
                                    info.setMessageNick(msg.getFromAccount());
                                }


                                info.setVipLevel(GradeUtils.getVipLevel(msg.getFromAccount()));

                                // When a remote extension is present, PublicChatMessageExtType
                                // decides the kind. Any value other than "1", "2" or "3", or a
                                // robot message whose robotType is not "1", "2" or "3", drops the
                                // message through continue. A message without an extension becomes
                                // a plain CLIENT message.
                                if (msg.getRemoteExtension() != null) {
                                    // 有remote ext  分享消息  关注消息  机器人消息
                                    String PublicChatMessageExtType = (String) msg.getRemoteExtension().get("PublicChatMessageExtType");
                                    if ("1".equals(PublicChatMessageExtType)) {
                                        // 分享
                                        info.setFrom(LiveChatFromEnum.SHARE);
                                    } else if ("2".equals(PublicChatMessageExtType)) {
                                        info.setFrom(LiveChatFromEnum.FOCUS);
                                    } else if ("3".equals(PublicChatMessageExtType)) {
                                        //  机器人数据


                                        String robotType = (String) msg.getRemoteExtension().get("robotType");
                                        String robotName = (String) msg.getRemoteExtension().get("robotName");

                                        if ("1".equals(robotType)) {
                                            info.setFrom(LiveChatFromEnum.SHARE);
                                            info.setMessageNick(robotName);
                                        } else if ("2".equals(robotType)) {
                                            info.setFrom(LiveChatFromEnum.FOCUS);
                                            info.setMessageNick(robotName);
                                        } else if ("3".equals(robotType)) {
                                            info.setComeNick(robotName);
                                            info.setFrom(LiveChatFromEnum.IN);
                                        } else {
                                            continue;
                                        }

                                    } else {
                                        continue;
                                    }
                                } else {
                                    info.setFrom(LiveChatFromEnum.CLIENT);
                                }


                                // Content and uid are copied after the kind is chosen. The uid set
                                // here is what the anchor check in the profile callback compares
                                // against livecreat.
                                if (msg.getContent() != null) {
                                    info.setContent(msg.getContent());
                                }
                                if (!TextUtils.isEmpty(msg.getFromAccount())) {
                                    info.setUid(msg.getFromAccount());
                                }

                                // Audience messages are delivered only from this fetch, and only
                                // for text messages with non-empty content. Any other message
                                // built above is never passed to the listener.
                                if (msg.getMsgType().equals(MsgTypeEnum.text) && !TextUtils.isEmpty(info.getContent())) {
                                    // 文字消息，拉取用户资料更新昵称

                                    ChatUtils.liveFetchUserInfo(msg.getFromAccount(), new ComListener.Listener() {
                                        @Override
                                        public void onSuccess(Object mData) {

                                            List<NimUserInfo> list = (List<NimUserInfo>) mData;
                                            if (list != null && list.get(0) != null) {
                                                info.setMessageNick(list.get(0).getName());
                                            }

                                            info.setVipLevel(GradeUtils.getVipLevel(msg.getFromAccount()));

                                            // A sender whose uid equals the room's livecreat is
                                            // re-tagged ANCHOR, replacing whatever kind was chosen
                                            // above. This happens only on success. On error, the
                                            // original kind and the VIP level set before the fetch
                                            // are kept.
                                            if (liveRoomInfoBean.getLivecreat().equals(info.getUid())) {
                                                info.setFrom(LiveChatFromEnum.ANCHOR);
                                            }
                                            listener.chatMsg(info);

                                        }

                                        @Override
                                        public void onError() {
                                            listener.chatMsg(info);
                                        }
                                    });

                                }


                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Time of the previous inToInterval call, shared by all callers. It starts at 0, so the first
     * call returns true.
     */
    private static long lastIntervalTime;
    private static final int MIN_CLICK_DELAY_TIME = 6000;

    /**
     * Returns true when at least MIN_CLICK_DELAY_TIME has passed since the previous call. The
     * timestamp is updated on every call, even when false is returned. Example: calls at 10000 and
     * 15000 ms give false for the second, and a call at 22000 ms gives true because 7000 ms have
     * passed.
     */
    public static boolean inToInterval() {
        long currentTime = System.currentTimeMillis();
        boolean flag = false;
        // 判断是否大于6秒，大于执行{一进直播间}  然后将上一秒时间改为这个点击时间

        if (currentTime - lastIntervalTime >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastIntervalTime = currentTime;
        return flag;

    }

    /**
     * 商家广告语跑马灯
     *
     * @param adTxt
     */
    public static void bannerAdMarquess(TextView adTxt) {
        // The view is made visible and measured with unspecified specs first, so getMeasuredWidth
        // gives the full text width before layout.
        adTxt.setVisibility(View.VISIBLE);
        adTxt.measure(0, 0);
        int width = ScreenUtils.getScreenWidth();
        int height = 0;
        // The text slides from x = screen width to x = minus its own width, fully off the left,
        // while y stays 0. The duration grows 100 ms per character: a 50-character ad runs 15000 +
        // 5000 = 20000 ms, at constant speed because of the linear interpolator.
        TranslateAnimation animation = new TranslateAnimation(width, -adTxt.getMeasuredWidth(), height, height);
        animation.setDuration(15000 + adTxt.length() * 100);
        animation.setInterpolator(new LinearInterpolator());
        // With fill-after set, the text stays at its off-screen end position once the animation
        // finishes; the animation is not repeated here.
        animation.setFillAfter(true);
        adTxt.startAnimation(animation);
    }

    /**
     * Pending banner items in first-in, first-out order. Index 0 is the item being shown, and it
     * is removed when its entry slide finishes.
     */
    public static List<MarquessBean> marquessBeanList = new ArrayList<>();

    /**
     * 添加直播间用户进入进度条
     *
     * @param context
     * @param strKeyholeInfo
     * @param mLiveUserIn
     */
    public static void liveMarquess(Context context, SpannableStringBuilder strKeyholeInfo, RTextView mLiveUserIn, int TYPE) {
        // Every item is queued. The display chain is started only when no animation of a chain is
        // running on this view. Otherwise the item waits for the running chain to reach it.
        addLiveMarquess(strKeyholeInfo, TYPE);
        // 判断是否到了进入直播间的时间点
        boolean flag = inToInterval();
        // getAnimation returns the last animation started on the view. If that is null or has
        // ended, no chain step is running, so the chain is restarted from the queue head.
        if (mLiveUserIn.getAnimation() == null || mLiveUserIn.getAnimation().hasEnded()) {
            inToLiveMarquess(context, mLiveUserIn);
        }
    }

    public static void addLiveMarquess(SpannableStringBuilder strKeyholeInfo, int TYPE) {
        // The list is recreated if it is null, since the public field can be reassigned from
        // outside.
        if (marquessBeanList == null) {
            marquessBeanList = new ArrayList<>();
        }
        marquessBeanList.add(new MarquessBean(strKeyholeInfo, TYPE));
    }


    /**
     * 直播间顶部的  进入消息 使用队列的方式  循环显示
     *
     * @param context
     * @param mLiveUserIn
     */
    public static synchronized void inToLiveMarquess(Context context, RTextView mLiveUserIn) {
        // An empty queue ends the chain, and the view stays as the last step left it until
        // liveMarquess adds an item and restarts it. The class-level lock covers only this method.
        if (marquessBeanList != null && marquessBeanList.size() > 0) {

            MarquessBean marquessBean = marquessBeanList.get(0);

            mLiveUserIn.setText(marquessBean.getContent());
            // Type 0 gets the live_gradient_com_btn colours; any other type gets
            // live_gradient_buy_btn.
            mLiveUserIn.getHelper().setBackgroundColorNormalArray(context.getResources().
                    getIntArray(
                            marquessBean.getType() == 0 ? R.array.live_gradient_com_btn : R.array.live_gradient_buy_btn)

            );
            // The view is measured before the slide starts, because marquessAnimationStart uses
            // the measured width as its off-screen start offset.
            mLiveUserIn.measure(0, 0);
            marquessAnimationStart(context, mLiveUserIn);
        }

    }

    /**
     * Length of the entry slide in ms; it is also used as the start delay of the display
     * animation.
     */
    private static final int USER_INTO_DURATION = 1000;
    /**
     * Duration of the display animation that follows the entry slide.
     */
    private static final int USER_INTO_DISPLAY_DURATION = 3000;

    /**
     * 用户进入 的移动动画
     *
     * @param context
     * @param mLiveUserIn
     */
    public static void marquessAnimationStart(Context context, RTextView mLiveUserIn) {


        int height = 0;
        float v1 = height;

        // The slide starts one view width to the left of the laid-out position, so the view begins
        // hidden off its left side. It decelerates to 22 px right of that position, and y stays 0.
        int screenWidth = 0 - mLiveUserIn.getMeasuredWidth();

        float v = 22;  // 往内右移22

        TranslateAnimation animation = new TranslateAnimation(screenWidth, v, v1, height);
        animation.setDuration(USER_INTO_DURATION);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setFillAfter(true);

        mLiveUserIn.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mLiveUserIn.setVisibility(View.VISIBLE);
            }

            // When the slide ends, the display animation is started first and then the list head
            // is removed. So the item on screen is already out of the queue while it is displayed,
            // and the next inToLiveMarquess call reads the following item.
            @Override
            public void onAnimationEnd(Animation animation) {
                //  展示消息显示动画
                marquessAnimationEnd(context, mLiveUserIn);


                //  跑马灯实现队列循环   移除第一消息
                if (marquessBeanList != null && marquessBeanList.size() > 0) {
                    //列表中会有多个消息，逐一显示完毕后移除已经显示过的消息
                    marquessBeanList.remove(0);
                }


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    /**
     * 直播间顶部的  进入消息的结束动画
     *
     * @param context
     */
    public static void marquessAnimationEnd(Context context, RTextView mLiveUserIn) {

        // The animation is loaded from R.anim.live_marquess, but its duration is overridden and
        // its start is delayed by USER_INTO_DURATION, so this step takes 1000 + 3000 = 4000 ms
        // from the moment it starts.
        Animation marquess = AnimationUtils.loadAnimation(context, R.anim.live_marquess);

        marquess.setDuration(USER_INTO_DISPLAY_DURATION);
        marquess.setStartOffset(USER_INTO_DURATION);

        mLiveUserIn.startAnimation(marquess);

        marquess.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mLiveUserIn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mLiveUserIn == null) {
                    return;
                }
                // The view is cleared and hidden before the next item is requested. An empty queue
                // leaves it gone; a non-empty one makes it visible again when the next slide
                // starts.
                animation.cancel();
                mLiveUserIn.setText("");
                mLiveUserIn.setVisibility(View.GONE);

                // 循环显示下一条
                inToLiveMarquess(context, mLiveUserIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * The layout manager is cast to LinearLayoutManager, so the RecyclerView must use that manager
     * or a subclass of it.
     */
    public static boolean recyclerIsVisBottom(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //屏幕中最后一个可见子项的position
        //当前屏幕所看到的条目数量
        //当前RecyclerView的所有子项个数

        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int state = recyclerView.getScrollState();
        // True only when the list is idle, has at least one child, and the last visible position
        // is exactly the second-to-last item. Example: with 20 items, last visible 18 gives true
        // and last visible 19 gives false.
        if (visibleItemCount > 0 && lastVisibleItem == totalItemCount - 2 && state == recyclerView.SCROLL_STATE_IDLE) {
            // 最后一个可见Item显示的Position为totalItemCount - 2的时候,滚动到了底部
            return true;
        }
        return false;
    }

    /**
     * 打开键盘
     *
     * @param context
     * @param currentFocus
     */
    public static void showSoftInput(Activity context, EditText currentFocus) {

        // Opens the soft keyboard for the given EditText through KeyboardUtils.
        KeyboardUtils.showSoftInput(currentFocus);

    }

    /**
     * 验证聊天消息中的数字个数是否超过6个
     *
     * @param content
     * @return
     */
    public static boolean validateConsecutiveSeq(String content) {
        // Counts every ASCII digit in the text, adjacent or not, and returns true as soon as the
        // count passes 6. Example: "a1b2c3d4e5f6g7" reaches 7 digits at the last character and
        // returns true; "123456" returns false. A null content throws.
        char[] chars = content.toCharArray();
        int count = 0, max = 6;
        boolean flag = false; //是否超过规定的数字个数
        for (int i = 0; i < chars.length; i++) {
            if ((chars[i] >= '0' && chars[i] <= '9')) {
                count++;
            }
            // 判断数字个数是不是大于规定长度
            if (count > max) {
                flag = true;
                break;
            }
        }
        return flag;
    }


    /**
     * 每隔600毫秒逐条插入历史消息
     *
     * @param compose
     * @param chatInfoList
     * @param recyclerView
     * @param liveChatAdapter
     */
    public static void intervalHistoryChat(List<ChatInfo> compose, List<ChatInfo> chatInfoList, RecyclerView recyclerView, LiveChatAdapter liveChatAdapter) {
        // Null or empty history does nothing.
        if (compose != null && compose.size() > 0) {

            // zip pairs each history item with one tick of a 600 ms interval, so the n-th item
            // arrives after n × 600 ms; with 5 items the last arrives at 3000 ms. The zipped
            // stream completes once the list runs out.
            Observable.zip(Observable.fromIterable(compose),
                    Observable.interval(600, TimeUnit.MILLISECONDS), // 每隔 几毫秒发送数组的其中一个元素
                    new BiFunction<ChatInfo, Long, ChatInfo>() {
                        @Override
                        public ChatInfo apply(ChatInfo o, Long aLong) throws Exception {
                            return o;
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<ChatInfo>() {
                        @Override
                        public void accept(ChatInfo s) throws Exception {
                            // Each item is appended at the end and announced as one insertion at
                            // the new last index, then the list scrolls to the newest line.
                            // Example: with 10 lines, the item goes to index 10 and index 10 is
                            // notified. Both steps run on the main thread because of observeOn.
                            chatInfoList.add(chatInfoList.size(), s);
                            liveChatAdapter.notifyItemInserted(chatInfoList.size() - 1);
                            scrollBottom(chatInfoList, recyclerView, liveChatAdapter);

                        }
                    }).subscribe();

        }
    }

    /**
     * The scroll target is the adapter's last position, taken from its item count rather than from
     * the list size. The method does nothing for a null or empty list.
     */
    public static void scrollBottom(List<ChatInfo> chatInfoList, RecyclerView recyclerView, LiveChatAdapter liveChatAdapter) {
        if (chatInfoList != null && chatInfoList.size() > 0) {
            recyclerView.scrollToPosition(liveChatAdapter.getItemCount() - 1);
        }
    }


}
