/*
 * A video view that sizes itself to the video's aspect ratio. setVideoPath records the video's
 * real width and height from a thumbnail or, failing that, from media metadata and the first
 * frame. onMeasure then reads those values to choose a size within the space the parent offers.
 * While the real size is still the 1×1 default, onMeasure falls back to the normal VideoView
 * measurement. Every touch event is consumed and reported to an optional click listener.
 */
package com.net.jiubao.person.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.VideoView;

import com.blankj.utilcode.util.LogUtils;
import com.net.jiubao.base.utils.ComListener2;

import java.util.HashMap;
import java.util.Map;

public class AdaptiveVideoView extends VideoView {

    /**
     * These are the output of onMeasure. Every branch there overwrites both before they are used,
     * so these starting values are never read.
     */
    private int mVideoWidth = 1080;
    private int mVideoHeight = 1920;
    /**
     * The real video size. 1×1 marks "unknown" and is checked at the end of onMeasure; only the
     * ratio of the two values affects the result.
     */
    private int videoRealW = 1;
    private int videoRealH = 1;
    private Map<String, String> map = new HashMap<String, String>();

    public AdaptiveVideoView(Context context) {
        super(context);
    }

    public AdaptiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptiveVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVideoPath(String path) {
        super.setVideoPath(path);
        String heightStr;
        String widthStr;
        Bitmap frame;
        // When a thumbnail can be decoded, its pixel width and height are taken as the video's.
        // Only their ratio is used later.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        if (bitmap != null) {
            videoRealH = bitmap.getHeight();
            videoRealW = bitmap.getWidth();
        } else {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
            retriever.setDataSource(path);
            heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            try {
                // The frame is grabbed before the metadata strings are parsed. If the height
                // string is null or not numeric, parseInt throws and nothing is updated. If only
                // the width fails, the height is updated alone. In both cases the frame size is
                // skipped.
                frame = retriever.getFrameAtTime();
                videoRealH = Integer.parseInt(heightStr);
                videoRealW = Integer.parseInt(widthStr);
                // When a frame is available, its pixel size overrides the metadata numbers.
                if (frame != null) {
                    videoRealH = frame.getHeight();
                    videoRealW = frame.getWidth();
                }
                LogUtils.aTag("AdaptiveVideoView", "图片第一帧大小---" + videoRealW + "---" + videoRealH);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Release runs in finally, so the retriever's native resources are freed on
                    // every path, including after a caught exception.
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 点击事件
     */
    public void setListener(ComListener2.ClickListener listener) {
        this.listener = listener;
    }

    private ComListener2.ClickListener listener;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for AT_MOST and EXACTLY and 0 for UNSPECIFIED.
        // These values are the space offered, not the video size.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        LogUtils.aTag("AdaptiveVideoView", "onMeasure图片大小---" + width + "---" + height);
        // In portrait space, a portrait video fills it. A landscape or square video keeps the full
        // width and derives its height, e.g. width 1080 with a 1920×1080 video gives 1080 ×
        // 1080/1920 = 607.
        if (height > width) {
            if (videoRealH > videoRealW) {
                mVideoHeight = height;
                mVideoWidth = width;
                LogUtils.aTag("AdaptiveVideoView", "如果视频资源是竖屏图片大小---" + mVideoWidth + "---" + mVideoHeight);
            } else {
                mVideoWidth = width;
                float wid = (float) videoRealH / (float) videoRealW;
                mVideoHeight = (int) (mVideoWidth * wid);
                LogUtils.aTag("AdaptiveVideoView", "如果视频资源是横屏图片大小---" + mVideoWidth + "---" + mVideoHeight);
            }
        } else {
            // In landscape or square space, a portrait video keeps the full height and derives its
            // width, e.g. height 1080 with a 1080×1920 video gives 1080 × 1080/1920 = 607.
            // Otherwise the space is filled.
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
            LogUtils.aTag("AdaptiveVideoView", "什么也不用做图片大小---" + widthMeasureSpec + "---" + heightMeasureSpec);
            // Both sides still at 1 means no real size was recorded, so the base VideoView
            // measurement is used. A genuine 1×1 video would also land here.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            LogUtils.aTag("AdaptiveVideoView", "最终做图片大小---" + mVideoWidth + "---" + mVideoHeight);
            // The computed size is set directly, without resolving it against the measure specs
            // again.
            setMeasuredDimension(mVideoWidth, mVideoHeight);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This fires for every event in a gesture (down, move and up alike), so one tap reaches
        // the listener at least twice.
        if (listener != null) {
            listener.onClick();
        }
        // Returning true consumes every touch, and the base class's touch handling is never
        // called.
        return true;
    }
}
