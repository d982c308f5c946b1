/*
 * Tab page whose only action is a retry button that checks whether a newer app version exists.
 * initView only reads the tab from the arguments, and all four tab callbacks do nothing. A click
 * fetches version data through MainUtils. When the installed version code is lower than the
 * server's, UpdateDailogActivity opens with the VersionBean as extra "bean"; otherwise an
 * already-latest-version toast is shown. A failed fetch does nothing.
 */
package com.net.jiubao.shop.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.home.bean.HomeTabEntity;
import com.net.jiubao.home.ui.fragment.BaseMainTabsFragment;
import com.net.jiubao.main.bean.VersionBean;
import com.net.jiubao.main.ui.activity.MainActivity;
import com.net.jiubao.main.ui.activity.UpdateDailogActivity;
import com.net.jiubao.main.utils.MainUtils;

public class ShopNewFragment extends BaseMainTabsFragment{

    public static final String TAG = "ShopNewFragment";

    @BindView(R.id.retry_button)
    TextView retry_button;

    private HomeTabEntity tabEntity;

    public static ShopNewFragment newInstance(HomeTabEntity tabEntity) {
        Bundle args = new Bundle();
        args.putSerializable("bean",tabEntity);
        ShopNewFragment fragment = new ShopNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_item_new;
    }

    @Override
    protected void initView(View rootView) {
        if(getArguments() != null){
            tabEntity = (HomeTabEntity) getArguments().getSerializable("bean");
        }
    }

    @Override
    public void refreshTab(Object tag, Object Data) {

    }

    @Override
    public void doTabClick(Object tag, Object data) {

    }

    @Override
    public void doTabPause(Object tag, Object data) {

    }

    @Override
    public void doTabResume(Object tag,Object data) {

    }


    /**
     * The cast throws if the host activity is not a MainActivity; with no activity attached it
     * returns null.
     */
    public MainActivity getSuper(){
        return (MainActivity)getActivity();
    }

    @OnClick({R.id.retry_button})
    public void click(View view){
        MainUtils.getVersionData(new ComListener.UpdateVersionListener() {
            @Override
            public void updateVersion(VersionBean bean) {
                    // Example: installed version code 10 and server 11 opens the update dialog; 11
                    // and 11 shows the toast instead.
                    if (AppUtils.getAppVersionCode()<bean.getVersionCode()){
                        Intent intent = new Intent(getActivity(),UpdateDailogActivity.class);
                        intent.putExtra("bean",bean);
                        ActivityUtils.startActivity(intent);
                    }else {
                        com.luck.picture.lib.tools.MyToast.info("您已经是最新版本");
                    }
            }

            @Override
            public void error() {

            }
        });
    }

}
