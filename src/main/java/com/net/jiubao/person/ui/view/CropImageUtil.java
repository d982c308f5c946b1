/*
 * Starts the image clipping screen for a picture path. Once a result code comes back, it loads the
 * clipped file as a bitmap, but only when the result is OK and the file exists.
 */
package com.net.jiubao.person.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.net.jiubao.base.utils.FileUtil;
import com.net.jiubao.base.utils.ImageUtil;
import com.net.jiubao.person.ui.acitivity.ClipImageActivity;

public class CropImageUtil {

    /**
     * 打开裁剪界面
     * path 图片路径
     * from 来源标识，随 Intent 传给裁剪界面
     */
    public static void cropImage(Activity activity, String path, boolean needDelete, String from) {
        //跳转到裁剪
        Intent intent = new Intent(activity, ClipImageActivity.class);
        // The extras go under the keys "path" and "from". The screen that reads them must use the
        // same keys.
        intent.putExtra("path", path);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    public static Bitmap getCropImageBitmap(String path, int resultCode) {
        /**
         * 只取出resultcode为-1(RESULT_OK)且文件存在的结果
         */
        Bitmap bmp = null;
        // -1 equals Activity.RESULT_OK. Any other code, such as a cancel, returns null without
        // touching the file.
        if (resultCode == -1) {
            if (FileUtil.isExists(path)) {
                bmp = ImageUtil.loadImage(path);
            }
        }
        return bmp;
    }
}
