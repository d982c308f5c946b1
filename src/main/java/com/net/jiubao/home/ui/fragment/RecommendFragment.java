/*
 * Builds the home recommend tab: a header (banner, rolling headline strip, four-column entrance
 * grid and horizontal new-user list) sits above a staggered grid of hot products. A refresh runs
 * two independent requests: the homepage call fills every header section, and a server-time fetch
 * is followed by page one of hot products. Each header section clears its own list, refills it
 * from the response and hides its layout when nothing came back. initView must call initList, then
 * initHeaderLayout, then initReycler, because each step uses the lists, adapters or views the step
 * before creates. pageNum is the shared page counter: refresh resets it and each successful page
 * advances it.
 */
package com.net.jiubao.home.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.tools.MyToast;
import com.ms.banner.Banner;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.enumstate.ComEnum;
import com.net.jiubao.base.library.guideview.Guide;
import com.net.jiubao.base.library.guideview.GuideBuilder;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.ui.view.ComDialog;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.rollinglayout.RollingLayout;
import com.net.jiubao.base.utils.ComWebUtils;
import com.net.jiubao.base.utils.GuideViewUtils;
import com.net.jiubao.base.utils.ListUtils;
import com.net.jiubao.base.utils.refreshlayout.RefreshUtls;
import com.net.jiubao.home.adapter.EntranceAdapter;
import com.net.jiubao.home.adapter.HomeBannerImagerViewHolder;
import com.net.jiubao.home.adapter.HomeNewUserAdapter;
import com.net.jiubao.home.adapter.RollingAdapter;
import com.net.jiubao.home.adapter.ShopAdapter;
import com.net.jiubao.home.bean.EntranceBean;
import com.net.jiubao.home.bean.HomeHotListBean;
import com.net.jiubao.home.bean.HomeRecommendBean;
import com.net.jiubao.home.bean.RollingBean;
import com.net.jiubao.home.ui.activity.AuctionColumnActivity;
import com.net.jiubao.home.ui.activity.BargainActivity;
import com.net.jiubao.home.ui.activity.LimitedTimeShopActivity;
import com.net.jiubao.home.ui.activity.NewUserColumnActivity;
import com.net.jiubao.home.view.GuideAuctionComponent;
import com.net.jiubao.live.ui.activity.LiveListActivity;
import com.net.jiubao.main.bean.BannerBean;
import com.net.jiubao.main.bean.VersionBean;
import com.net.jiubao.main.ui.activity.MainActivity;
import com.net.jiubao.main.ui.activity.UpdateDailogActivity;
import com.net.jiubao.main.utils.BannerUtils;
import com.net.jiubao.main.utils.MainUtils;
import com.net.jiubao.person.ui.acitivity.CollectActivity;
import com.net.jiubao.person.ui.acitivity.SignInActivity;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.ui.activity.ExcellentStoreActivity;
import com.net.jiubao.shop.utils.CountDownUtils;
import com.net.jiubao.shop.utils.RecyclerViewUtils;
import com.net.jiubao.shop.utils.ShopUtils;
import com.net.jiubao.sunbaby.ui.activity.BabyActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The refresh layout drives onRefresh and onLoadMore through the list-refresh listener, and the
 * host tab bar drives the doTab callbacks.
 */
public class RecommendFragment extends BaseMainTabsFragment implements BaseListener.ListRefreshListener {

    public static final String TAG = "RecommendFragment";

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.top)
    ImageView toTopView;
    RefreshUtls refreshUtls;

    /**
     * The arguments Bundle is empty, so the fragment reads no arguments.
     */
    public static RecommendFragment newInstance() {
        Bundle args = new Bundle();
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.com_recycler_refresh;
    }

    @Override
    protected void initView(View rootView) {
        initList();
        initHeaderLayout();
        initReycler();
        // Created last because it needs the bound refreshLayout and loading views, and
        // getRefreshData calls it, so no page may load before initView has run.
        refreshUtls = new RefreshUtls(this, refreshLayout, loading, true);
        refreshUtls.setBackToTopUtils(getActivity(), recycler, toTopView);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Only resumes the headline strip; it loads no data here.
        doTabClick(null, null);
    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
        if (ObjectUtils.isNotEmpty(rollingLayout))
            rollingLayout.stopRolling();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMore() {
        // Loading more repeats the server-time fetch before asking for the next page, so
        // countdowns on new items use a fresh clock.
        getServiceTime(false);
    }

    private void getServiceTime(boolean isRefresh) {
        // The callback value is cast to Long and handed to the adapter before the page request
        // starts, so items are bound against the server time, not the device time.
        CountDownUtils.getServiceTimeDatetime(time -> {
            hotAdapter.setCurrentTime((Long) time);
            getRefreshData(isRefresh);
        });
    }

    // 头部轮播图、滚动、Entrance、NewUser
    Banner banner;
    //滚动
    RollingLayout rollingLayout;
    RollingAdapter rollingAdapter;
    List<RollingBean.HeadlistBean> rollingList;
    RecyclerView entranceRecycler;
    EntranceAdapter entranceAdapter;
    List<EntranceBean> entranceData;
    List<BannerBean> bannerData;
    RecyclerView newUserRecycler;
    HomeNewUserAdapter newUserAdapter;
    List<ShopBean> newUserData;
    //商品
    ShopAdapter hotAdapter;
    List<ShopBean> hotData;

    public void initReycler() {
        // The adapter wraps the same rollingList instance that getRolling later clears and
        // refills.
        rollingAdapter = new RollingAdapter(getActivity(), rollingList);

        hotAdapter = new ShopAdapter(hotData);
        RecyclerViewUtils.shopRecyclerStaggeredGridLayout(getActivity(), recycler, true);
        recycler.setAdapter(hotAdapter);

        // headerLayout must already be inflated by initHeaderLayout; the header then scrolls with
        // the product grid.
        hotAdapter.addHeaderView(headerLayout);

        // 功能模块
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        entranceRecycler.setLayoutManager(layoutManager);
        entranceRecycler.setAdapter(entranceAdapter);
        entranceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes entranceData directly, so the adapter and the list must stay the
            // same instance and order.
            switch (entranceData.get(position).getIconType()) {
                // 类型( 10拍卖 11砍价 12新人免费赚 13限时购 14优质店铺 15孕婴童 16直播 17签到 18收藏 30链接 )
                case 10:// 竞拍
                    ActivityUtils.startActivity(AuctionColumnActivity.class);
                    break;
                case 11:// 砍价
                    ActivityUtils.startActivity(BargainActivity.class);
                    break;
                case 12:// 新人免费赚
                    ActivityUtils.startActivity(NewUserColumnActivity.class);
                    break;
                case 13:// 限时购
                    ActivityUtils.startActivity(LimitedTimeShopActivity.class);
                    break;
                case 14:// 优质店铺
                    ActivityUtils.startActivity(ExcellentStoreActivity.class);
                    break;
                case 15:// 孕婴童
                    ActivityUtils.startActivity(BabyActivity.class);
                    break;
                case 16:// 直播
                    ActivityUtils.startActivity(LiveListActivity.class);
                    break;
                case 17:// 签到
                    ActivityUtils.startActivity(SignInActivity.class);
                    break;
                case 18:// 收藏
                    ActivityUtils.startActivity(CollectActivity.class);
                    break;
                case 30:// 链接
                    ComWebUtils.goToComWeb(getActivity(), entranceData.get(position).getLinkUrl());
                    break;

                // Any type not listed, for example 19, opens a dialog; only a callback value of 2
                // starts the version check.
                default:// 未知类型：提示更新版本
                    new ComDialog(getActivity(), "", "", "立即更新", "版本更新后才能使用此功能", which -> {
                        if (which == 2) {
                            getVersionData();
                        }
                    }).show();
                    break;

            }
        });

        // 新人赚
        newUserRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        newUserRecycler.setAdapter(newUserAdapter);
        newUserAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Opens product details using the ware uid of the tapped item in newUserData.
            ShopUtils.shopDetails(getActivity(), newUserData.get(position).getWareUid());
        });
    }

    // 首页引导 第一步->铃铛
    Guide auctionGuide = null;

    /**
     * Runs only when GuideViewUtils.doGuide reports the home guide as pending, and shows it after
     * a 1000 ms timer on the main thread so the target view is on screen.
     */
    public void showGuide(View view) {
        // 首页引导 第一步->铃铛
        if (GuideViewUtils.doGuide(ComEnum.Guide.HOME)) {
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> showGuideAuctionView(view));
        }
    }

    // 首页竞拍铃铛引导
    public void showGuideAuctionView(View view) {
        // The dismiss callback reads auctionGuide when it is clicked, which is after the field is
        // assigned a few steps below.
        GuideAuctionComponent guideTwoComponent = new GuideAuctionComponent(arg -> {
            if (ObjectUtils.isNotEmpty(auctionGuide))
                auctionGuide.dismiss();
        }, entranceAdapter.getGuidePos());
        auctionGuide = GuideViewUtils.showCircleGuide(getActivity(), view, -30,
                guideTwoComponent, new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {
                        // Records the home guide on dismiss under the same key that showGuide
                        // checks through doGuide.
                        GuideViewUtils.saveGuide(ComEnum.Guide.HOME);
                    }
                });
    }

    public void getVersionData() {
        MainUtils.getVersionData(new ComListener.UpdateVersionListener() {
            @Override
            public void updateVersion(VersionBean versionBean) {
                // Compares the installed version code with the server's: installed 5 and server 6
                // opens the update screen with the bean, while 6 against 6 only shows the
                // up-to-date toast.
                if (AppUtils.getAppVersionCode() < versionBean.getVersionCode()) {
                    // 有新版本，去升级
                    Intent updateIntent = new Intent(getActivity(), UpdateDailogActivity.class);
                    updateIntent.putExtra("bean", versionBean);
                    ActivityUtils.startActivity(updateIntent);
                } else {
                    // 无新版本
                    MyToast.info("您已经是最新版本");
                }
            }

            @Override
            public void error() {
            }
        });
    }

    /**
     * Lists are created once and never replaced; every later fill uses clear and addAll so the
     * adapters keep the same references.
     */
    private void initList() {
        bannerData = new ArrayList<>();
        rollingList = new ArrayList<>();

        entranceData = new ArrayList<>();
        entranceAdapter = new EntranceAdapter(entranceData,
                view -> showGuide((View) view));

        newUserData = new ArrayList<>();
        newUserAdapter = new HomeNewUserAdapter(newUserData);

        hotData = new ArrayList<>();
    }

    /**
     * The two requests are not ordered against each other; either may finish first.
     */
    public void refresh() {
        getServiceTime(true);
        getHomepage();
    }

    /**
     * 首页接口
     */
    public void getHomepage() {
        RxHttpUtils.createApi(ApiService.class)
                .homepage()
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<HomeRecommendBean>() {
                    @Override
                    protected void onSuccess(HomeRecommendBean bean) {
                        // Each section method refills its own list and toggles its own layout from
                        // the same bean.
                        getBanner(bean);
                        getRolling(bean);
                        getEntrance(bean);
                        getNewUser(bean);

                        hotAdapter.notifyDataSetChanged();
                        // The content view is shown only on homepage success; on error just the
                        // refresh and load-more spinners are stopped.
                        loading.showContent();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    RelativeLayout bannerLayout;

    public void getBanner(HomeRecommendBean homeRecommendBean) {
        // Cleared first so a response without banners leaves no stale items behind.
        bannerData.clear();
        if (homeRecommendBean != null && homeRecommendBean.getBanaList() != null
                && homeRecommendBean.getBanaList().size() > 0) {
            bannerData.addAll(homeRecommendBean.getBanaList());
            banner.setAutoPlay(true)
                    .setPages(bannerData, new HomeBannerImagerViewHolder())
                    .setOnBannerClickListener((view1, position) -> BannerUtils.
                            bannerClick(getActivity(), bannerData.get(position)))
                    .start();
            bannerLayout.setVisibility(View.VISIBLE);
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);
            bannerLayout.setVisibility(View.GONE);
        }
    }

    //滚动
    RelativeLayout ad_layout;

    public void getRolling(HomeRecommendBean homeRecommendBean) {
        rollingList.clear();
        if (homeRecommendBean != null
                && homeRecommendBean.getHeadarticle() != null
                && homeRecommendBean.getHeadarticle().getHeadlist() != null
                && homeRecommendBean.getHeadarticle().getHeadlist().size() > 0) {
            rollingList.addAll(homeRecommendBean.getHeadarticle().getHeadlist());
            ad_layout.setVisibility(View.VISIBLE);

            // The head url comes from the same headarticle object as the list, then the adapter is
            // set again so the strip rebuilds from the refilled list.
            rollingAdapter.setUrl(homeRecommendBean.getHeadarticle().getHeadurl());
            rollingLayout.setAdapter(rollingAdapter);

            // Starts rolling now that the list is non-empty.
            doTabClick(null, null);
        } else {
            ad_layout.setVisibility(View.GONE);
        }
    }

    // 功能模块
    LinearLayout entrance_layout;

    public void getEntrance(HomeRecommendBean homeRecommendBean) {
        entranceData.clear();
        if (homeRecommendBean.getIconList() != null && homeRecommendBean.getIconList().size() > 0) {
            entranceData.addAll(homeRecommendBean.getIconList());
            // When the list is empty the layout is hidden instead of notifying the adapter.
            entranceAdapter.notifyDataSetChanged();
            entrance_layout.setVisibility(View.VISIBLE);
        } else {
            entrance_layout.setVisibility(View.GONE);
        }
    }

    // 新人赚
    LinearLayout newUser_layout;
    LinearLayout newUser_more;

    public void getNewUser(HomeRecommendBean homeRecommendBean) {
        newUserData.clear();
        if (homeRecommendBean != null
                && homeRecommendBean.getViplist() != null
                && homeRecommendBean.getViplist().size() > 0) {
            newUserData.addAll(homeRecommendBean.getViplist());
            newUser_layout.setVisibility(View.VISIBLE);
        } else {
            newUser_layout.setVisibility(View.GONE);
        }
        // Notified in both branches so an emptied list is also redrawn.
        newUserAdapter.notifyDataSetChanged();
    }

    // 头部 轮播图、滚动、Entrance、NewUser
    View headerLayout;
    LinearLayout hot_layout;

    /**
     * 初始化HeaderLayout
     */
    public void initHeaderLayout() {
        // Inflated with a null parent because the adapter attaches it as a header view.
        headerLayout = LayoutInflater.from(getActivity()).
                inflate(R.layout.layout_recommend_header, null);
        bannerLayout = headerLayout.findViewById(R.id.banner_layout);
        banner = headerLayout.findViewById(R.id.banner);

        ad_layout = headerLayout.findViewById(R.id.ad_layout);
        rollingLayout = headerLayout.findViewById(R.id.rolling);

        entrance_layout = headerLayout.findViewById(R.id.entrance_layout);
        entranceRecycler = headerLayout.findViewById(R.id.entranceRecycler);

        newUserRecycler = headerLayout.findViewById(R.id.newUserRecycler);
        newUser_layout = headerLayout.findViewById(R.id.newUser_layout);
        newUser_more = headerLayout.findViewById(R.id.newUser_more);
        // The more button opens the same screen as entrance type 12.
        newUser_more.setOnClickListener(view -> ActivityUtils.startActivity(NewUserColumnActivity.class));

        hot_layout = headerLayout.findViewById(R.id.hot_layout);
    }

    /**
     * Page numbers start at 1.
     */
    private int pageNum = 1;

    /**
     * 获取商品信息
     *
     * @param isRefresh 是否为刷新
     */
    protected void getRefreshData(boolean isRefresh) {
        // A refresh always restarts from page 1, whatever pages were loaded before.
        if (isRefresh) pageNum = 1;

        ApiHelper.getApi().gethot(pageNum)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<HomeHotListBean>() {
                    @Override
                    protected void onSuccess(HomeHotListBean bean) {
                        // The hot section title is shown or hidden only on refresh, so an empty
                        // load-more page leaves it as it was.
                        if (isRefresh) {
                            if (ObjectUtils.isNotEmpty(bean)
                                    && ObjectUtils.isNotEmpty(bean.getPage())
                                    && ListUtils.isNotEmpty(bean.getPage().getContent())) {
                                hot_layout.setVisibility(View.VISIBLE);
                            } else {
                                hot_layout.setVisibility(View.GONE);
                            }
                        }

                        // Starts empty so a missing page or content yields an empty list rather
                        // than null.
                        List<ShopBean> shopList = new ArrayList<>();
                        if (ObjectUtils.isNotEmpty(bean)
                                && ObjectUtils.isNotEmpty(bean.getPage())
                                && ListUtils.isNotEmpty(bean.getPage().getContent())) {
                            shopList.addAll(bean.getPage().getContent());
                        }
                        // Running item timers are cancelled before the fetch time is reset, so no
                        // timer keeps counting from the old time.
                        if (hotAdapter != null) hotAdapter.cancelAllTimers();
                        hotAdapter.setGetTime(System.currentTimeMillis());

                        // 无分页数据时视为最后一页
                        boolean isLast = !(ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getPage()))
                                || bean.getPage().isLast();
                        // Hands hotData, the new items and the last-page flag to RefreshUtls.
                        refreshUtls.refresh(isRefresh, hotData, shopList,
                                isLast, true);
                        hotAdapter.notifyDataSetChanged();
                        // Advanced only on success: a refresh requests page 1 and leaves pageNum
                        // at 2, so the next load more requests page 2; a failed request keeps the
                        // same number for a retry.
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // The hot section title is hidden on any failure, including a failed load
                        // more.
                        hot_layout.setVisibility(View.GONE);
                        hotAdapter.notifyDataSetChanged();
                        refreshUtls.refreshError(isRefresh);
                    }
                });
    }

    /**
     * The cast assumes the fragment is hosted by MainActivity.
     */
    public MainActivity getSuperActivity() {
        return (MainActivity) getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doTabClick(Object o, Object o1) {
        // rollingLayout is null until initHeaderLayout runs, and rolling starts only when there
        // are headlines to show.
        if (ObjectUtils.isNotEmpty(rollingLayout)
                && ListUtils.isNotEmpty(rollingList))
            rollingLayout.startRolling();
    }

    @Override
    public void doTabPause(Object o, Object o1) {
        // Stops the strip whenever the tab is paused, the same as stopLoad.
        if (ObjectUtils.isNotEmpty(rollingLayout))
            rollingLayout.stopRolling();
    }

    @Override
    public void doTabResume(Object o, Object o1) {

    }

    @Override
    public void refreshTab(Object o, Object o1) {

    }
}
