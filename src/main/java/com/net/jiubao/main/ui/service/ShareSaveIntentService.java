/*
 * Renders two share bitmaps from bundled mipmap icons with ShareUtils.getShareBitmap and saves
 * each as a PNG under the app's external files area. The work runs on the IntentService worker
 * thread, away from the main thread.
 */
package com.net.jiubao.main.ui.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.blankj.utilcode.util.ImageUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.share.ShareUtils;

public class ShareSaveIntentService extends IntentService {

    public ShareSaveIntentService() {
        super("ShareSaveIntentService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Defers to IntentService, which queues the intent for onHandleIntent.
        int res = super.onStartCommand(intent, flags, startId);
        return res;

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // If rendering or saving the first image throws, the second is not attempted; both share
        // the single catch.
        try {
            //第一次保存分享图片到本地
            ImageUtils.save(ShareUtils.getShareBitmap(this, R.mipmap.icon), getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES + "/share_logo.png"), Bitmap.CompressFormat.PNG);

            //第二次保存分享图片到本地
            ImageUtils.save(ShareUtils.getShareBitmap(this, R.mipmap.share_red_packet_logo), getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES + "/share_red_packet_logo.png"), Bitmap.CompressFormat.PNG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
