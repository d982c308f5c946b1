/*
 * A VideoView that fills whatever size its layout allows, instead of shrinking to keep the video's
 * aspect ratio.
 */
package com.net.jiubao.shop.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {

    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a default of 0 takes the size from the spec for EXACTLY and AT_MOST,
        // and gives 0 when the spec is UNSPECIFIED.
        int defaultWid = getDefaultSize(0, widthMeasureSpec);
        int defaultHei = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(defaultWid, defaultHei);
    }
}
