/*
 * Describes one hint view placed next to the highlighted target; Guide measures the view and
 * positions it from the anchor, the fit value and the offsets.
 */
package com.net.jiubao.base.library.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 引导层上显示的提示控件，位置相对高亮的目标控件
 */
public interface Component {

    /**
     * Read by Guide.fit; any other value centers the view.
     */
    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    /**
     * Guide treats any unknown anchor as ANCHOR_BOTTOM.
     */
    int ANCHOR_LEFT = 1;
    int ANCHOR_RIGHT = 2;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_TOP = 3;
    int ANCHOR_OVER = 5;

    View getView(LayoutInflater inflater);

    /**
     * 相对目标的方位，ANCHOR_*
     */
    int getAnchor();

    /**
     * 与目标的对齐方式，FIT_*
     */
    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
