/*
 * Builds the home screen's top tab strip and its pages. getData fetches the tab list from the API,
 * puts a fixed "推荐" tab of type -100 in front, creates one child fragment per tab by tabType and
 * passes both parallel lists to HomeTitleAdapter. An empty result or an API error falls back to
 * the single recommend tab through addRecommend. Selecting a tab restyles the message icon,
 * divider, status bar and header from that tab's background color. It also records the position,
 * so click and pause events from the host reach the visible child, while the message badge
 * refreshes on NEW_MESSAGE events and on resume.
 */
package com.net.jiubao.home.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.CommonFastClickUtils;
import com.net.jiubao.base.utils.ListUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.chat.ui.activity.MsgCenterActivity;
import com.net.jiubao.home.adapter.HomeTitleAdapter;
import com.net.jiubao.home.bean.HomeTabEntity;
import com.net.jiubao.main.ui.activity.MainActivity;
import com.net.jiubao.main.utils.MainUtils;
import com.net.jiubao.main.utils.TabLayoutUtils;
import com.net.jiubao.shop.ui.fragment.AuctionItemFragment;
import com.net.jiubao.shop.ui.fragment.ShopItemFragment;
import com.net.jiubao.shop.ui.fragment.ShopNewFragment;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页tab切换
 */

public class HomeTabsFragment extends BaseMainTabsFragment {
    public static final String TAG = HomeTabsFragment.class.getSimpleName();

    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.msg_badge)
    RTextView msgBadge;
    @BindView(R.id.msg)
    ImageView msg;
    @BindView(R.id.msg_text)
    TextView msg_text;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.header_layout)
    RelativeLayout header_layout;
    private HomeTitleAdapter mAdapter;
    /**
     * Parallel to titles: the fragment at index i is the page for titles.get(i), so every method
     * that changes one list clears and refills the other with it.
     */
    private ArrayList<BaseMainTabsFragment> mFragments;
    /**
     * Static, so the current tab list can be reached without an instance; initTitleReycler
     * replaces it with a new list each time the view is built.
     */
    public static List<HomeTabEntity> titles;
    /**
     * Index of the last selected tab; it picks the child fragment that receives doTabClick and
     * doTabPause.
     */
    private int pos = 0;

    public static HomeTabsFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeTabsFragment fragment = new HomeTabsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_tab;
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroy.
        EventBusUtils.register(this);
        // Must run before getData, because the request callbacks call mAdapter.updateData and
        // initViewPager creates the adapter.
        initTitleReycler();
        getData();
    }

    public void initTitleReycler() {
        titles = new ArrayList<>();
        mFragments = new ArrayList<>();
        // The loading layout's retry button repeats the whole tab request.
        loading.setRetryListener(view -> getData());
        updateMessage(msgBadge,true);
        initViewPager();
    }

    public void getData() {
        // Without a connection no request is made and the error page is shown instead.
        if (!NetworkUtils.isConnected()) {
            netWordError();
            return;
        }
        ApiHelper.getApi().gettab()
                .map(new JsonResultFilter<List<HomeTabEntity>>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<HomeTabEntity>>() {
                    @Override
                    protected void onSuccess(List<HomeTabEntity> datas) {
                        titles.clear();
                        mFragments.clear();
                        // Example: if the server returns tabs of type 10 and 30, titles becomes
                        // [推荐 (-100), 10, 30] and mFragments becomes [RecommendFragment,
                        // AuctionItemFragment, HomeTabWebFragment with that tab's link URL].
                        if (datas != null && datas.size() > 0) {
                            HomeTabEntity custom = new HomeTabEntity();
                            custom.setSelected(true);
                            custom.setTabName("推荐");
                            custom.setTabType(-100);
                            custom.setBackgroundStyle("#ffffff");
                            custom.setFontStyle("#333333");
                            custom.setSelectedFontStyle("#f46d00");
                            titles.add(custom);
                            titles.addAll(datas);
                            for (HomeTabEntity tab : titles) {
                                if (tab.getTabType() == -100) {
                                    mFragments.add(RecommendFragment.newInstance());
                                } else if (tab.getTabType() == 10) {
                                    mFragments.add(AuctionItemFragment.newInstance(tab));
                                } else if (tab.getTabType() == 11) {
                                    mFragments.add(HomeBargainTabsFragment.newInstance(false));
                                } else if (tab.getTabType() == 30) {
                                    mFragments.add(HomeTabWebFragment.newInstance(tab.getLinkUrl()));
                                }else if (tab.getTabType() == 40) {
                                    mFragments.add(HomeLiveFragment.newInstance(tab));
                                } else if (tab.getTabType() == 41) {
                                    mFragments.add(HomeExcellentStoreFragment.newInstance(tab));
                                } else if (tab.getTabType() == 42) {
                                    mFragments.add(ShopItemFragment.newInstance(tab));
                                } else {
                                    // Any tabType not matched above gets a ShopNewFragment, so
                                    // every title has a page.
                                    mFragments.add(ShopNewFragment.newInstance(tab));
                                }
                            }
                            loading.showContent();
                        } else {
                            // A null or empty list leaves only the recommend tab.
                            addRecommend();
                        }
                        mAdapter.updateData(mFragments, titles);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // After super.onError has run, the UI still shows the recommend tab rather
                        // than an error page.
                        addRecommend();
                    }
                });
    }

    /**
     * 切换tab
     */
    private void initViewPager() {
        mAdapter = new HomeTitleAdapter(getChildFragmentManager(), mFragments, titles);
        mViewPager.setAdapter(mAdapter);

        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setSelectedTabIndicatorWidth(40);
        //更改ui
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored before the styling work, so later forwarding uses the new position even
                // if bargainClipData throws.
                pos = tab.getPosition();
                // Failures in bargainClipData are only printed; the finally block restyles the
                // header either way.
                try {
                    MainUtils.bargainClipData(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The comparison ignores case, so "#FFFFFF" also counts as white;
                    // getBackgroundStyle must not be null, because toUpperCase is called on it.
                    if (TextUtils.equals("#ffffff".toUpperCase(), titles.get(tab.getPosition()).getBackgroundStyle().toUpperCase())) {
                        // White background: dark message icon and text, status(false) on
                        // MainActivity and the standard divider color.
                        msg.setBackground(ResUtils.setDrawable(R.mipmap.person_icon_msg_black));
                        msg_text.setTextColor(ResUtils.getColor(R.color.com_txt_color));
                        ((MainActivity) getActivity()).status(false);
                        line.setBackgroundColor(ResUtils.getColor(R.color.pager_sliding_tab_strip_underline_color));
                    } else {
                        // Any other background: white icon and text, status(true), and the divider
                        // painted in the tab's own color, which must be a string that
                        // Color.parseColor accepts, such as "#f46d00".
                        msg.setBackground(ResUtils.setDrawable(R.mipmap.person_icon_msg_white));
                        msg_text.setTextColor(ResUtils.getColor(R.color.white));
                        ((MainActivity) getActivity()).status(true);
                        line.setBackgroundColor(Color.parseColor(titles.get(tab.getPosition()).getBackgroundStyle()));
                    }
                    TabLayoutUtils.homeChangeTabSelect(getActivity(), mTabLayout, tab, titles.get(tab.getPosition()), header_layout);

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removing the custom view resets the tab before liveChangeTabNormal applies the
                // unselected look.
                tab.setCustomView(null);
                TabLayoutUtils.liveChangeTabNormal(getActivity(),mTabLayout,tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Fallback that leaves exactly one tab, the recommend page, and shows the content even when
     * the request failed or returned nothing.
     */
    public void addRecommend() {
        titles.clear();
        mFragments.clear();
        HomeTabEntity custom = new HomeTabEntity();
        custom.setSelected(true);
        custom.setTabName("推荐");
        custom.setTabType(-100);
        custom.setBackgroundStyle("#ffffff");
        custom.setFontStyle("#333333");
        custom.setSelectedFontStyle("#f46d00");
        titles.add(custom);
        mFragments.add(RecommendFragment.newInstance());
        mAdapter.updateData(mFragments, titles);
        loading.showContent();
    }

    /**
     * 无网络错误
     */
    private void netWordError() {
        // Shows the no-network image and text; the retry listener set in initTitleReycler calls
        // getData again.
        loading.setErrorImage(R.drawable.no_network_bg);
        loading.setErrorText(getResources().getString(R.string.com_net_word_error));
        loading.showError();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams params) {
        // Only NEW_MESSAGE is handled; other tags are ignored.
        switch (params.getTag()) {
            case NEW_MESSAGE:
                updateMessage(msgBadge);
                break;
        }
    }

    @OnClick({R.id.msg_layout, R.id.msg_badge})
    void click(View view) {
        switch (view.getId()) {
            case R.id.msg_badge:
            case R.id.msg_layout:
                // Both the badge and the surrounding layout log the same event and open the
                // message center.
                BaiduMobEventUtils.eventA30(getActivity());
                ActivityUtils.startActivity(MsgCenterActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void doTabClick(Object arg1, Object arg2) {
        // mFragments is null until initView has run.
        if (mFragments == null) {
            return;
        }
        // When server tabs are loaded, a repeated click on the home tab returns to the first page;
        // when only the fallback tab or nothing is loaded, it retries getData, gated by
        // CommonFastClickUtils.isFastMClick(800).
        if (titles.size() > 1 && mFragments.size() != 0) {
            if (ObjectUtils.isNotEmpty(mViewPager)) {
                mViewPager.setCurrentItem(0);
            }
        } else {
            if (CommonFastClickUtils.isFastMClick(800)) {
                getData();
            }
        }
        if (ListUtils.isNotEmpty(mFragments)) {
            // The click is then passed on to the child at pos, the last selected tab.
            mFragments.get(pos).doTabClick(arg1, arg2);
        }
        updateMessage(msgBadge);
    }

    @Override
    public void doTabResume(Object arg1, Object arg2) {
        // Resume only refreshes the badge; the children are not notified.
        updateMessage(msgBadge);
    }

    @Override
    public void doTabPause(Object arg1, Object arg2) {
        // Pause goes only to the child at pos.
        if (ListUtils.isNotEmpty(mFragments)) {
            mFragments.get(pos).doTabPause(arg1, arg2);
        }
    }

    @Override
    public void refreshTab(Object arg1, Object arg2) {

    }
}
