// Stand-in for PLDroidPlayer (com.pili.pldroid.player), written from this app's calls.
package com.pili.pldroid.player;

public interface PLOnSeekCompleteListener {
    void onSeekComplete();
}
