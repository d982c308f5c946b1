/*
 * Opens the PictureSelector gallery in three setups: counted images with compression, any media
 * for chat with short videos, and video only with compression. Each entry asks for storage
 * permission through PermissionRequestUtils and builds the picker only inside the granted
 * callback, so nothing opens until permission is given. The shorthand overloads and videoSelector
 * use request code 188, so a caller reading results by that code must tell the pickers apart
 * itself.
 */
package com.net.jiubao.base.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.net.jiubao.R;

import java.util.List;

public class PictureSelectorUitls {
    /**
     * Lets the user pick 1 to maxSelectNum images with preview and compression, with the camera
     * entry hidden; forResult hands the selection back to the activity under requestCode.
     */
    public static void pictureSelector(Activity context, int requestCode, int maxSelectNum) {
        PermissionRequestUtils.requestStorage(context, new PermissionRequestUtils.CallBack() {
            @Override
            public void onGranted(List<String> granted) {
                PictureSelector.create(context)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .previewImage(true)
                        .isCamera(false)
                        .compress(true)
                        .glideOverride(160, 160)
                        .forResult(requestCode);
            }
        });
    }

    /**
     * Chat picker for any media type with image and video previews off; videos must run between 1
     * and 15 seconds.
     */
    public static void chatPictureSelector(Activity context, int requestCode) {
        PermissionRequestUtils.requestStorage(context, new PermissionRequestUtils.CallBack() {
            @Override
            public void onGranted(List<String> granted) {
                PictureSelector.create(context)
                        .openGallery(PictureMimeType.ofAll())
                        .theme(R.style.picture_default_style)
                        .selectionMode(1)
                        .previewImage(false)
                        .previewVideo(false)
                        .isCamera(false)
                        .enablePreviewAudio(false)
                        .videoMinSecond(1)
                        .videoSecond(15)
                        .glideOverride(160, 160)
                        .forResult(requestCode);
            }
        });
    }

    /**
     * Same chat picker, reporting under request code 188.
     */
    public static void chatPictureSelector(Activity context) {
        chatPictureSelector(context, 188);
    }

    /**
     * Defaults to request code 188 and at most six images.
     */
    public static void pictureSelector(Activity context) {
        pictureSelector(context, 188, 6);
    }

    public static void pictureSelector(Activity context, int maxSelectNum) {
        pictureSelector(context, 188, maxSelectNum);
    }


    /**
     * Takes no request code and always reports under 188; videos up to 300 seconds are accepted
     * and compressed.
     */
    public static void videoSelector(Activity context) {
        PermissionRequestUtils.requestStorage(context, new PermissionRequestUtils.CallBack() {
            @Override
            public void onGranted(List<String> granted) {
                PictureSelector.create(context)
                        .openGallery(PictureMimeType.ofVideo())
                        .theme(R.style.picture_default_style)
                        .previewVideo(true)
                        .enablePreviewAudio(false)
                        .isCamera(false)
                        .isZoomAnim(true)
                        .compress(true)// 是否压缩
                        .compressMode(1)
                        .glideOverride(160, 160)
                        .openClickSound(false)
                        .compressGrade(4)
                        .compressMaxKB(1024)
                        .minimumCompressSize(500)
                        .videoSecond(300)
                        .forResult(188);
            }
        });

    }
}
