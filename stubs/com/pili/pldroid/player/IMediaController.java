// Stand-in for PLDroidPlayer (com.pili.pldroid.player), written from this app's calls.
package com.pili.pldroid.player;

import android.view.View;

/** A playback control panel attached to a video view. */
public interface IMediaController {
    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();

    void setEnabled(boolean enabled);

    void setAnchorView(View view);

    interface MediaPlayerControl {
        void start();

        void pause();

        boolean isPlaying();

        boolean canPause();
    }
}
