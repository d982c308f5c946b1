/*
 * Downloads one share image whose path comes from the intent's "url" extra, fetching it from a
 * fixed media host with a 450×450 size suffix. The image is saved as appletinviteshop.png in the
 * app's external pictures directory. All three observer callbacks are empty, so nothing is told
 * when the download ends or fails. Exceptions thrown while the download is being set up are
 * printed.
 */
package com.net.jiubao.main.ui.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;

import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.download.DownloadObserver;
import com.net.jiubao.base.utils.GlideLoadUtils;
import com.net.jiubao.base.utils.ImgUrlSizeUtils;

import io.reactivex.disposables.Disposable;

public class ShareImgIntentService extends IntentService {

    public ShareImgIntentService() {
        super("ShareSaveIntentService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Passes through to IntentService, which queues the intent for onHandleIntent on its
        // worker thread and keeps the default return value.
        int res = super.onStartCommand(intent, flags, startId);
        return res;

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            downloadFile(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从网络下载分享图片
     *
     * @param intent
     */
    protected void downloadFile(Intent intent) {
        String url = intent.getStringExtra("url");
        // The address is the host, then the raw path, then the size suffix from
        // ImgUrlSizeUtils.setWH applied to the result of GlideLoadUtils.isPopUrl.
        String imgUrl = "https://www.media.example:8442/" + url + ImgUrlSizeUtils.setWH(GlideLoadUtils.isPopUrl(url), 450, 450);
        try {
            // The file name is fixed, so every download targets the same file.
            RxHttpUtils.downloadFile(imgUrl).subscribe(new DownloadObserver(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), "appletinviteshop.png") {
                @Override
                protected void getDisposable(Disposable d) {

                }

                @Override
                protected void onError(String errorMsg) {

                }

                @Override
                protected void onSuccess(long total, long current, float progress, boolean isFinish, String filePath) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
