/*
 * Reads the last stored AdvertisementBean through LitePal and goes straight on when there is none.
 * Otherwise it picks a picture by screen height, loads it with Glide and starts a one-second
 * RxJava countdown whose last tick calls gotoMain; taps on skip or on the picture call the same
 * method. gotoMain runs at most once, stops the countdown, starts MainActivity, may open the link,
 * and finishes this screen.
 */
package com.net.jiubao.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.utils.ComWebUtils;
import com.net.jiubao.base.utils.GlideLoadUtils;
import com.net.jiubao.base.utils.ImgUrlSizeUtils;
import com.net.jiubao.main.bean.AdvertisementBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.litepal.LitePal;

/**
 * 广告页: shows the stored activity picture full screen with a countdown, then the main screen.
 * Skip goes on at once; a tap on the picture opens its link over the main screen.
 */
public class AdvertisementActivity extends BaseActivity {

    private static final String IMAGE_HOST = "https://www.shop.example:8442/";

    /**
     * Seconds the picture stays.
     */
    private static final int SHOW_TIME = 3;

    @BindView(R.id.advertisement_img)
    ImageView advertisementImg;
    @BindView(R.id.advertisement_skip)
    TextView advertisementSkip;

    private AdvertisementBean advertisementBean;
    private Disposable countDown;
    /**
     * Set by the first gotoMain call so that a tap and the final tick cannot each start
     * MainActivity.
     */
    private boolean gone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initSetFlags = false;
        standardImmersionBar = false;
        // Window features must be requested before any content view is set, so this runs before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        initViews();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        advertisementBean = LitePal.findLast(AdvertisementBean.class);
        if (advertisementBean == null) {
            // With no stored ad the screen leaves at once and no countdown is started, so
            // countDown stays null.
            gotoMain(null);
            return;
        }
        String pic = advertisementBean.getAndroid_pic();
        // Screens at most 1920 px tall get the small picture, as on the splash.
        if (ScreenUtils.getScreenHeight() <= 1920 && !TextUtils.isEmpty(advertisementBean.getAndroid_pic_small())) {
            pic = advertisementBean.getAndroid_pic_small();
        }
        if (!TextUtils.isEmpty(pic)) {
            Glide.with(this)
                    .load(IMAGE_HOST + pic + ImgUrlSizeUtils.screenWH(GlideLoadUtils.isPopUrl(pic)))
                    .into(advertisementImg);
        }
        advertisementSkip.setText("跳过 " + SHOW_TIME);
        // Emits 0, 1, 2 at one, two and three seconds, so left is 2, 1, 0 and the label reads 3,
        // 2, 1, 0, with the third tick going on. Ticks arrive on RxJava's computation scheduler
        // and are moved to the main thread because they update a view.
        countDown = Observable.interval(1, 1, TimeUnit.SECONDS)
                .take(SHOW_TIME)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    long left = SHOW_TIME - aLong - 1;
                    advertisementSkip.setText("跳过 " + left);
                    if (left <= 0) {
                        gotoMain(null);
                    }
                });
    }

    @OnClick({R.id.advertisement_skip, R.id.advertisement_img})
    void click(View view) {
        switch (view.getId()) {
            case R.id.advertisement_skip:
                gotoMain(null);
                break;
            case R.id.advertisement_img:
                // A tap on a picture with no link is ignored and the countdown keeps running.
                if (advertisementBean != null && !TextUtils.isEmpty(advertisementBean.getUrl())) {
                    gotoMain(advertisementBean.getUrl());
                }
                break;
        }
    }

    /**
     * Opens the main screen once, then the ad link on top of it when one is given.
     */
    private void gotoMain(String url) {
        if (gone) {
            return;
        }
        gone = true;
        if (countDown != null && !countDown.isDisposed()) {
            countDown.dispose();
        }
        // MainActivity is started first so that the web page started next opens above it.
        ActivityUtils.startActivity(new Intent(this, MainActivity.class));
        if (!TextUtils.isEmpty(url)) {
            ComWebUtils.goToComWeb(this, url);
        }
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onBackPressed() {
        // 广告页不能返回
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running when the screen closes some other way, so no
        // tick touches a destroyed activity.
        if (countDown != null && !countDown.isDisposed()) {
            countDown.dispose();
        }
    }
}
