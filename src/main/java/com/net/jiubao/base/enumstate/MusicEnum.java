/*
 * Playback control commands as plain constants without attached values.
 */
package com.net.jiubao.base.enumstate;

/**
 * 音乐播放控制
 */
public enum MusicEnum {
    START,
    STOP,
    PAUSE
}
