/*
 * Lists the shops the user follows in a vertical list, loaded one page at a time. initView creates
 * the data list, the adapter and the layout manager before it registers the refresh callback, and
 * that callback always calls getRefreshData with showDialog set to false. Each successful page
 * replaces or extends the shared data list and advances pageNum. A failed request leaves pageNum
 * unchanged, so the same page is asked for again. Tapping a child view of a row opens the details
 * for that row's uid.
 */
package com.net.jiubao.person.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.fragment.RecycleScrollHelperFragment;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.loading.RefreshLayoutUtils;
import com.net.jiubao.home.bean.HomeExcellentStoreBean;
import com.net.jiubao.person.adaper.StoreAdapter;
import com.net.jiubao.shop.bean.StoreBean;
import com.net.jiubao.shop.utils.ShopUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：收藏
 */
public class CollectStoreFragment extends RecycleScrollHelperFragment {
    public static final String TAG = CollectCommodityFragment.class.getSimpleName();

    StoreAdapter adapter;
    /**
     * Handed to the adapter in initReycler and never reassigned, only cleared in place, so click
     * positions index the rows the adapter holds.
     */
    List<StoreBean> data;
    // 页码
    private int pageNum = 1;


    public static CollectStoreFragment newInstance() {
        Bundle bundle = new Bundle();
        CollectStoreFragment fragment = new CollectStoreFragment();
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
        initReycler();
        refreshListener();

    }

    /**
     * 功能描述：创建视图
     */
    public void initReycler() {
        data = new ArrayList<>();
        loading.showLoading();
        adapter = new StoreAdapter(data);
        // Unlike the goods page, a plain vertical linear layout manager is set directly here
        // rather than through a helper.
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details for the shop at this position, using its uid.
                ShopUtils.shopDetails(getActivity(), data.get(position).getUid());
            }
        });

    }

    /**
     * 功能描述：刷新监听
     */
    public void refreshListener() {
        RefreshLayoutUtils.refreshListener(refreshLayout, loading, new ComListener.RefreshLayoutUtils() {
            @Override
            public void refreshType(boolean isRefresh, boolean showDialog) {
                // The showDialog flag from the refresh layout is discarded; false is always
                // passed, so switchSchedulers always receives false for it.
                getRefreshData(isRefresh, false);
            }
        });
    }

    /**
     * 功能描述：分页加载收藏的店铺
     */
    protected void getRefreshData(final boolean isRefresh, boolean showDialog) {
        // A refresh restarts at page 1; any other call keeps the counter, e.g. after one
        // successful refresh pageNum is 2 and the next call asks for page 2.
        if (isRefresh) {
            pageNum = 1;
        }
        ApiHelper.getApi()
                .getfollowshoplist(pageNum)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(((BaseActivity) getActivity()).loadingDialog, showDialog))
                .subscribe(new CommonObserver<HomeExcellentStoreBean.ListBean>() {
                    @Override
                    protected void onSuccess(HomeExcellentStoreBean.ListBean shopBeans) {
                        if (isRefresh) {
                            data.clear();
                        }
                        // A null result, null content or empty content all yield an empty list for
                        // the helper.
                        List<StoreBean> list = new ArrayList<>();
                        if (shopBeans != null && shopBeans.getContent() != null && shopBeans.getContent().size() > 0)
                            list.addAll(shopBeans.getContent());
                        // The non-grid success helper is used here, with the empty text taken from
                        // a string resource.
                        RefreshLayoutUtils.requestSuccess(refreshLayout, loading,
                                isRefresh, adapter, data, list, R.mipmap.com_no_data_icon, getString(R.string.com_empty_text));
                        // Incremented only on success, so a page is not skipped after a failure.
                        pageNum++;


                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        RefreshLayoutUtils.requestError(refreshLayout, loading, adapter);

                    }
                });


    }

    /**
     * The tab callbacks are empty here.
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
