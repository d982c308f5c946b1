/*
 * Hosts the message list screen. initViews sets the toolbar title, hides the toolbar line and
 * places a MsgFragment built with newInstance(false) in R.id.fragment. onPause calls
 * MainUtils.readMsg each time the screen leaves the foreground.
 */
package com.net.jiubao.chat.ui.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.chat.ui.MsgFragment;
import com.net.jiubao.main.utils.MainUtils;

public class MsgCenterActivity extends BaseActionBarActivity {

    @Override
    public void initViews() {
        setToolbarTitleTv("消息");
        toolbarLine.setVisibility(View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        MsgFragment viewFragment = new MsgFragment();
        // replace swaps out any fragment already in the container, so the container ends up
        // holding only this one MsgFragment.
        transaction.replace(R.id.fragment, MsgFragment.newInstance(false)).commit();

    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainUtils.readMsg();
    }
}
