// Stand-in for PLDroidPlayer (com.pili.pldroid.player), written from this app's calls.
package com.pili.pldroid.player;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

/** A player without a decoder: it keeps its source and state, and never prepares or plays. */
public class PLMediaPlayer {
    private String dataSource;
    private boolean playing;
    private PLOnPreparedListener onPreparedListener;

    public PLMediaPlayer(Context context) {
    }

    public void setDataSource(String path) throws IOException {
        dataSource = path;
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPreparedListener = listener;
    }

    /** Would report onPrepared when ready; no media engine here, so it never does. */
    public void prepareAsync() {
    }

    public void start() {
        playing = dataSource != null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stop() {
        playing = false;
    }

    public void release() {
        dataSource = null;
        playing = false;
    }
}
