/*
 * Shows a store list split into tabs, with a banner image above them. `refresh` starts two
 * requests: one for store types, which rebuilds the tab titles and fragments, and one for the
 * banner. On success the type list becomes one tab per type, after a prepended "热门店铺" tab. On
 * failure or an empty reply, only that single tab is shown. Pull-to-refresh and load-more forward
 * to the fragment at `pos`.
 */
package com.net.jiubao.shop.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.NoScrollViewPager;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.StickyNavLayout;
import com.net.jiubao.main.bean.BannerBean;
import com.net.jiubao.shop.adapter.StoreTabAdapter;
import com.net.jiubao.shop.bean.StoreTabEntity;
import com.net.jiubao.shop.ui.fragment.ExcellentStoreItemFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：优秀店铺</p>
 */

public class ExcellentStoreActivity extends BaseActivity {
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout tabs;
    @BindView(R.id.cover)
    ImageView cover;
    /**
     * The field is static, so it is shared by all instances of this activity, and
     * `initTitleReycler` replaces it with a new list on each set-up.
     */
    public static List<StoreTabEntity> titles;
    private StoreTabAdapter mAdapter;
    private ArrayList<BaseFragment> mFragments;
    @BindView(R.id.id_stick)
    StickyNavLayout stickyNavLayout;
    @BindView(R.id.id_stickynavlayout_viewpager)
    NoScrollViewPager mViewPager;
    private int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before `super.onCreate`, presumably so the base class skips its usual bar set-up;
        // this activity configures `ImmersionBar` itself below.
        standardImmersionBar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excellent_store);
        ButterKnife.bind(this);

        mImmersionBar = ImmersionBar.with(this)
                .flymeOSStatusBarFontColor(R.color.theme_font_black_color)
                .statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();

        // This second `init` runs on the same builder, so the bar ends up using the white font and
        // non-dark settings.
        mImmersionBar.flymeOSStatusBarFontColor(R.color.theme_font_white_color)
                .statusBarDarkFont(false, 0.0f).init();

        initViews();
    }

    @Override
    public void initViews() {
        initTitleReycler();
        refresh();
    }

    public void initTitleReycler() {
        // The lists are created empty here and passed into the adapter in `initViewPager`; later
        // loads clear and refill them, then call `updateData`.
        titles = new ArrayList<>();
        mFragments = new ArrayList<>();
        // The retry button on the error view runs the same two requests as the first load.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        initViewPager();
    }

    public void refresh() {
        getData();
        getBanner();
    }

    /**
     * Only the first banner of a non-empty reply is loaded into `cover`. A null or empty reply
     * leaves `cover` as it was, and an error hides it.
     */
    public void getBanner() {
        RxHttpUtils.createApi(ApiService.class)
                .gethomepopup("5")
                .map(new JsonResultFilter<List<BannerBean>>())
                .compose(Transformer.<List<BannerBean>>switchSchedulers())
                .subscribe(new CommonObserver<List<BannerBean>>() {

                    @Override
                    protected void onSuccess(List<BannerBean> data) {
                        if (data != null) {
                            if (data.size() > 0) {
                                BannerBean bannerBean = data.get(0);
                                GlideUtils.homeBanner(baseActivity, bannerBean.getArchivePath(), cover);
                                cover.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        cover.setVisibility(View.GONE);
                    }
                });
    }

    private void initViewPager() {
        mAdapter = new StoreTabAdapter(getSupportFragmentManager(), mFragments, titles);
        mViewPager.setAdapter(mAdapter);
        tabs.setupWithViewPager(mViewPager);
        tabs.setSelectedTabIndicatorWidth(40);
        // A limit of 2 keeps up to two pages on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setScrollble(true);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the index is recorded here; unlike the review center, a tab switch does not
                // trigger a reload.
                pos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //下拉刷新，上拉加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ExcellentStoreItemFragment fragment = (ExcellentStoreItemFragment) mFragments.get(pos);
                // Refresh passes (true, false) to the current store fragment, and load-more below
                // passes (false, false).
                fragment.getRefreshData(true, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ExcellentStoreItemFragment forumHomeFragment = (ExcellentStoreItemFragment) mFragments.get(pos);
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

    public void getData() {
        // Without a network connection, the error view is shown and no type request is sent, but
        // `refresh` still requests the banner.
        if (!NetworkUtils.isConnected()) {//无网络
            netWordError();
            return;
        }

        ApiHelper.getApi().getshoptype()
                .map(new JsonResultFilter<List<StoreTabEntity>>())
                .compose(Transformer.<List<StoreTabEntity>>switchSchedulers())
                .subscribe(new CommonObserver<List<StoreTabEntity>>() {


                    @Override
                    protected void onSuccess(List<StoreTabEntity> data) {
                        titles.clear();
                        mFragments.clear();

                        // For example, a reply with 3 store types yields 4 titles and 4 fragments,
                        // with index 0 being the prepended entry. Building one fragment per title
                        // keeps `titles` and `mFragments` aligned index by index, which `pos`
                        // relies on.
                        if (data != null && data.size() > 0) {
                            StoreTabEntity storeTabEntity = new StoreTabEntity();
                            storeTabEntity.setTypeName("热门店铺");
                            storeTabEntity.setUid("");
                            titles.add(storeTabEntity);

                            titles.addAll(data);
                            for (StoreTabEntity item : titles) {
                                mFragments.add(ExcellentStoreItemFragment.newInstance(item.getUid()));
                            }
                            loading.showContent();
                        } else {
                            addRecommend();
                        }
                        // This runs on both branches; on the empty branch, `addRecommend` has
                        // already called it once.
                        mAdapter.updateData(mFragments, titles);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // After the base error handling, the screen falls back to the single
                        // hot-store tab instead of staying on an error.
                        addRecommend();
                    }

                });
    }

    /**
     * Resets both lists to one entry each, so the pager always has a tab to show. It also switches
     * the loading layout to content.
     */
    public void addRecommend() {
        titles.clear();
        mFragments.clear();
        StoreTabEntity storeTabEntity = new StoreTabEntity();
        storeTabEntity.setTypeName("热门店铺");
        titles.add(storeTabEntity);

        // The fragment receives an empty uid directly, since this title entry is never given one.
        mFragments.add(ExcellentStoreItemFragment.newInstance(""));
        mAdapter.updateData(mFragments, titles);
        loading.showContent();
    }

    /**
     * Shows a no-network image and message; the retry listener set in `initTitleReycler` then
     * starts a new `refresh`.
     */
    private void netWordError() {
        loading.setErrorImage(R.drawable.no_network_bg);
        loading.setErrorText(getResources().getString(R.string.com_net_word_error));
        loading.showError();
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @OnClick({R.id.back})
    void back(View view) {
        ActivityUtils.finishActivity(baseActivity);
    }
}
