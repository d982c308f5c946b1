/*
 * Hosts a StoreFragment for one shop, built from the intent's "shopUid" and its "position" tab
 * index, which defaults to 0. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy. Between the two it finishes itself when a STROE_DETAILS_BACK event arrives. It uses
 * dark status-bar fonts in place of the standard immersion bar.
 */
package com.net.jiubao.shop.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.net.jiubao.R;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.main.ui.fragment.StoreFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreActivity extends BaseActivity {
    private int shopTabIndex;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        standardImmersionBar=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_store);
        // Registration here is paired with the unregister in onDestroy; EventBus holds registered
        // subscribers until they unregister.
        EventBusUtils.register(this);
        mImmersionBar=ImmersionBar.with(this)
                .keyboardEnable(false)
                .flymeOSStatusBarFontColor(R.color.theme_font_black_color)  //修改flyme OS状态栏字体颜色
                .statusBarDarkFont(true, 0.1f);
        mImmersionBar.init();
        initViews();
    }

    @Override
    public void initViews() {
        String shopUid=getIntent().getStringExtra("shopUid");
         shopTabIndex=getIntent().getIntExtra("position",0);
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        StoreFragment  storeFragment=new StoreFragment();
        // The fragment that is committed is the one newInstance returns with the uid and tab
        // index; the storeFragment instance is only used to reach newInstance.
        transaction.replace(R.id.fragment,storeFragment.newInstance(shopUid,shopTabIndex)).commit();
    }
    /**
     * Delivered on the main thread; every tag other than STROE_DETAILS_BACK is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams params) {
        switch (params.getTag()) {
            case STROE_DETAILS_BACK:
                ActivityUtils.finishActivity(this);
                break;
        }


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
