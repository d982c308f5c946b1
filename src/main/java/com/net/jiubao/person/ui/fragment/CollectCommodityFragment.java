/*
 * Shows the user's favourited goods in a staggered grid, loaded one page at a time. initView first
 * builds the data list and the adapter, then registers the refresh callback, which calls
 * getRefreshData with both flags. Each success replaces or extends the shared data list and
 * advances pageNum. A failed request leaves pageNum unchanged, so the same page is requested
 * again. The host activity must be a BaseActivity, because its loadingDialog is passed into every
 * request.
 */
package com.net.jiubao.person.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.fragment.RecycleScrollHelperFragment;
import com.net.jiubao.base.ui.view.loading.RefreshLayoutUtils;
import com.net.jiubao.home.adapter.ShopAdapter;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.person.bean.ListShopBean;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.utils.RecyclerViewUtils;
import com.net.jiubao.shop.utils.ShopUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：收藏商品
 */
public class CollectCommodityFragment extends RecycleScrollHelperFragment {
    public static final String TAG = "CollectCommodityFragment";

    ShopAdapter adapter;
    /**
     * This list is handed to the adapter and to RefreshLayoutUtils and is never reassigned after
     * initReycler, so click positions index the same rows the adapter holds.
     */
    List<ShopBean> data;
    // 页码
    private int pageNum = 1;


    public static CollectCommodityFragment newInstance() {
        Bundle bundle = new Bundle();

        CollectCommodityFragment fragment = new CollectCommodityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        // The refresh callback reads data and adapter, so the list must be built before the
        // listener is registered.
        initReycler();
        refreshListener();

    }

    /**
     * 功能描述：创建视图
     */
    public void initReycler() {
        data = new ArrayList<>();
        loading.showLoading();
        adapter = new ShopAdapter(data);
        recycler.setAdapter(adapter);
        RecyclerViewUtils.shopRecyclerStaggeredGridLayout(getActivity(), recycler, false);
        adapter.setOnItemChildClickListener((a, v, position) -> {
            // A child-view click opens the details for the goods at that position, using its uid.
            ShopUtils.shopDetails(getActivity(), data.get(position).getUid());
        });
    }

    /**
     * 功能描述：刷新监听
     */
    public void refreshListener() {
        // Both flags from the refresh layout are passed through unchanged to getRefreshData.
        RefreshLayoutUtils.refreshListener(refreshLayout, loading,
                (isRefresh, showDialog) -> getRefreshData(isRefresh, showDialog)
        );
    }

    /**
     * 功能描述：分页加载收藏的商品
     */
    protected void getRefreshData(final boolean isRefresh, boolean showDialog) {
        // A refresh restarts at page 1; any other call asks for the page after the last successful
        // one, e.g. after two successes in a row pageNum is 3.
        if (isRefresh) {
            pageNum = 1;
        }
        ApiHelper.getApi()
                .queryfllowcustomerlist(pageNum, UserUtils.getUserId())
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(((BaseActivity) getActivity()).loadingDialog, showDialog))
                .subscribe(new CommonObserver<ListShopBean>() {
                    @Override
                    protected void onSuccess(ListShopBean shopBeans) {
                        if (isRefresh) {
                            data.clear();
                        }
                        // A null result, null content or empty content all yield an empty list, so
                        // the helper always receives a non-null list.
                        List<ShopBean> list = new ArrayList<>();
                        if (shopBeans != null && shopBeans.getContent() != null && shopBeans.getContent().size() > 0)
                            list.addAll(shopBeans.getContent());
                        RefreshLayoutUtils.staggeredGridSuccess(refreshLayout, loading,
                                isRefresh, adapter, data, list, R.mipmap.com_no_data_icon, "暂无宝贝");
                        // Advanced only on success: a successful refresh leaves pageNum at 2,
                        // ready for the next page.
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // pageNum is not changed here, so a retry requests the same page.
                        RefreshLayoutUtils.requestError(refreshLayout, loading, adapter);

                    }
                });


    }



    /**
     * The tab callbacks do nothing in this fragment.
     */
    @Override
    public void refreshTab(Object o, Object o1) {

    }

    @Override
    public void doTabResume(Object o, Object o1) {

    }

    @Override
    public void doTabPause(Object o, Object o1) {

    }

    @Override
    public void doTabClick(Object o, Object o1) {

    }
}
