/*
 * Starts system activities to pick an image, take a photo or record a video, each through
 * startActivityForResult so the result reaches the caller's onActivityResult with the given
 * request code. Every method silently does nothing when FileUtil.isSDCardReady reports false. The
 * camera methods also return early when fileName is null or empty, so the caller gets no result in
 * those cases.
 */
package com.net.jiubao.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import com.net.jiubao.main.ui.activity.BaseApplication;

import java.io.File;

/**
 * 调取本地相册和照相机的工具
 *
 */
public class MediaUtil {

    /**
     * 打开本地相册 选择一张存在的照片
     *
     * @param activity    activity
     * @param requestCode 请求码 区分不同的事件
     */
    public static void takeImageFromAlbum(Activity activity, int requestCode) {
        if (!FileUtil.isSDCardReady()) {
            return;
        }
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // No output file is given here, so the picked image comes back as the data URI of the
        // result intent.
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * 打开照相机 默认提供指定路径
     *
     * @param activity    activity
     * @param requestCode 请求码
     */
    public static void takeImageFromCameraToFile(FragmentActivity activity, int requestCode, String fileName) {
        // The camera writes straight into fileName, so a path is required.
        if (fileName == null || fileName.length() == 0) {
            return;
        }
        if (!FileUtil.isSDCardReady()) {
            return;
        }
        Intent intent = new Intent();
        // 指定开启系统相机的Action
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // 根据文件地址创建文件
        File file = new File(fileName);
        Uri uri;
        // 把文件地址转换成Uri格式
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(BaseApplication.mContext, BaseApplication.mContext.getPackageName() + ".FileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        // 设置系统相机拍摄照片完成后图片文件的存放地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开照相机录像 到指定路径
     *
     * @param activity    activity
     * @param requestCode 请求码
     */
    public static void takeVideioFromCameraToFile(FragmentActivity activity, int requestCode, String fileName) {
        if (fileName == null || fileName.length() == 0) {
            return;
        }
        if (!FileUtil.isSDCardReady()) {
            return;
        }
        Intent intent = new Intent();
        // 指定开启系统相机的Action
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        // 根据文件地址创建文件
        File file = new File(fileName);
        Uri uri;
        // 把文件地址转换成Uri格式
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(BaseApplication.mContext, BaseApplication.mContext.getPackageName() + ".FileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        // 设置系统相机拍摄视频完成后视频文件的存放地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The limit is in seconds, so recording stops at 15 seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        activity.startActivityForResult(intent, requestCode);
    }

}
