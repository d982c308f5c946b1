/*
 * Replaces a video's soundtrack with music. It reads the video's length with MediaPlayer, clips
 * the music to that length with Mp4ParseUtil, then muxes the clipped audio with the video into a
 * new file. A duration of -1 marks a failed read, and each step's boolean result decides whether
 * the ComListener gets onSuccess or onError. Opening the custom camera first shows a permission
 * dialog when any required permission is missing.
 */
package com.net.jiubao.sunbaby.utils;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.tools.Mp4ParseUtil;
import com.net.jiubao.base.bean.PermissionBean;
import com.net.jiubao.base.ui.view.CustomPermissionDialog;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.PermissionRequestUtils;
import com.net.jiubao.sunbaby.ui.activity.LiveCameraActivity;

import java.io.IOException;
import java.util.List;

public class VideoUtils {

    /**
     * outPath receives the clipped audio and is then the audio input to the mux; outVideoPath is
     * the final video. For a 15000 ms video the music is clipped to 0..15000 before muxing.
     */
    public static void startEidt(String videoPath, final String outVideoPath, String musicPath, final String outPath, ComListener.Listener listener) {


        long videoDuration = getVideoDuration(videoPath);
        if (videoDuration == -1) {
            listener.onError();
        } else {

            // Passing the long duration selects the three-argument overload that clips directly,
            // not the one that measures a video.
            boolean is = clipSound(musicPath, outPath, videoDuration);
            if (!is) {//裁剪时长

                listener.onError();
                return;
            }

            // onSuccess receives Boolean true; every failure path calls onError once with no
            // details.
            boolean isMux = muxMp3Mp4(outPath, videoPath, outVideoPath);
            if (isMux) {
                listener.onSuccess(isMux);
            } else {
                listener.onError();
            }
        }
    }

    /**
     * 裁剪音乐时长
     */
    public static boolean clipSound(String videoPath, String musicPath, final String outPath) {
        // Only the length of the file given first is used. The music file is then clipped to that
        // length and written to outPath.
        long videoDuration = getVideoDuration(videoPath);
        if (videoDuration == -1) {
            return false;
        } else {

            boolean is = clipSound(musicPath, outPath, videoDuration);
            if (!is) {//裁剪时长

                return false;
            } else {
                return true;
            }


        }
    }

    /**
     * 获取视频时长
     */
    public static long getVideoDuration(String videoPath) {

        // 获取时长
        MediaPlayer mPlayer = new MediaPlayer();
        // Starts at -1 so that any failure before getDuration leaves the failure marker in place.
        long duration = -1;
        try {
            mPlayer.setDataSource(videoPath);
            mPlayer.prepare();
            duration = mPlayer.getDuration();
            LogUtils.i("music", "时长：" + duration);

        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            mPlayer.release();
            // The return in finally decides the result in every case. It also discards any
            // exception thrown in the try, not only IOException, so a failure before the duration
            // is read yields -1.
            return duration;
        }


    }

    /**
     * 裁剪mp3
     *
     * @return true 成功
     */
    public static boolean clipSound(String videoPath, final String outPath, long duration) {


        // Clips from the start. The long is narrowed to int, so a duration above Integer.MAX_VALUE
        // would wrap.
        return Mp4ParseUtil.clip(videoPath, outPath, 0, (int) duration);

    }

    /**
     * 合成
     */
    public static boolean muxMp3Mp4(String audioPath, String videoPath, String outPutPath) {
        // true unless muxMp3Mp4 throws. Any exception is printed and turned into false.
        boolean is = true;
        try {
            Mp4ParseUtil.muxMp3Mp4(audioPath, videoPath, outPutPath);
        } catch (Exception e) {
            e.printStackTrace();
            is = false;
        }

        return is;

    }

    /**
     * If any listed permission is not granted, a dialog that cannot be cancelled lists them. Its
     * click, whatever value is passed in, logs the event and opens the camera. With all granted,
     * both steps run at once.
     */
    public static void openCameraVideo(final Activity activity) {
        List<PermissionBean> list = PermissionRequestUtils.permissionBeanList();
        boolean isAll = true;
        for (PermissionBean pb : list) {
            if (!pb.isGranted()) {
                isAll = false;
            }
        }
        if (!isAll) {
            final CustomPermissionDialog dialog = new CustomPermissionDialog(activity, list, new ComListener.LeftClickListener() {
                @Override
                public void onClick(int which) {
                    BaiduMobEventUtils.eventA27(activity);
                    startOpenCustomCameraVideo(activity);
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        } else {

            BaiduMobEventUtils.eventA27(activity);
            startOpenCustomCameraVideo(activity);
        }

    }

    public static void startOpenCustomCameraVideo(Activity activity) {

        Intent intent = new Intent(activity, LiveCameraActivity.class);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            intent.putExtra("type", 2);
            // The result comes back to the activity's onActivityResult under request code 909. The
            // launch is skipped if no activity resolves the intent.
            activity.startActivityForResult(intent, 909);
        }
    }


}
