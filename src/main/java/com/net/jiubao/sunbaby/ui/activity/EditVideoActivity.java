/*
 * Screen that previews a video on a loop and, when Next is pressed, either passes the video on
 * unchanged or first lays the chosen music over it on an IO thread, then opens the release screen.
 * initViews reads the intent extras, stores the video length in the static videoTime, and starts
 * looping playback once the VideoView is prepared. Music choices arrive as EventBus events while
 * the activity is registered; each one replaces musicBean and updates the label. onDestroy
 * disposes the mixing job, stops playback and unregisters from EventBus.
 */
package com.net.jiubao.sunbaby.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.constants.GlobalConstants;
import com.net.jiubao.base.enumstate.SelectMusicTypeEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.person.ui.acitivity.ReleaseVideoActivity;
import com.net.jiubao.sunbaby.bean.MusicBean;
import com.net.jiubao.sunbaby.utils.VideoUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 编辑视频
 * <p>
 * Extras: "video_path" (the video, required), "camera" (true when it was just recorded) and "bean"
 * (MusicBean picked before recording, optional). Plays the video in a loop and lets the user pick
 * background music (SelectMuiscActivity; the pick comes back as CAMERA_MUSIC_EDITE, CAMERA_EDITE or
 * CAMERA_LOCAL_EDITE). "Next" lays the music over the video (VideoUtils.startEidt) and opens
 * ReleaseVideoActivity with the resulting "video_path" and the music as "bean".
 */
public class EditVideoActivity extends BaseActivity {

    /**
     * Length of the video being edited, in milliseconds (0 until read). The music pickers refuse
     * music shorter than this.
     */
    public static long videoTime = 0;

    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.music_layout)
    LinearLayout musicLayout;
    @BindView(R.id.music_name)
    TextView musicName;
    @BindView(R.id.next_btn)
    TextView nextBtn;

    String videoPath;
    boolean camera;
    MusicBean musicBean;
    Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so anything in the base class's onCreate that reads this flag
        // already sees false.
        standardImmersionBar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_video);
        initViews();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; music picks are received only while the
        // activity is registered.
        EventBusUtils.register(this);
        videoPath = getIntent().getStringExtra("video_path");
        camera = getIntent().getBooleanExtra("camera", false);
        musicBean = (MusicBean) getIntent().getSerializableExtra("bean");
        // An empty path gives -1, and the next line clamps that to 0. A negative length from
        // getVideoDuration is clamped the same way, so videoTime is never negative.
        long duration = ObjectUtils.isEmpty(videoPath) ? -1 : VideoUtils.getVideoDuration(videoPath);
        // Because this field is static, the value outlives the activity, and opening another
        // EditVideoActivity overwrites it.
        videoTime = Math.max(duration, 0);
        showMusicName();
        if (ObjectUtils.isNotEmpty(videoPath)) {
            videoView.setVideoPath(videoPath);
            // Looping is switched on in the prepared MediaPlayer before playback starts; nothing
            // here calls start before preparation finishes.
            videoView.setOnPreparedListener(mp -> {
                mp.setLooping(true);
                videoView.start();
            });
            // Returning true marks every playback error as handled, so VideoView shows no error
            // dialog to the user.
            videoView.setOnErrorListener((mp, what, extra) -> true);
        }
    }

    private void showMusicName() {
        if (musicBean != null) {
            // Concatenating with an empty string makes a null title display as the text "null"
            // instead of throwing.
            musicName.setText("" + musicBean.getVoiceTitle());
        } else {
            musicName.setText("选择音乐");
        }
    }

    /**
     * Which entry the music picker reports back with.
     */
    private SelectMusicTypeEnum getMusicType() {
        // Videos that were not just recorded always report back as CAMERA_LOCAL_EDITE. Recorded
        // videos use CAMERA_MUSIC_EDITE when music was picked before recording and CAMERA_EDITE
        // otherwise.
        if (!camera) {
            return SelectMusicTypeEnum.CAMERA_LOCAL_EDITE;
        }
        return musicBean != null ? SelectMusicTypeEnum.CAMERA_MUSIC_EDITE : SelectMusicTypeEnum.CAMERA_EDITE;
    }

    @OnClick(R.id.music_layout)
    void selectMusic(View v) {
        Intent intent = new Intent(baseActivity, SelectMuiscActivity.class);
        // The enum is passed as a Serializable extra, and the picker uses it to choose the event
        // tag that onEventMainThread listens for.
        intent.putExtra("enum", getMusicType());
        ActivityUtils.startActivity(intent);
    }

    @OnClick(R.id.back)
    void back(View v) {
        ActivityUtils.finishActivity(baseActivity);
    }

    @OnClick(R.id.next_btn)
    void next(View v) {
        if (ObjectUtils.isEmpty(videoPath)) {
            MyToast.error("视频不存在");
            return;
        }
        // If there is no music, or the music has no save path, the original video is released as
        // it is and no mixing runs.
        if (musicBean == null || ObjectUtils.isEmpty(musicBean.getSaveVoiceUrl())) {
            release(videoPath, null);
            return;
        }
        // Music: clip it to the video's length and mux it in, off the main thread.
        File dir = new File(GlobalConstants.VIDEO_CACHE_PATH);
        // The return value of mkdirs is ignored; when the directory already exists it simply
        // returns false and changes nothing.
        dir.mkdirs();
        // A single millisecond timestamp names both output files, so the video and audio of one
        // run share a base name.
        long time = System.currentTimeMillis();
        final String outVideoPath = new File(dir, time + ".mp4").getAbsolutePath();
        final String outSoundPath = new File(dir, time + ".mp3").getAbsolutePath();
        final String musicPath = musicBean.getSaveVoiceUrl();
        loadingDialog.showLoadingView();
        // The listener's callback becomes one true or false value followed by completion.
        // startEidt runs on an IO thread, and the result is handled on the main thread.
        disposable = Observable.<Boolean>create(emitter -> VideoUtils.startEidt(videoPath, outVideoPath, musicPath, outSoundPath, new ComListener.Listener() {
            @Override
            public void onSuccess(Object o) {
                emitter.onNext(true);
                emitter.onComplete();
            }

            @Override
            public void onError() {
                emitter.onNext(false);
                emitter.onComplete();
            }
        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    loadingDialog.hideLoadingView();
                    // Only on success is the mixed file released, together with the music, so the
                    // release screen receives it as "bean".
                    if (success) {
                        release(outVideoPath, musicBean);
                    } else {
                        MyToast.error("视频合成失败");
                    }
                }, throwable -> {
                    loadingDialog.hideLoadingView();
                    MyToast.error("视频合成失败");
                });
    }

    /**
     * 发布视频
     */
    private void release(String path, MusicBean bean) {
        Intent intent = new Intent(baseActivity, ReleaseVideoActivity.class);
        intent.putExtra("video_path", path);
        // bean is added only when one is given, so a release without music carries no "bean"
        // extra.
        if (bean != null) {
            intent.putExtra("bean", bean);
        }
        ActivityUtils.startActivity(intent);
        // Finishing here means the back button on the release screen does not return to this
        // editor.
        ActivityUtils.finishActivity(baseActivity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams params) {
        // Tags not listed below are ignored.
        switch (params.getTag()) {
            //选择的背景音乐
            case CAMERA_MUSIC_EDITE:
            case CAMERA_EDITE:
            case CAMERA_LOCAL_EDITE:
                // Events with these tags whose payload is not a MusicBean leave the current choice
                // unchanged.
                if (params.getObjParam() instanceof MusicBean) {
                    musicBean = (MusicBean) params.getObjParam();
                    showMusicName();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the looping preview after onPause paused it, but only when there is a video path
        // to play.
        if (videoView != null && ObjectUtils.isNotEmpty(videoPath) && !videoView.isPlaying()) {
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending mixing result from being delivered, so no release or toast
        // runs after the activity is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
        // Matches the register call in initViews, so no further music events reach this destroyed
        // activity.
        EventBusUtils.unregister(this);
    }
}
