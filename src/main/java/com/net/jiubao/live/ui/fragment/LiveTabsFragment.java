/*
 * Hosts a two-page pager of live-stream lists under a tab strip, with a message badge that opens
 * the message center. initView registers on the event bus, builds the child fragments and adapter,
 * and links the pager to the tab layout. The parent tab host then calls doTabClick or doTabResume
 * to refresh the lists and badge. NEW_MESSAGE events refresh the badge. The event-bus registration
 * made in initView is undone in onDestroy.
 */
package com.net.jiubao.live.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.chat.ui.activity.MsgCenterActivity;
import com.net.jiubao.home.ui.fragment.BaseMainTabsFragment;
import com.net.jiubao.live.adapter.BaseLiveTabsPagerAdapter;
import com.net.jiubao.main.utils.TabLayoutUtils;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveTabsFragment extends BaseMainTabsFragment {

    public static final String TAG = "LiveTabsFragment";

    @BindView(R.id.mPager)
    ViewPager pager;
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    //消息角标
    @BindView(R.id.msg_badge)
    RTextView msgBadge;

    /**
     * Order must match mTitles, because the list index is the tab position; null until
     * initFragments runs, which is why doTabClick and doTabResume check it first.
     */
    private ArrayList<BaseLiveFragment> mFragments;
    private BaseLiveTabsPagerAdapter mAdapter;
    /**
     * Index of the selected tab, kept by the tab listener; the starting 0 matches the pager's
     * first page.
     */
    private int pos = 0;
    /**
     * Tab titles, one per child fragment, in the same order as mFragments.
     */
    private String[] mTitles = {"源头直播", "我的关注"};

    /**
     * Attaches an empty argument Bundle; the fragment reads no arguments.
     */
    public static LiveTabsFragment newInstance() {
        Bundle args = new Bundle();
        LiveTabsFragment fragment = new LiveTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_tab;
    }

    @Override
    protected void initView(View v) {
        StatService.start(getActivity());
        // Must stay paired with the unregister in onDestroy, or events keep arriving after the
        // fragment is gone.
        EventBusUtils.register(this);
        updateMessage(msgBadge, true);
        // Has to run before setAdapter, because mAdapter stays null until initFragments creates
        // it.
        initFragments();
        pager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(pager);
        pager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(pager);
        // A zero height hides the underline; the selected tab is shown instead by the restyling
        // TabLayoutUtils applies in the listener below.
        mTabLayout.setSelectedTabIndicatorHeight(0);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Remembered so doTabClick refreshes the visible page; for example, after the
                // second tab is picked pos is 1 and LiveAttentionFragment is refreshed.
                pos = tab.getPosition();
                TabLayoutUtils.liveChangeTabSelect(getActivity(), tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayoutUtils.liveChangeTabNormal(getActivity(), mTabLayout, tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshTab(Object data, Object args) {

    }

    /**
     * Refreshes only the page at pos, then the badge.
     */
    @Override
    public void doTabClick(Object data, Object args) {
        if (mFragments != null) {
            mFragments.get(pos).refreshLive(false);
            updateMessage(msgBadge);
        }
    }

    /**
     * Unlike doTabClick, refreshes every page, not just the visible one.
     */
    @Override
    public void doTabResume(Object data, Object args) {
        if (mFragments != null) {
            for (BaseLiveFragment fragment : mFragments) {
                fragment.refreshLive(false);
            }
            updateMessage(msgBadge);
        }

    }

    @Override
    public void doTabPause(Object data, Object args) {

    }

    /**
     * Creates the two pages in title order and the adapter over them through the child fragment
     * manager, since the pages are nested in this fragment.
     */
    public void initFragments() {
        mFragments = new ArrayList<BaseLiveFragment>();
        mFragments.add(LiveAllFragment.newInstance());
        mFragments.add(LiveAttentionFragment.newInstance());
        mAdapter = new BaseLiveTabsPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
    }

    /**
     * Delivered on the main thread so the badge view can be changed directly; tags other than
     * NEW_MESSAGE are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams event) {
        switch (event.getTag()) {
            case NEW_MESSAGE:
                updateMessage(msgBadge);
                break;
        }
    }

    /**
     * Both the badge and its layout fall into the same branch, which records a statistics event
     * and then opens MsgCenterActivity.
     */
    @OnClick({R.id.msg_layout, R.id.msg_badge})
    void click(View v) {
        switch (v.getId()) {
            case R.id.msg_layout:
            case R.id.msg_badge:
                BaiduMobEventUtils.eventA30(getActivity()); //百度统计
                ActivityUtils.startActivity(MsgCenterActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

}
