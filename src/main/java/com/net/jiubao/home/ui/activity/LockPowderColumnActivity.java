/*
 * Shows a full-screen list of products from querynewcomerlist in a staggered grid, below an
 * inflated header that carries a banner. initViews builds the header, then the adapter, then the
 * refresh wiring. A refresh resets paging to page 1 and also reloads the banner, while load more
 * requests the page held in pageNum. pageNum and the data list are shared by the request callbacks
 * and the adapter, and each successful page advances pageNum once. A share button fetches a poster
 * URL and opens LockPowderShareDailogActivity with it, and a back button finishes the screen.
 */
package com.net.jiubao.home.ui.activity;

import android.content.Intent;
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
import com.net.jiubao.base.ui.view.loading.RefreshLayoutUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.home.adapter.ShopAdapter;
import com.net.jiubao.home.bean.NewUserColumnBean;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.main.bean.BannerBean;
import com.net.jiubao.shop.bean.ShareQRCodeBean;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.utils.RecyclerViewUtils;
import com.net.jiubao.shop.utils.ShopUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LockPowderColumnActivity extends BaseActivity {

    /**
     * These four views are not bound by ButterKnife.bind, which runs before the header is
     * inflated; initHeaderLayout assigns them from the header.
     */
    ImageView banner_bg;
    ImageView banner;
    View margin;
    View headerLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private ShopAdapter adapter;
    /**
     * Next page to request; it is reset to 1 on refresh and incremented only after a successful
     * list response.
     */
    private int pageNum = 1;//初始第一页开始、
    /**
     * The adapter holds this same list instance and the item click handler reads it, so it is
     * cleared and refilled in place rather than replaced.
     */
    List<ShopBean> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place while the base class
        // creates the activity.
        standardImmersionBar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_powder_column);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this).flymeOSStatusBarFontColor(R.color.theme_font_black_color).statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
        // This second configuration switches the status bar to light text. It is applied after the
        // first one, so its settings are the later ones.
        mImmersionBar.flymeOSStatusBarFontColor(R.color.theme_font_white_color).statusBarDarkFont(false, 0f).init();
        initViews();
    }

    @Override
    public void initViews() {
        // The header must exist before initReycler adds it to the adapter and before any banner
        // callback touches its views.
        initHeaderLayout();
        initReycler();
        refreshListener();
    }

    //初始化列表
    public void initReycler() {
        data = new ArrayList<>();
        loading.showLoading();
        adapter = new ShopAdapter(data);//初始化适配器
        recycler.setAdapter(adapter);//列表添加适配器
        RecyclerViewUtils.shopRecyclerStaggeredGridLayout(baseActivity, recycler, true);
        adapter.addHeaderView(headerLayout);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.item) {
                // The tapped item is looked up in data by position to get the uid that the details
                // screen receives.
                ShopUtils.shopDetails(baseActivity, data.get(position).getUid());
            }
        });
    }

    //刷新加载
    public void refreshListener() {
        // The isShow value from the callback is ignored, and every triggered load passes false, so
        // these requests never ask for the loading dialog.
        RefreshLayoutUtils.refreshListener(refreshLayout, loading, (isRefresh, isShow) -> getRefreshData(isRefresh, false));
    }

    protected void getRefreshData(boolean isRefresh, boolean isShow) {
        // 刷新
        if (isRefresh) {//刷新当前是第一页
            // A refresh restarts paging and reloads the banner. The banner request runs alongside
            // the list request below, and neither waits for the other.
            pageNum = 1;//请求第一页数据、
            //************ 获取banner  ************
            RxHttpUtils.createApi(ApiService.class)
                    .gethomepopup("18")
                    .map(new JsonResultFilter<>())
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<List<BannerBean>>() {
                        @Override
                        protected void onSuccess(List<BannerBean> data) {
                            // Inside this callback, data is the banner list, not the activity's
                            // field. With at least one banner, the first is shown with its
                            // background and the margin spacer is hidden. With no banners, or on
                            // error, the banner views are hidden and the spacer is shown instead.
                            if (data != null && data.size() > 0) {
                                BannerBean bannerBean = data.get(0);
                                GlideUtils.homeBanner(baseActivity, bannerBean.getArchivePath(), banner);
                                banner_bg.setVisibility(View.VISIBLE);
                                banner.setVisibility(View.VISIBLE);
                                margin.setVisibility(View.GONE);
                            } else {
                                banner_bg.setVisibility(View.GONE);
                                banner.setVisibility(View.GONE);
                                margin.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        protected void onError(ApiException e) {
                            banner_bg.setVisibility(View.GONE);
                            banner.setVisibility(View.GONE);
                            margin.setVisibility(View.VISIBLE);
                        }
                    });
        }
        ApiHelper.getApi().querynewcomerlist(pageNum)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(loadingDialog, isShow))
                .subscribe(new CommonObserver<NewUserColumnBean>() {
                    @Override
                    protected void onSuccess(NewUserColumnBean res) {
                        // Only a refresh clears the shown items before staggeredGridSuccess
                        // receives the new page; a load more keeps them.
                        if (isRefresh) {//假如当前是刷新就清空列表
                            data.clear();
                        }
                        List<ShopBean> list_data = new ArrayList<>();
                        if (res != null && res.getPage().getContent() != null && res.getPage().getContent().size() > 0) {
                            for (ShopBean shopBean : res.getPage().getContent()) {
                                // Every item in this response is given activity type 2 before it
                                // is handed on.
                                shopBean.setActivityType(2);
                                list_data.add(shopBean);
                            }
                        }
                        RefreshLayoutUtils.staggeredGridSuccess(refreshLayout, loading, isRefresh, adapter, data, list_data, R.mipmap.com_no_data_icon, "暂无内容");
                        // pageNum advances only here. For example, after pages 1 and 2 load,
                        // pageNum is 3; a failed load more leaves it at 3, so the next attempt
                        // asks for page 3 again.
                        pageNum++;//每成功一次就+1到下一页面
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // A failure is reported to the refresh layout, the loading view and the
                        // adapter through requestError, and pageNum stays unchanged.
                        RefreshLayoutUtils.requestError(refreshLayout, loading, adapter);
                    }
                });
    }

    public void initHeaderLayout() {
        headerLayout = LayoutInflater.from(baseActivity).inflate(R.layout.layout_lock_powder_header, null);
        banner = headerLayout.findViewById(R.id.banner);
        banner_bg = headerLayout.findViewById(R.id.banner_bg);
        margin = headerLayout.findViewById(R.id.margin);
    }

    @OnClick({R.id.share_bottom})
    void share_bottom(View view) {
        shareDialog();
    }

    private void shareDialog() {
        // Requests a poster for the current user id with the argument "6" and shows a loading
        // dialog meanwhile. Only onSuccess is overridden, so errors fall to CommonObserver's own
        // handling.
        ApiHelper.getApi().getappletcode(UserUtils.getUserId(), "6")
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<ShareQRCodeBean>() {
                    @Override
                    protected void onSuccess(ShareQRCodeBean bean) {
                        Intent intent = new Intent(baseActivity, LockPowderShareDailogActivity.class);
                        // The poster URL reaches the share screen under the "url" extra.
                        intent.putExtra("url", bean.getPosterurl());
                        ActivityUtils.startActivity(intent);
                    }
                });
    }

    @OnClick({R.id.back})
    void back(View view) {
        ActivityUtils.finishActivity(baseActivity);
    }
}
