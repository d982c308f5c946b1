/*
 * Plays a local video whose path comes from the intent extra "video_path". It restarts playback
 * when a clip finishes and again in every onResume, so the video loops. start does nothing when
 * the path is empty. The view's click listener stops playback and closes the screen, and a
 * playback error stops the view.
 */
package com.net.jiubao.person.ui.acitivity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.utils.ComListener2;
import com.net.jiubao.person.utils.AdaptiveVideoView;

public class PreviewReleaseVideoActivity extends BaseActivity {
    @BindView(R.id.videoView)
    AdaptiveVideoView videoView;

    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        standardImmersionBar = false;
        super.onCreate(savedInstanceState);
        // Set before any listener uses it, since the click listener and onBackPressed finish this
        // activity through baseActivity.
        baseActivity = this;
        setContentView(R.layout.activity_person_preview_release_video);
        ButterKnife.bind(this);
        initViews();
        ImmersionBar.with(this).navigationBarColor(R.color.black).init();
        // Restarting on completion makes the video loop for as long as the screen is open.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                start();
            }
        });
    }

    @Override
    public void initViews() {
        // Read once; a missing extra leaves path null, and start then does nothing.
        path = getIntent().getStringExtra("video_path");
    }


    @Override
    protected void onResume() {
        super.onResume();
        start();
    }

    /**
     * Each call sets the path and both listeners again before starting, so it serves as both the
     * first start and a restart.
     */
    public void start() {
        if (!TextUtils.isEmpty(path)) {
            videoView.setVideoPath(path);
            videoView.setListener(new ComListener2.ClickListener() {
                @Override
                public void onClick() {
                    videoView.stopPlayback();
                    ActivityUtils.finishActivity(baseActivity);
                }
            });
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    videoView.stopPlayback();
                    // Returning false leaves the error unhandled, so the platform's default error
                    // handling still runs.
                    return false;
                }
            });
            videoView.start();
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the activity through ActivityUtils instead of the default back handling.
        ActivityUtils.finishActivity(baseActivity);
    }
}
