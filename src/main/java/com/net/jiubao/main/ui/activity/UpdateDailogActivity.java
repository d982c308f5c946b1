/*
 * Shows a new-version dialog built from a VersionBean and drives download followed by install. A
 * forced update shows only the single update button; an optional one shows a two-button row in
 * which the right button acts like update and the left one closes. The first tap starts
 * DownloadAppIntentService and disables the buttons. The result arrives over EventBus as
 * DOWNLOAD_INSTALL, which stores the apk file name and sets downloadStatus to 1, or as
 * DOWNLOAD_ERROR, which resets it to 0; the next tap then installs or restarts the download.
 */
package com.net.jiubao.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.main.bean.VersionBean;
import com.net.jiubao.main.ui.service.DownloadAppIntentService;
import com.ruffian.library.widget.RTextView;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateDailogActivity extends BaseActivity {

    @BindView(R.id.version_name)
    TextView versionName;
    @BindView(R.id.version_content_tv)
    TextView versionContentTv;
    @BindView(R.id.update)
    RTextView update;
    @BindView(R.id.tv_right)
    RTextView tv_right;
    @BindView(R.id.select_btn_layout)
    LinearLayout select_btn_layout;

    /**
     * 0 means not yet downloaded or failed; 1 means the download finished and installUrl holds the
     * file name.
     */
    int downloadStatus = 0;
    /**
     * A file name resolved against the app's external pictures directory at install time.
     */
    String installUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_dailog_version);

        initViews();
    }

    VersionBean versionBean;

    @Override
    public void initViews() {
        // Binding happens here rather than in onCreate, so the views can only be used after
        // initViews.
        ButterKnife.bind(this);

        // The "bean" extra must be present; otherwise getIfForcedUpdate below throws on null.
        versionBean = (VersionBean) getIntent().getSerializableExtra("bean");

        // Any value other than 0 is treated as a forced update.
        if (versionBean.getIfForcedUpdate() == 0) {  //0非强制更新
            select_btn_layout.setVisibility(View.VISIBLE);
            update.setVisibility(View.GONE);
        } else {
            select_btn_layout.setVisibility(View.GONE);
            update.setVisibility(View.VISIBLE);
        }
        versionContentTv.setText(versionBean.getDescription());
        versionName.setText("V" + versionBean.getVersionName());
        // Paired with the unregister in onDestroy.
        EventBusUtils.register(this);
    }

    /**
     * Back does nothing, so the dialog can be dismissed only through close.
     */
    @Override
    public void onBackPressed() {
    }


    @OnClick({R.id.update,R.id.tv_right})
    void update(View view) {

        // Taps are ignored while there is no bean.
        if (ObjectUtils.isNotEmpty(versionBean)) {
            if (downloadStatus == 1) {//下载完成安装apk
                // A finished status with an empty file name is handled like a failed download:
                // state resets and a retry is offered.
                if (ObjectUtils.isNotEmpty(installUrl)) {
                    AppUtils.installApp(new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), installUrl));
                } else {
                    downloadStatus = 0;
                    enabledBtn(true);
                    MyToast.waiting("下载失败");
                    update.setText("重新下载");
                    tv_right.setText("重新下载");
                }
            } else {
                // The whole bean is handed to the service, which reports back through the events
                // below.
                Intent intent = new Intent(baseActivity, DownloadAppIntentService.class);
                intent.putExtra("bean", versionBean);
                startService(intent);
                // The buttons stay disabled until an event arrives, so repeat taps can't start a
                // second download.
                enabledBtn(false);
                MyToast.waiting("正在下载");
                update.setText("请稍等...");
                tv_right.setText("请稍等...");
            }

        }


    }


    /**
     * ThreadMode.MAIN delivers on the main thread, so the view updates here are allowed even when
     * the event is posted from the service's background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams param) {
        switch (param.getTag()) {
            case DOWNLOAD_INSTALL:
                installUrl = param.getStrParam();
                downloadStatus = 1;
                enabledBtn(true);
                update.setText("立即安装");
                tv_right.setText("立即安装");
                break;
            case DOWNLOAD_ERROR:
                downloadStatus = 0;
                enabledBtn(true);
                MyToast.waiting("下载失败");
                update.setText("重新下载");
                tv_right.setText("重新下载");
                break;

        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    public void enabledBtn(boolean b){
        if (b){//能点击了。
            // Only update's background is recoloured; tv_right just has its clickability toggled.
            update.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.theme_color));
            update.getHelper().setBackgroundColorPressed(ResUtils.getColor(R.color.theme_color));
            update.setClickable(true);
            tv_right.setClickable(true);
        }else {
            update.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.enabled_color));
            update.getHelper().setBackgroundColorPressed(ResUtils.getColor(R.color.enabled_color));
            update.setClickable(false);
            tv_right.setClickable(false);
        }
    }
    @OnClick(R.id.tv_left)
    void close(View view) {
        // START_IMAGE_TIMER is posted before finishing, so whatever subscribes to it is told the
        // optional update was dismissed.
        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.START_IMAGE_TIMER));
        ActivityUtils.finishActivity(UpdateDailogActivity.this);
    }

}
