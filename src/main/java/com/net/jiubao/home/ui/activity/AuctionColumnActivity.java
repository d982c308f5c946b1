/*
 * Shows a paged, staggered grid of auction wares beneath a header banner, with pull to refresh and
 * load more. onCreate binds the views, then initViews inflates the header, builds the adapter over
 * the shared data list and registers the refresh listener. Each refresh or load-more callback
 * calls getRefreshData. On a refresh it resets pageNum to 1 and reloads the banner; in every case
 * it then fetches page pageNum of the auction list and hands that page to RefreshLayoutUtils
 * together with data and the adapter. pageNum grows by one after each successful page, so the next
 * load asks for the following page.
 */
package com.net.jiubao.home.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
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
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.loading.RefreshLayoutUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.home.adapter.ShopAdapter;
import com.net.jiubao.home.bean.NewUserColumnBean;
import com.net.jiubao.main.bean.BannerBean;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.utils.RecyclerViewUtils;
import com.net.jiubao.shop.utils.ShopUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AuctionColumnActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    ImageView banner;
    /**
     * Shared with the adapter, which is built over this list, so callbacks must change this
     * instance rather than replace it.
     */
    List<ShopBean> data;
    private ShopAdapter adapter;
    View headerLayout;
    /**
     * Next page to request: starts at 1, is reset to 1 on refresh and is raised after each
     * successful load.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        standardImmersionBar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_column);
        ButterKnife.bind(this);
        // The bar is initialised twice on the same instance; the second init, with a white font
        // and no dark font, is the configuration left in effect.
        mImmersionBar = ImmersionBar.with(this).flymeOSStatusBarFontColor(R.color.theme_font_black_color)
                .statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
        mImmersionBar.flymeOSStatusBarFontColor(R.color.theme_font_white_color)
                .statusBarDarkFont(false, 0f)
                .init();
        initViews();
    }

    @Override
    public void initViews() {
        // initHeaderLayout must run first, because initReycler adds headerLayout to the adapter
        // and would otherwise pass null.
        initHeaderLayout();
        initReycler();
        refreshListener();
    }

    public void initReycler() {
        data = new ArrayList<>();
        loading.showLoading();
        adapter = new ShopAdapter(data);
        recycler.setAdapter(adapter);
        RecyclerViewUtils.shopRecyclerStaggeredGridLayout(baseActivity, recycler, true);
        adapter.addHeaderView(headerLayout);
        // Only clicks on the R.id.item child open details; the ware is looked up in data at the
        // reported position and opened by its uid.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            switch (view.getId()) {
                case R.id.item:
                    ShopUtils.shopDetails(baseActivity, data.get(i).getUid());
                    break;
                default:
                    break;
            }
        });
    }


    /*
     *上拉加载和下拉刷新
     */
    public void refreshListener() {
        RefreshLayoutUtils.refreshListener(refreshLayout, loading, new ComListener.RefreshLayoutUtils() {
            @Override
            public void refreshType(boolean isRefresh, boolean regreshType) {
                // regreshType is ignored, and isShowLoading is always false here, so these
                // requests never show the loading dialog.
                getRefreshData(isRefresh, false);
            }
        });
    }

    @OnClick(R.id.back)
    void back(View v) {
        ActivityUtils.finishActivity(baseActivity);
    }

    /**
     * 刷新数据
     *
     * @param isRefresh 是否为下拉刷新，下拉刷新才会清空数据
     */
    protected void getRefreshData(boolean isRefresh, boolean isShowLoading) {
        // Only a refresh restarts paging and reloads the banner; a load more keeps the current
        // banner and pageNum.
        if (isRefresh) {
            pageNum = 1;
            RxHttpUtils.createApi(ApiService.class)
                    .gethomepopup("17")
                    .map(new JsonResultFilter<List<BannerBean>>())
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<List<BannerBean>>() {
                        @Override
                        protected void onSuccess(List<BannerBean> data) {
                            // Only the first banner is used; a null or empty list leaves the
                            // banner's visibility unchanged.
                            if (data != null && data.size() > 0) {
                                BannerBean bannerBean = data.get(0);
                                GlideUtils.homeBanner(baseActivity, bannerBean.getArchivePath(), banner);
                                banner.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        protected void onError(ApiException e) {
                            // A failed banner request hides the banner; the list request below
                            // still runs, since it does not wait for this one.
                            banner.setVisibility(View.GONE);
                        }
                    });
        }
        // Runs for both refresh and load more; it and the banner request are independent, so their
        // callbacks may arrive in either order.
        ApiHelper.getApi().queryAuctionSpecialList(pageNum)
                .map(new JsonResultFilter<NewUserColumnBean>())
                .compose(Transformer.switchSchedulers(loadingDialog, isShowLoading))
                .subscribe(new CommonObserver<NewUserColumnBean>() {
                    @Override
                    protected void onSuccess(NewUserColumnBean mData) {
                        // Clearing only on refresh lets a load more append to what is already
                        // shown.
                        if (isRefresh) {
                            data.clear();
                        }
                        List<ShopBean> dataList = new ArrayList<>();
                        // A null response or a null or empty content list leaves dataList empty,
                        // so an empty page is still passed on below.
                        if (mData != null && mData.getPage().getContent() != null && mData.getPage().getContent().size() > 0) {
                            for (ShopBean bean : mData.getPage().getContent()) {
                                dataList.add(bean);
                            }
                        }
                        // Passes the refresh flag, the shared list and the new page together, so
                        // the helper can update the list, the adapter and the refresh layout in
                        // one step.
                        RefreshLayoutUtils.staggeredGridSuccess(refreshLayout, loading, isRefresh, adapter, data, dataList, R.mipmap.com_no_data_icon, "暂无活动商品敬请期待");
                        // Runs even when the page came back empty. For example, a refresh loads
                        // page 1 and leaves pageNum at 2, so the next load more requests page 2.
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // pageNum is left unchanged on failure, so the next load more asks for the
                        // same page again.
                        RefreshLayoutUtils.requestError(refreshLayout, loading, adapter);
                    }
                });

    }

    public void initHeaderLayout() {
        // Inflated with a null parent, so no parent layout params are applied at inflate time;
        // banner is kept for later image loads.
        headerLayout = LayoutInflater.from(baseActivity).inflate(R.layout.layout_auction_header, null);
        banner = headerLayout.findViewById(R.id.banner);
    }
}
