/*
 * Controls background music for the video features. Playback starts by sending an intent to
 * MusicService, while stop and pause are posted on the event bus under the MUSIC_TYPE tag. A track
 * is downloaded into the camera's video cache folder under a time-based name, its local path is
 * stored on the MusicBean, and the result is reported through a ComListener. sendEvetMsg posts a
 * chosen track on the event bus under the tag that matches the screen that asked for it.
 */
package com.net.jiubao.sunbaby.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.tools.MyToast;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.net.jiubao.base.enumstate.MusicEnum;
import com.net.jiubao.base.enumstate.SelectMusicTypeEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.download.DownloadObserver;
import com.net.jiubao.base.library.rxhttp.interfaces.ILoadingView;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.utils.PermissionRequestUtils;
import com.net.jiubao.sunbaby.bean.MusicBean;
import com.net.jiubao.sunbaby.ui.service.MusicService;

import io.reactivex.disposables.Disposable;

public class MusicUtils {

    /**
     * A null bean does nothing.
     */
    public static void start(Context context, MusicBean bean) {
        if (bean != null) {
            Intent intent = new Intent(context, MusicService.class);
            // The service reads the command under the key "enum" and the track under "bean". The
            // bean must be serializable or parcelable to go into the intent.
            intent.putExtra("enum", MusicEnum.START);
            intent.putExtra("bean", bean);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startService(intent);
            } else {
                context.startService(intent);
            }
        }

    }

    /**
     * Unlike start, stop and pause send no intent; they only post an event, so they have an effect
     * only while something is subscribed to that tag.
     */
    public static void stop() {
        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.MUSIC_TYPE, MusicEnum.STOP));
    }


    public static void pause() {
        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.MUSIC_TYPE, MusicEnum.PAUSE));
    }

    /**
     * synchronized holds the MusicUtils class lock only while this method runs. The permission and
     * download callbacks that run after it returns are not covered.
     */
    public static synchronized void dowloadMuisc(BaseActivity activity, ILoadingView hudProgressUpdate, MusicBean musicBean, ComListener.Listener comListener) {
        long samplingTime = System.currentTimeMillis();
        // The name is fixed when the method is called, from the current time in milliseconds, for
        // example "12345.mp3".
        String fileName = samplingTime + ".mp3";
        hudProgressUpdate.showLoadingView();
        PermissionRequestUtils.requestStorage(activity, permissions -> {
            hudProgressUpdate.showLoadingView();
            // The file goes into JianXiCamera.mVideoCachePath, the same folder used for the
            // camera's cached video.
            RxHttpUtils.downloadFile(musicBean.getVoiceUrl()).subscribe(new DownloadObserver(JianXiCamera.mVideoCachePath, fileName) {
                @Override
                protected void onError(String errorMsg) {
                    hudProgressUpdate.hideLoadingView();
                    MyToast.error("下载失败");
                    LogUtils.e(errorMsg);
                    comListener.onError();
                }

                @Override
                protected void onSuccess(long bytesRead, long contentLength, float percent, boolean isDone, String filePath) {
                    // Progress calls without isDone are ignored. Only the final call hides the
                    // loading view and reports success.
                    if (isDone) {
                        try {
                            hudProgressUpdate.hideLoadingView();
                            // The saved path is the cache folder string followed directly by the
                            // file name, with no separator added. Any exception thrown by the
                            // listener is turned into onError.
                            musicBean.setSaveVoiceUrl(JianXiCamera.mVideoCachePath + fileName);
                            comListener.onSuccess(musicBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            comListener.onError();
                        }
                    }
                }

                @Override
                protected void getDisposable(Disposable disposable) {

                }
            });
        });
    }

    /**
     * Each selection type is posted under the event tag of the same name. Other values post
     * nothing, and a null musicType throws NullPointerException at the switch.
     */
    public static void sendEvetMsg(SelectMusicTypeEnum musicType, MusicBean bean) {
        switch (musicType) {
            case CAMERA_MUSIC:
                EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.CAMERA_MUSIC, bean));
                break;
            case CAMERA_MUSIC_EDITE:
                EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.CAMERA_MUSIC_EDITE, bean));
                break;
            case CAMERA_EDITE:
                EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.CAMERA_EDITE, bean));
                break;
            case CAMERA_LOCAL_EDITE:
                EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.CAMERA_LOCAL_EDITE, bean));
                break;
        }
    }
}
