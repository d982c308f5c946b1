/*
 * Downloads and installs a package described by a shop dialog's TargetParamBean, on the
 * IntentService worker thread. onHandleIntent stores the bean in a field that downloadFile and
 * setDownloadFileName both read, so the field must be set first. The package goes to the app's
 * external pictures directory under a name built from the version code and the current time. On
 * completion the system installer opens it and DOWNLOAD_MERCHANTS_INSTALL is posted with the file
 * name. On failure DOWNLOAD_MERCHANTS_ERROR is posted with an empty payload and the message is
 * logged.
 */
package com.net.jiubao.main.ui.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.download.DownloadObserver;
import com.net.jiubao.shop.bean.ShopDialogBean;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class DownloadMerchantsAppIntentService extends IntentService {

    public DownloadMerchantsAppIntentService() {
        super("DownloadMerchantsAppIntentService");
    }

    public DownloadMerchantsAppIntentService(String name) {
        super(name);
    }

    /**
     * Set from each intent before any download starts; the name and URL are both read from it.
     */
    ShopDialogBean.ContentBean.TargetParamBean versionBean;

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // The "bean" extra must be a TargetParamBean, or the cast throws.
        versionBean = (ShopDialogBean.ContentBean.TargetParamBean) intent.getSerializableExtra("bean");
        downloadFile();

    }


    protected void downloadFile() {

        // A single name is used for both saving and installing, so the two paths match.
        String fileName = setDownloadFileName();
        try {
            RxHttpUtils.downloadFile(versionBean.getDownloadUrl()).subscribe(new DownloadObserver(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), fileName) {
                @Override
                protected void getDisposable(Disposable d) {

                }

                @Override
                protected void onError(String errorMsg) {
                    // The empty payload carries no detail; listeners get only the tag.
                    EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.DOWNLOAD_MERCHANTS_ERROR, ""));
                    LogUtils.e(errorMsg);
                }

                @Override
                protected void onSuccess(long total, long current, float progress, boolean isFinish, String filePath) {
                    // Intermediate progress callbacks fall through here without any effect.
                    if (isFinish) {

                        AppUtils.installApp(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName));

                        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.DOWNLOAD_MERCHANTS_INSTALL, fileName));

                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public String setDownloadFileName() {
        String versionName = "";
        // String concatenation never yields an empty string, so the prefix is skipped only when
        // the bean is null.
        if (versionBean != null && !TextUtils.isEmpty(versionBean.getVersionCode() + "")) {
            versionName = "v" + versionBean.getVersionCode() + "_";
        }
        String fileName = System.currentTimeMillis() + ".apk";
        return versionName + fileName;

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
