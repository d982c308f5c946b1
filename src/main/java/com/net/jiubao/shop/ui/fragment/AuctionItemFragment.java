/*
 * Shows an auction listing in a staggered grid, with a single banner image as the list header.
 * Every refresh or load-more first fetches the server time through CountDownUtils and hands it to
 * the adapter, and only then requests a page. A refresh also resets the page counter and reloads
 * the banner. Each page result goes through RefreshUtls, which merges it into the shared data list
 * and is told whether the last page was reached. The header must be inflated before the recycler
 * is set up, because the adapter adds it as a header view.
 */
package com.net.jiubao.shop.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ListUtils;
import com.net.jiubao.base.utils.refreshlayout.RefreshUtls;
import com.net.jiubao.home.adapter.ShopAdapter;
import com.net.jiubao.home.bean.HomeTabEntity;
import com.net.jiubao.home.bean.NewUserColumnBean;
import com.net.jiubao.home.ui.fragment.BaseMainTabsFragment;
import com.net.jiubao.main.bean.BannerBean;
import com.net.jiubao.main.ui.activity.BaseApplication;
import com.net.jiubao.main.ui.activity.MainActivity;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.utils.CountDownUtils;
import com.net.jiubao.shop.utils.RecyclerViewUtils;
import com.net.jiubao.shop.utils.ShopUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍卖
 */
public class AuctionItemFragment extends BaseMainTabsFragment implements BaseListener.ListRefreshListener {
    public static final String TAG = "AuctionItemFragment";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.top)
    ImageView toTopView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Not bound by id: initHeaderLayout looks it up inside the inflated header, so it stays null
     * until that runs.
     */
    ImageView banner;

    ShopAdapter adapter;
    /**
     * The list passed to ShopAdapter and to refreshUtls.refresh; the item click handler reads uids
     * from it by position.
     */
    List<ShopBean> data;
    View headerLayout;
    RefreshUtls refreshUtls;

    /**
     * Next page to request: set back to 1 on refresh and raised only after a successful page, so a
     * failed load-more asks for the same page again.
     */
    private int pageNum = 1;

    /**
     * Stores the tab entity in the arguments under the key "bean".
     */
    public static AuctionItemFragment newInstance(HomeTabEntity bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        AuctionItemFragment fragment = new AuctionItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void refreshTab(Object extra, Object target) {

    }

    @Override
    public void doTabResume(Object extra, Object target) {

    }

    @Override
    public void doTabPause(Object extra, Object target) {

    }

    @Override
    public void doTabClick(Object extra, Object target) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.com_recycler_refresh;
    }

    @Override
    protected void initView(View rootView) {
        // Header first, then recycler, then RefreshUtls, which gets this fragment as the
        // ListRefreshListener whose onRefresh and onLoadMore start the loads.
        initHeaderLayout();
        initReycler();
        refreshUtls = new RefreshUtls(this, refreshLayout, loading, "暂无宝贝", true);
        refreshUtls.setBackToTopUtils(getActivity(), recycler, toTopView);
    }

    public void initReycler() {
        data = new ArrayList<>();
        // The loading state stays up until a later response switches the view.
        loading.showLoading();
        adapter = new ShopAdapter(data);
        recycler.setAdapter(adapter);
        RecyclerViewUtils.shopRecyclerStaggeredGridLayout(getActivity(), recycler, true);
        adapter.addHeaderView(headerLayout);
        // A click on any child view of an item opens the details page for that item's uid.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> ShopUtils.shopDetails(getActivity(), data.get(position).getUid()));
    }

    @Override
    public void onRefresh() {
        //刷新
        getServiceTime(true);
    }

    @Override
    public void onLoadMore() {
        //加载
        getServiceTime(false);
    }

    /**
     * 获取服务器时间
     *
     * @param isRefresh true表示刷新,false表示加载更多
     */
    private void getServiceTime(boolean isRefresh) {
        // The page request waits inside this callback, so the adapter always has the server time
        // before new items arrive.
        CountDownUtils.getServiceTimeDatetime(time -> {
            adapter.setCurrentTime((Long) time);
            getRefreshData(isRefresh);
        });
    }

    protected void getRefreshData(boolean isRefresh) {
        // Refresh-only work: restart at page 1 and reload the header banner from the popup
        // endpoint.
        if (isRefresh) {
            pageNum = 1;
            RxHttpUtils.createApi(ApiService.class)
                    .gethomepopup("17")
                    .map(new JsonResultFilter<List<BannerBean>>())
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<List<BannerBean>>() {

                        @Override
                        protected void onSuccess(List<BannerBean> list) {
                            // An empty or null list leaves the banner's visibility and the loading
                            // view unchanged. Otherwise only the first entry is shown.
                            if (list != null && list.size() > 0) {
                                BannerBean bean = list.get(0);
                                GlideUtils.homeBanner(BaseApplication.mContext, bean.getArchivePath(), banner);
                                banner.setVisibility(View.VISIBLE);
                                loading.showContent();
                            }
                        }

                        @Override
                        protected void onError(ApiException e) {
                            banner.setVisibility(View.GONE);
                        }
                    });
        }
        // Runs for both refresh and load-more. On refresh it runs alongside the banner request,
        // and either may finish first.
        ApiHelper.getApi().queryAuctionSpecialList(pageNum)
                .map(new JsonResultFilter<NewUserColumnBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<NewUserColumnBean>() {

                    @Override
                    protected void onSuccess(NewUserColumnBean bean) {
                        // Falls back to an empty list when bean, page or content is missing, so
                        // refreshUtls.refresh still runs and updates the list state.
                        List<ShopBean> list = new ArrayList<>();
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getPage())
                                && ListUtils.isNotEmpty(bean.getPage().getContent())) {
                            list.addAll(bean.getPage().getContent());
                        }
                        // Running countdown timers are cancelled before new items arrive, and the
                        // local arrival time is stored on the adapter.
                        if (adapter != null) {
                            adapter.cancelAllTimers();
                        }
                        adapter.setGetTime(System.currentTimeMillis());
                        // The last-page flag is true when bean or page is null, or when the page
                        // reports isLast; for example, a page marked isLast ends loading more.
                        refreshUtls.refresh(isRefresh, data, list, bean == null || bean.getPage() == null || bean.getPage().isLast(), true);
                        adapter.notifyDataSetChanged();
                        // After a refresh the counter goes from 1 to 2, so the next load-more asks
                        // for page 2.
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The error path leaves pageNum unchanged and lets RefreshUtls show the
                        // error for the refresh or load-more that failed.
                        super.onError(e);
                        if (adapter != null) {
                            adapter.cancelAllTimers();
                        }
                        adapter.setGetTime(System.currentTimeMillis());
                        refreshUtls.refreshError(isRefresh);
                    }
                });
    }


    public void initHeaderLayout() {
        // Inflated with no parent; the adapter attaches it when initReycler adds it as a header.
        headerLayout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_shop_header, null);
        banner = headerLayout.findViewById(R.id.banner);
    }


    /**
     * Throws ClassCastException if the host activity is not a MainActivity.
     */
    public MainActivity getSuper() {
        return (MainActivity) getActivity();
    }
}
