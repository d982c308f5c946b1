package com.net.jiubao.live.ui.utils;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.IMediaController;

/**
 * A minimal media controller for the PLDroid video view: a tap on the playing video (show) pauses
 * the playback, onStart (the start button, or a tap on the paused video) resumes it. Every change is reported to the OnPlayListener and to the
 * PlayControllerBackCall.
 */
public class PlayController extends FrameLayout implements IMediaController {

    public interface OnPlayListener {
        void onPlayStart();

        void onPlayPause();
    }

    private MediaPlayerControl player;
    private View anchor;
    private boolean showing;
    private boolean enabled = true;
    private final PlayControllerBackCall backCall;
    private OnPlayListener onPlayListener;

    public PlayController(Context context, PlayControllerBackCall backCall) {
        super(context);
        this.backCall = backCall;
    }

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    /**
     * 开始播放
     */
    public void onStart() {
        if (player != null && !player.isPlaying()) {
            player.start();
        }
        showing = false;
        if (onPlayListener != null) {
            onPlayListener.onPlayStart();
        }
        if (backCall != null) {
            backCall.play(true);
        }
    }

    /**
     * 暂停播放
     */
    public void onPause() {
        if (player != null && player.isPlaying() && player.canPause()) {
            player.pause();
        }
        if (onPlayListener != null) {
            onPlayListener.onPlayPause();
        }
        if (backCall != null) {
            backCall.play(false);
        }
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
    }

    @Override
    public void show() {
        show(0);
    }

    @Override
    public void show(int timeout) {
        if (!enabled) {
            return;
        }
        showing = true;
        onPause();
    }

    @Override
    public void hide() {
        showing = false;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.enabled = enabled;
    }

    /**
     * The video view itself: a tap pauses a playing video and resumes a paused one.
     */
    @Override
    public void setAnchorView(View view) {
        this.anchor = view;
        if (anchor != null) {
            anchor.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (player != null && player.isPlaying()) {
                        show();
                    } else {
                        onStart();
                    }
                }
            });
        }
    }
}
