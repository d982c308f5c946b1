/*
 * Shows an invite-friends screen: a header with totals and a share entry, a three-tab bar, and one
 * list whose adapter is swapped for each tab (ranking, my invitations, commission details). Tabs
 * are keyed by type 3, 1 and 2, and currNav, the selected tab, is the shared state that tab
 * clicks, pull-to-refresh, load-more and onResume read to pick which endpoint to call. Each
 * getRefresh* method fetches one page, fills that tab's list and notifies its adapter. With
 * refreshable true it restarts at page 1 and clears the list; with false it appends. Commission
 * rows are collected raw, then regrouped by month before display. initView must run before
 * initNavsView, and both before any tab is selected, because selection uses the views, listener
 * and subject they create.
 */
package com.net.jiubao.person.ui.acitivity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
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
import com.net.jiubao.base.ui.view.share.ShareUtils;
import com.net.jiubao.base.ui.view.stickynavigation.NavBean;
import com.net.jiubao.base.ui.view.stickynavigation.NavListViewScrollListener;
import com.net.jiubao.base.ui.view.stickynavigation.StickNavHostSubject;
import com.net.jiubao.base.ui.view.stickynavigation.StickyNavHost;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.person.adaper.FriendAdapter;
import com.net.jiubao.person.adaper.RankingAdapter;
import com.net.jiubao.person.adaper.RebateAdapter;
import com.net.jiubao.person.bean.InvitcodeBean;
import com.net.jiubao.person.bean.InviteDetailBean;
import com.net.jiubao.person.bean.RebateDetailBean;
import com.net.jiubao.person.bean.RebateRankingListBean;
import com.net.jiubao.person.bean.RebateSumBaen;
import com.net.jiubao.person.utils.ExplainDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MyInviteFriendActivity extends BaseActivity implements StickyNavHost.TabItemClickListener {

    /**
     * One list shared by all three tabs; onTabItemSelected replaces its adapter and restores that
     * tab's scroll position.
     */
    private StickyListHeadersListView mListView;

    private StickyNavHost stickyNavHostRoot;//根部View的StickyNavHost
    private StickyNavHost stickyNavHostHead;//HeaderView的StickyNavHost

    private NavListViewScrollListener scrollListener;

    /**
     * Tab的个数
     */
    private static final int NAV_LENGTH = 3;

    /**
     * Selected tab, set only by onTabItemSelected; onResume and both refresh listeners read its
     * type, so a tab must be selected during onCreate.
     */
    NavBean currNav;

    /**
     * Keyed by tab type (3, 1, 2), not by screen position; sortedNavs holds the display order.
     */
    private SparseArray<NavBean> mNavs;

    /**
     * Both tab bars are attached as observers here, so a selection made in either bar is shown in
     * both.
     */
    private StickNavHostSubject stickNavHostSubject;

    List<InviteDetailBean.PageBean.ContentBean> friendData;
    FriendAdapter friendAdapter;
    List<RebateRankingListBean.PageBean.ContentBean> rankingData;
    RankingAdapter rankingAdapter;
    List<RebateDetailBean.PageBean.ContentBean> rebateData;
    /**
     * Raw commission rows in server order, accumulated across pages; rebateData is rebuilt from it
     * by setingList and is what the adapter shows.
     */
    List<RebateDetailBean.PageBean.ContentBean> rebateTempData;

    RebateAdapter rebateAdapter;
    /**
     * Display order of the tabs: ranking first, then my invitations, then commission details.
     */
    NavBean[] sortedNavs;
    /**
     * List position of the first row below the in-header tab bar, taken from the header count once
     * both headers are added; with two headers it is 2.
     */
    private int STICKY_POSITION_IN_HEADER;

    /**
     * Next page to request for each tab: pageNum1 for ranking, pageNum2 for invitations, pageNum3
     * for commission details.
     */
    private int pageNum1 = 1;
    private int pageNum2 = 1;
    private int pageNum3 = 1;


    ImageView share_btn;
    TextView count;
    TextView grandTotal;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs, so the base setup already sees the screen's own
        // status-bar handling.
        standardImmersionBar=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_my_invite_friend);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this)
                .flymeOSStatusBarFontColor(R.color.theme_font_black_color)
                .statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
        // The second init replaces the font settings of the first, so the bar ends with light
        // icons and text.
        mImmersionBar
                .flymeOSStatusBarFontColor(R.color.theme_font_white_color)
                .statusBarDarkFont(false, 0.0f)//不改变状态栏颜色/只修改图标、文字颜色
                .init();
        initViews();
    }

    @Override
    public void initViews() {
        // Views first, then tabs, then the default selection, since onTabItemSelected needs the
        // scroll listener and subject built by initNavsView.
        initView();
        initNavsView();
        initDefaultSelectedNav();
        pageNum1 = 1;
        pageNum2 = 1;
        pageNum3 = 1;
        refreshListener();
        // All three tabs are loaded up front, so switching tabs shows data at once.
        getRefreshRankingData(true, true);
        getRefreshFriendData(true, true);
        getRefreshRebateData(true, true);
        getRebateSumBaen();
        getInvitcodeBean();//获取邀请码
    }

    InvitcodeBean invitcodeBean;
    /**
     * Stores the invite code result; only success is handled, so on failure invitcodeBean keeps
     * its previous value, which is null at first.
     */
    public void getInvitcodeBean() {
        RxHttpUtils.createApi(ApiService.class)
                .getinvitcode()
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<InvitcodeBean>() {

                    @Override
                    protected void onSuccess(InvitcodeBean bean) {
                        // Records analytics event A42 before the code is stored.
                        BaiduMobEventUtils.eventA42(baseActivity);
                        invitcodeBean = bean;
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (currNav.type == 3) {//排行榜
            pageNum1 = 1;
            getRefreshRankingData(true, true);
        } else if (currNav.type == 1) {//我的邀请
            pageNum2 = 1;
            getRefreshFriendData(true, true);
        } else if (currNav.type == 2) {//佣金明细
            pageNum3 = 1;
            getRefreshRebateData(true, true);
        }
        getRebateSumBaen();
    }

    /**
     * 默认选择第 0 个Tab
     */
    private void initDefaultSelectedNav() {
        // Type 3 is the ranking tab, which sortedNavs places at position 0.
        onTabItemSelected(3);//排行榜
    }

    /**
     * 初始化Tab
     */
    private void initNavsView() {
        // Builds the lists, adapters and NavBeans first, because the tab bars and sortedNavs are
        // filled from mNavs.
        initNavsData();
        stickyNavHostRoot.setTabItemClickListener(this);
        stickyNavHostHead.setTabItemClickListener(this);
        stickyNavHostRoot.setShowTopLine(false);

        stickNavHostSubject = new StickNavHostSubject();
        stickNavHostSubject.attachObserver(stickyNavHostRoot);
        stickNavHostSubject.attachObserver(stickyNavHostHead);

        // Maps types to display order; mNavs.get(3) becomes tab 0, get(1) tab 1 and get(2) tab 2.
        sortedNavs = new NavBean[mNavs.size()];
        sortedNavs[0] = mNavs.get(3);
        sortedNavs[1] = mNavs.get(1);
        sortedNavs[2] = mNavs.get(2);
        stickNavHostSubject.initTabData(sortedNavs);
        // The listener gets both bars, so scrolling can switch between the header copy and the
        // root copy of the tab bar.
        scrollListener = new NavListViewScrollListener(stickyNavHostRoot, stickyNavHostHead);
        mListView.setOnScrollListener(scrollListener);
    }

    /**
     * 初始化数据集合及Tab
     */
    protected void initNavsData() {
        // Lists are created before the adapters that are built from them; the fetch methods then
        // change these lists and call notifyDataSetChanged.
        mNavs = new SparseArray<>(NAV_LENGTH);
        rankingData = new ArrayList<>();
        friendData = new ArrayList<>();
        rebateTempData = new ArrayList<>();
        rebateData = new ArrayList<>();

        rankingAdapter = new RankingAdapter(this, rankingData);
        friendAdapter = new FriendAdapter(this, friendData);
        rebateAdapter = new RebateAdapter(this, rebateData);

        mNavs.put(3, new NavBean(3, "排行榜", false, rankingAdapter));
        mNavs.put(1, new NavBean(1, "我的邀请", false, friendAdapter));
        mNavs.put(2, new NavBean(2, "佣金明细", false, rebateAdapter));
    }


    /**
     * Adds the summary header and then the tab-bar header to the list; the sticky position is read
     * only after both are added.
     */
    private void initView() {
        mListView = (StickyListHeadersListView) findViewById(R.id.list_view);
        mListView.setDividerHeight(0);
        stickyNavHostRoot = (StickyNavHost) findViewById(R.id.sticky_nav_layout);
        // The root tab bar starts hidden, so the first onTabItemSelected takes the branch that
        // uses the shared universal scroll position.
        stickyNavHostRoot.setVisibility(View.INVISIBLE);


        View navHostHeadView = LayoutInflater.from(this).inflate(R.layout.item_invite_friend_head, null);
        share_btn = navHostHeadView.findViewById(R.id.share_btn);

        // The whole share_layout area is clickable, not just the share image.
        navHostHeadView.findViewById(R.id.share_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.inviteFriendShare(baseActivity);
            }
        });
        count = navHostHeadView.findViewById(R.id.count);
        grandTotal = navHostHeadView.findViewById(R.id.grand_total);
        Glide.with(baseActivity).load(R.mipmap.my_invite_friend_share_bt).into(share_btn);
        mListView.addHeaderView(navHostHeadView);

        View stickcNavView = LayoutInflater.from(this).inflate(R.layout.layout_sticky_nav_host, null);
        stickyNavHostHead = (StickyNavHost) stickcNavView.findViewById(R.id.sticky_nav_layout);
        stickyNavHostHead.setVisibility(View.VISIBLE);
        mListView.addHeaderView(stickyNavHostHead);
        // Counts every header added so far; with the summary header and the tab bar it gives 2,
        // the position of the first data row.
        STICKY_POSITION_IN_HEADER = mListView.getHeaderViewsCount();
    }


    @Override
    public void onTabItemSelected(int type) {
        currNav = mNavs.get(type);
        stickNavHostSubject.setSelectedType(type);
        NavBean.TYPE_CURRENT = currNav.type;
        scrollListener.setNav(currNav);
        mListView.setAdapter(currNav.adapter);
        /** make sure the currNav scrolled to a proper position when change tab */
        if (stickyNavHostRoot.getVisibility() == View.VISIBLE) {
            // When the root bar is showing and this tab was last scrolled above the sticky point,
            // the list jumps so the first data row sits just under the root bar (bar height minus
            // 2 pixels); otherwise it goes back to the tab's saved position.
            if (currNav.getFirstVisibleItem() < STICKY_POSITION_IN_HEADER) {
                mListView.setSelectionFromTop(STICKY_POSITION_IN_HEADER,
                        stickyNavHostRoot.getHeight() - 2);
            } else {
                mListView.setSelectionFromTop(currNav.getFirstVisibleItem(),
                        currNav.getTopDistance());
            }
        } else {
            // With the root bar hidden, every tab uses the same shared position, so the header
            // stays where it was.
            mListView.setSelectionFromTop(NavBean.firstVisibleItemUniversal,
                    NavBean.topDistanceUniversal);
        }

        if (currNav.type == 3) {//排行榜
            pageNum1 = 1;
            getRefreshRankingData(true, true);
        } else if (currNav.type == 1) {//我的邀请
            pageNum2 = 1;
            getRefreshFriendData(true, true);
        } else if (currNav.type == 2) {//佣金明细
            pageNum3 = 1;
            getRefreshRebateData(true, true);
        }
    }

    public void refreshListener() {
        // Pull-to-refresh reloads the totals and the first page of the selected tab only.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getRebateSumBaen();
                if (currNav.type == 3) {//排行榜
                    pageNum1 = 1;
                    getRefreshRankingData(true, true);
                } else if (currNav.type == 1) {//我的邀请
                    pageNum2 = 1;
                    getRefreshFriendData(true, true);
                } else if (currNav.type == 2) {//佣金明细
                    pageNum3 = 1;
                    getRefreshRebateData(true, true);
                }

            }
        });
        // Load-more asks the invitation and commission tabs for their next page without clearing;
        // ranking passes false, which only ends the spinners.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (currNav.type == 3) {//排行榜
                    pageNum1 = 1;
                    getRefreshRankingData(false, false);
                } else if (currNav.type == 1) {//我的邀请
                    getRefreshFriendData(false, false);
                } else if (currNav.type == 2) {//佣金明细

                    getRefreshRebateData(false, false);
                }

            }
        });

    }


    private void getRefreshRankingData(boolean refreshable, boolean showLoading) {
        // The ranking list has no paging: false only stops both spinners, while true always
        // fetches pageNum1 and replaces the whole list.
        if (!refreshable) {//排行榜不分页，加载更多时直接结束
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            ApiHelper.getApi().getrebaterankinglist(pageNum1)
                    .map(new JsonResultFilter<>())
                    .compose(Transformer.switchSchedulers(loadingDialog, showLoading))
                    .subscribe(new CommonObserver<RebateRankingListBean>() {
                        @Override
                        protected void onSuccess(RebateRankingListBean rankingListBean) {
                            try {
                                if (refreshable) {//是否需要清空数据
                                    rankingData.clear();
                                }
                                // A missing page object throws here; the catch logs it, and the
                                // finally block still notifies and stops the spinners.
                                if (rankingListBean != null && rankingListBean.getPage().getContent() != null
                                        && rankingListBean.getPage().getContent().size() > 0) {
                                    for (RebateRankingListBean.PageBean.ContentBean bean : rankingListBean.getPage().getContent()) {
                                        bean.setHeader(1);
                                        rankingData.add(bean);
                                    }
                                } else {//无数据填充
                                    // When a page comes back empty, a single placeholder row,
                                    // built with the true constructor, is shown instead of data.
                                    rankingData.add(new RebateRankingListBean.PageBean.ContentBean(true));
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                rankingAdapter.notifyDataSetChanged();
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        }

                        @Override
                        protected void onError(ApiException e) {
                            // On failure the list is left unchanged; the loading dialog is hidden
                            // and only the refresh spinner is stopped.
                            super.onError(e);
                            loadingDialog.hideLoadingView();
                            refreshLayout.finishRefresh();
                        }
                    });
        }
    }


    /**
     * Requests pageNum2 and moves it forward after each successful page; for example a refresh
     * requests page 1 and leaves 2, then a load-more requests 2 and leaves 3.
     */
    protected void getRefreshFriendData(boolean refreshable, boolean showLoading) {
        if (refreshable) {
            pageNum2 = 1;
        }

        ApiHelper.getApi().getinvitedetail(pageNum2)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(loadingDialog, showLoading))
                .subscribe(new CommonObserver<InviteDetailBean>() {
                    @Override
                    protected void onSuccess(InviteDetailBean inviteDetailBean) {
                        try {
                            if (refreshable) {//是否需要清空数据
                                friendData.clear();
                            }
                            if (inviteDetailBean != null
                                    && inviteDetailBean.getPage().getContent() != null
                                    && inviteDetailBean.getPage().getContent().size() > 0) {
                                for (InviteDetailBean.PageBean.ContentBean bean : inviteDetailBean.getPage().getContent()) {
                                    bean.setHeader(1);//填充类型
                                    friendData.add(bean);
                                }
                            }
                            //判断是否需要填充无数据情况
                            if (refreshable && friendData.size() <= 0) {
                                friendData.add(new InviteDetailBean.PageBean.ContentBean(true));
                            }
                            // Skipped if an exception is thrown earlier in the try, so the same
                            // page is requested again on the next load-more.
                            pageNum2++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            friendAdapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // On error the current rows stay and the spinners stop, so the user can
                        // retry with pull or load-more.
                        friendAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Works like getRefreshFriendData, but rows go into rebateTempData and are regrouped by month
     * before the adapter sees them.
     */
    protected void getRefreshRebateData(boolean refreshable, boolean showLoading) {
        if (refreshable) {
            pageNum3 = 1;
        }
        ApiHelper.getApi().getrebatedetail(pageNum3)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(loadingDialog, showLoading))
                .subscribe(new CommonObserver<RebateDetailBean>() {
                    @Override
                    protected void onSuccess(RebateDetailBean rebateDetailBean) {
                        try {
                            if (refreshable) {//是否需要清空数据
                                rebateTempData.clear();//清空分页数据
                                rebateData.clear();//清空分组数据
                            }
                            if (rebateDetailBean != null && rebateDetailBean.getPage().getContent() != null && rebateDetailBean.getPage().getContent().size() > 0) {
                                // Each new page is appended to the raw list; grouping is done
                                // later over all pages so that month groups continue across page
                                // breaks.
                                rebateTempData.addAll(rebateDetailBean.getPage().getContent());//添加到分页数据中
                            }

                            //判断是否需要填充无数据情况
                            if (refreshable && rebateTempData.size() <= 0) {
                                rebateTempData.add(new RebateDetailBean.PageBean.ContentBean(true));
                            }
                            pageNum3++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Regrouping runs in finally, so the displayed list matches
                            // rebateTempData even after an exception.
                            rebateNotifyDataSetChanged();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        rebateNotifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * rebate Adapter数据填充
     */
    public void rebateNotifyDataSetChanged() {
        // Grouping must come before the notify, or the adapter would redraw a stale or empty
        // rebateData.
        setingList();
        rebateAdapter.notifyDataSetChanged();
    }

    /**
     * 分组数据填充
     */
    public void setingList() {
        // Cleared every time, so ids are recomputed over all loaded pages and no row is added
        // twice.
        this.rebateData.clear();
        if (rebateTempData != null && rebateTempData.size() > 0) {
            for (int i = 0; i < rebateTempData.size(); i++) {//循环填充
                if (!rebateTempData.get(i).isEmpty()) {//首先判断是否是无数据布局
                    //判断分组月份：非第一个且上一个月份不为空时与上一个比较
                    if (i != 0 && !TextUtils.isEmpty(rebateTempData.get(i - 1).getSmonth())) {
                        if (!TextUtils.isEmpty(rebateTempData.get(i).getSmonth())
                                && !rebateTempData.get(i).getSmonth().equals(rebateTempData.get(i - 1).getSmonth())) {//新的月份创建新的类型
                            rebateTempData.get(i).setHeader(i);
                            rebateData.add(rebateTempData.get(i));
                        } else {//否则使用上一个的类型
                            rebateTempData.get(i).setHeader(rebateTempData.get(i - 1).getHeader());
                            rebateData.add(rebateTempData.get(i));
                        }
                    } else {//第一个或上一个月份为空时创建新的类型
                        rebateTempData.get(i).setHeader(i);
                        rebateData.add(rebateTempData.get(i));
                    }
                } else {
                    rebateData.add(rebateTempData.get(i));
                }
            }
        }
    }


    /**
     * 获取顶部的统计数据
     */
    public void getRebateSumBaen() {
        ApiHelper.getApi().getrebatesum()
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<RebateSumBaen>() {
                    @Override
                    protected void onSuccess(RebateSumBaen rebateSumBaen) {
                        if (rebateSumBaen != null) {
                            // Concatenating with an empty string hands setText text, whatever type
                            // the getters return.
                            count.setText(rebateSumBaen.getSumCnt() + "");
                            grandTotal.setText(rebateSumBaen.getSumAmount() + "");
                        }
                    }
                });
    }


    @OnClick({R.id.rule})
    void rule(View view) {
        ExplainDialog explainDialog = new ExplainDialog(baseActivity, "活动规则", getString(R.string.invite_friend_explain));
        explainDialog.show();
    }

    @OnClick(R.id.back)
    void back(View view) {
        ActivityUtils.finishActivity(baseActivity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
