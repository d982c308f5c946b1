/*
 * Entry points into music selection, as plain constants without values.
 */
package com.net.jiubao.base.enumstate;

/**
 * 选择音乐的入口
 */
public enum SelectMusicTypeEnum {
    CAMERA_MUSIC,
    CAMERA_MUSIC_EDITE,
    CAMERA_EDITE,
    CAMERA_LOCAL_EDITE
}
