/*
 * The fragment builds its list and adapter in initView, starts the first load, and hooks the end
 * of the list to loading the next page. Every load goes through getRefreshData, which either
 * resets or extends the data list the BuyingAdapter shows. pageNum is the next page to fetch: it
 * is reset to 1 on refresh and advanced after each handled reply. The adapter's countdown timers
 * are cancelled before a refresh replaces the rows and again when the view is destroyed.
 */
package com.net.jiubao.home.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.net.jiubao.home.adapter.BuyingAdapter;
import com.net.jiubao.home.bean.BuyingBean;
import com.net.jiubao.home.ui.activity.LimitedTimeShopActivity;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.utils.RecyclerViewUtils;
import com.net.jiubao.shop.utils.ShopUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the flash sale (限时秒杀): the goods of type() (0 "抢购中", 1 "即将开抢"), paged. It must
 * be hosted by a LimitedTimeShopActivity, whose single refresh layout drives the refresh of the
 * selected page; load more comes from scrolling the list to its end.
 */
public abstract class BaseLimitedTimeShopFragment extends BaseFragment {

    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView recycler;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Only onSuccess advances it, so after a failed request the next load asks for the same page
     * again.
     */
    private int pageNum = 1;
    BuyingAdapter adapter;
    /**
     * Handed to the adapter at creation and cleared here on refresh; the click listener checks
     * positions against it.
     */
    List<ShopBean> data;

    /**
     * 0 for goods on sale now, 1 for goods whose sale has not started; sent as the request type.
     */
    abstract int type();

    @Override
    protected void initView(View view) {
        // Order matters: adapter and list must exist before refreshListener starts the first load,
        // since getRefreshData returns early while the adapter is null.
        initReycler();
        refreshListener();
    }

    public void initReycler() {
        data = new ArrayList<>();
        loading.showLoading();
        adapter = new BuyingAdapter(data, type());
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        recycler.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a stale position, such as a click that arrives after a refresh
                // has emptied data.
                if (position < 0 || position >= data.size()) {
                    return;
                }
                ShopBean item = data.get(position);
                // Row, "马上抢" and the upcoming button all open the goods.
                String uid = item.getWareUid();
                // Falls back to the row's own uid when no ware uid came with it (null or "").
                if (TextUtils.isEmpty(uid)) {
                    uid = item.getUid();
                }
                ShopUtils.shopDetails(getActivity(), uid);
            }
        });
    }

    public void refreshListener() {
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reloads from page 1 without the loading dialog.
                getRefreshData(true, false);
            }
        });
        getRefreshData(true, false);
        // Each time the list is scrolled to its end, the helper calls back and the page held in
        // pageNum is fetched and appended.
        RecyclerViewUtils.stickyNavLayoutRecyclerLoadMore(recycler, new ComListener.SuccessListener() {
            @Override
            public void success(Object o) {
                getRefreshData(false, false);
            }
        });
    }

    /**
     * Loads page 1 (isRefresh) or the next page of this fragment's goods.
     */
    public void getRefreshData(boolean isRefresh, boolean showDialog) {
        // The host's refresh can call this before initView has run; the host's refresh layout is
        // still told to finish so the refresh it started ends.
        if (recycler == null || adapter == null) {
            // The view is not created yet; the first load runs from initView.
            if (getActivity() instanceof LimitedTimeShopActivity) {
                getSupperActivity().getRefreshLayout().finishRefresh();
            }
            return;
        }
        // With isRefresh false, pageNum keeps the value left by the last success, e.g. 3 after two
        // loaded pages.
        if (isRefresh)
            pageNum = 1;
        // Fetches page pageNum for type() sent as a string, unwraps the reply with
        // JsonResultFilter, and switches schedulers with the host's loading dialog shown only when
        // showDialog is true; the cast needs a BaseActivity host.
        ApiHelper.getApi()
                .queryseckilllist(pageNum, String.valueOf(type()))
                .map(new JsonResultFilter<BuyingBean>())
                .compose(Transformer.switchSchedulers(((BaseActivity) getActivity()).loadingDialog, showDialog))
                .subscribe(new CommonObserver<BuyingBean>() {
                    @Override
                    protected void onSuccess(BuyingBean bean) {
                        // An exception while applying the reply is printed and swallowed, and
                        // pageNum is then not advanced.
                        try {
                            if (isRefresh) {
                                // Timers of the old rows are stopped before those rows are
                                // dropped, so no countdown keeps running for a removed row.
                                adapter.cancelAllTimers();
                                data.clear();
                            }
                            List<ShopBean> list = new ArrayList<>();
                            // With a null bean nothing is added and isLast stays true, so such a
                            // reply ends paging instead of asking again.
                            boolean isLast = true;
                            if (bean != null) {
                                if (bean.getContent() != null && bean.getContent().size() > 0) {
                                    list.addAll(bean.getContent());
                                }
                                isLast = bean.isLast();
                            }
                            // The countdown durations of this reply start now.
                            adapter.setGetTime(System.currentTimeMillis());
                            // Hands the old rows, the new rows and the end flag to the shared
                            // paging helper, together with the host's refresh layout, the loading
                            // view and an empty-state icon and text.
                            RefreshLayoutUtils.requestPageSuccess(getSupperActivity().getRefreshLayout(), loading, isRefresh, adapter, data, list, isLast, R.mipmap.com_no_data_icon, GlobalConstants.EMPTY, "");
                            // Advanced only after the reply is handled: a refresh loads page 1 and
                            // leaves 2 for the next scroll.
                            pageNum++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // super.onError runs first; then the same refresh layout, loading view and
                        // adapter go to requestError, and pageNum is left unchanged.
                        super.onError(e);
                        try {
                            RefreshLayoutUtils.requestError(getSupperActivity().getRefreshLayout(), loading, adapter);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    protected LimitedTimeShopActivity getSupperActivity() {
        return (LimitedTimeShopActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        // Null only if the view is torn down before initView ran; otherwise the countdowns are
        // stopped so they do not outlive the view.
        if (adapter != null) {
            adapter.cancelAllTimers();
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_limited_time_shop;
    }
}
