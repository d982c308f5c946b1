/*
 * Hosts HomeBargainTabsFragment beneath a fixed toolbar title. The layout comes from
 * setContentViewId, and initViews sets the title and replaces the R.id.fragment container with the
 * fragment built by newInstance(true). onDestroy only calls the base class.
 */
package com.net.jiubao.home.ui.activity;

import android.support.v4.app.FragmentTransaction;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.home.ui.fragment.HomeBargainTabsFragment;

public class BargainActivity extends BaseActionBarActivity {

    @Override
    public void initViews() {
        setToolbarTitleTv("免费拿");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        HomeBargainTabsFragment fragment = new HomeBargainTabsFragment();
        // The instance created above is used only to call newInstance; it is the returned fragment
        // that goes into the container.
        transaction.replace(R.id.fragment, fragment.newInstance(true)).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_home_bargain;
    }
}
