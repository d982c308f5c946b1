/*
 * Shows a two-tab flash-sale screen: a banner image above a tab strip and a view pager holding two
 * list fragments, all inside one SmartRefreshLayout. initViews starts the banner request, then
 * builds the fragments and adapter, then wires the tabs and pager. That order matters because
 * initTbas uses mAdapter and mFragments. The pos field records the selected tab, and the page,
 * refresh and load-more listeners all read it to send getRefreshData to the visible fragment.
 */
package com.net.jiubao.home.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.adapter.BaseTabsPagerAdapter;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.NoScrollViewPager;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.StickyNavLayout;
import com.net.jiubao.home.ui.fragment.BaseLimitedTimeShopFragment;
import com.net.jiubao.home.ui.fragment.BuyingFragment;
import com.net.jiubao.home.ui.fragment.ImmediatelyBuyFragment;
import com.net.jiubao.main.bean.BannerBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时秒杀
 */
public class LimitedTimeShopActivity extends BaseActionBarActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.id_stick)
    StickyNavLayout stickyNavLayout;
    @BindView(R.id.id_stickynavlayout_viewpager)
    NoScrollViewPager mViewPager;
    /**
     * Pager pages in tab order. The listeners cast every entry to BaseLimitedTimeShopFragment, so
     * a fragment of any other type here would throw ClassCastException.
     */
    private ArrayList<BaseFragment> mFragments;
    /**
     * Tab titles, matched to mFragments by index: the first labels BuyingFragment and the second
     * labels ImmediatelyBuyFragment.
     */
    private String[] mTitles = {"抢购中", "即将开抢"};
    private BaseTabsPagerAdapter mAdapter;
    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout tabs;
    @BindView(R.id.id_stickynavlayout_topview)
    ImageView banner;
    /**
     * Index of the visible tab, updated on page selection; it starts at 0 to match setCurrentItem
     * below.
     */
    private int pos = 0;

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void initFragments() {

        mFragments = new ArrayList<>();
        mFragments.add(BuyingFragment.newInstance());
        mFragments.add(ImmediatelyBuyFragment.newInstance());
        // The adapter pairs fragments and titles by position, so both must keep the same length
        // and order.
        mAdapter = new BaseTabsPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
    }

    @Override
    public void initViews() {
        toolbarLine.setVisibility(View.GONE);
        setToolbarTitleTv("限时秒杀");
        toolbarRightBtn.setVisibility(View.GONE);
        // The banner request is asynchronous, and the tabs are set up without waiting for it.
        getBanner();
        initFragments();
        initTbas();
    }

    public void getBanner() {
        RxHttpUtils.createApi(ApiService.class)
                .gethomepopup("3")
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<BannerBean>>() {
                    @Override
                    protected void onSuccess(List<BannerBean> data) {
                        // Only the first banner is shown. A null or empty list leaves the banner's
                        // visibility as the layout sets it, while an error hides the banner.
                        if (data != null && data.size() > 0) {
                            BannerBean bannerBean = data.get(0);
                            GlideUtils.limitTimeBanner(baseActivity, bannerBean.getArchivePath(), banner);
                            banner.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        banner.setVisibility(View.GONE);
                    }
                });
    }

    public void initTbas() {
        mViewPager.setAdapter(mAdapter);
        tabs.setupWithViewPager(mViewPager);
        tabs.setSelectedTabIndicatorWidth((int) (40));
        // There are two pages, so a limit of 2 keeps both fragments alive when the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setScrollble(true); // 是否能滑动
        mViewPager.setCurrentItem(pos); // 默认pos=0
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Selecting a tab reloads it from the start. For example, swiping to index 1 sets
                // pos to 1 and calls getRefreshData(true, false) on the second fragment.
                pos = position;
                BaseLimitedTimeShopFragment fragment = (BaseLimitedTimeShopFragment) mFragments.get(pos);
                fragment.getRefreshData(true, false);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                BaseLimitedTimeShopFragment fragment = (BaseLimitedTimeShopFragment) mFragments.get(pos);
                // Pull-to-refresh and page selection pass true as the first argument, while load
                // more passes false; every call passes false as the second argument.
                fragment.getRefreshData(true, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                BaseLimitedTimeShopFragment fragment = (BaseLimitedTimeShopFragment) mFragments.get(pos);
                fragment.getRefreshData(false, false);
            }
        });

        refreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                // Refresh may start only when stickyNavLayout has scrollY 0. With the banner
                // partly scrolled away, say at scrollY 150, a downward pull does not trigger
                // refresh.
                return !(stickyNavLayout.getScrollY() != 0);
            }

            @Override
            public boolean canLoadMore(View content) {
                // Returning false in every case means this boundary check never reports the
                // content as being at its end.
                return false;
            }
        });
    }

    /**
     * Returns the one refresh layout that both tabs share.
     */
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_home_limited_time_shop;
    }
}
