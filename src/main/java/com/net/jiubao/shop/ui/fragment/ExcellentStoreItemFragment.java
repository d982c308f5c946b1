/*
 * Shows a paged vertical list of stores for one shop uid and opens a store's details when a child
 * view of a row is clicked. initView reads the uid from the arguments and builds the adapter over
 * the shared data list. refreshListener then requests the first page and wires up retry and
 * load-more. getRefreshData is the only loader: a refresh resets pageNum to 1 and clears data on
 * success, while load-more appends the next page. Results and errors go to RefreshLayoutUtils
 * together with the host's refresh layout, so the host must be an ExcellentStoreActivity.
 */
package com.net.jiubao.shop.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.constants.GlobalConstants;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.loading.RefreshLayoutUtils;
import com.net.jiubao.home.bean.HomeExcellentStoreBean;
import com.net.jiubao.person.adaper.StoreAdapter;
import com.net.jiubao.shop.bean.StoreBean;
import com.net.jiubao.shop.ui.activity.ExcellentStoreActivity;
import com.net.jiubao.shop.utils.RecyclerViewUtils;
import com.net.jiubao.shop.utils.ShopUtils;

import java.util.ArrayList;
import java.util.List;

public class ExcellentStoreItemFragment extends BaseFragment {
    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView recycler;
    public static final String TAG = "ExcellentStoreItemFragment";
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Shop uid sent with every request; it comes from the "shopUid" argument or from setUid, and a
     * change only affects later requests.
     */
    private String uid;
    /**
     * Next page to request: starts at 1, is reset to 1 on refresh and is incremented after each
     * successful response, even an empty one.
     */
    private int pageNum = 1;
    StoreAdapter adapter;
    /**
     * The list the adapter was built over; it is changed in place rather than replaced, so the
     * adapter keeps showing it.
     */
    List<StoreBean> data;
    private int uidPos = 0;

    public static ExcellentStoreItemFragment newInstance(String uid) {
        Bundle args = new Bundle();
        // This key must match the one read back in initView.
        args.putString("shopUid", uid);
        ExcellentStoreItemFragment fragment = new ExcellentStoreItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        if (null != getArguments())
            uid = getArguments().getString("shopUid");
        // The adapter and data must exist before refreshListener starts the first request, because
        // the success callback writes into both.
        initReycler();
        refreshListener();
    }

    public void initReycler() {
        data = new ArrayList<>();
        loading.showLoading();
        adapter = new StoreAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        recycler.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes data, the same list the adapter shows, so the clicked row maps
                // to that store's uid.
                ShopUtils.shopDetails(getActivity(), data.get(position).getUid());
            }
        });
    }

    public void refreshListener() {
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reloads page 1 without the loading dialog.
                getRefreshData(true, false);
            }
        });
        getRefreshData(true, false);
        // Loads the next page when the recycler scrolls on inside the sticky nav layout; isRefresh
        // is false, so pageNum is kept and rows are appended.
        RecyclerViewUtils.stickyNavLayoutRecyclerLoadMore(recycler, new ComListener.SuccessListener() {
            @Override
            public void success(Object o) {
                getRefreshData(false, false);
            }
        });
    }

    /*
    刷新接口
     */
    public void getRefreshData(boolean isRefresh, boolean isShowLoading) {
        // Example: after two loads pageNum is 3; a refresh sets it to 1, requests page 1, and
        // success sets it to 2.
        if (isRefresh)
            pageNum = 1;
        ApiHelper.getApi()
                .getushoplist(pageNum, uid)
                .map(new JsonResultFilter<HomeExcellentStoreBean.ListBean>())//返回Bean解析
                .compose(Transformer.switchSchedulers(((BaseActivity) getActivity()).loadingDialog, isShowLoading))
                .subscribe(new CommonObserver<HomeExcellentStoreBean.ListBean>() {
                    @Override
                    protected void onSuccess(HomeExcellentStoreBean.ListBean o) {
                        try {
                            if (isRefresh) {
                                // Old rows are cleared only once the new page has arrived, so they
                                // stay visible while a refresh is in flight.
                                data.clear();
                            }
                            // Holds this page's items; it stays empty when the response or its
                            // content is null or empty.
                            List<StoreBean> list = new ArrayList<>();
                            if (null != o) {
                                if (o.getContent() != null && o.getContent().size() > 0) {
                                    list.addAll(o.getContent());
                                }
                            }
                            // Passes the host's refresh layout, the loading view, the adapter, the
                            // whole list, the new page, isRefresh and the empty-state icon, so the
                            // merge and the empty or content state are settled in one call.
                            RefreshLayoutUtils.staggeredGridSuccess(getSupperActivity().getRefreshLayout(), loading, isRefresh, adapter, data, list, R.mipmap.com_no_data_icon, GlobalConstants.EMPTY);
                            pageNum++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        try {
                            // pageNum is left unchanged on error, so a retry or the next load-more
                            // asks for the same page again.
                            RefreshLayoutUtils.requestError(getSupperActivity().getRefreshLayout(), loading, adapter);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Casts the host activity; a different host throws ClassCastException, which the callbacks
     * above catch.
     */
    protected ExcellentStoreActivity getSupperActivity() {
        return (ExcellentStoreActivity) getActivity();
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_excellent_store_item;
    }
}
