/*
 * Shows a swipeable full-screen preview of the image URLs passed in the intent extras "list" and
 * "position", with a "current/total" indicator and a per-page save action. The adapter reports
 * save taps back through onClick, which calls save. save asks for storage permission, then
 * downloads the current page's URL into the download directory through RxHttpUtils while a loading
 * dialog is shown. The download observer posts an empty message to the handler on completion or
 * error, and the handler hides the dialog. The list passed to the adapter is the same one the
 * indicator counts.
 */
package com.net.jiubao.base.ui.view.photo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.constants.GlobalConstants;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.download.DownloadObserver;
import com.net.jiubao.base.library.rxhttp.interfaces.ILoadingView;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.loading.LoadingDialog;
import com.net.jiubao.base.utils.PermissionRequestUtils;
import com.net.jiubao.base.utils.PhotoAlbumUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, ComListener.LeftClickListener {

    @BindView(R.id.tv_indicator)
    TextView mTvIndicator;
    @BindView(R.id.vp_pager)
    HackyViewPager mVpPager;
    public ILoadingView loadingDialog;
    private PhotoPreviewAdapter mPhotoPreviewAdapter;
    private List<String> mPhotoList;
    protected ImmersionBar mImmersionBar;
    private int position = 0;

    /**
     * Any message hides the loading dialog, so both observer outcomes close it. The Handler is
     * built while the activity is constructed, so the callback runs on that thread's looper
     * whichever thread the observer reports on.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            loadingDialog.hideLoadingView();
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    public void initViews() {
        // The second configuration overrides the first, leaving light status-bar text with no
        // dark-font alpha.
        mImmersionBar = ImmersionBar.with(this)
                .flymeOSStatusBarFontColor(R.color.theme_font_black_color)
                .statusBarDarkFont(true, 0.1F);
        mImmersionBar.init();
        mImmersionBar
                .flymeOSStatusBarFontColor(R.color.theme_font_white_color)
                .statusBarDarkFont(false, 0.0F)
                .init();
        mPhotoList = new ArrayList<>();
        mPhotoList = (List<String>) getIntent().getSerializableExtra("list");
        position = getIntent().getIntExtra("position", 0);
        // A missing extra becomes an empty list, so the adapter's getCount and the indicator never
        // see null. With zero or one image the indicator is hidden.
        if (mPhotoList == null) {
            mPhotoList = new ArrayList<>();
        }
        initKProgressHUD();
        mPhotoPreviewAdapter = new PhotoPreviewAdapter(PhotoPreviewActivity.this, this, mPhotoList);
        mVpPager.setAdapter(mPhotoPreviewAdapter);
        if (mPhotoList != null && mPhotoList.size() > 1) {
            mTvIndicator.setVisibility(View.VISIBLE);
            // The indicator is 1-based: opening at position 2 of 5 images shows "3/5".
            mTvIndicator.setText((position + 1) + "/" + mPhotoList.size());
        } else {
            mTvIndicator.setVisibility(View.GONE);
        }
        // The listener is added only after the initial page is set, which is why the indicator
        // text is written by hand above rather than by onPageSelected.
        mVpPager.setCurrentItem(position);
        mVpPager.addOnPageChangeListener(this);
    }

    private void initKProgressHUD() {
        loadingDialog = new LoadingDialog(this);
    }

    private void save() {
        PermissionRequestUtils.requestStorage(this, new PermissionRequestUtils.CallBack() {
            @Override
            public void onGranted(List<String> permissions) {
                // The name is computed once and captured, so the success broadcast refers to the
                // same file the observer writes.
                String fileName = PhotoAlbumUtils.fileName() + ".jpg";
                //先判断是否有这个路径
                File dirFile = new File(GlobalConstants.VIDEO_DOWNLOAD_PATH);
                if (!dirFile.exists()) {
                    //如果文件夹不存在，则创建一个
                    dirFile.mkdir();
                }
                // The URL comes from the pager's current item at the time permission is granted,
                // and the position given to onClick is not used.
                String url = mPhotoList.get(mVpPager.getCurrentItem());
                loadingDialog.showLoadingView();
                DownloadObserver downloadObserver = new DownloadObserver(GlobalConstants.VIDEO_DOWNLOAD_PATH, fileName) {
                    @Override
                    protected void onSuccess(long progress, long total, float speed, boolean done, String filePath) {
                        // Progress reports may arrive with done false. Only the final one hides
                        // the dialog, shows the toast and broadcasts the saved file.
                        if (done) {
                            handler.sendEmptyMessage(0);
                            MyToast.success("图片已保存到相册");
                            PhotoAlbumUtils.sendBroadcast(PhotoPreviewActivity.this, GlobalConstants.VIDEO_DOWNLOAD_PATH, fileName);
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        handler.sendEmptyMessage(0);
                        MyToast.error("保存图片失败");
                        LogUtils.e(message);
                    }

                    @Override
                    protected void getDisposable(Disposable disposable) {

                    }
                };
                //下载文件
                RxHttpUtils.downloadFile(url).subscribe(downloadObserver);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mTvIndicator.setText((position + 1) + "/" + mPhotoList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * An exception thrown while dispatching a touch is swallowed and the event is reported as
     * unhandled, rather than ending the activity.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled;
        try {
            handled = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
        return handled;
    }

    @OnClick(R.id.back)
    void back() {
        ActivityUtils.finishActivity(this);
    }

    /**
     * This is called from the adapter's save button, with the tapped page's position.
     */
    @Override
    public void onClick(int position) {
        save();
    }
}
