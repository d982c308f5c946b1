/*
 * Runs the viewer side of a live-stream room. It first checks whether the anchor has blacklisted
 * the viewer, then loads the room info. From there it either shows a blurred error screen or
 * starts the PLVideoTextureView player, enters the NIM chat room and subscribes to its messages.
 * LiveChatUtils turns incoming messages into ChatInfo items and hands them back through chatMsg
 * and redPacket, which update the chat list, red-packet strip, viewer count, order badge and
 * playback. A bottom dialog collects text and emoji, and doKeyboard resizes a spacer view as the
 * keyboard moves. Leaving either finishes the activity or hands the stream to a floating window;
 * canExitChatRoom and the static RESUME_RESTART decide how much stopPlayback tears down.
 */
package com.net.jiubao.live.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.enumstate.FollowTypeEnum;
import com.net.jiubao.base.enumstate.LiveChatFromEnum;
import com.net.jiubao.base.enumstate.ScoreEnum;
import com.net.jiubao.base.enumstate.UserGradeEnum;
import com.net.jiubao.base.library.emoji.Emoji;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.CustomBaseSingleDialog;
import com.net.jiubao.base.ui.view.dialog.BaseDialog;
import com.net.jiubao.base.ui.view.dialog.BottomDialog;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.periscrope.FlutteringLayout;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.ButtonUtils;
import com.net.jiubao.base.utils.CommonFastClickUtils;
import com.net.jiubao.base.utils.CountUtil;
import com.net.jiubao.base.utils.FileUtil;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.LlegalKeyWordsUtils;
import com.net.jiubao.base.utils.MediaUtil;
import com.net.jiubao.base.utils.MoneyUtils;
import com.net.jiubao.base.utils.PermissionRequestUtils;
import com.net.jiubao.base.utils.PhoneUtil;
import com.net.jiubao.base.utils.PictureSelectorUitls;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.base.utils.collect.CollectListener;
import com.net.jiubao.base.utils.collect.CollectUtils;
import com.net.jiubao.chat.utils.ChatUtils;
import com.net.jiubao.live.adapter.LiveChatAdapter;
import com.net.jiubao.live.adapter.LiveHotChatAdapter;
import com.net.jiubao.live.adapter.LiveRoomPagerAdapter;
import com.net.jiubao.live.adapter.RedPacketAdapter;
import com.net.jiubao.live.bean.ChatInfo;
import com.net.jiubao.live.bean.CheckIsBlackBean;
import com.net.jiubao.live.bean.LiveGradeListBean;
import com.net.jiubao.live.bean.LiveMap;
import com.net.jiubao.live.bean.LiveRoomInfoBean;
import com.net.jiubao.live.bean.RedPacketMsgBean;
import com.net.jiubao.live.ui.utils.GradeUtils;
import com.net.jiubao.live.ui.utils.HistoryBackBall;
import com.net.jiubao.live.ui.utils.LiveChatStyleUtils;
import com.net.jiubao.live.ui.utils.LiveChatUtils;
import com.net.jiubao.live.ui.utils.LiveCommentDialog;
import com.net.jiubao.live.ui.utils.LiveCouponDialog;
import com.net.jiubao.live.ui.utils.LiveEmojiUtils;
import com.net.jiubao.live.ui.utils.LiveGradeDialog;
import com.net.jiubao.live.ui.utils.LiveHistoryChatUtils;
import com.net.jiubao.live.ui.utils.LiveShopDialog;
import com.net.jiubao.live.ui.utils.LiveUtils;
import com.net.jiubao.live.ui.utils.MaxHeightRecyclerView;
import com.net.jiubao.live.ui.utils.RedPacketUtils;
import com.net.jiubao.live.ui.view.LiveAttentionDialog;
import com.net.jiubao.live.ui.view.LiveCustomerChatListDialog;
import com.net.jiubao.live.ui.view.LiveOrderDialog;
import com.net.jiubao.live.ui.view.MarquesRTextView;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.main.utils.GuideUtils;
import com.net.jiubao.main.utils.MainUtils;
import com.net.jiubao.person.utils.VieRedPacketDialog;
import com.net.jiubao.shop.bean.CollectResultBean;
import com.net.jiubao.shop.bean.OrderStateCountBean;
import com.net.jiubao.shop.bean.ShareQRCodeBean;
import com.net.jiubao.shop.ui.activity.OrderActivity;
import com.net.jiubao.shop.utils.CommissionUtils;
import com.net.jiubao.shop.utils.OrderUtils;
import com.net.jiubao.shop.utils.ShopUtils;
import com.net.jiubao.wxapi.WXEntryActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//直播间
public class LiveActivity extends BaseActivity implements ComListener.LiveChatListener, PLOnCompletionListener, PLOnInfoListener {
    //拍照/录像文件路径
    private String cameraImgPath;
    /**
     * Chat input dialog. displaySendLayout builds a new one on every call. While it is visible,
     * doKeyboard adds the input-bar height to the spacer and the close handlers keep the draft.
     */
    BottomDialog sendLayoutDialog;
    /**
     * Passed as the session field of every CHAT_FILE_MESSAGE event posted from onActivityResult.
     * It changes only through setSessionId, so it stays null in those events until that setter is
     * called.
     */
    private String sessionId;
    /**
     * Anchor id read from the "id" intent extra. It is the key for the blacklist check, the room
     * info request and several statistics events, so it must be set before checkBlack runs.
     */
    String anchoruid;

    @BindView(R.id.PLVideView)
    PLVideoTextureView mVideoView;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;
    /**
     * Spacer whose height doKeyboard sets to the keyboard height plus the input area, so scrolling
     * the ScrollView to the bottom lifts the room content above the keyboard.
     */
    @BindView(R.id.keyboard_view)
    View keyboard_view;
    @BindView(R.id.coming_layout)
    RelativeLayout comingLayout;
    /**
     * Onboarding overlay that GuideUtils shows once video rendering starts and hides on pause or
     * on a tap of either guide image.
     */
    @BindView(R.id.guide_layout)
    RelativeLayout guideLayout;
    @BindView(R.id.guide)
    ImageView guide;
    @BindView(R.id.guide2)
    ImageView guide2;


    //顶部
    @BindView(R.id.anchor_main_info_img)
    CircleImageView leftAnchorHeader;
    @BindView(R.id.anchor_main_info_name)
    TextView leftAnchorName;
    @BindView(R.id.anchor_main_info_address)
    TextView leftAnchorAddress;
    @BindView(R.id.anchor_main_info_anchor_intro)
    TextView leftAnchorIntro;
    @BindView(R.id.anchor_main_info_room_name)
    TextView leftAnchorRoomName;
    @BindView(R.id.anchor_main_info_room_intro)
    TextView leftRoomIntro;

    @BindView(R.id.anchor_name)
    TextView centerAnchorName;
    @BindView(R.id.look_number)
    TextView centerLookNumber;
    @BindView(R.id.grade_count)
    TextView grade_count;
    @BindView(R.id.grade_type)
    TextView grade_type;
    @BindView(R.id.grade_icon)
    ImageView grade_icon;

    @BindView(R.id.attention)
    RTextView attention;
    @BindView(R.id.vipLevel)
    RLinearLayout vipLevel;
    @BindView(R.id.grade_layout)
    RLinearLayout grade_layout;
    @BindView(R.id.grade_handsel_layout)
    LinearLayout grade_handsel_layout;
    @BindView(R.id.grade_handsel_name)
    TextView grade_handsel_name;
    @BindView(R.id.grade_handsel_content)
    TextView grade_handsel_content;


    @BindView(R.id.vipCommissionLyaout)
    LinearLayout vipCommissionLyaout;
    @BindView(R.id.vipCommission)
    RTextView vipCommission;
    @BindView(R.id.commission)
    RTextView commission;

    /**
     * Stores the session id that accompanies the image and video events built in onActivityResult.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    //底部直播样式布局
    @BindView(R.id.bottom_opt_layout)
    LinearLayout bottom_opt_layout;

    /**
     * Chat list backed by chatInfo through liveChatAdapter; addData appends to it and scrolls only
     * when the list already sits at its bottom.
     */
    @BindView(R.id.chat_recycle)
    MaxHeightRecyclerView chatRecycle;
    /**
     * Shown by addData when a message arrives while the list is scrolled up. It is hidden again
     * when the list reaches its bottom, when it is tapped, or when the keyboard opens.
     */
    @BindView(R.id.new_msg_promt)
    RTextView new_msg_promt;//新消息提示
    @BindView(R.id.right_content)
    RelativeLayout right_content;//聊天列表 左层

    @BindView(R.id.user_into_marquess)
    RTextView user_into_marquess;//用户进入聊天信息
    @BindView(R.id.banner_marquess)
    MarquesRTextView banner_marquess;//banner跑马灯文字

    /**
     * Horizontal strip of red packets, backed by redPacketList once the room info has loaded.
     */
    @BindView(R.id.red_packet_recycler)
    RecyclerView redPacketRecycler;//红包列表
    @BindView(R.id.msg_badge)
    RTextView msgBadge;//消息badge
    @BindView(R.id.commnet_count)
    TextView commnet_count;//评论数量
    @BindView(R.id.heart_layout)
    FlutteringLayout heartLayout;//点赞动画布局
    @BindView(R.id.order_num)
    RTextView order_num;//销量
    @BindView(R.id.order_layout)
    RelativeLayout order_layout;//销量布局

    //中间背景主播头像
    @BindView(R.id.pager_center)
    RelativeLayout pager_center;

    @BindView(R.id.coupons_layout)
    RLinearLayout coupons_layout;//优惠券

    @BindView(R.id.activity_desc)
    LinearLayout activity_desc;//活动描述
    @BindView(R.id.activity_intro)
    TextView activity_intro;

    //错误显示布局
    @BindView(R.id.error_layout)
    RelativeLayout error_layout;
    @BindView(R.id.error_cover)
    ImageView error_cover;
    @BindView(R.id.error_anchor_name)
    TextView error_anchor_name;
    @BindView(R.id.error_attention)
    RTextView error_attention;
    InputMethodManager imm;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Backing list for redPacketAdapter. vieRedPacket, redPacket and the RedPacketUtils helpers
     * change it in place, and each change is followed by notifyDataSetChanged so the strip matches
     * the list.
     */
    List<LiveRoomInfoBean.RedPacket> redPacketList;
    /**
     * Backing list for liveChatAdapter. It is created in initChatRecyle and only ever appended to,
     * so adapter positions stay stable.
     */
    List<ChatInfo> chatInfo;
    /**
     * Hot phrases from the room info. A non-empty list shows the hot-word row in the input dialog
     * and makes doKeyboard reserve 90 dp instead of 55 dp above the keyboard.
     */
    List<String> hotChatList;
    LiveHotChatAdapter hotChatAdapter;
    LiveChatAdapter liveChatAdapter;
    /**
     * Null until getLiveInfo succeeds. Most click handlers and chat callbacks read it directly, so
     * they assume the room info has already arrived.
     */
    LiveRoomInfoBean roomInfoBean;

    RedPacketAdapter redPacketAdapter;
    /**
     * Chat room message observer. initChatObserver registers it and stopPlayback unregisters it
     * with the same instance.
     */
    Observer<List<ChatRoomMessage>> chatRoomObserver;
    /**
     * Result of entering the chat room, passed to LiveChatUtils.chatMsgObserver with each message
     * batch; it stays null until enterChatRooms succeeds.
     */
    EnterChatRoomResultData chatRoomParam;

    VieRedPacketDialog redPacketDialog;
    LiveGradeDialog gradeDialog;

    /**
     * Stream address. It stays empty until room info or a LIVE_START message supplies one, and
     * rePlayVideo does nothing while it is empty.
     */
    String playUrl = "";
    //弹幕滚屏次数
    int msgCount = 0;
    /**
     * Heart animation timer. startHeart cancels and rebuilds it, and the countDownTimerStart flag
     * stops a second PRAISE from restarting a minute that is still running.
     */
    CountDownTimer countDownTimer;
    private Disposable marquessDisposable;
    //点赞间隔
    long INTERVAL = 250;
    /**
     * One heart every 250 ms for 60 000 ms gives about 240 hearts per started timer.
     */
    long INTERVAL_TIME = 60 * 1000;
    boolean countDownTimerStart = false;

    ImageView face;
    EditText mEditText;
    RTextView sendBtn;//发送按钮
    RecyclerView hotChatRecycler;//聊天热词列表
    /**
     * Emoji panel inside the input dialog. Its visibility decides whether doKeyboard adds 200 dp
     * and whether right_content stays hidden after the keyboard closes.
     */
    FrameLayout frameLayout;

    /**
     * Text the user typed but did not send. onDismiss saves it and initSendLayoutView puts it back
     * the next time the input dialog opens.
     */
    String saveInputStr = "";//未发送文字缓存
    private int scrollHeight = 0;
    /**
     * Static, so every instance shares it. onResume replays only while it is true and then sets it
     * true again, and onDestroy tears down only while it is true, so whoever clears it skips
     * exactly one replay or one teardown.
     */
    public static boolean RESUME_RESTART = true;
    /**
     * Network receiver. It is registered only after playback completes and is set back to null
     * when unregistered, so it is never registered twice.
     */
    private NetworkConnectChangedReceiver netWorkListener;
    /**
     * When false, stopPlayback leaves the chat room open. doDisplayFlowWindow sets it from the
     * overlay check so that a floating window keeps the room.
     */
    private boolean canExitChatRoom = true;//是否退出聊天室

    /**
     * Dialogs are kept in fields so displayErrorLayut can dismiss whichever are still open when
     * the room closes.
     */
    LiveShopDialog liveShopDialog;//直播间商品dialog
    LiveCouponDialog couponDialog;//直播间优惠券dialog
    LiveCommentDialog commentDialog;//直播间评价dialog
    LiveOrderDialog liveOrderDialog;
    LiveCustomerChatListDialog customerChatListDialog;

    /**
     * Main-thread handler. Message 1 scrolls the ScrollView to its end after doKeyboard resizes
     * the spacer, and message 2 shows the follow prompt.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Posted as a message, so the scroll runs after the current layout pass in
                    // which keyboard_view got its new height.
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);//滚动到底部
                    break;
                case 2:
                    // Message 2 arrives from a 10 s timer that is never cancelled, so this check
                    // stops the follow prompt after the activity is finishing or destroyed, or once
                    // the viewer already follows.
                    if (!isDestroy(baseActivity) && roomInfoBean.getLivemap().getIsfollow() == 0) {
                        // The prompt names the room by its seedroomname, falling back to the
                        // anchor nickname when that is empty, the same rule used in
                        // displayErrorLayut and displayDataInfo.
                        String shopName;
                        if (!TextUtils.isEmpty(roomInfoBean.getLivemap().getSeedroomname())) {
                            shopName = roomInfoBean.getLivemap().getSeedroomname();
                        } else {
                            shopName = roomInfoBean.getLivemap().getNickname();
                        }
                        // Confirming the prompt goes through attention with the top follow button.
                        // That is the same path as a tap, so success also posts the "followed"
                        // chat message.
                        new LiveAttentionDialog(LiveActivity.this, roomInfoBean.getLivemap().getArchivePath(), shopName, state -> attention(attention)).show();
                    }
                    break;
            }
        }
    };


    //广播监听网络变化
    class NetworkConnectChangedReceiver extends BroadcastReceiver {
        /**
         * Restarts playback once any connectivity broadcast reports an active, connected network.
         * Wi-Fi state broadcasts also arrive here, but only CONNECTIVITY_ACTION is acted on.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    // rePlayVideo reloads playUrl from scratch, because the stream had already
                    // completed when this receiver was registered.
                    rePlayVideo();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate runs; this activity then sets up its own ImmersionBar with
        // dark status-bar text.
        standardImmersionBar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        mImmersionBar = ImmersionBar.with(this)
                .flymeOSStatusBarFontColor(R.color.theme_font_black_color)
                .statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
        imm = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        canExitChatRoom = true;
        // Reset on every creation because the flag is static and may still hold a value left by an
        // earlier instance.
        RESUME_RESTART = true;
        saveInputStr = "";
        initViews();
    }

    /**
     * The order matters. The player is configured before any URL exists, the intent is read before
     * checkBlack needs anchoruid, and the chat lists exist before the asynchronous room info fills
     * hotChatList.
     */
    @Override
    public void initViews() {
        initVideoView();
        getIntentData();
        initChatRecyle();
        checkBlack();
        initPager();
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // Passes false because this is a live keyboard change and not a dialog dismissal;
                // see doKeyboard.
                doKeyboard(height, false);
            }
        });
    }

    /**
     * A missing intent or missing extra leaves anchoruid null, and that null is what the blacklist
     * and room requests then receive.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            anchoruid = intent.getStringExtra("id");
        }
    }

    /**
     * Gatekeeper for the room. When isblack is 1, a dialog is shown whose button finishes the
     * activity. Any other successful answer, including a null bean, goes on to getLiveInfo. The
     * error callback does nothing, so nothing more loads after a failure.
     */
    private void checkBlack() {
        LiveUtils.checkBlack(this, anchoruid, new ComListener.Listener() {
            @Override
            public void onSuccess(Object o) {
                CheckIsBlackBean bean = (CheckIsBlackBean) o;
                if (bean != null && bean.getIsblack() == 1) {
                    new CustomBaseSingleDialog(baseActivity, "你已被主播拉黑，", "请换个直播间观看", "确定", new ComListener.LeftClickListener() {
                        @Override
                        public void onClick(int state) {
                            ActivityUtils.finishActivity(baseActivity);
                        }
                    }).show();
                } else {
                    getLiveInfo();
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Fetches the room info and chooses between the error screen and a live room. When both URLs
     * are present, RTMP wins because it is assigned second: an HLS address plus an RTMP address
     * leaves playUrl holding the RTMP one.
     */
    private void getLiveInfo() {
        LiveUtils.getLiveInfo(this, anchoruid, new CommonObserver<LiveRoomInfoBean>() {
            @Override
            protected void onSuccess(LiveRoomInfoBean liveRoomInfoBean) {
                roomInfoBean = liveRoomInfoBean;
                if (!TextUtils.isEmpty(roomInfoBean.getLivemap().getHlsPlayUrl())) {
                    playUrl = roomInfoBean.getLivemap().getHlsPlayUrl();
                }
                if (!TextUtils.isEmpty(roomInfoBean.getLivemap().getRtmpPlayUrl())) {
                    playUrl = roomInfoBean.getLivemap().getRtmpPlayUrl();
                }
                // Seeding states 1, 2 and 3 lead to the error screen; any other value starts the
                // room.
                if (roomInfoBean.getLivemap().getSeedingstate() == 1 || roomInfoBean.getLivemap().getSeedingstate() == 2 || roomInfoBean.getLivemap().getSeedingstate() == 3) {
                    displayErrorLayut();
                } else {
                    // Steps of the live branch. The marquee, chat room entry, playback and message
                    // observer start together. The red-packet list is built only here, so it
                    // exists only for rooms that take this branch.
                    displayDataInfo();
                    marquessInterval();
                    enterChatRooms();
                    startVideo();
                    initChatObserver();
                    initRedPacketRecycler();
                    ChatUtils.updateLiveChatMessage(msgBadge);
                    // Hot phrases are appended to the list created in initChatRecyle. The input
                    // dialog reads that list each time it is built.
                    if (liveRoomInfoBean.getLivemap() != null && liveRoomInfoBean.getLivemap().getHotKeyData() != null && liveRoomInfoBean.getLivemap().getHotKeyData().size() > 0) {
                        hotChatList.addAll(liveRoomInfoBean.getLivemap().getHotKeyData());
                    }
                }
            }
        });
    }

    /**
     * Switches to the closed-room screen. Playback and chat are torn down, the blurred cover and
     * name are shown, and every open dialog and the share activity are closed so none of them act
     * on a room that has ended.
     */
    public void displayErrorLayut() {
        // stopPlayback also unregisters EventBus and the keyboard listener, so after this point
        // the activity receives no more event-bus events.
        stopPlayback();
        String shopName;
        if (!TextUtils.isEmpty(roomInfoBean.getLivemap().getSeedroomname())) {
            shopName = roomInfoBean.getLivemap().getSeedroomname();
        } else {
            shopName = roomInfoBean.getLivemap().getNickname();
        }
        error_anchor_name.setText(shopName);
        GlideUtils.liveBlurCover(baseActivity, roomInfoBean.getLivemap().getCoverPath(), error_cover);
        // Each dismissal is guarded by a null check and a showing check, because any dialog may
        // never have been created.
        if (sendLayoutDialog != null && sendLayoutDialog.isVisible()) {
            sendLayoutDialog.dismiss();
        }
        if (redPacketDialog != null && redPacketDialog.isShowing()) {
            redPacketDialog.dismiss();
        }
        if (customerChatListDialog != null && customerChatListDialog.isShowing()) {
            if (customerChatListDialog.getLiveCustomerChatDialog() != null) {
                customerChatListDialog.getLiveCustomerChatDialog().dismiss();
            }
            customerChatListDialog.dismiss();
        }
        if (liveShopDialog != null && liveShopDialog.isShowing()) {
            liveShopDialog.dismiss();
        }
        // The share screen is a separate activity, so it is finished through ActivityUtils rather
        // than dismissed.
        if (ActivityUtils.isActivityExistsInStack(LiveShareDailogActivity.class)) {
            ActivityUtils.finishActivity(LiveShareDailogActivity.class);
        }
        if (commentDialog != null && commentDialog.isShowing()) {
            commentDialog.dismiss();
        }
        if (couponDialog != null && couponDialog.isShowing()) {
            couponDialog.dismiss();
        }
        if (liveOrderDialog != null && liveOrderDialog.isShowing()) {
            liveOrderDialog.dismiss();
        }
        if (gradeDialog != null && gradeDialog.isShowing()) {
            gradeDialog.dismiss();
        }
        error_layout.setVisibility(View.VISIBLE);
        // Viewers who already follow see no follow button on the error screen; the others get the
        // themed "关注" button.
        if (roomInfoBean.getLivemap().getIsfollow() == 1) {
            error_attention.setText("已关注");
            error_attention.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.enabled_color));
            error_attention.setVisibility(View.GONE);
        } else {
            error_attention.setText("关注");
            error_attention.setVisibility(View.VISIBLE);
            error_attention.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.theme_color));
        }
    }


    /**
     * Creates the chat and hot-phrase lists. Both must exist before room info or any chat message
     * arrives, because those callbacks write into them.
     */
    private void initChatRecyle() {
        chatInfo = new ArrayList<>();
        hotChatList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        chatRecycle.setLayoutManager(linearLayoutManager);
        liveChatAdapter = new LiveChatAdapter(chatInfo);
        chatRecycle.setAdapter(liveChatAdapter);
        chatRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) false means the list cannot move further down, that is,
                // it is at the bottom, so the new-message badge is no longer needed.
                if (!recyclerView.canScrollVertically(1)) {
                    new_msg_promt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
    }

    /**
     * Copies the room's current red packets into a fresh list. Live updates then arrive through
     * redPacket and vieRedPacket, which change this same list.
     */
    private void initRedPacketRecycler() {
        redPacketList = new ArrayList<>();
        if (roomInfoBean != null && roomInfoBean.getRedList() != null && roomInfoBean.getRedList().size() > 0) {
            redPacketList.addAll(roomInfoBean.getRedList());
        }
        redPacketAdapter = new RedPacketAdapter(redPacketList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        redPacketRecycler.setLayoutManager(linearLayoutManager);
        redPacketRecycler.setAdapter(redPacketAdapter);
        redPacketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, which is bound to redPacketList, so it
                // indexes that same list.
                vieRedPacket(redPacketList.get(position).getId());
            }
        });
    }

    //抽取红包
    public void vieRedPacket(String id) {
        // Tries to claim a red packet and reconciles the local list with the answer. Type 0 lowers
        // that packet's count and opens the result dialog. Types 1 and 2 remove the packet and
        // show the server message. Other types only refresh the strip.
        RedPacketUtils.vieRedPacket(id, new ComListener.RedPacketListener() {
            @Override
            public void onSuccess(Object o) {
                RedPacketMsgBean bean = (RedPacketMsgBean) o;
                if (bean.getType() == 0) {
                    RedPacketUtils.minusRedPacketNum(bean.getUid(), redPacketList);
                    redPacketDialog = new VieRedPacketDialog(baseActivity, bean);
                    redPacketDialog.show();
                } else if (bean.getType() == 1) {
                    RedPacketUtils.remove(bean.getUid(), redPacketList);
                    MyToast.info(bean.getMsg() + "");
                } else if (bean.getType() == 2) {
                    RedPacketUtils.remove(bean.getUid(), redPacketList);
                    MyToast.info(bean.getMsg() + "");
                }
                // Refreshes on every outcome, because each branch may have changed redPacketList.
                redPacketAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError() {
                // Refreshes on failure too, so the strip shows the list as it stands.
                redPacketAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fills the top bar, the centre info, the grade badge, the marquee text, the coupon and order
     * badges, and the commission area from roomInfoBean. It also starts the follow-prompt timer
     * for viewers who do not follow yet.
     */
    private void displayDataInfo() {
        BaiduMobEventUtils.eventA6(baseActivity);
        LiveMap livemap = roomInfoBean.getLivemap();

        //顶部
        leftAnchorRoomName.setText(livemap.getSeedroomname());
        leftRoomIntro.setText(livemap.getLiveIntro());

        GlideUtils.avatar(baseActivity, livemap.getVest_headimg(), leftAnchorHeader);
        leftAnchorName.setText(livemap.getVest_name());
        // The address is province and city joined by "-". When the city is empty the pair is
        // concatenated without the dash, so a province "A" with an empty city gives "A" rather
        // than "A-".
        String address = livemap.getVest_province() + "-" + livemap.getVest_city();
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(livemap.getVest_city())) {
            address = livemap.getVest_province() + livemap.getVest_city();
        }
        leftAnchorAddress.setText(address);

        // The activity description row is shown only when the text is non-empty.
        activity_desc.setVisibility(ObjectUtils.isEmpty(livemap.getSemContent()) ? View.GONE : View.VISIBLE);
        activity_intro.setText(livemap.getSemContent() + "");
        leftAnchorIntro.setText(livemap.getVest_desc());

        //中间部分
        pager_center.setVisibility(View.VISIBLE);
        centerAnchorName.setText(!TextUtils.isEmpty(livemap.getSeedroomname()) ? livemap.getSeedroomname() : livemap.getNickname());
        error_anchor_name.setText(!TextUtils.isEmpty(livemap.getSeedroomname()) ? livemap.getSeedroomname() : livemap.getNickname());
        // Starts with the watch count from the room info; POPULARITY messages later replace it.
        centerLookNumber.setText(roomInfoBean.getWatchNum() + " 观看");

        updateGrade();
        //主播身份
        GradeUtils.displayGrade(baseActivity, vipLevel, grade_icon, grade_type, UserGradeEnum.getLiveStateEnumCode(roomInfoBean.getVipLevel()));


        commnet_count.setText("买家评价 " + roomInfoBean.getRateCount());

        //跑马灯文字
        banner_marquess.setText(livemap.getAdvert_content());


        // The coupon entry is shown only when iscoupon is 1. A COUPON chat message can also show
        // it later.
        if (roomInfoBean.getIscoupon() == 1) {
            coupons_layout.setVisibility(View.VISIBLE);
        } else {
            coupons_layout.setVisibility(View.GONE);
        }

        udpateAttention();

        //是否弹出关注提示
        if (roomInfoBean.getLivemap().getIsfollow() == 0) {
            Observable.timer(10, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long ignored) throws Exception {
                    handler.obtainMessage(2).sendToTarget();
                }
            });
        }

        // The count is passed as a string. showOrderCount parses it and shows the badge only for
        // values above zero.
        showOrderCount(roomInfoBean.getLiveOrderCount() + "");

        //显示是否是会员分润
        if (UserUtils.getStoreVipRole()) {
            // Store VIP members see their commission rate. Everyone else sees a red "分享有礼" badge
            // and the rate row is hidden.
            CommissionUtils.showLiveCommissionRate(vipCommission, roomInfoBean.getLivemap().getCommissionRate());
            commission.setVisibility(View.GONE);
            vipCommissionLyaout.setVisibility(View.VISIBLE);
        } else {
            commission.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.red_color));
            commission.getHelper().setBackgroundColorPressed(ResUtils.getColor(R.color.red_color));
            commission.setTextColor(ResUtils.getColor(R.color.white));
            commission.setText("分享有礼");
            commission.setVisibility(View.VISIBLE);
            vipCommissionLyaout.setVisibility(View.GONE);

        }
    }

    @OnClick({R.id.attention, R.id.error_attention})
    void attention(final View view) {
        // Goes on only when CommonFastClickUtils.isFastMClick(1500) returns true.
        if (!CommonFastClickUtils.isFastMClick(1500)) return;
        // Sends the current follow state as a string, and the server's reply decides the new one.
        // Both the top button and the error-screen button come through here.
        CollectUtils.collect(LiveActivity.this, FollowTypeEnum.STORE, roomInfoBean.getLivemap().getShopuid(), roomInfoBean.getLivemap().getIsfollow() + "", new CollectListener() {
            @Override
            public void collect(CollectResultBean resultBean, int i) {
                if (i == 0) {
                    // The returned isfollow is parsed with Integer.parseInt, so a non-numeric
                    // value would throw here.
                    roomInfoBean.getLivemap().setIsfollow(Integer.parseInt(resultBean.getIsfollow()));
                    udpateAttention();
                    if (roomInfoBean.getLivemap().getIsfollow() == 0) {
                        MyToast.success("取消关注成功");
                        attention.setVisibility(View.VISIBLE);
                    } else {
                        MyToast.success("关注成功");
                        attention.setVisibility(View.GONE);
                        if (roomInfoBean != null) {
                            // Only a follow from the top button posts the "关注了直播间" chat message; a
                            // follow from the error screen posts nothing.
                            if (view.getId() == R.id.attention) {
                                ChatUtils.sendLiveTextMsg(roomInfoBean.getLivemap().getRoomid(), "关注了直播间", LiveChatFromEnum.FOCUS, LiveActivity.this);
                            }
                        }
                    }
                } else if (i == 1) {
                    MyToast.error(resultBean.getMsg() + "");
                }
            }
        });


    }

    //更新界面显示
    public void udpateAttention() {
        // Keeps the top button and the error-screen button in step. Followers get both hidden and
        // greyed; non-followers get both visible with the theme colour.
        if (roomInfoBean.getLivemap().getIsfollow() == 1) {
            attention.setText("已关注");
            error_attention.setText("已关注");
            attention.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.enabled_color));
            error_attention.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.enabled_color));
            attention.setVisibility(View.GONE);
            error_attention.setVisibility(View.GONE);
        } else {
            attention.setVisibility(View.VISIBLE);
            error_attention.setVisibility(View.VISIBLE);
            attention.setText("关注");
            error_attention.setText("关注");
            attention.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.theme_color));
            error_attention.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.theme_color));
        }
    }

    @OnClick({R.id.store2})
    void moreStore() {
        // Opens the shop page for the room's shopuid.
        ShopUtils.store(baseActivity, roomInfoBean.getLivemap().getShopuid());
    }

    /**
     * The info listener shows the guide on first render, and the completion listener registers the
     * network receiver for reconnects.
     */
    private void initVideoView() {
        mVideoView.setAVOptions(LiveUtils.setOptions());
        mVideoView.setDisplayAspectRatio(2);
        mVideoView.setOnInfoListener(this);
        mVideoView.setOnCompletionListener(this);
    }

    /**
     * Shows the banner text once and then again every 2 minutes. Without advert text nothing is
     * scheduled, and the disposable is released in onDestroy.
     */
    private void marquessInterval() {
        if (roomInfoBean == null || roomInfoBean.getLivemap() == null) return;
        if (TextUtils.isEmpty(roomInfoBean.getLivemap().getAdvert_content())) return;
        LiveChatUtils.bannerAdMarquess(banner_marquess);
        marquessDisposable = Observable.interval(2, TimeUnit.MINUTES).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                LiveChatUtils.bannerAdMarquess(banner_marquess);
            }
        });
    }

    //进入聊天室
    private void enterChatRooms() {
        // Stores the enter result for the message observer and then loads the chat history.
        // Failures and exceptions are ignored.
        LiveChatUtils.enterChatRoom(roomInfoBean.getLivemap().getRoomid(), new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData data) {
                chatRoomParam = data;
                historyChatList();
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    //获取聊天历史列表
    private void historyChatList() {
        // Hands the history list to LiveChatUtils.intervalHistoryChat, which feeds it into the
        // same chatInfo list and adapter used for live messages.
        new LiveHistoryChatUtils(roomInfoBean, new HistoryBackBall() {
            @Override
            public void onSuccess(List<ChatInfo> list) {
                LiveChatUtils.intervalHistoryChat(list, chatInfo, chatRecycle, liveChatAdapter);
            }
        });
    }

    /**
     * Delegates to LiveChatUtils with the list, the view and the adapter.
     */
    private void scrollBottom() {
        LiveChatUtils.scrollBottom(chatInfo, chatRecycle, liveChatAdapter);
    }

    /**
     * Appends one message and decides whether to follow it. The new item's index is the size after
     * adding minus one: four items become five, so position 4 is inserted. At the bottom, the list
     * scrolls and msgCount resets; otherwise msgCount grows and the badge appears.
     */
    public void addData(ChatInfo info) {
        chatInfo.add(chatInfo.size(), info);
        liveChatAdapter.notifyItemInserted(chatInfo.size() - 1);
        if (LiveChatUtils.recyclerIsVisBottom(chatRecycle)) {
            msgCount = 0;
            new_msg_promt.setVisibility(View.GONE);
            scrollBottom();
        } else {
            msgCount++;
            new_msg_promt.setVisibility(View.VISIBLE);
        }
    }

    private void startVideo() {
        // Called once room info is known; later restarts go through rePlayVideo, which also checks
        // the URL.
        mVideoView.setVideoPath(playUrl);
        mVideoView.start();
    }

    @Override
    public void onInfo(int what, int extra) {
        // Only the first-frame-rendered event matters here; all other info codes are ignored.
        if (what == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {
            GuideUtils.liveIsFirstOppenApp(guideLayout, guide, guide2);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen counts as dismissing the guide, so it is not left half shown.
        GuideUtils.liveGuideClick(guideLayout, guide, guide2);
    }

    @OnClick({R.id.guide, R.id.guide2, R.id.guide_layout})
    void guideClick(View view) {
        // A tap on the guide background alone matches no case and does nothing; only the two guide
        // images dismiss it.
        switch (view.getId()) {
            case R.id.guide:
            case R.id.guide2:
                GuideUtils.liveGuideClick(guideLayout, guide, guide2);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaiduMobEventUtils.start(this, "直播间");
        // Coming back to the room removes any floating video of the stream before playback
        // restarts here.
        LiveUtils.removeFloatingVideo(this);
        // The order badge is refreshed on every resume, so orders placed elsewhere are counted.
        getOrderNum();
        // Replays only when nothing cleared the flag before leaving, then sets it back to true for
        // the next resume.
        if (RESUME_RESTART) {
            rePlayVideo();
        }
        RESUME_RESTART = true;
    }

    private void rePlayVideo() {
        // Both a missing view and an empty URL skip the restart.
        if (mVideoView != null && (!TextUtils.isEmpty(playUrl))) {
            mVideoView.setVideoPath(playUrl);
            mVideoView.start();
        }
    }

    private void initPager() {
        pager.setAdapter(new LiveRoomPagerAdapter(LiveActivity.this));
        // Opens on page 1 with no animation. Selecting page 0 or 2 logs a statistics event with
        // the anchor id.
        pager.setCurrentItem(1, false);
        pager.setOffscreenPageLimit(3);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) BaiduMobEventUtils.eventA10(baseActivity, anchoruid);
                else if (position == 2) BaiduMobEventUtils.eventA11(baseActivity, anchoruid);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the two-minute banner repeat.
        if (marquessDisposable != null) {
            marquessDisposable.dispose();
        }
        // Teardown runs only while RESUME_RESTART is true, so a value cleared after the last
        // resume leaves the player and chat room alone.
        if (RESUME_RESTART) {
            stopPlayback();
        }
    }

    /**
     * Stops the stream and detaches the room. It unregisters the chat observer, leaves the chat
     * room unless canExitChatRoom is false, and unregisters EventBus, the network receiver and the
     * keyboard listener. It is called both on destroy and when the room closes.
     */
    public void stopPlayback() {
        try {
            // Wrapped in try/catch so that a failing stop does not keep the chat and listener
            // cleanup below from running.
            if (mVideoView != null || sendLayoutDialog == null || (sendLayoutDialog != null && !sendLayoutDialog.isVisible())) {
                mVideoView.stopPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (chatRoomObserver != null) {
            NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(chatRoomObserver, false);
        }
        // Exits only with a known room id and while canExitChatRoom is true; a floating window
        // clears that flag so the room stays open.
        if (roomInfoBean != null && roomInfoBean.getLivemap() != null && (!TextUtils.isEmpty(roomInfoBean.getLivemap().getRoomid())) && canExitChatRoom) {
            NIMClient.getService(ChatRoomService.class).exitChatRoom(roomInfoBean.getLivemap().getRoomid());
        }
        EventBusUtils.unregister(this);
        if (netWorkListener != null) {
            // Set to null after unregistering, so a second stopPlayback does not unregister again
            // and onCompletion may register a new receiver.
            unregisterReceiver(netWorkListener);
            netWorkListener = null;
        }

        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());

    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Pauses on stop under the same condition and error handling as stopPlayback.
            if (mVideoView != null || sendLayoutDialog == null || (sendLayoutDialog != null && !sendLayoutDialog.isVisible())) {
                mVideoView.pause();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Starts one minute of hearts unless a minute is already running. countDownTimerStart turns
     * true on the first tick and false on finish, so PRAISE messages during a running minute add
     * no new timer.
     */
    private void startHeart() {
        if (countDownTimerStart == false) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Each tick adds one heart while the layout exists, about 240 hearts over the 60 s
            // run.
            countDownTimer = new CountDownTimer(INTERVAL_TIME, INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (heartLayout != null) {
                        heartLayout.addHeart();
                    }
                    countDownTimerStart = true;
                }

                @Override
                public void onFinish() {
                    countDownTimerStart = false;
                }
            }.start();
        }
    }

    public void initChatObserver() {
        chatRoomObserver = new Observer<List<ChatRoomMessage>>() {
            @Override
            public void onEvent(List<ChatRoomMessage> list) {
                // Each batch goes to LiveChatUtils, which parses it and calls back into chatMsg or
                // redPacket on this activity.
                LiveChatUtils.chatMsgObserver(chatRoomParam, list, roomInfoBean, LiveActivity.this);
            }
        };
        // The true flag registers; stopPlayback passes false with the same instance to unregister.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(chatRoomObserver, true);
    }

    /**
     * Routes each parsed chat message by its source. Depending on the kind, it shows a marquee
     * line, appends to the list, updates counters, restarts or closes the stream, or leaves the
     * room. Null messages and messages without a source are ignored.
     */
    @Override
    public void chatMsg(ChatInfo info) {
        if (info == null || info.getFrom() == null) return;

        switch (info.getFrom()) {
            case TOURIST://游客提示
                // Guest entries show a fixed welcome marquee and are also added to the chat list.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("欢迎 宝友 进入房间");
                LiveChatUtils.liveMarquess(baseActivity, builder, user_into_marquess, 0);
                addData(info);
                break;
            case IN://直播观众霸屏
                // Member entries only scroll across the marquee and are not added to the list.
                LiveChatUtils.liveMarquess(baseActivity, LiveChatStyleUtils.intoLiveGrade(baseActivity, info), user_into_marquess, 0);
                break;
            case BUY://直播观众购买商品
                if (roomInfoBean != null) {
                    // Only a purchase by the current user, matched on the id carried in other,
                    // opens the order dialog; other users' purchases are ignored.
                    if (TextUtils.equals(UserUtils.getUserId(), info.getOther())) {
                        liveOrderDialog = new LiveOrderDialog(baseActivity, new ComListener.LeftClickListener() {
                            @Override
                            public void onClick(int state) {
                                //打开订单详情
                                OrderUtils.getLiveOrderInfo(LiveActivity.this, info.getContent());
                                // After the order detail opens, the stream moves to a floating
                                // window so it keeps playing while the detail screen is in front.
                                doDisplayFlowWindow();
                            }
                        });
                        liveOrderDialog.show();
                        BaiduMobEventUtils.eventA8(baseActivity, info.getContent());
                    }
                }
                break;
            case SEND_ORDER://直播观众降级购买商品
                LiveChatUtils.liveMarquess(baseActivity, LiveChatStyleUtils.intoLiveBuyGrade(baseActivity, info), user_into_marquess, 1);
                break;
            case POPULARITY://通知当前直播间观看人数
                // The content is the new viewer count as text; it is stored in the room info and
                // shown with the "观看" suffix.
                roomInfoBean.setWatchNum(info.getContent());
                centerLookNumber.setText(info.getContent() + " 观看");
                break;
            case COUPON://主播生成优惠券
                coupons_layout.setVisibility(View.VISIBLE);
                break;
            case LIVE_START://直播开始
                // A non-empty content replaces the stream URL; otherwise the last known URL is
                // replayed.
                if (!TextUtils.isEmpty(info.getContent())) {
                    playUrl = info.getContent();
                }
                rePlayVideo();
                break;
            case LIVE_CLOSE://直播结束
                displayErrorLayut();
                break;
            case ORDER_COUNT://主播接单通知
                // The content is the order count as text, parsed by showOrderCount.
                showOrderCount(info.getContent());
                break;

            case LIVE_BAN://直播间封禁
                // Forced to true so the stopPlayback inside displayErrorLayut leaves the chat room
                // even after a floating-window attempt cleared the flag.
                canExitChatRoom = true;
                displayErrorLayut();
                break;
            case BLACK://拉至黑名单
                KeyboardUtils.hideSoftInput(this);
                // The keyboard is hidden both through KeyboardUtils and the InputMethodManager
                // before finishing, so it does not stay on screen after the room closes.
                if (imm.isActive() && mEditText != null) {
                    imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                }
                ActivityUtils.finishActivity(baseActivity);
                break;
            case PRAISE://直播观众点赞
                startHeart();
                addData(info);
                break;
            case CLIENT://客户端发送聊天消息
            case SHARE://客户端发送聊天消息
            case FOCUS://客户端发送聊天消息
            case RED_PACKET_GRAB:
            case RED_PACKET_NO:
                addData(info);
                break;
            case ANCHOR://直播间主播消息
            case SERVER://服务端发送聊天消息
                // Anchor and server messages are simply appended, like client messages.
                addData(info);
                break;
        }
    }

    /**
     * Applies red-packet messages to redPacketList. Sold-out packets are removed by id, new or
     * upcoming packets are appended with the coming animation, and grab or remaining-amount
     * updates either store the new amount or remove the packet.
     */
    @Override
    public void redPacket(LiveChatFromEnum fromEnum, LiveRoomInfoBean.RedPacket redPacket) {
        switch (fromEnum) {
            case RED_PACKET_NO: //红包抢光
                // findRedPacket returns -1 for an unknown id, and then nothing changes.
                int i = RedPacketUtils.findRedPacket(redPacket.getId(), redPacketList);
                if (i != -1) {
                    redPacketList.remove(i);
                    redPacketAdapter.notifyDataSetChanged();
                }
                break;
            case RED_PACKET_SEND:
            case RED_PACKET_COMING://红包倒计时
                // Appended without a duplicate check, so the same packet sent twice appears twice.
                redPacketList.add(redPacket);
                redPacketAdapter.notifyDataSetChanged();
                RedPacketUtils.redPacketComingTimer(comingLayout);
                break;
            case RED_PACKET_UPDATE_REMAIN_AMOUNT:
            case RED_PACKET_GRAB://红包抽奖
                int j = RedPacketUtils.findRedPacket(redPacket.getId(), redPacketList);
                // The packet is kept only when both the incoming and the stored remaining amounts
                // are positive. Stored 3 with incoming 2 becomes 2; incoming 0 removes the packet.
                if (j != -1) {
                    //剩余红包不为0
                    if (redPacket.getRemainAmount() > 0 && redPacketList.get(j).getRemainAmount() > 0) {
                        redPacketList.get(j).setRemainAmount(redPacket.getRemainAmount());
                    } else {
                        redPacketList.remove(j);//移除已经抽完的红包
                    }
                    redPacketAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void sendChat(ChatInfo info) {
        // The user's own sent message is added locally and logged as a statistics event with the
        // anchor id.
        addData(info);
        BaiduMobEventUtils.eventA12(baseActivity, anchoruid);
    }

    /**
     * Handles the room's buttons. Several of them read roomInfoBean without a null check, so they
     * assume the room info has loaded.
     */
    @OnClick({R.id.close, R.id.new_msg_promt, R.id.click_like, R.id.coupons_layout, R.id.grade_layout, R.id.order_layout, R.id.live_shop, R.id.live_play_chat, R.id.service_btn, R.id.share_btn, R.id.comment_layout})
    void click(View view) {
        switch (view.getId()) {
            case R.id.new_msg_promt: //滑动到最低部显示最新消息
                msgCount = 0;
                new_msg_promt.setVisibility(View.GONE);
                scrollBottom();
                break;
            case R.id.close://关闭直播间
                // Moves to a floating window only when the room is live (seeding state not 1, 2 or
                // 3), the player is playing and an HLS URL exists; in any other case the activity
                // just finishes.
                if (roomInfoBean != null && mVideoView != null && roomInfoBean.getLivemap() != null && roomInfoBean.getLivemap().getSeedingstate() != 1 && roomInfoBean.getLivemap().getSeedingstate() != 2 && roomInfoBean.getLivemap().getSeedingstate() != 3
                        && mVideoView.isPlaying() && !TextUtils.isEmpty(roomInfoBean.getLivemap().getHlsPlayUrl())) {
                    doDisplayFlowWindow();
                } else {
                    ActivityUtils.finishActivity(baseActivity);
                }
                break;
            case R.id.click_like://点赞
                if (roomInfoBean != null && roomInfoBean.getLivemap() != null) {
                    // A heart is added only after the server accepts the like, and that success is
                    // also logged.
                    ApiHelper.getApi().doLike(roomInfoBean.getLivemap().getRoomid(), 1).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<Object>() {
                        @Override
                        protected void onSuccess(Object object) {
                            BaiduMobEventUtils.eventA55(baseActivity, anchoruid);
                            heartLayout.addHeart();
                        }
                    });
                }
                break;
            case R.id.live_shop://商品列表
                // A successful action inside the goods dialog moves the stream to a floating
                // window.
                liveShopDialog = new LiveShopDialog(this, roomInfoBean, new ComListener.SuccessListener() {
                    @Override
                    public void success(Object obj) {
                        doDisplayFlowWindow();
                    }
                });
                liveShopDialog.show();
                break;
            case R.id.live_play_chat:
                displaySendLayout("");
                break;
            case R.id.service_btn:
                customerChatListDialog = new LiveCustomerChatListDialog(this, roomInfoBean);
                customerChatListDialog.show();
                break;
            case R.id.share_btn:
                shareDialog();
                break;
            case R.id.coupons_layout:
                // The coupon dialog is keyed by the room's accid, not by the anchor id.
                couponDialog = new LiveCouponDialog(this, roomInfoBean.getLivemap().getAccid());
                couponDialog.show();
                break;
            case R.id.comment_layout:
                // With a rate count of zero, only a toast is shown and no dialog is created.
                if (roomInfoBean.getRateCount() > 0) {
                    commentDialog = new LiveCommentDialog(this, roomInfoBean.getLivemap().getShopuid());
                    commentDialog.show();
                } else {
                    MyToast.info("暂无评价");
                }
                break;
            case R.id.grade_layout://打开宝值任务
                // The score task dialog opens only after its data loads; failures are ignored.
                LiveUtils.getLiveScoreTaskInfo(this, new ComListener.Listener() {
                    @Override
                    public void onSuccess(Object o) {
                        BaiduMobEventUtils.eventA67(baseActivity);
                        gradeDialog = new LiveGradeDialog(LiveActivity.this, (LiveGradeListBean) o);
                        gradeDialog.show();
                    }

                    @Override
                    public void onError() {

                    }
                });
                break;
            case R.id.order_layout://打开订单列表
                // Opens the order list on tab 1 and moves the stream to a floating window.
                Intent intent = new Intent(this, OrderActivity.class);
                intent.putExtra("position", 1);
                ActivityUtils.startActivity(intent);
                doDisplayFlowWindow();
                break;
        }
    }

    //直播分享dialog
    private void shareDialog() {
        // Fetches a poster URL for the room's livecreat value with the loading dialog showing,
        // then opens the share activity with the room bean and that URL.
        ApiHelper.getApi().getappletcode(roomInfoBean.getLivecreat(), "1").map(new JsonResultFilter<ShareQRCodeBean>()).compose(Transformer.switchSchedulers(loadingDialog)).subscribe(new CommonObserver<ShareQRCodeBean>() {
            @Override
            protected void onSuccess(ShareQRCodeBean resultBean) {
                Intent intent = new Intent(baseActivity, LiveShareDailogActivity.class);
                intent.putExtra("bean", roomInfoBean);
                intent.putExtra("url", resultBean.getPosterurl());
                ActivityUtils.startActivity(intent);
                // Forces the flag to true so the stream replays when the user returns from
                // sharing.
                RESUME_RESTART = true;
            }
        });
    }

    //直播分享成功
    public void shareSuccess() {
        // Posts a "分享了直播间" chat message tagged SHARE.
        if (roomInfoBean != null) {
            ChatUtils.sendLiveTextMsg(roomInfoBean.getLivemap().getRoomid(), "分享了直播间", LiveChatFromEnum.SHARE, this);
        }
    }

    //显示软键盘
    private void displaySendLayout(String sendStr) {
        // Builds a fresh bottom dialog for every opening. On dismissal the draft is kept and the
        // keyboard is hidden.
        sendLayoutDialog = BottomDialog.create(baseActivity, getSupportFragmentManager(), new ComListener.LiveSendMsgDialog() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                    saveInputStr = mEditText.getText().toString();
                } else {
                    saveInputStr = "";
                }
                // The keyboard hide runs 80 ms later on the main thread.
                Observable.timer(80, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> KeyboardUtils.hideSoftInput(LiveActivity.this));
                // isDismiss true makes doKeyboard show right_content again even while the emoji
                // panel is still visible.
                doKeyboard(0, true);
            }
        })
                .setLayoutRes(R.layout.dialog_live_send_view)
                .setViewListener(view -> initSendLayoutView(view, sendStr))
                .setDimAmount(0.1f)
                .setCancelOutside(false)
                .setTag("liveSend");
        // Emoji taps and deletions edit mEditText through LiveEmojiUtils; the emoji panel's send
        // button uses the same empty check as the text send button.
        sendLayoutDialog.setListener(new BaseDialog.OnEmojiClickListener() {
            @Override
            public void onEmojiDelete() {
                LiveEmojiUtils.emojiDelete(mEditText);
            }

            @Override
            public void onEmojiClick(Emoji emoji) {
                LiveEmojiUtils.emojiClick(emoji, mEditText);
            }

            @Override
            public void sendEmoji() {
                // Trimmed before checking, so a message of only spaces counts as empty.
                String sendContent = mEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(sendContent)) {
                    sendLlegalKeyWords(sendContent);
                } else {
                    MyToast.info("不能发送空消息~");
                }
            }
        });
        sendLayoutDialog.show();
    }

    /**
     * Binds the freshly inflated dialog views. mEditText, face, sendBtn, hotChatRecycler and
     * frameLayout are replaced each time, so the other methods always see the current dialog.
     */
    private void initSendLayoutView(View view, String sendStr) {
        mEditText = (EditText) view.findViewById(R.id.comment);
        face = (ImageView) view.findViewById(R.id.face);
        sendBtn = (RTextView) view.findViewById(R.id.send_btn);
        hotChatRecycler = (RecyclerView) view.findViewById(R.id.hot_chat_recycler);
        // The hot phrase row appears only when hotChatList has entries.
        if (hotChatList != null && hotChatList.size() > 0) {
            hotChatRecycler.setVisibility(View.VISIBLE);
        } else {
            hotChatRecycler.setVisibility(View.GONE);
        }
        frameLayout = (FrameLayout) view.findViewById(R.id.emoji_layout);
        // The saved draft is restored first; a non-empty sendStr below overwrites it. A draft "hi"
        // with an empty sendStr leaves "hi".
        if (!TextUtils.isEmpty(saveInputStr)) {
            mEditText.setText(saveInputStr);
            mEditText.setSelection(saveInputStr.length());
        }
        // Posted so the keyboard is requested after the view is attached to the window.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                LiveChatUtils.showSoftInput(baseActivity, mEditText);
            }
        });
        // Wrapping on, with at most 2 visible lines.
        mEditText.setHorizontallyScrolling(false);
        mEditText.setMaxLines(2);
        // Tapping the field while the emoji panel is open closes the panel and brings the keyboard
        // back.
        mEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (frameLayout != null && frameLayout.getVisibility() == View.VISIBLE) {
                    frameLayout.setVisibility(View.GONE);
                    LiveChatUtils.showSoftInput(baseActivity, mEditText);
                }
            }
        });

        if (!TextUtils.isEmpty(sendStr)) {
            mEditText.setText(sendStr);
            mEditText.setSelection(sendStr.length());
        }
        face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEmoji();
            }
        });
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The send button uses the same trim and empty check as the emoji panel's send
                // action.
                String sendContent = mEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(sendContent)) {
                    sendLlegalKeyWords(sendContent);
                } else {
                    MyToast.info("不能发送空消息~");
                }
            }
        });
        // The adapter is built over the shared hotChatList, so phrases added later still show when
        // the dialog is opened again.
        hotChatAdapter = new LiveHotChatAdapter(hotChatList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotChatRecycler.setLayoutManager(linearLayoutManager);
        hotChatRecycler.setAdapter(hotChatAdapter);
        hotChatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped phrase is sent straight to the chat room as a CLIENT message when
                // CommonFastClickUtils.isFastClick(2) is true, without going through
                // sendLlegalKeyWords.
                if (CommonFastClickUtils.isFastClick(2)) {
                    ChatUtils.sendLiveTextMsg(roomInfoBean.getLivemap().getRoomid(), hotChatList.get(position), LiveChatFromEnum.CLIENT, LiveActivity.this);
                }
            }
        });
        hotChatAdapter.notifyDataSetChanged();
    }


    public void getOrderNum() {
        LiveUtils.getLiveOrderNum(new CommonObserver<OrderStateCountBean>() {
            @Override
            protected void onSuccess(OrderStateCountBean resultBean) {
                // Shows the count returned by the server through the same badge rules as chat
                // updates.
                showOrderCount(resultBean.getNum() + "");
            }
        });
    }

    private void showOrderCount(String count) {
        if (!TextUtils.isEmpty(count)) {
            // Parsed with Integer.parseInt, so only numeric text works. Zero or negative counts
            // leave the badge unchanged; nothing here hides it.
            if (Integer.parseInt(count) > 0) {
                order_layout.setVisibility(View.VISIBLE);
                order_num.setText(count);
            }
        }
    }

    //展示表情列表
    protected void showEmoji() {
        // Toggles between the emoji panel and the keyboard. Opening the panel hides the keyboard
        // both ways, and closing it shows the keyboard again.
        if (frameLayout != null && frameLayout.getVisibility() == View.GONE) {
            frameLayout.setVisibility(View.VISIBLE);
            KeyboardUtils.hideSoftInput(this);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            }
        } else if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
            LiveChatUtils.showSoftInput(baseActivity, mEditText);
        }
    }

    //生成悬浮框
    private void doDisplayFlowWindow() {
        if (roomInfoBean != null) {
            // canExitChatRoom is set to the opposite of the overlay check, so when the floating
            // window is allowed, stopPlayback keeps the chat room.
            canExitChatRoom = !LiveUtils.canDrawOverlays(baseActivity, roomInfoBean);
            // Still open only when the permission screen was launched: its answer comes back to
            // onActivityResult under TAKE_SMALL_WINDOW.
            if (!isFinishing()) return;
            // Starts the floating player service with the room info and then finishes this
            // activity.
            LiveUtils.startService(baseActivity, roomInfoBean);
            ActivityUtils.finishActivity(baseActivity);
        }
    }

    //发送信息
    public void sendLlegalKeyWords(String sendStr) {
        // Text flagged by the keyword check, or by the consecutive-sequence check, is only added
        // to the local list and never sent to the room; other text is passed through the
        // phone-number check and sent.
        if (LlegalKeyWordsUtils.findKeyWords(sendStr)) {//检测是否有敏感词汇
            sendLocalMsg(sendStr);
        } else {
            if (LiveChatUtils.validateConsecutiveSeq(sendStr)) {//检测是否为连续序列
                sendLocalMsg(sendStr);
            } else {
                // The text sent is what checkPhoneNumber returns, not the raw input.
                sendStr = PhoneUtil.checkPhoneNumber(sendStr);
                ChatUtils.sendLiveTextMsg(roomInfoBean.getLivemap().getRoomid(), sendStr, LiveChatFromEnum.CLIENT, this);
                mEditText.setText("");
            }
        }
    }

    //发送本地信息
    private void sendLocalMsg(String sendStr) {
        ChatInfo chatInfo = new ChatInfo();
        // Builds a list item for the user's own message: the NIM profile name, or the account
        // nickname when there is no profile, plus the VIP level from that profile.
        NimUserInfo nimUserInfo = ChatUtils.getNimUserInfo(UserUtils.getUserInfo().getAccid());//获取用户信息
        if (nimUserInfo != null) {
            chatInfo.setMessageNick(nimUserInfo.getName());
        } else {
            chatInfo.setMessageNick(UserUtils.getUserInfo().getNickName());
        }
        int vipLevel = GradeUtils.getVipLevel(nimUserInfo);
        chatInfo.setVipLevel(vipLevel);
        chatInfo.setContent(sendStr);
        // Shown only in this device's list; the input is then cleared like a real send.
        addData(chatInfo);
        mEditText.setText("");
    }


    //接收事件通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams baseEventbusParams) {
        // Handles app-wide events on the main thread: message badge updates, floating window
        // requests, share poster requests, share results and score rewards.
        switch (baseEventbusParams.getTag()) {
            case NEW_MESSAGE://有新消息
                ChatUtils.updateLiveChatMessage(msgBadge);
                break;
            case FLOW_WINDOW://展开悬浮框
                doDisplayFlowWindow();
                break;
            case SHOW_LIVE_SHARE_DIALOG://打开个人海报dialog
                shareDialog();
                break;
            case WX_SHARE_OK:
                // SHARE_TYPE says which share finished. Type 1 marks a room share, type 2 a
                // red-packet share, and both reset it to -1 so one share is counted once.
                if (WXEntryActivity.SHARE_TYPE == 1) {
                    if (roomInfoBean != null) {
                        shareSuccess();
                    }
                    rePlayVideo();
                    WXEntryActivity.SHARE_TYPE = -1;
                } else if (WXEntryActivity.SHARE_TYPE == 2) {
                    MainUtils.addUserScore(ScoreEnum.SHARE_REDPACKET);
                    WXEntryActivity.SHARE_TYPE = -1;
                }
                break;
            case SHOW_LIVE_GRADE_HANDSEL_DIALOG:
                // objParam carries the label and strParam the numeric score, which is added to the
                // room's jiubao score. "12.5" plus "3" becomes "15.5" before updateGrade shows it.
                String addSocre = (String) baseEventbusParams.getObjParam();
                String score = baseEventbusParams.getStrParam();
                GradeHandselDialog(addSocre, score);
                roomInfoBean.setJiubaoScore((Double.parseDouble(roomInfoBean.getJiubaoScore()) + Double.parseDouble(score)) + "");
                updateGrade();
                break;
            default:
                break;
        }
    }

    //获取宝值奖励
    public void GradeHandselDialog(String addSocre, String score) {
        // Shows the reward banner, then hides it 1.5 s later on the main thread.
        grade_handsel_layout.setVisibility(View.VISIBLE);
        grade_handsel_name.setText(addSocre);
        grade_handsel_content.setText(score);
        Observable.timer(1500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> grade_handsel_layout.setVisibility(View.GONE));
    }

    /**
     * Sets the spacer height from the keyboard height. Example at density 3 with the dialog open
     * and hot words present: keyboard 600 px plus 270 px (90 dp) gives 870, and an open emoji
     * panel adds another 600 px (200 dp) for 1470. A height of 0 restores the bottom bar and
     * scrolls back to the top.
     */
    public void doKeyboard(int height, boolean isDismiss) {
        scrollHeight = 0;
        scrollHeight = height;
        // Input-area extras are added only while the send dialog is visible; otherwise the spacer
        // equals the raw keyboard height.
        if (sendLayoutDialog != null && sendLayoutDialog.isVisible()) {
            if (hotChatList != null && hotChatList.size() > 0) {
                scrollHeight = ConvertUtils.dp2px(90) + height;
            } else {
                scrollHeight = ConvertUtils.dp2px(55) + height;
            }

            if (frameLayout != null && frameLayout.getVisibility() == View.VISIBLE) {
                scrollHeight = scrollHeight + ConvertUtils.dp2px(200);
            }
        }
        // A zero spacer means nothing covers the room, so the bottom bar returns; any other height
        // hides it and message 1 scrolls to the end after layout.
        if (scrollHeight == 0) {
            bottom_opt_layout.setVisibility(View.VISIBLE);
            scrollView.scrollTo(0, 0);
        } else {
            bottom_opt_layout.setVisibility(View.GONE);
            handler.obtainMessage(1).sendToTarget();
        }

        // The spacer is always 250 dp wide; only its height follows the keyboard.
        keyboard_view.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dp2px(250), scrollHeight));

        // When the keyboard closes, the chat column stays hidden only while the emoji panel is
        // open and the dialog is not being dismissed. An open keyboard always hides it and jumps
        // the chat to the newest message.
        if (height == 0) {
            if (frameLayout != null && frameLayout.getVisibility() == View.VISIBLE && !isDismiss) {
                right_content.setVisibility(View.GONE);
            } else {
                right_content.setVisibility(View.VISIBLE);
            }
            scrollHeight = 0;
        } else {
            right_content.setVisibility(View.GONE);
            msgCount = 0;
            new_msg_promt.setVisibility(View.GONE);
            scrollBottom();
        }
    }

    //更新宝值信息
    public void updateGrade() {
        // Empty or exactly "0" shows "宝值0"; any other value, "0.0" included, is parsed and
        // formatted, so non-numeric text would throw.
        if (TextUtils.isEmpty(roomInfoBean.getJiubaoScore()) || "0".equals(roomInfoBean.getJiubaoScore())) {
            grade_count.setText("宝值0");
        } else {
            grade_count.setText("宝值" + MoneyUtils.money(CountUtil.formatMoney2(Double.parseDouble(roomInfoBean.getJiubaoScore()))));
        }
    }


//相册相关

    //打开相册
    public void openPhoto() {
        // The picker opens only when ButtonUtils.isFastClick() is true; its result returns through
        // onActivityResult.
        if (ButtonUtils.isFastClick())
            PictureSelectorUitls.chatPictureSelector(baseActivity);
    }

    //启动照相机
    public void openCamera() {
        // After the camera permission is granted, a random .jpg path in the temp folder is stored
        // in cameraImgPath and capture starts with request code 909, which onActivityResult
        // handles.
        PermissionRequestUtils.requestCamera(baseActivity, new PermissionRequestUtils.CallBack() {
            @Override
            public void onGranted(List<String> perms) {
                cameraImgPath = new File(FileUtil.getTempFileFolder().getPath(), UUID.randomUUID().toString() + ".jpg").getAbsolutePath();
                MediaUtil.takeImageFromCameraToFile(LiveActivity.this, 909, cameraImgPath);
            }
        });
    }

    //启动视频
    public void openVideo() {
        PermissionRequestUtils.requestCamera(baseActivity, new PermissionRequestUtils.CallBack() {
            @Override
            public void onGranted(List<String> perms) {
                if (ButtonUtils.isFastClick()) {
                    // Same as photos, but with a random .mp4 path and request code 200, and only
                    // when ButtonUtils.isFastClick() is true.
                    cameraImgPath = randomFile(FileUtil.getTempFileFolder().getPath(), true).getAbsolutePath();
                    MediaUtil.takeVideioFromCameraToFile(LiveActivity.this, 200, cameraImgPath);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Only successful results are routed by request code. The overlay permission result and
        // resultCode 2 are checked afterwards, as the other branches.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200://视频
                    // If no path was kept, a fresh random .mp4 path is generated and posted with
                    // media type 2.
                    if (cameraImgPath == null) {
                        cameraImgPath = randomFile(FileUtil.getTempFileFolder().getPath(), true).getAbsolutePath();
                    }
                    EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.CHAT_FILE_MESSAGE, sessionId, cameraImgPath, 2));
                    break;
                case 188://相册选择
                    // Each picked item is routed by whether its type string contains "image"
                    // (posted as type 1) or "video" (type 2); anything else gets an error toast
                    // and is skipped.
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getPictureType().contains("image")) {
                            EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.CHAT_FILE_MESSAGE, sessionId, list.get(i).getPath(), 1));
                        } else if (list.get(i).getPictureType().contains("video")) {
                            EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.CHAT_FILE_MESSAGE, sessionId, list.get(i).getPath(), 2));
                        } else {
                            MyToast.error("不支持发送该文件");
                        }
                    }

                    break;
                case 909://图片
                    // 拍照
                    String fileCachePath = UserUtils.getCameraPicturePath(this, data, cameraImgPath);
                    // The cached path is resolved before the null check, so it is given the path
                    // as it stood before any fallback.
                    if (cameraImgPath == null) {
                        cameraImgPath = new File(FileUtil.getTempFileFolder().getPath(), UUID.randomUUID().toString() + ".jpg").getAbsolutePath();
                    }
                    // The photo is copied to cameraImgPath when the two paths differ, but the
                    // event still carries fileCachePath.
                    if (!fileCachePath.equals(cameraImgPath))
                        FileUtil.copyFile(fileCachePath, cameraImgPath);
                    // fileCachePath为拍照后图片在手机中的缓存路径
                    EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.CHAT_FILE_MESSAGE, sessionId, fileCachePath, 1));
                    break;
                case 500:
                    // Request code 500 leads to the floating window.
                    doDisplayFlowWindow();
                    break;
            }
        } else if (requestCode == LiveUtils.TAKE_SMALL_WINDOW) {
            // The overlay permission screen answers RESULT_CANCELED whatever the user chose.
            if (Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(this)) {
                // Granted overlay permission retries the floating window; otherwise the activity
                // simply finishes.
                doDisplayFlowWindow();
            } else {
                ActivityUtils.finishActivity(baseActivity);
            }
        } else if (resultCode == 2) {
            // On API 23 and above, the floating service starts only if the overlay permission is
            // now granted, with a toast when it is not. The activity finishes in both cases.
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(this)) {
                    // SYSTEM_ALERT_WINDOW permission not granted...
                    MyToast.error("授权失败");
                } else {
                    LiveUtils.startService(baseActivity, roomInfoBean);
                }
            }
            ActivityUtils.finishActivity(baseActivity);
        }
    }

    /**
     * Builds, but does not create on disk, a file with a random UUID name and a .mp4 or .jpg
     * extension under the given folder.
     */
    public File randomFile(String path, boolean isVideo) {
        File file = new File(path, UUID.randomUUID().toString() + (isVideo ? ".mp4" : ".jpg"));
        return file;
    }

    @Override
    public void onCompletion() {
        // Registered once after the stream ends, so a later reconnect restarts playback;
        // stopPlayback unregisters it.
        if (netWorkListener == null) {
            netWorkListener = new NetworkConnectChangedReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            registerReceiver(netWorkListener, intentFilter);
        }
    }

    /**
     * Counts a null, finishing or destroyed activity as gone; the destroyed check runs only on API
     * 17 and above.
     */
    public static boolean isDestroy(Activity activity) {
        return activity == null
                || activity.isFinishing()
                || ((Build.VERSION.SDK_INT >= 17) && activity.isDestroyed());
    }

}
