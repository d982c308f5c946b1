/*
 * Shows an upgrade prompt for the ShopDialogBean.ContentBean passed under the "bean" extra, and
 * runs a download button with two states. onCreate binds the views, fills the cover and text, then
 * registers for EventBus; onDestroy unregisters. A click in state 0 starts
 * DownloadMerchantsAppIntentService and disables the button. Main-thread events then either move
 * it to state 1 with a file name to install, or put it back in state 0 after a failure. In state 1
 * a click installs that file from the app's external Pictures directory.
 */
package com.net.jiubao.owner.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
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
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.main.ui.service.DownloadMerchantsAppIntentService;
import com.net.jiubao.shop.bean.ShopDialogBean;
import com.ruffian.library.widget.RTextView;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OwnerUpdateDailogActivity extends BaseActivity {

    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.downloadBtn)
    RTextView downloadBtn;

    ShopDialogBean.ContentBean versionBean;
    /**
     * Only onEventMainThread changes this, so after a failure event it returns to 0 and the next
     * click downloads again.
     */
    int downloadStatus = 0;//   0为下载,1为安装
    /**
     * File name under the external Pictures directory, taken from the install event; it stays
     * empty until that event arrives.
     */
    String installUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailog_owner_upgrade);
        initViews();
        // Registered after initViews, because the event handler writes to downloadBtn.
        EventBusUtils.register(this);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        versionBean = (ShopDialogBean.ContentBean) getIntent().getSerializableExtra("bean");
        // With no bean, the layout's default cover and text stay, and update ignores every click.
        if(ObjectUtils.isNotEmpty(versionBean)) {
            // Codes "2" and "1" also hide the download button, which leaves only close. Any other
            // code keeps the layout cover and shows the button.
            if("4".equals(versionBean.getCode())) {
                ResUtils.setBackground(cover, R.mipmap.upgrade_bg_one);
            } else if("3".equals(versionBean.getCode())) {
                ResUtils.setBackground(cover, R.mipmap.upgrade_bg_two);
            } else if("2".equals(versionBean.getCode())) {
                ResUtils.setBackground(cover, R.mipmap.upgrade_bg_three);
                downloadBtn.setVisibility(View.GONE);
            } else if("1".equals(versionBean.getCode())) {
                ResUtils.setBackground(cover, R.mipmap.upgrade_bg_four);
                downloadBtn.setVisibility(View.GONE);
            }
            content.setText(versionBean.getContent());
        }
    }

    @OnClick(R.id.downloadBtn)
    void update(View view) {
        // A click counts only when the target param is non-empty and targetType is 9; otherwise
        // nothing happens.
        if(ObjectUtils.isNotEmpty(versionBean) && ObjectUtils.isNotEmpty(versionBean.getTargetParam()) && versionBean.getTargetType()==9){
            if(downloadStatus == 1){
                AppUtils.installApp(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), installUrl));
            }else{
                // The service gets the target param under "bean". The button then stops taking
                // clicks until an install or error event turns it back on, so repeated taps cannot
                // start more downloads.
                Intent intent = new Intent(baseActivity, DownloadMerchantsAppIntentService.class);
                intent.putExtra("bean",versionBean.getTargetParam());
                startService(intent);
                enabledBtn(false);
                MyToast.waiting("正在下载");
                downloadBtn.setText("请稍等...");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams params) {
        // Tags other than these two leave the state unchanged.
        switch (params.getTag()) {
            case DOWNLOAD_MERCHANTS_INSTALL:
                installUrl = params.getStrParam();
                downloadStatus = 1;
                enabledBtn(true);
                downloadBtn.setText("立即安装");
                break;
            case DOWNLOAD_MERCHANTS_ERROR:
                downloadStatus = 0 ;
                enabledBtn(true);
                MyToast.waiting("下载失败");
                downloadBtn.setText("重新下载");
                break;
        }
    }

    /**
     * Both the normal and pressed colours are set, so the button shows no pressed feedback while
     * it is disabled.
     */
    public void enabledBtn(boolean enabled){
        if(enabled){
            downloadBtn.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.theme_color));
            downloadBtn.getHelper().setBackgroundColorPressed(ResUtils.getColor(R.color.theme_color));
            downloadBtn.setClickable(true);
        }else{
            downloadBtn.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.enabled_color));
            downloadBtn.getHelper().setBackgroundColorPressed(ResUtils.getColor(R.color.enabled_color));
            downloadBtn.setClickable(false);
        }
    }

    @OnClick(R.id.close)
    void close(View view) {
        // This is the only way to leave the screen, because onBackPressed does nothing.
        ActivityUtils.finishActivity(this);
    }

    //禁止返回
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

}
