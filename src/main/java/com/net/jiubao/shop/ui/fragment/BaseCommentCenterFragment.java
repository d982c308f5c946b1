/*
 * Abstract base for the review-center order tabs: each subclass gives a type() that is sent as the
 * order-list filter. initView builds the list and adapter, then refreshListener sets retry and
 * scroll load-more and starts the first page load. Responses are merged into the shared data list
 * by RefreshLayoutUtils, and the total count is written to a tab of the host activity. The host
 * must be a CommentCenterActivity, since loading dialog, refresh layout and tab text all come from
 * it.
 */
package com.net.jiubao.shop.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.fragment.BaseTabFragment;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.loading.LoadingUtils;
import com.net.jiubao.base.ui.view.loading.RefreshLayoutUtils;
import com.net.jiubao.person.bean.OrderPageBean;
import com.net.jiubao.shop.adapter.ShopOrderAdapter;
import com.net.jiubao.shop.bean.OrderDetailBean;
import com.net.jiubao.shop.ui.activity.CommentCenterActivity;
import com.net.jiubao.shop.utils.OrderUtils;
import com.net.jiubao.shop.utils.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价
 */
public abstract class BaseCommentCenterFragment extends BaseTabFragment {
    public static final String TAG = "BaseCommentCenterFragment";
    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView recycler;//订单列表
    @BindView(R.id.loading)
    LoadingLayout loading;
    protected ShopOrderAdapter adapter;
    /**
     * Same list given to ShopOrderAdapter; the click handlers read orders from it by position.
     */
    List<OrderDetailBean> data;

    /**
     * Sent as a string to getMyOrderList; a value of 4 also selects the dialog on the first load
     * and tab 0 for the count.
     */
    abstract public int type();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_center;
    }

    @Override
    protected void initView(View rootView) {
        initReycler();
    }

    public void initReycler() {
        data = new ArrayList<>();
        loading.setLoading(R.layout.layout_loading_empty);
        adapter = new ShopOrderAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the item, comment button and store layout ids react; other child clicks are
                // ignored.
                switch (view.getId()) {
                    case R.id.item:
                        //跳转到详情
                        OrderUtils.gotoOrderDetails(getActivity(), data.get(position).getOrderUid());
                        break;
                    case R.id.comment_btn:
                        //评价
                        OrderUtils.doComment(getSupperActivity(), data.get(position));
                        break;
                    case R.id.store_layout:
                        //进入店铺
                        OrderUtils.gotoStore(getActivity(), data.get(position).getShopId());
                        break;
                }
            }
        });
        // Called last, so adapter and data exist before the first response arrives.
        refreshListener();
    }


    public void refreshListener() {
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads page 1 without the dialog.
                getRefreshData(true, false);
            }
        });
        // Only type 4 shows the loading dialog on the first load.
        if (type() == 4) {//type 4 显示加载框,其他不显示
            getRefreshData(true, true);
        } else {
            getRefreshData(true, false);
        }
        // Loads the next page when the scroll helper reports that more can be loaded; no dialog is
        // shown.
        RecyclerViewUtils.stickyNavLayoutRecyclerLoadMore(recycler, new ComListener.SuccessListener() {
            @Override
            public void success(Object o) {
                //可以加载更多
                getRefreshData(false, false);
            }
        });
    }

    /**
     * Next page to request: reset to 1 on refresh, raised after each successful response, left
     * alone on error.
     */
    public int pageNum = 1;

    /**
     * 刷新订单列表
     *
     * @param isShowDialog 是否显示dialog
     * @param isRefresh    true表示刷新,false表示加载更多
     */
    public void getRefreshData(boolean isRefresh, boolean isShowDialog) {
        if (isRefresh) {
            // A refresh turns loading more back on in the host's refresh layout, if it has one.
            if (ObjectUtils.isNotEmpty(getSupperActivity().getRefreshLayout())) {
                getSupperActivity().getRefreshLayout().setEnableLoadMore(true);
            }
            pageNum = 1;
        }
        ApiHelper.getApi().getMyOrderList(pageNum, "" + type())
                .map(new JsonResultFilter<OrderPageBean>())
                .compose(Transformer.switchSchedulers(getSupperActivity().loadingDialog, isShowDialog))
                .subscribe(new CommonObserver<OrderPageBean>() {
                    @Override
                    protected void onSuccess(OrderPageBean bean) {
                        // Old items are cleared only once a refresh succeeds, so a failed refresh
                        // keeps the previous list.
                        if (isRefresh) {
                            data.clear();
                        }
                        List<OrderDetailBean> list = new ArrayList<>();
                        if (bean != null && bean.getPage() != null && bean.getPage().getContent() != null && bean.getPage().getContent().size() > 0) {
                            list.addAll(bean.getPage().getContent());
                        }
                        if (adapter != null) {
                            adapter.cancelAllTimers();
                        }
                        adapter.setGetTime(System.currentTimeMillis());
                        // Exceptions from requestSuccess are caught so the page counter and tab
                        // count below are still updated.
                        try {
                            RefreshLayoutUtils.requestSuccess(getSupperActivity().getRefreshLayout(), loading, isRefresh, adapter, data, list, R.mipmap.com_no_data_icon, "主人，您还没有相关订单", "可以去看下有哪些想买的");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        pageNum++;
                        //显示多少个
                        getSupperActivity().editTextTab(type() == 4 ? 0 : 1, (bean == null || bean.getPage() == null || bean.getPage().getTotalElements() == 0) ? data.size() + "" : bean.getPage().getTotalElements() + "");
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        try {
                            // An exception while showing the error state is caught and printed.
                            RefreshLayoutUtils.requestError(getSupperActivity().getRefreshLayout(), loading, adapter);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows the empty image and text when data is non-null and empty; a null list falls through to
     * showing content.
     */
    protected void notifyDataSetChanged() {
        //显示出没数据图
        if (data != null && data.size() <= 0) {
            LoadingUtils.showEmpty(loading, R.mipmap.com_no_data_icon, "主人，您还没有相关订单", "可以去看下有哪些想买的");
        } else {
            loading.showContent();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Throws ClassCastException if the host is not a CommentCenterActivity.
     */
    protected CommentCenterActivity getSupperActivity() {
        return ((CommentCenterActivity) getActivity());
    }

    @Override
    public void refreshTab(Object extra, Object target) {

    }
}
