/*
 * Starts two independent server requests as soon as it is constructed. One fetches the start
 * advertisement, picks a full or small picture URL by screen height, stores the record with
 * LitePal and loads the picture into activphoto with Glide. The other fetches the home popup
 * banner. It reuses the previously downloaded image file when the new banner's file name matches
 * the stored one and the file still exists. Otherwise it downloads the image into the app's
 * external pictures folder. Results reach the caller only through the listener, as onSuccess with
 * the banner once its local path is set, or as onError. The two requests may finish in any order.
 */
package com.net.jiubao.main.ui;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.download.DownloadObserver;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.utils.GlideLoadUtils;
import com.net.jiubao.base.utils.ImgUrlSizeUtils;
import com.net.jiubao.main.bean.AdvertisementBean;
import com.net.jiubao.main.bean.BannerBean;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import org.litepal.LitePal;

public class HomePopupView {

    private Context context;
    private ImageView activphoto,homePopupCover;
    /**
     * Used by getActivPhoto for errors. gethomepopup and save use the listener that is passed to
     * them instead.
     */
    private ComListener.Listener listener;

    public HomePopupView(Context context,ImageView activphoto,ImageView homePopupCover,ComListener.Listener listener) {
        this.context = context;
        this.activphoto = activphoto;
        this.homePopupCover = homePopupCover;
        this.listener = listener;
        getActivPhoto();
        gethomepopup(listener);
    }

    /**
     * The request argument "2" is passed as is. Only the first banner in the response is used.
     */
    public void gethomepopup(ComListener.Listener listener) {
        RxHttpUtils.createApi(ApiService.class)
                .gethomepopup("2")
                .map(new JsonResultFilter<List<BannerBean>>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<BannerBean>>() {
                    @Override
                    protected void onSuccess(List<BannerBean> beanList) {
                        // A null or empty list ends the call without any listener callback.
                        if (beanList != null && beanList.size() > 0) {
                            BannerBean popupBean = beanList.get(0);
                            BannerBean old = LitePal.findLast(BannerBean.class);
                            // For example, an archive path of "pop/ad/x.jpg" gives "x.jpg". A
                            // stored local path such as ".../Pictures/x.jpg" contains that name,
                            // so the cached copy counts as the same image.
                            String fileName = fileName(popupBean);
                            // reuse the cached file only when it belongs to the same popup image
                            if (old == null || popupBean == null
                                    || TextUtils.isEmpty(popupBean.getArchivePath())
                                    || TextUtils.isEmpty(old.getArchivePath())
                                    || !old.getArchivePath().contains(fileName)) {
                                save(popupBean, listener);
                            } else {
                                // A matching record whose file has been removed from disk is
                                // treated like a new banner and downloaded again.
                                if (FileUtils.isFileExists(old.getArchivePath())) {
                                    popupBean.setArchivePath(old.getArchivePath());
                                    listener.onSuccess(popupBean);
                                }else {
                                    save(popupBean, listener);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // This only defers to the base observer, so the listener is not told about
                        // popup request errors.
                        super.onError(e);
                    }
                });
    }


    public void getActivPhoto() {
        RxHttpUtils
                .createApi(ApiService.class)
                .getactivphoto()
                .map(new JsonResultFilter<AdvertisementBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<AdvertisementBean>() {
                    @Override
                    protected void onSuccess(AdvertisementBean mAPBannerBean) {

                        try{
                            if (mAPBannerBean != null) {
                            // Every stored advertisement is cleared before the new one is saved,
                            // so only the latest fetched record stays.
                            LitePal.deleteAll(AdvertisementBean.class);

                            String androidPic = mAPBannerBean.getAndroid_pic();
                            String androidPicSmall = mAPBannerBean.getAndroid_pic_small();
                            // Each URL joins the fixed host, the relative picture path and a size
                            // suffix from ImgUrlSizeUtils.
                            String PhoneUrl = "https://www.app-host.example:8442/"+androidPic+ ImgUrlSizeUtils.screenWH(GlideLoadUtils.isPopUrl(androidPic));
                            String SmallPhoneUrl = "https://www.app-host.example:8442/"+androidPicSmall+ ImgUrlSizeUtils.screenWH(GlideLoadUtils.isPopUrl(androidPic));
                            // screens up to 1920px high load the small picture
                            if(ScreenUtils.getScreenHeight()>1920){
                                PhoneUrl = "https://www.app-host.example:8442/"+androidPic+ ImgUrlSizeUtils.screenWH(GlideLoadUtils.isPopUrl(androidPic));
                            }else {
                                PhoneUrl = SmallPhoneUrl;
                            }
                            mAPBannerBean.setVersionCode(AppUtils.getAppVersionCode());
                            mAPBannerBean.save();
                            Glide.with(context)
                                    .load(PhoneUrl )
                                    .into(activphoto);
                        }else{
                            listener.onError();
                        }
                        }catch (Exception e){
                            e.printStackTrace();
                            listener.onError();
                        }

                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.onError();
                    }
                });
    }


    /**
     * Deletes the previously cached file, downloads the new image, and only after the download
     * completes replaces the stored banner row and calls back.
     */
    private void save(BannerBean popupBean, ComListener.Listener listener) {
        BannerBean old = LitePal.findLast(BannerBean.class);
        // The old file goes before the download starts. If the download then fails, the old row
        // points to a missing file, and the next gethomepopup call finds it missing and downloads
        // again.
        if (old != null && !TextUtils.isEmpty(old.getArchivePath()) && FileUtils.isFileExists(old.getArchivePath())) {
            FileUtils.delete(new File(old.getArchivePath()));
        }
        String fileName = fileName(popupBean);
        File appDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        RxHttpUtils.downloadFile("https://www.app-host.example:8442/" + popupBean.getArchivePath())
                .subscribe(new DownloadObserver(appDir.getAbsolutePath(), fileName) {
                    @Override
                    protected void onError(String errorMsg) {
                        listener.onError();
                    }

                    @Override
                    protected void onSuccess(long totalSize, long downSize, float progress, boolean finish, String downloadPath) {
                        // Calls where finish is false store nothing and fire no callback.
                        if (finish) {
                            // Clearing all banner rows before saving leaves only this banner as
                            // the one findLast returns next time.
                            LitePal.deleteAll(BannerBean.class);
                            // This local absolute path is what the next gethomepopup call checks
                            // for its file name and existence.
                            popupBean.setArchivePath(appDir.getAbsolutePath() + "/" + fileName);
                            popupBean.save();
                            listener.onSuccess(popupBean);
                        }
                    }

                    @Override
                    protected void getDisposable(Disposable d) {

                    }
                });

    }

    /**
     * Returns the text after the last '/', the whole path when it contains no '/', or "" when the
     * path is null or empty. An empty name never matches a stored path's name, so the banner is
     * downloaded again.
     */
    public String fileName(BannerBean popupBean) {
        int beginIndex = 0;
        if (TextUtils.isEmpty(popupBean.getArchivePath())) {
            return "";
        }
        if (popupBean.getArchivePath().contains("/")) {
            beginIndex = popupBean.getArchivePath().lastIndexOf("/") + 1;
        }

        return popupBean.getArchivePath().substring(beginIndex);
    }

}
