/*
 * A video view that sizes itself to an aspect ratio the caller supplies through the two size
 * setters. In portrait space a portrait video fills it, and in landscape space a landscape video
 * fills it; otherwise one side is derived from the ratio. With the 1×1 defaults it measures like a
 * plain VideoView. Every touch is consumed and reported to an optional click listener.
 */
package com.net.jiubao.person.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.VideoView;

import com.net.jiubao.base.utils.ComListener2;

public class BabyVideoView extends VideoView {

    private int mVideoWidth = 1080;
    private int mVideoHeight = 1920;
    /**
     * 1×1 marks an unknown size. Only the ratio of the two values matters.
     */
    private int videoRealW = 1;
    private int videoRealH = 1;

    public BabyVideoView(Context context) {
        super(context);
    }

    public BabyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BabyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Setting a size does not request a new layout, so the value is used at the next measure pass.
     */
    public void setVideoRealW(int videoRealW) {
        this.videoRealW = videoRealW;
    }

    public void setVideoRealH(int videoRealH) {
        this.videoRealH = videoRealH;
    }

    public void setListener(ComListener2.ClickListener listener) {
        this.listener = listener;
    }

    private ComListener2.ClickListener listener;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        // In portrait space, a portrait video fills it. Otherwise the view keeps the full width
        // and derives its height, e.g. 720 wide with a 1280×720 video gives 720 × 720/1280 = 405.
        if (height > width) {
            if (videoRealH > videoRealW) {
                mVideoHeight = height;
                mVideoWidth = width;
            } else {
                mVideoWidth = width;
                float wid = (float) videoRealH / (float) videoRealW;
                mVideoHeight = (int) (mVideoWidth * wid);
            }
        } else {
            // In landscape or square space, a portrait video fills the height and derives its
            // width, e.g. 720 high with a 720×1280 video gives 405. Otherwise the view fills the
            // space.
            if (videoRealH > videoRealW) {
                mVideoHeight = height;
                float wid = (float) videoRealW / (float) videoRealH;
                mVideoWidth = (int) (mVideoHeight * wid);
            } else {
                mVideoHeight = height;
                mVideoWidth = width;
            }
        }
        //这里如果不理解可以好好理解一下，我们这个地方像是一个二维坐标，那么X轴显然是宽, 那么Y就是高，
        // 假如原视频的坐标位置是2，1 => 宽为2，高为1化简后是2：1的比例，我们现在xy轴各扩大为原来的两倍变成 4，2 这时候依然等于原始视频的比例
        //按照16：9的视频为例子的话我有一个960的宽，我要保证按照16：9的比例就是要一个540的高
        if (videoRealH == videoRealW && videoRealH == 1) {
            //视频真实尺寸未知，使用默认测量
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (videoRealH > videoRealW) {
            //全屏显示
            setMeasuredDimension(mVideoWidth, mVideoHeight);
        } else {
            //自适应，按照自己的设计
            setMeasuredDimension(mVideoWidth, mVideoHeight);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This is called for every touch event, so one tap triggers at least two calls, one for
        // down and one for up.
        if (listener != null) {
            listener.onClick();
        }
        // Consumes every touch without calling the base class's handling.
        return true;
    }
}
