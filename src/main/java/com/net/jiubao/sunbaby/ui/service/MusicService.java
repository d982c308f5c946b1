/*
 * Runs a single looping MediaPlayer to preview a track. It is steered by START, PAUSE and STOP
 * commands in the start intent, and by STOP or PAUSE objects in MUSIC_TYPE events delivered on the
 * main thread. The static musicBean mirrors the track being prepared or played, and it goes back
 * to null whenever the player is released, so outside readers see null once playback ends or
 * fails. Preparation is asynchronous: playback begins in the prepared callback, and a playback
 * error or a setup exception stops the service.
 */
package com.net.jiubao.sunbaby.ui.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.net.jiubao.base.enumstate.MusicEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.sunbaby.bean.MusicBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Plays one background-music track for preview (MusicUtils.start). The track being played is kept
 * in {@link #musicBean}, which the music lists compare by voiceUrl to mark the playing row.
 * MUSIC_TYPE events carrying MusicEnum.STOP / PAUSE (MusicUtils.stop / pause) stop or pause it.
 */
public class MusicService extends Service {

    /**
     * 当前播放的音乐，未播放时为 null
     */
    public static MusicBean musicBean;

    /**
     * Null when nothing is loaded. release is the only place that frees and clears it.
     */
    private MediaPlayer mediaPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here and unregistered in onDestroy, so events are received for the whole life
        // of the service.
        EventBusUtils.register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A missing or unknown enum leaves playback as it is.
            MusicEnum musicEnum = (MusicEnum) intent.getSerializableExtra("enum");
            MusicBean bean = (MusicBean) intent.getSerializableExtra("bean");
            if (musicEnum == MusicEnum.START) {
                start(bean);
            } else if (musicEnum == MusicEnum.PAUSE) {
                pause();
            } else if (musicEnum == MusicEnum.STOP) {
                stop();
            }
        }
        // The system does not restart the service after killing it, so there is no replay that
        // would arrive without a track to play.
        return START_NOT_STICKY;
    }

    /**
     * Starts the given track from the beginning. The same track that is already playing goes on
     * playing; a paused one resumes.
     */
    private void start(MusicBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getVoiceUrl())) {
            return;
        }
        // When the URL matches the loaded track, the player is reused, so a second tap on the
        // playing row does not restart the track from zero.
        if (mediaPlayer != null && musicBean != null && TextUtils.equals(musicBean.getVoiceUrl(), bean.getVoiceUrl())) {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
            return;
        }
        // Frees any previous player before the new bean is recorded, because release also nulls
        // musicBean.
        release();
        musicBean = bean;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(true);
            // Playback starts only once the asynchronous preparation has finished.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                LogUtils.e("music", "play error " + what + "," + extra);
                stop();
                // Returning true marks the error as handled, so no completion callback follows it.
                return true;
            });
            mediaPlayer.setDataSource(bean.getVoiceUrl());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    private void pause() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private void stop() {
        // stopSelf ends the service, so a later start command creates it anew. onDestroy's release
        // then finds nothing left to free.
        release();
        stopSelf();
    }

    private void release() {
        if (mediaPlayer != null) {
            try {
                // Caught because stop is valid only in some player states; catching it lets the
                // release below still run.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        musicBean = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams params) {
        switch (params.getTag()) {
            case MUSIC_TYPE:
                // Compared by identity, which works because enum constants are singletons.
                if (params.getObjParam() == MusicEnum.STOP) {
                    stop();
                } else if (params.getObjParam() == MusicEnum.PAUSE) {
                    pause();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        release();
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
