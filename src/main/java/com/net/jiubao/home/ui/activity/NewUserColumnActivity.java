/*
 * Lists products in a paged staggered grid under a banner header. onCreate binds views and calls
 * initViews, which inflates the header before initReycler adds it to the adapter. The refresh
 * layout's callback calls getRefreshData with its refresh flag. A refresh resets pageNum to 1 and
 * reloads the banner, and every call fetches page pageNum and hands the items to
 * RefreshLayoutUtils.staggeredGridSuccess. pageNum and the data list are shared between the
 * request callbacks and the adapter.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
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

/**
 * 类描述：新人活动专享
 */
public class NewUserColumnActivity extends BaseActivity {

    /**
     * Next page to request: it is reset to 1 on refresh and rises by one after each successful
     * page.
     */
    private int pageNum = 1;
    private ShopAdapter adapter;
    /**
     * Backing list shared with adapter; it is cleared on a successful refresh and then filled
     * through staggeredGridSuccess.
     */
    List<ShopBean> data;
    ImageView banner;
    View headerLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is in place while the base class's onCreate runs.
        standardImmersionBar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_column);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this).flymeOSStatusBarFontColor(R.color.theme_font_black_color)
                .statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
        mImmersionBar.flymeOSStatusBarFontColor(R.color.theme_font_white_color)
                .statusBarDarkFont(false, 0f).init();
        initViews();
    }

    @Override
    public void initViews() {
        // Order matters: headerLayout and banner must exist before initReycler adds the header and
        // before any request callback touches banner.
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
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item:
                        // Opens product details using the uid of the item at the reported position
                        // in data.
                        ShopUtils.shopDetails(baseActivity, data.get(position).getUid());
                        break;
                }
            }
        });
    }



    public void refreshListener() {
        RefreshLayoutUtils.refreshListener(refreshLayout, loading, new ComListener.RefreshLayoutUtils() {
            @Override
            public void refreshType(boolean isRefreshType, boolean isDialog) {
                // The callback's isDialog is dropped, so requests started here never show the
                // loading dialog.
                getRefreshData(isRefreshType, false);
            }
        });
    }

    protected void getRefreshData(final boolean isRefresh, boolean isDialog) {
        if (isRefresh) {
            // Reset before the list request below, so a refresh always fetches page 1.
            pageNum = 1;
            // The banner is requested only on refresh, with argument "4". The first entry is
            // shown, an error hides the banner, and an empty list leaves its visibility unchanged.
            RxHttpUtils.createApi(ApiService.class).gethomepopup("4")
                    .map(new JsonResultFilter<List<BannerBean>>())
                    .compose(Transformer.<List<BannerBean>>switchSchedulers())
                    .subscribe(new CommonObserver<List<BannerBean>>() {
                        @Override
                        protected void onSuccess(List<BannerBean> data) {
                            if (data != null && data.size() > 0) {
                                BannerBean item = data.get(0);
                                GlideUtils.limitTimeBanner(baseActivity, item.getArchivePath(), banner);
                                banner.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        protected void onError(ApiException e) {
                            banner.setVisibility(View.GONE);
                        }
                    });
        }
        // Runs on every call alongside the banner request; the two results are handled
        // independently.
        ApiHelper.getApi().querynewcomerlist(pageNum)
                .map(new JsonResultFilter<NewUserColumnBean>())
                .compose(Transformer.<NewUserColumnBean>switchSchedulers(loadingDialog, isDialog))
                .subscribe(new CommonObserver<NewUserColumnBean>() {
                    @Override
                    protected void onSuccess(NewUserColumnBean data) {
                        // The old items are cleared only after the new page arrives, so a failed
                        // refresh keeps the previous list.
                        if (isRefresh) {
                            NewUserColumnActivity.this.data.clear();
                        }
                        List<ShopBean> datas = new ArrayList<>();
                        // A null or empty page content adds nothing, and the empty list still goes
                        // to staggeredGridSuccess with the no-data icon and message.
                        if (data != null && data.getPage().getContent()!=null && data.getPage().getContent().size() > 0) {
                            for(ShopBean item : data.getPage().getContent()){
                                // Each item is tagged with activity type 2 before display.
                                item.setActivityType(2);
                                datas.add(item);
                            }
                        }
                        RefreshLayoutUtils.staggeredGridSuccess(refreshLayout, loading, isRefresh, adapter, NewUserColumnActivity.this.data,
                                datas, R.mipmap.com_no_data_icon, "暂无活动商品敬请期待");
                        // pageNum advances after every successful response, even an empty one; for
                        // example, the first refresh sends page 1 and leaves pageNum at 2.
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // On failure pageNum is unchanged, so the next load asks for the same page
                        // again.
                        RefreshLayoutUtils.requestError(refreshLayout, loading, adapter);
                    }
                });
    }

    public void initHeaderLayout() {
        headerLayout = LayoutInflater.from(baseActivity).inflate(R.layout.layout_new_user_header, null);
        // banner is looked up once in the header; the banner request callbacks show or hide it.
        banner = headerLayout.findViewById(R.id.banner);
    }

    @OnClick(R.id.back)
    void back(View view) {
        ActivityUtils.finishActivity(baseActivity);
    }
}
