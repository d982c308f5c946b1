/*
 * Shows a two-tab screen of live listings, with a message badge and a customer-service icon.
 * onCreate builds the two fragments and their pager adapter, then binds the views, registers for
 * events and links the ViewPager to the TabLayout. The tab listener records the selected index,
 * and onResume uses it to refresh the visible fragment on every resume except the first. Events
 * posted on the main thread update the service icon and the message badge, and onDestroy
 * unregisters from the bus.
 */
package com.net.jiubao.live.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.chat.ui.activity.MsgCenterActivity;
import com.net.jiubao.chat.utils.ChatUtils;
import com.net.jiubao.chat.utils.CustomerServiceUtils;
import com.net.jiubao.live.adapter.BaseLiveTabsPagerAdapter;
import com.net.jiubao.live.ui.fragment.BaseLiveFragment;
import com.net.jiubao.live.ui.fragment.LiveAllFragment;
import com.net.jiubao.live.ui.fragment.LiveAttentionFragment;
import com.net.jiubao.main.utils.TabLayoutUtils;
import com.net.jiubao.person.bean.CustserBean;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播列表界面
 *
 */
public class LiveListActivity extends BaseActivity {

  @BindView(R.id.tab) TabLayout mTabLayout;
  @BindView(R.id.mPager) ViewPager pager;
  @BindView(R.id.msg_badge) RTextView msgBadge;
  @BindView(R.id.service) ImageView service;

  private BaseLiveTabsPagerAdapter mAdapter;
  private ArrayList<BaseLiveFragment> mFragments;
  /**
   * Order must match the fragment order in initFragments, since the adapter pairs them by index.
   */
  private String[] mTitles = { "源头直播", "我的关注" };

  /**
   * Index into mFragments of the selected tab; it starts at 0 to match the first tab shown.
   */
  private int pos = 0;
  /**
   * True until the first onResume completes, so the list loaded at creation is not refreshed again
   * right away.
   */
  private boolean frist = true;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_live_list);
    // initFragments must run first because initViews hands mAdapter to the pager; reversed, the
    // pager would get a null adapter.
    initFragments();
    initViews();
    frist = true;
  }

  @Override public void initViews() {
    // Binding has to come before any use of mTabLayout, pager, msgBadge or service, which are null
    // until then.
    ButterKnife.bind(this);
    StatService.start(this);
    EventBusUtils.register(this);
    ChatUtils.updateMessage(msgBadge, true);
    CustomerServiceUtils.header(this, service);
    pager.setAdapter(mAdapter);
    mTabLayout.setupWithViewPager(pager);
    pager.setAdapter(mAdapter);
    // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
    pager.setOffscreenPageLimit(2);
    mTabLayout.setupWithViewPager(pager);
    // Zero height hides the indicator; TabLayoutUtils restyles the selected and unselected tabs
    // instead.
    mTabLayout.setSelectedTabIndicatorHeight(0);
    mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
        pos = tab.getPosition();
        TabLayoutUtils.liveChangeTabSelect(baseActivity, tab);
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {
        TabLayoutUtils.liveChangeTabNormal(baseActivity, mTabLayout, tab);
      }

      @Override public void onTabReselected(TabLayout.Tab tab) { }
    });
    mAdapter.notifyDataSetChanged();
  }

  public void initFragments() {
    mFragments = new ArrayList<>();
    mFragments.add(LiveAllFragment.newInstance());
    mFragments.add(LiveAttentionFragment.newInstance());
    mAdapter = new BaseLiveTabsPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
  }

  @Override protected void onResume() {
    super.onResume();
    // Example: the first onResume after onCreate sees frist true and skips the refresh; after
    // returning from MsgCenterActivity, frist is false and mFragments.get(pos).refreshLive(false)
    // runs for the current tab.
    if (!frist && mFragments != null) {
      mFragments.get(pos).refreshLive(false);
    }
    frist = false;
  }

  @OnClick({ R.id.back_layout, R.id.msg_layout, R.id.msg_badge, R.id.service })
  void click(View view) {
    switch (view.getId()) {
      case R.id.msg_layout:
      // The badge and its layout both open the message center, after logging a stats event.
      case R.id.msg_badge:
        BaiduMobEventUtils.eventA30(this);
        ActivityUtils.startActivity(MsgCenterActivity.class);
        break;
      case R.id.back_layout:
        ActivityUtils.finishActivity(this);
        break;
      case R.id.service:
        CustomerServiceUtils.chat(baseActivity);
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(BaseEventbusParams params) {
    // Any tag not listed is ignored; for LINE_SERVER the payload must be a CustserBean or the cast
    // throws.
    switch (params.getTag()) {
      case LINE_SERVER:
        CustserBean body = (CustserBean) params.getObjParam();
        CustomerServiceUtils.header(baseActivity, body, service);
        break;
      case NEW_MESSAGE:
        ChatUtils.updateMessage(msgBadge, false);
        break;
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in initViews so the bus no longer delivers to a destroyed
    // activity.
    EventBusUtils.unregister(this);
  }
}
