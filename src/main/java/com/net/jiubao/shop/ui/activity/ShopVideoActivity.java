/*
 * Plays one video full-screen from the playback URL of a DiscoverBean passed in the launching
 * intent. startActivity first removes any floating video, then launches with the bean; initViews
 * reads the URL into address, starts playback with the loading dialog showing, and registers the
 * activity for every player callback. The loading dialog is hidden on the first rendered video
 * frame, on error, on pause and on destroy. The start button shows while playback is paused or
 * complete and hides while it plays. The lifecycle methods pause, restart and stop the player in
 * step with the screen.
 */
package com.net.jiubao.shop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.utils.LogCat;
import com.net.jiubao.live.ui.utils.LiveUtils;
import com.net.jiubao.live.ui.utils.PlayController;
import com.net.jiubao.live.ui.utils.PlayControllerBackCall;
import com.net.jiubao.sunbaby.bean.DiscoverBean;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * Serves as its own listener for all six player callbacks; apart from the loading dialog and the
 * start button, the callbacks only write debug logs.
 */
public class ShopVideoActivity extends BaseActivity implements PLOnPreparedListener, PLOnInfoListener, PLOnCompletionListener, PLOnVideoSizeChangedListener, PLOnErrorListener, PLOnSeekCompleteListener {
    public static final String TAG = "ShopVideoActivity";
    @BindView(R.id.PLVideoView)
    PLVideoTextureView mVideoView;
    @BindView(R.id.bt_start)
    ImageView startBt;
    /**
     * The playback URL from the bean; when it is null or empty, neither startVideo nor onResume
     * touches the player.
     */
    private String address;
    /**
     * The media controller attached to the video view; its play listener keeps startBt's
     * visibility in step with playback.
     */
    private PlayController playController;
    /**
     * The bean travels under the key "bean", which initViews reads back with getSerializableExtra,
     * so the two keys must stay the same.
     */
    public static void startActivity(Context context,DiscoverBean bean) {
        LiveUtils.removeFloatingVideo(context);
        Intent intent = new Intent(context, ShopVideoActivity.class);
        intent.putExtra("bean", bean);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already sees it during its own creation;
        // initViews then applies its own ImmersionBar with a black navigation bar.
        standardImmersionBar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_video);
        // Binding must come before initViews, which dereferences mVideoView and startBt.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        ImmersionBar.with(this).navigationBarColor(R.color.black).init();
        DiscoverBean discoverBean= (DiscoverBean) getIntent().getSerializableExtra("bean");
        LiveUtils.setOptions();
        mVideoView.setDisplayAspectRatio(1);
        // The back-call is left empty; the start button is driven by the OnPlayListener registered
        // below.
        playController = new PlayController(this, new PlayControllerBackCall() {
            @Override
            public void play(boolean isPlay) {
            }
        });
        mVideoView.setMediaController(playController);
        playController.setOnPlayListener(new PlayController.OnPlayListener() {
            @Override
            public void onPlayStart() {
                startBt.setVisibility(View.GONE);
            }

            @Override
            public void onPlayPause() {
                startBt.setVisibility(View.VISIBLE);
            }
        });
        address=discoverBean.getPlayback_url();
        startVideo();
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnInfoListener(this);
        mVideoView.setOnVideoSizeChangedListener(this);
        mVideoView.setOnSeekCompleteListener(this);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after onCreate, so playback is
        // resumed each time without setting the path again.
        if (mVideoView != null && !TextUtils.isEmpty(address)) {
            mVideoView.start();
        }
    }

    /**
     * Hides the button right away, before the controller's onPlayStart would hide it again, then
     * hands the start to the controller.
     */
    @OnClick(R.id.bt_start)
    public void OnStart() {
        startBt.setVisibility(View.GONE);
        playController.onStart();
    }

    /**
     * Besides pausing, this hides the controller and the loading dialog so neither stays up while
     * the screen is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
        if (playController.isShowing()) {
            playController.hide();
        }
        loadingDialog.hideLoadingView();
    }

    /**
     * Showing the button at the end lets the user replay through OnStart.
     */
    @Override
    public void onCompletion() {
        startBt.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing for an empty address; otherwise it sets the path, keeps the screen on during
     * playback, starts, and shows the loading dialog that onInfo hides once the first video frame
     * is drawn.
     */
    private void startVideo() {
        if (!TextUtils.isEmpty(address)) {
            mVideoView.setVideoPath(address);
            mVideoView.setScreenOnWhilePlaying(true);
            mVideoView.start();
            loadingDialog.showLoadingView();

        }
    }


    @OnClick(R.id.back)
    public void close() {
        ActivityUtils.finishActivity(this);
    }


    /**
     * Codes without a case keep the generic message; whichever message is chosen is only logged,
     * and the loading dialog is hidden so a failed start does not leave it spinning.
     */
    @Override
    public boolean onError(int errorCode) {
        String er = "播放错误";
        switch (errorCode) {
            case -1:
                er = "未知错误";
                break;
            case -2:
                er = "播放器打开失败";
                break;
            case -3:
                er = "无法连接网络，请检查";
                break;
            case -4:
                er = "拖动失败";
                break;
            case -2003:
                er = "硬解失败";
                break;
            case -2008:
                er = "播放器已被销毁，需要再次 setVideoURL 或 prepareAsync";
                break;
            case -9527:
                er = "so 库版本不匹配，需要升级";
                break;
            case -4410:
                er = "AudioTrack 初始化失败，可能无法播放音频";
                break;
        }
        loadingDialog.hideLoadingView();
        LogCat.debugLog(TAG, "player------>onError: " + er);
        return false;
    }

    /**
     * Every code is only turned into a log message, except the case whose message reports the
     * first rendered video frame, which also hides the loading dialog; unlisted codes log an empty
     * message.
     */
    @Override
    public void onInfo(int what, int extra) {
        String msg = "";
        switch (what) {
            case 1:
                msg = "未知消息";
                break;
            case 701:
                msg = "开始缓冲";
                break;
            case 702:
                msg = "停止缓冲";
                break;
            case 10001:
                msg = "获取到视频的播放角度";
                break;
            case 10002:
                msg = "第一帧音频已成功播放";
                break;
            case 3:
                msg = "第一帧视频已成功渲染";
                loadingDialog.hideLoadingView();
                break;
            case 10003:
                msg = "获取视频的I帧间隔";
                break;
            case 20001:
                msg = "视频的码率统计结果";
                break;
            case 20002:
                msg = "视频的帧率统计结果";
                break;
            case 20003:
                msg = "音频的帧率统计结果";
                break;
            case 20004:
                msg = "音频的帧率统计结果";
                break;
            case 802:
                msg = "硬解失败，自动切换软解";
                break;
            case 340:
                msg = "读取到 metadata 信息";
                break;
            case 200:
                msg = "连接成功";
                break;
            case 8088:
                msg = "loop 中的一次播放完成";
                break;
            case 1345:
                msg = "离线缓存的部分播放完成";
                break;
            case 10005:
                msg = "音频帧的时间戳";
                break;
            case 10004:
                msg = "视频帧的时间戳";
                break;
            case 565:
                msg = "上一次 seekTo 操作尚未完成";
                break;
        }
        LogCat.debugLog(TAG, "player------>onInfo :" + msg);
    }

    @Override
    public void onPrepared(int i) {
        LogCat.debugLog(TAG, "player------>onPrepared" + i);
    }

    @Override
    public void onSeekComplete() {
        LogCat.debugLog(TAG, "player------>onSeekComplete");
    }

    @Override
    public void onVideoSizeChanged(int i, int i1) {
        LogCat.debugLog(TAG, "player------>onVideoSizeChanged width=>" + i + " height=>" + i1);
    }

    /**
     * Stops playback and hides the dialog only when the view was bound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            loadingDialog.hideLoadingView();
        }
    }
}
