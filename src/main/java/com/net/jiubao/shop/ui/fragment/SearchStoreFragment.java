/*
 * Shows store search results in a vertical, paged list with pull-to-refresh and load-more. A
 * scroll-to-top button sits over the list. Both the refresh callback and search() go to
 * getRefreshData. That method asks for page pageNum of the store list for the current search key
 * and hands the result to RefreshLayoutUtils to merge, display or show an empty state. Unlike the
 * product search, no server time is fetched first.
 */
package com.net.jiubao.shop.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.loading.RefreshLayoutUtils;
import com.net.jiubao.home.bean.HomeExcellentStoreBean;
import com.net.jiubao.person.adaper.StoreAdapter;
import com.net.jiubao.person.ui.fragment.CollectCommodityFragment;
import com.net.jiubao.shop.bean.StoreBean;
import com.net.jiubao.shop.utils.ShopUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchStoreFragment extends BaseSearchFragment {

    /**
     * The tag takes its value from CollectCommodityFragment's class name.
     */
    public static final  String     TAG = CollectCommodityFragment.class.getSimpleName();
    @BindView(R.id.recycler)
    public RecyclerView             recycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout       refreshLayout;
    @BindView(R.id.top)
    public ImageView                top;
    @BindView(R.id.loading)
    public LoadingLayout            loading;
    StoreAdapter                    adapter;
    List<StoreBean>                 data;
    /**
     * Reset to 1 on refresh and raised only after a successful response, so a failed load-more
     * retries the same page.
     */
    private       int               pageNum = 1;

    public static SearchStoreFragment newInstance() {
        Bundle bundle = new Bundle();
        SearchStoreFragment fragment = new SearchStoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The adapter and data list must exist before the refresh listener is attached, since its
        // callback fills them.
        initReycler();
        refreshListener();
    }

    @OnClick(R.id.top)
    void top(View view) {
        // Scrolls the list back to its first row with animation.
        recycler.smoothScrollToPosition(0);
    }


    public void initReycler() {
        data = new ArrayList<>();
        loading.showLoading();
        adapter = new StoreAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes data, the list the adapter was built on, so the uid matches the
                // tapped store.
                ShopUtils.shopDetails(getActivity(), data.get(position).getUid());
            }
        });
    }

    public void refreshListener() {
        // The loading argument of the callback is ignored. Pages from pull-to-refresh and
        // load-more never show the activity's loading dialog, because showLoading is false.
        RefreshLayoutUtils.refreshListener(refreshLayout, loading, (isRefresh, loading) -> getRefreshData(isRefresh, false));
    }

    protected void getRefreshData(boolean isRefresh, boolean showLoading) {
        // An empty key just stops both indicators, sends no request and leaves pageNum unchanged.
        if (TextUtils.isEmpty(getSearchKey())) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        if (isRefresh) {
            pageNum = 1;
        }
        // The host activity is cast to BaseActivity to reach its loadingDialog, so this fragment
        // must be hosted by a BaseActivity subclass.
        ApiHelper.getApi().searchshoplist(pageNum, getSearchKey()).map(new JsonResultFilter<HomeExcellentStoreBean.ListBean>())
                .compose(Transformer.switchSchedulers(((BaseActivity) getActivity()).loadingDialog, showLoading))
                .subscribe(new CommonObserver<HomeExcellentStoreBean.ListBean>() {
                    @Override
                    protected void onSuccess(HomeExcellentStoreBean.ListBean bean) {
                        if (isRefresh) {
                            // Old rows are cleared before the merge on refresh, so page 1 replaces
                            // the list rather than extending it.
                            data.clear();
                        }
                        List<StoreBean> temp = new ArrayList<>();
                        if (bean != null && bean.getContent() != null && bean.getContent().size() > 0) {
                            temp.addAll(bean.getContent());
                        }
                        // The icon and text passed here are what the empty state shows when the
                        // merged list has nothing in it.
                        RefreshLayoutUtils.requestSuccess(refreshLayout, loading, isRefresh, adapter, data, temp, R.mipmap.com_no_data_icon, getString(R.string.com_empty_text));
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        RefreshLayoutUtils.requestError(refreshLayout, loading, adapter);
                    }
                });
    }

    @Override
    public void search() {
        // A new search always restarts from page 1 without the loading dialog.
        getRefreshData(true, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.com_recycler_refresh;
    }
}
