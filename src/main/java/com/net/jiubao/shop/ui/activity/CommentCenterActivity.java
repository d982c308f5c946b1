/*
 * Shows the review center as two tabs, pending reviews and completed reviews, each backed by a
 * fragment inside a sticky header layout with pull-to-refresh. The `pos` field records the visible
 * tab, and the refresh, load-more, page-select and resume callbacks all use it to ask that tab's
 * fragment to reload through `getRefreshData`. Fragments can update the tab captions with counts
 * through `editTextTab` and can reach the shared refresh layout through `getRefreshLayout`. A
 * customer-service icon in the header opens a chat.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.adapter.BaseTabsPagerAdapter;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.NoScrollViewPager;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.base.utils.StickyNavLayout;
import com.net.jiubao.chat.utils.CustomerServiceUtils;
import com.net.jiubao.shop.ui.fragment.BaseCommentCenterFragment;
import com.net.jiubao.shop.ui.fragment.CompleteCommentFragment;
import com.net.jiubao.shop.ui.fragment.WaitCommentFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * <p>描述：评价中心</p>
 */

public class CommentCenterActivity extends BaseActionBarActivity {
    /**
     * These serve as the tab labels and as the base text for `editTextTab`, so their order must
     * match the fragment order in `initFragments`.
     */
    private String[] mTitles = {"待评价", "已评价"};
    @BindView(R.id.id_stickynavlayout_viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout tabs;
    @BindView(R.id.service)
    ImageView service;
    @BindView(R.id.id_stick)
    StickyNavLayout stickyNavLayout;
    private BaseTabsPagerAdapter mAdapter;
    private ArrayList<BaseFragment> mFragments;
    /**
     * Index of the selected page in `mFragments`; the page listener updates it and every reload
     * callback reads it.
     */
    private int pos = 0;
    /**
     * Cleared at the end of each `onResume`, so only the first resume after `initViews` sets it
     * skips the reload.
     */
    boolean isFrist = true;


    @Override
    protected int setContentViewId() {
        return R.layout.activity_comment_center;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("评价中心");
        initFragments();
        initDatas();
        isFrist = true;
    }

    /**
     * Both fragments must extend `BaseCommentCenterFragment`, because every callback in this class
     * casts `mFragments.get(pos)` to that type.
     */
    public void initFragments() {
        mFragments = new ArrayList<>();
        mFragments.add(WaitCommentFragment.newInstance());
        mFragments.add(CompleteCommentFragment.newInstance());
        mAdapter = new BaseTabsPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes, for example on returning from another screen, reload the visible tab with
        // (true, true).
        if (!isFrist) {
            if (mFragments != null) {
                BaseCommentCenterFragment fragment = (BaseCommentCenterFragment) mFragments.get(pos);
                fragment.getRefreshData(true, true);
            }
        }
        isFrist = false;
    }

    private void initDatas() {
        mViewPager.setAdapter(mAdapter);
        tabs.setupWithViewPager(mViewPager);
        tabs.setSelectedTabIndicatorWidth(40);
        mViewPager.setCurrentItem(0);
        // With two pages, a limit of 1 keeps both fragments alive whichever tab is shown.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setScrollble(false);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs records the new index and then reloads that tab's fragment with
                // (true, true).
                pos = position;
                BaseCommentCenterFragment fragment = (BaseCommentCenterFragment) mFragments.get(pos);
                fragment.getRefreshData(true, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        CustomerServiceUtils.header(this, service);
        //下拉刷新，上拉加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                BaseCommentCenterFragment fragment = (BaseCommentCenterFragment) mFragments.get(pos);
                fragment.getRefreshData(true, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks the current fragment for (false, false), unlike the (true, true)
                // that refresh, tab switch and resume pass.
                BaseCommentCenterFragment forumHomeFragment = (BaseCommentCenterFragment) mFragments.get(pos);
                forumHomeFragment.getRefreshData(false, false);
            }
        });

        //仅在吸顶布局滚动到顶部时允许下拉刷新，不允许上拉加载
        refreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                return stickyNavLayout.getScrollY() == 0;
            }

            @Override
            public boolean canLoadMore(View content) {
                return false;
            }
        });
    }

    @OnClick({R.id.service})
    void click(View view) {
        // Only the service icon is wired to this handler, so only that case is handled.
        switch (view.getId()) {
            case R.id.service:
                CustomerServiceUtils.chat(this);
                break;
        }
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Appends a count to a fixed label; for example, `editTextTab(1, "5")` sets the second tab to
     * "已评价(5)".
     */
    public void editTextTab(int position, String icount) {
        // An out-of-range position throws in the `mTitles` lookup or in `getTabAt`, and the catch
        // below swallows it after printing the stack trace.
        try {
            if (ObjectUtils.isNotEmpty(position)) {
                tabs.getTabAt(position).setText(mTitles[position] + "(" + icount + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
