/*
 * Plays a live room's HLS stream in a small overlay window that floats above other apps. It is
 * driven by start intents whose ACTION extra is SHOW, carrying the room bean under "bean", or
 * HIDE. Showing builds the window parameters, inflates and binds the layout, and starts playback.
 * It also subscribes to chat-room messages, which LiveChatUtils routes back to chatMsg so that
 * start and close notices restart the stream or show an error. Dragging moves the window. A
 * confirmed single tap opens the full live screen and hides the overlay. IS_STARTED tracks whether
 * the overlay is up.
 */
package com.net.jiubao.live.ui.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.enumstate.LiveChatFromEnum;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.live.bean.ChatInfo;
import com.net.jiubao.live.bean.LiveRoomInfoBean;
import com.net.jiubao.live.ui.utils.LiveChatUtils;
import com.net.jiubao.live.ui.utils.LiveUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.List;

/**
 * 悬浮窗服务
 */
public class FloatingVideoService extends Service implements ComListener.LiveChatListener {

    @BindView(R.id.videoView)
    PLVideoTextureView mVideoView;
    @BindView(R.id.error)
    TextView error;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View rootView;

    /**
     * Set to true in initWindowManager and back to false when hide removes the window or the
     * service is destroyed; it is static, so other code can read it without binding.
     */
    public static boolean IS_STARTED = false;
    public static final String ACTION = "action";
    public static final String SHOW = "show";
    public static final String HIDE = "hide";

    //当前直播间信息
    LiveRoomInfoBean roomInfoBean;
    //聊天室参数
    EnterChatRoomResultData chatRoomParam;
    // 消息监听(chatroom)
    Observer<List<ChatRoomMessage>> chatRoomObserver;

    private boolean isMove;

    @Override
    public void onCreate() {
        super.onCreate();
        initWindowManager();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is controlled only through start intents.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getStringExtra(ACTION);
            if (SHOW.equals(action)) {
                // SHOW needs the "bean" extra, because roomInfoBean and its livemap are
                // dereferenced right away here and in later calls.
                roomInfoBean = (LiveRoomInfoBean) intent.getSerializableExtra("bean");
                // Only the room id is meaningful here; this object is passed to LiveChatUtils with
                // every message batch.
                chatRoomParam = new EnterChatRoomResultData(roomInfoBean.getLivemap().getRoomid(), 0, null, null, null, "");
                // Rerun on each SHOW, so the window returns to its starting spot at the right edge
                // and IS_STARTED becomes true again.
                initWindowManager();
                showFloatingWindow();
            } else if (HIDE.equals(action)) {
                hide();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Moves the window by the finger's change between events. For example, a down at raw (500,
     * 800) then a move to (520, 790) adds 20 to x and −10 to y; storing the new point keeps the
     * next move relative.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int x;
        private int y;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    layoutParams.x = layoutParams.x + movedX;
                    layoutParams.y = layoutParams.y + movedY;
                    windowManager.updateViewLayout(v, layoutParams);
                    break;
                default:
                    break;
            }
            // Every event also goes to the gesture detector, so a tap is still recognised while
            // dragging is handled.
            return mGestureDetector.onTouchEvent(event);
        }
    }

    @OnClick({R.id.close})
    void click(View v) {
        switch (v.getId()) {
            case R.id.close:
                hide();
                break;
        }
    }

    private GestureDetector mGestureDetector;

    class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * A tap counts as confirmed only when no second tap follows. It opens the live screen for
         * the room's accid and then removes the overlay.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            LiveUtils.startLiveActivity(FloatingVideoService.this, roomInfoBean.getLivemap().getAccid());
            hide();
            return super.onSingleTapConfirmed(e);
        }
    }

    /**
     * Always leaves the chat room and drops its observer. Playback stops and the window is removed
     * only while rootView is set, so repeated calls skip the removal. The service itself keeps
     * running.
     */
    public void hide() {
        unregister();
        if (rootView != null) {
            if (mVideoView != null) {
                mVideoView.pause();
                mVideoView.stopPlayback();
            }
            if (windowManager != null) {
                windowManager.removeView(rootView);
                rootView = null;
                IS_STARTED = false;
            }
        }
    }

    private void showFloatingWindow() {
        // Tears down a window that is already showing before a new one is built, so only one
        // overlay exists at a time.
        if (rootView != null) {
            if (chatRoomObserver != null) {
                NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(chatRoomObserver, false);
            }
            mVideoView.stopPlayback();
            windowManager.removeView(rootView);
            rootView = null;
        }
        // The window is created only on API 23 and above with overlay permission granted;
        // otherwise SHOW adds nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                rootView = LayoutInflater.from(this).inflate(R.layout.windowns_floating_video, null);
                // 在控件上注册监听事件，跳转页面
                rootView.setOnTouchListener(new FloatingOnTouchListener());
                // 访问内部控件，提前建立初始化
                ButterKnife.bind(this, rootView);
                initVideoView();
                startVideo();
                initChatObserver();
                // Added last, after playback and the chat observer are set up.
                windowManager.addView(rootView, layoutParams);
            }
        }
    }

    private void initVideoView() {
        mVideoView.setAVOptions(LiveUtils.setOptions());
        mVideoView.setDisplayAspectRatio(2);
    }

    /**
     * Each message batch goes to LiveChatUtils with this service as the listener, which calls back
     * into chatMsg or redPacket.
     */
    public void initChatObserver() {
        // 消息
        chatRoomObserver = new Observer<List<ChatRoomMessage>>() {
            @Override
            public void onEvent(List<ChatRoomMessage> messages) {
                LiveChatUtils.chatMsgObserver(chatRoomParam, messages, roomInfoBean, FloatingVideoService.this);
            }
        };
        // The same observer instance must later be passed with false to stop delivery, which is
        // why it is kept in a field.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(chatRoomObserver, true);
    }

    private void startVideo() {
        // Uses the current HLS URL, which a LIVE_START message can replace before this is called
        // again.
        mVideoView.setVideoPath(roomInfoBean.getLivemap().getHlsPlayUrl());
        mVideoView.start();
    }

    public void initWindowManager() {
        IS_STARTED = true;
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // API 26 and above require the application-overlay type for windows drawn over other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Not focusable and not touch-modal, so key input and touches outside the window go to the
        // app underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // On a 1080×1920 screen this gives a width of 360 and a height of 640. The window's x is
        // 1080 − 360 = 720, flush with the right edge, and its y is 960 − 320 = 640, which centres
        // it vertically.
        layoutParams.width = ScreenUtils.getScreenWidth() * 3 / 9;
        layoutParams.height = layoutParams.width * 16 / 9;
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        layoutParams.x = outMetrics.widthPixels - layoutParams.width;
        layoutParams.y = ScreenUtils.getScreenHeight() / 2 - layoutParams.height / 2;
        // Created here, before any view exists, because the touch listener uses it on every event.
        mGestureDetector = new GestureDetector(this, new MyOnGestureListener());
    }

    @Override
    public void redPacket(LiveChatFromEnum chatFrom, LiveRoomInfoBean.RedPacket bean) {
    }

    @Override
    public void chatMsg(ChatInfo from) { //直播开始和结束消息
        // Messages without a source are ignored, as are sources other than the two below.
        if (from != null && from.getFrom() != null) {
            switch (from.getFrom()) {
                // Shows the message content in the error view and leaves the chat room, so no
                // further notices arrive.
                case LIVE_CLOSE:
                    error.setText("精彩直播还未开始");
                    error.setVisibility(View.VISIBLE);
                    error.setText(from.getContent());
                    unregister();
                    break;
                // Switches to the URL carried in the message when one is given; otherwise the
                // stream restarts on the current URL.
                case LIVE_START:
                    if (!TextUtils.isEmpty(from.getContent())) {
                        roomInfoBean.getLivemap().setHlsPlayUrl(from.getContent());
                    }
                    startVideo();
                    break;
            }
        }
    }

    @Override
    public void sendChat(ChatInfo info) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister();
        IS_STARTED = false;
    }

    /**
     * Stops message delivery if an observer was registered, and leaves the chat room only when a
     * non-empty room id is known.
     */
    private void unregister() {
        if (chatRoomObserver != null) {
            NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(chatRoomObserver, false);
        }
        if (roomInfoBean != null && !TextUtils.isEmpty(roomInfoBean.getLivemap().getRoomid())) {
            NIMClient.getService(ChatRoomService.class).exitChatRoom(roomInfoBean.getLivemap().getRoomid());
        }
    }

}
