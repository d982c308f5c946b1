package com.net.jiubao.live.ui.utils;

/**
 * Tells the owner of a PlayController that playback was started (true) or paused (false) from the
 * controller.
 */
public interface PlayControllerBackCall {
    void play(boolean isPlay);
}
