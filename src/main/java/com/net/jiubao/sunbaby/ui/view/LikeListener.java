package com.net.jiubao.sunbaby.ui.view;

/**
 * Taps on a {@link LikeLayout}: one tap (confirmed, so not part of a double tap) or a double tap.
 */
public interface LikeListener {
    /**
     * 单击
     */
    void singleClick();

    /**
     * 双击
     */
    void doubleClick();
}
