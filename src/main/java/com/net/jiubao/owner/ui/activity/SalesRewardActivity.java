/*
 * Shows a paged list of sales commission records under three summary figures: today's, total and
 * monthly commission. initViews creates a RefreshUtls helper over the refresh and loading views,
 * then builds the adapter on the shared data list. The onRefresh and onLoadMore callbacks both go
 * through getRefreshData. It requests page pageNum and hands the returned items to RefreshUtls,
 * which merges them into data before the adapter is notified. pageNum is the only paging state: a
 * refresh resets it to 1, and each successful page advances it.
 */
package com.net.jiubao.owner.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.loading.RefreshLayoutUtils;
import com.net.jiubao.base.utils.refreshlayout.RefreshUtls;
import com.net.jiubao.owner.adapter.SalesRewardAdapter;
import com.net.jiubao.owner.bean.SaleCommissionBean;
import com.net.jiubao.shop.utils.RecyclerViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售奖励
 */
public class SalesRewardActivity extends BaseActionBarActivity implements BaseListener.ListRefreshListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.sales_reward)
    TextView sales_reward;
    @BindView(R.id.account_balance)
    TextView account_balance;
    @BindView(R.id.month)
    TextView month;
    /**
     * Next page to request. It is only advanced after a successful response, so a failed load-more
     * asks for the same page again.
     */
    private int pageNum = 1;
    RefreshUtls refreshUtls;
    /**
     * The adapter holds this same list instance, so pages are merged into it in place and the
     * adapter is notified, rather than the list being replaced.
     */
    List<SaleCommissionBean.PageBean.ContentBean> data;
    SalesRewardAdapter adapter;

    @Override
    public void initViews() {
        setToolbarTitleTv("销售奖励");
        refreshUtls = new RefreshUtls(this, refreshLayout, loading, "暂无销售奖励", true);
        initReycler();
    }

    public void initReycler() {
        // The list must exist before the adapter is built on it on the next line.
        data = new ArrayList<>();
        adapter = new SalesRewardAdapter(data);
        RecyclerViewUtils.recyclerLinearLayout(baseActivity, recycler);
        recycler.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts paging at page 1.
        getRefreshData(true, false);
    }

    @Override
    public void onLoadMore() {
        // Load-more requests whatever pageNum currently holds.
        getRefreshData(false, false);
    }

    /**
     * 加载接口
     */
    protected void getRefreshData(boolean isRefresh, boolean showLoading) {
        if (isRefresh) {
            pageNum = 1;
        }
        ApiHelper.getApi()
                .salecommission(pageNum)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<SaleCommissionBean>() {
                    @Override
                    protected void onSuccess(SaleCommissionBean bean) {
                        // Collects this page's items only; it stays empty when the page has no
                        // content, and RefreshUtls still gets the empty batch.
                        List<SaleCommissionBean.PageBean.ContentBean> addData = new ArrayList<>();
                        // The summary figures are rewritten from every page response, not only the
                        // first; appending "" turns each value into text.
                        sales_reward.setText(bean.getTodaySaleCommission() + "");
                        account_balance.setText(bean.getTotalSaleCommission() + "");
                        month.setText(bean.getMonthSaleCommission() + "");
                        if (ObjectUtils.isNotEmpty(bean))
                            if (ObjectUtils.isNotEmpty(bean))
                                if (ObjectUtils.isNotEmpty(bean.getPage().getContent())) {
                                    addData.addAll(bean.getPage().getContent());
                                }
                        // isLast from the page tells RefreshUtls whether more pages remain;
                        // isRefresh decides whether data is refilled or appended to.
                        refreshUtls.refresh(isRefresh, data, addData, bean.getPage().isLast());
                        adapter.notifyDataSetChanged();
                        // Example: a refresh loads page 1 and leaves pageNum at 2, so the next
                        // onLoadMore requests page 2.
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // pageNum is left unchanged here; RefreshLayoutUtils.requestError updates
                        // the refresh layout, loading view and adapter for the failed request.
                        RefreshLayoutUtils.requestError(refreshLayout, loading, adapter);
                    }
                });

    }


    @Override
    protected int setContentViewId() {
        return R.layout.activity_sales_reward;
    }
}
