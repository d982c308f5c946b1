/*
 * Shows a paged list of culture reward records under a header with single and total reward
 * amounts. RefreshUtls receives this activity as its ListRefreshListener, so pull-down and
 * load-more both arrive at getRefreshData. Each successful page is merged into the shared data
 * list before the adapter is redrawn and pageNum advances.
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
import com.net.jiubao.owner.adapter.TrainRewardAdapter;
import com.net.jiubao.owner.bean.CultureCommissionBean;
import com.net.jiubao.shop.utils.RecyclerViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 培养奖励
 */
public class TrainRewardActivity extends BaseActionBarActivity implements BaseListener.ListRefreshListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    RefreshUtls refreshUtls;
    TrainRewardAdapter adapter;
    /**
     * List shared with the adapter and filled in place by refreshUtls.refresh; it must not be
     * replaced after initReycler.
     */
    List<CultureCommissionBean.PageBean.ContentBean> data;
    @BindView(R.id.one_reward)
    TextView one_reward;
    @BindView(R.id.add_reward)
    TextView add_reward;
    /**
     * Next page to request; it is reset to 1 on refresh and incremented only after a successful
     * response, so after loading page 1 it holds 2.
     */
    private int pageNum = 1;

    @Override
    public void initViews() {
        setToolbarTitleTv("培养奖励");
        // Unlike the team reward screen, a message string is also passed to RefreshUtls.
        refreshUtls = new RefreshUtls(this, refreshLayout, loading, "暂无培养奖励", true);
        // initViews makes no request itself; list data arrives through onRefresh and onLoadMore.
        initReycler();

    }

    public void initReycler() {
        data = new ArrayList<>();
        adapter = new TrainRewardAdapter(data);
        RecyclerViewUtils.recyclerLinearLayout(baseActivity, recycler);
        recycler.setAdapter(adapter);


    }

    @Override
    public void onRefresh() {//下拉刷新
        getRefreshData(true, false);
    }

    @Override
    public void onLoadMore() {//加载更多
        getRefreshData(false, false);
    }

    /**
     * isRefresh chooses whether paging restarts at page 1 and is passed on to refreshUtls.refresh
     * along with the new rows.
     */
    protected void getRefreshData(boolean isRefresh, boolean isErr) {
        if (isRefresh) {
            pageNum = 1;
        }
        ApiHelper.getApi().culturecommission(pageNum)
                .map(new JsonResultFilter<CultureCommissionBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<CultureCommissionBean>() {
                    @Override
                    protected void onSuccess(CultureCommissionBean bean) {
                        List<CultureCommissionBean.PageBean.ContentBean> mData = new ArrayList<>();
                        // The header is rewritten from every response, including load-more pages.
                        one_reward.setText(bean.getSingleCultureCommission() + "");
                        add_reward.setText(bean.getTotalCultureCommission() + "");
                        // Only non-empty content is copied, so an empty page passes an empty list
                        // to the helper.
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getPage().getContent())) {
                            mData.addAll(bean.getPage().getContent());
                        }
                        // Also tells the helper whether this response was the last page; data is
                        // changed in place before the adapter is notified.
                        refreshUtls.refresh(isRefresh, data, mData, bean.getPage().isLast());
                        adapter.notifyDataSetChanged();
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // On failure pageNum is not advanced, so the next load-more retries the
                        // same page.
                        RefreshLayoutUtils.requestError(refreshLayout, loading, adapter);
                    }
                });
    }



    @Override
    protected int setContentViewId() {
        return R.layout.activity_train_reward;
    }

}
