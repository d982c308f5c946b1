/*
 * Test screen for video and audio edits on files under GlobalConstants.VIDEO_STORAGE_DIR.
 * initViews fills the text views with fixed input and output paths and starts an asynchronous
 * preview player. Each button in click reads those paths back from the text views and passes them
 * to Mp4ParseUtil, a one-off MediaPlayer or VideoUtils. The text views are therefore the state
 * shared between setup and the handlers. onDestroy stops and releases the preview player.
 */
package com.net.jiubao.sunbaby.ui.activity;

import android.media.MediaPlayer;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.tools.Mp4ParseUtil;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.constants.GlobalConstants;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.sunbaby.utils.VideoUtils;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnPreparedListener;

import java.io.File;
import java.io.IOException;

public class TestVideoActivity extends BaseActionBarActivity {
    /**
     * Each path field is read with getText().toString() at click time, so whatever text it holds
     * is the path an operation uses.
     */
    @BindView(R.id.original_url)
    TextView originalUrl;  //原始文件路径
    @BindView(R.id.sound_url)
    TextView soundUrl;  //原始音乐路径
    @BindView(R.id.save_no_sound_video_url)
    TextView saveNoSoundVideoUrl;  //保存无声视频地址
    @BindView(R.id.save_sound_url)
    TextView saveSoundUrl;  //保存声音地址
    @BindView(R.id.save_merge_video_url)
    TextView saveMergeVideoUrl;  //视频合成地址
    @BindView(R.id.sound_clip_url)
    TextView soundClipUrl;  //音乐剪切地址
    @BindView(R.id.SurfaceView)
    SurfaceView mSurfaceHolder;  //预览控件

    /**
     * Created in initViews and released and nulled in onDestroy; the null check there covers
     * destruction before initViews has run.
     */
    PLMediaPlayer mMediaPlayer;



    @Override
    public void initViews() {
        setToolbarTitleTv("测试视频编辑");
        // Every path is VIDEO_STORAGE_DIR with a relative name appended directly, so that
        // directory value must end in a separator; for example, a directory of /x/ gives
        // /x/video.mp4.
        originalUrl.setText(GlobalConstants.VIDEO_STORAGE_DIR +"video.mp4");
        soundUrl.setText(GlobalConstants.VIDEO_STORAGE_DIR +"sound.mp3");
        saveNoSoundVideoUrl.setText(GlobalConstants.VIDEO_STORAGE_DIR +"split/splitVideo.mp4");
        saveSoundUrl.setText(GlobalConstants.VIDEO_STORAGE_DIR +"split/splitSound.aac");
        saveMergeVideoUrl.setText(GlobalConstants.VIDEO_STORAGE_DIR +"merge/mergeVideo.mp4");
        soundClipUrl.setText(GlobalConstants.VIDEO_STORAGE_DIR +"soundClip/soundClip.mp3");


        //预览播放
        mMediaPlayer = new PLMediaPlayer(baseActivity);
        try {
            // If setting the source throws, the error is only printed and setup still goes on to
            // attach the display and prepare.
            mMediaPlayer.setDataSource("http://media.example/15.我怎么这么好看_mixdown.mp3");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The surface is attached before preparation starts, so frames have somewhere to render
        // once playback begins.
        mMediaPlayer.setDisplay(mSurfaceHolder.getHolder());
        // Playback starts only in this callback, which fires after the prepareAsync call below
        // finishes in the background.
        mMediaPlayer.setOnPreparedListener(new PLOnPreparedListener() {
            @Override
            public void onPrepared(int i) {
                mMediaPlayer.start();
            }
        });
        mMediaPlayer.prepareAsync();
    }

    /**
     * One handler serves all eight bound buttons and picks the operation by the clicked view's id.
     */
    @OnClick({R.id.split_video, R.id.split_sound,R.id.eidt_sound,R.id.sound_info_btn,R.id.sound_clip_btn,R.id.sound_change,R.id.all,R.id.start_mp3})
    void click(View view){
        switch (view.getId())
        {
            case R.id.split_video://视频分离，获取无声视频
                // Source and target are both read from the text views set in initViews.
                Mp4ParseUtil.splitMp4(originalUrl.getText().toString(),saveNoSoundVideoUrl.getText().toString());
                break;
            case R.id.split_sound://音频分离，获取声音
                Mp4ParseUtil.splitAac(originalUrl.getText().toString(),saveSoundUrl.getText().toString());
                break;
            case R.id.eidt_sound://无声视频和音频合成
                try {
                    // The audio input is a fixed sound.m4a path under the storage directory rather
                    // than a text view; an IOException here is printed and reported to the user
                    // with an error toast.
                    Mp4ParseUtil.muxM4AMp4(GlobalConstants.VIDEO_STORAGE_DIR +"sound.m4a",originalUrl.getText().toString(),saveMergeVideoUrl.getText().toString());
                } catch (IOException e) {
                    e.printStackTrace();
                    MyToast.error("合并失败");
                }
                break;
            case R.id.sound_change:
                File file = new File(soundUrl.getText().toString());
                break;
            case R.id.sound_clip_btn://裁剪音乐
                // The clip runs from 0 to 20 * 1000 = 20000, the first 20 seconds per the inline
                // note, and the returned boolean is shown as a toast, so the user sees either true
                // or false.
                boolean retn = Mp4ParseUtil.clip(soundUrl.getText().toString(),soundClipUrl.getText().toString(),0, 20 * 1000);//截取前20秒
                MyToast.info(retn+"");
                break;
            case R.id.sound_info_btn:
                // A separate MediaPlayer is prepared synchronously just to log the duration, and
                // the finally block releases it whether or not setDataSource or prepare throws.
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(originalUrl.getText().toString());
                    mediaPlayer.prepare();
                    LogUtils.i("music","时长："+mediaPlayer.getDuration());
                }catch (IOException e){
                    e.printStackTrace();
                } finally {
                    mediaPlayer.release();
                }
                break;
            case R.id.all:
                // The loading view is shown before the edit starts and hidden in both callbacks,
                // so either outcome clears it.
                loadingDialog.showLoadingView();
                VideoUtils.startEidt(originalUrl.getText().toString(), saveMergeVideoUrl.getText().toString(),soundUrl.getText().toString(), soundClipUrl.getText().toString(), new ComListener.Listener() {
                    @Override
                    public void onSuccess(Object object) {
                        loadingDialog.hideLoadingView();
                        MyToast.success("视频处理成功");
                    }

                    @Override
                    public void onError() {
                        loadingDialog.hideLoadingView();
                        MyToast.error("视频处理失败");
                    }
                });
                break;
            case R.id.start_mp3:
                // Makes the same VideoUtils.startEidt call, with the same arguments and feedback,
                // as the all case above.
                loadingDialog.showLoadingView();
                VideoUtils.startEidt(originalUrl.getText().toString(), saveMergeVideoUrl.getText().toString(),soundUrl.getText().toString(), soundClipUrl.getText().toString(), new ComListener.Listener() {
                    @Override
                    public void onSuccess(Object object) {
                        loadingDialog.hideLoadingView();
                        MyToast.success("视频处理成功");
                    }

                    @Override
                    public void onError() {
                        loadingDialog.hideLoadingView();
                        MyToast.error("视频处理失败");
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (mMediaPlayer != null) {
            // stop comes before release, and nulling the field lets the null check skip this block
            // on any later pass.
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected int setContentViewId() {
        // The layout must contain every id bound by the companion binding class, or the required
        // lookups fail when binding runs.
        return R.layout.activity_test;
    }
}
