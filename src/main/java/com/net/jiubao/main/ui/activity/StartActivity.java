/*
 * Splash screen that stays up for delayTime seconds (3 by default, 8 when a stored ad image is
 * loaded) and then chooses the next screen. onCreate drops duplicate launcher copies and
 * brought-to-front relaunches, then initViews loads the stored ad and requests version data. If
 * the installed version is older, UpdateDailogActivity starts and no timer is set here; otherwise
 * setBgImageTimer runs. A START_IMAGE_TIMER EventBus event can also start the timer. When the
 * timer fires, isHasAdvertisement sends logged-out users to login and logged-in users to the ad
 * screen or to MainActivity, and finishes the splash.
 */
package com.net.jiubao.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.net.jiubao.R;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.share.ShareUtils;
import com.net.jiubao.base.utils.GlideLoadUtils;
import com.net.jiubao.base.utils.ImgUrlSizeUtils;
import com.net.jiubao.login.ui.activity.LoginActivity;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.main.bean.AdvertisementBean;
import com.net.jiubao.main.bean.VersionBean;
import com.net.jiubao.main.utils.MainUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 启动页
 */

public class StartActivity extends BaseActivity {

    /**
     * Prefix joined to the stored ad picture paths to form the image URLs.
     */
    private static final String IMAGE_HOST = "https://www.shop.example:8442/";

    /**
     * Seconds passed to setBgImageTimer; versionAdvertisement sets it before either version
     * callback can read it.
     */
    public int delayTime = 3;

    /**
     * Holds the most recent timer so onDestroy can dispose it.
     */
    private Disposable bgImageTimer;

    @BindView(R.id.activity_advertisement_bg)
    ImageView activityAdvertisementBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is in place when the base class's onCreate runs.
        initSetFlags = false;
        // Runs before any setup; a finished duplicate is caught by the isFinishing check below.
        taskRoot();
        // Window features must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除title bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//去掉Activity上面的状态栏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        ButterKnife.bind(this);
        // Registered before the early return, so onDestroy's unregister still matches on that
        // path.
        EventBusUtils.register(this);

        //从后台带到前台时直接关闭; a copy that taskRoot() finished stops here too
        if (isFinishing() || (this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Reset so that versionAdvertisement starts from the default.
        delayTime = 3;

        ShareUtils.saveShareLogo(baseActivity);
        initViews();
    }

    @Override
    public void initViews() {
        // Runs first and synchronously, so delayTime is already 3 or 8 when the version callbacks
        // run.
        versionAdvertisement();

        MainUtils.getVersionData(new ComListener.UpdateVersionListener() {
            @Override
            public void updateVersion(VersionBean response) {
                // Example: installed code 10 and server code 11 opens the update screen; codes 11
                // and 11 start the timer.
                if (AppUtils.getAppVersionCode() < response.getVersionCode()) {
                    //去升级版本
                    Intent intent = new Intent(baseActivity, UpdateDailogActivity.class);
                    intent.putExtra("bean", response);
                    ActivityUtils.startActivity(intent);
                } else {
                    setBgImageTimer(delayTime);
                }
            }

            @Override
            public void error() {
                // A failed version check still moves on after delayTime seconds.
                setBgImageTimer(delayTime);
            }
        });

    }

    /**
     * 加载广告图并设置启动页停留秒数
     */
    public void versionAdvertisement() {
        // Only for logged-in users: reads the last stored AdvertisementBean and, when its isshow
        // is "1" and its versionCode is below the installed one, loads the image and sets
        // delayTime to 8. Any exception falls back to 3 seconds.
        try {
            if (UserUtils.isLogin()) {
                AdvertisementBean advertisementBean = LitePal.findLast(AdvertisementBean.class);
                if (advertisementBean != null && "1".equals(advertisementBean.getIsshow())) {
                    if (advertisementBean.getVersionCode() < AppUtils.getAppVersionCode()) {
                        String url = IMAGE_HOST + advertisementBean.getAndroid_pic() + ImgUrlSizeUtils.screenWH(GlideLoadUtils.isPopUrl(advertisementBean.getAndroid_pic()));
                        String smUrl = url;
                        // Screens at most 1920 px tall get the small image; for example 1920 uses
                        // android_pic_small and 2160 keeps the full picture.
                        if (ScreenUtils.getScreenHeight() <= 1920) {
                            smUrl = IMAGE_HOST + advertisementBean.getAndroid_pic_small() + ImgUrlSizeUtils.screenWH(GlideLoadUtils.isPopUrl(advertisementBean.getAndroid_pic_small()));
                        }
                        Glide.with(this)
                                .load(smUrl)
                                .into(activityAdvertisementBg);
                        // A longer stay gives the loaded ad time to be seen.
                        delayTime = 8;
                    }
                }else{
                    delayTime = 3;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            delayTime = 3;
        }
    }

    /**
     * When this activity is not the root of its task and was started as a launcher MAIN intent, it
     * is finished so a second splash does not stack on a running task.
     */
    private void taskRoot() {
        if (!this.isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
    }

    /**
     * Each call starts its own timer. When it fires, the next screen is chosen on the main thread,
     * unless the splash was left first.
     */
    private void setBgImageTimer(long delayTime) {
        // Skips starting a timer once the splash is already closing.
        if (isFinishing()) {
            return;
        }
        // Observable.timer emits once after delayTime seconds on RxJava's computation scheduler,
        // and observeOn moves the callback to the main thread so it can start activities.
        bgImageTimer = Observable.timer(delayTime, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                        isHasAdvertisement();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams event) {
        switch (event.getTag()) {
            case START_IMAGE_TIMER:
                // Starts a timer with the current delayTime, the same as the non-update version
                // path.
                setBgImageTimer(delayTime);
                break;
        }
    }

    /**
     * Logged-out users go to LoginActivity. Logged-in users get their JPush alias set and then go
     * to AdvertisementActivity if the stored ad has isshow "1", otherwise to startMainActivity.
     * Any exception also ends in startMainActivity.
     */
    private void isHasAdvertisement() {
        try {
            if (!UserUtils.isLogin()) {
                // LoginActivity
                ActivityUtils.startActivity(LoginActivity.class);
                ActivityUtils.finishActivity(this);
            } else {
                //设置极光推送别名
                JPushInterface.setAlias(baseActivity, (int) UserUtils.getId(), UserUtils.getUserId() + "");

                AdvertisementBean advertisementBean = LitePal.findLast(AdvertisementBean.class);
                // Same display test as versionAdvertisement but without the version comparison, so
                // an ad can open here even when no image was loaded.
                if (advertisementBean != null && "1".equals(advertisementBean.getIsshow())) {
                    ActivityUtils.startActivity(AdvertisementActivity.class);
                    ActivityUtils.finishActivity(this);
                } else {
                    startMainActivity();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            startMainActivity();
        }
    }


    /**
     * Chooses LoginActivity or MainActivity by login state. When
     * LinkedMeMiddleActivity.LINKED_START is set, it only finishes the splash and clears the flag
     * without starting either screen; otherwise it starts the chosen screen and then finishes.
     */
    private void startMainActivity() {
        Intent intent = new Intent();
        if (!UserUtils.isLogin()) {
            intent.setClass(this, LoginActivity.class);
        } else {
            intent.setClass(this, MainActivity.class);
        }

        //由 linkedme 唤起时只关闭启动页
        if (LinkedMeMiddleActivity.LINKED_START) {
            ActivityUtils.finishActivity(this);
            LinkedMeMiddleActivity.LINKED_START = false;
        } else {
            ActivityUtils.startActivity(intent);
            ActivityUtils.finishActivity(this);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Disposing stops a pending timer from firing after destroy; only the last timer stored in
        // bgImageTimer is disposed.
        if (bgImageTimer != null) {
            bgImageTimer.dispose();
        }
    }

}
