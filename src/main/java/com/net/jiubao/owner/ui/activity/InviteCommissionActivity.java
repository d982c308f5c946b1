/*
 * Paged screen that lists invite-commission records and shows the invited-shopkeeper count and
 * total commission in a header. Each load calls the invitecommission API with the current page
 * number, runs it through the JSON result filter and scheduler switch, then hands the new page to
 * RefreshUtls, which updates the shared data list that the adapter renders. pageNum is the only
 * paging state: it resets to 1 on refresh and moves up by one after each successful load.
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
import com.net.jiubao.owner.adapter.InviteCommissionAdapter;
import com.net.jiubao.owner.bean.InviteCommissionBean;
import com.net.jiubao.shop.utils.RecyclerViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>NAME：邀请佣金<p>
 * <br>============================
 * <br>============================
 */
public class InviteCommissionActivity extends BaseActionBarActivity implements BaseListener.ListRefreshListener {
    /**
     * These view fields are filled by the generated binding class, so they must stay non-private
     * and keep these ids.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.invite_count)
    TextView invite_count;
    @BindView(R.id.commission_income)
    TextView commission_income;

    RefreshUtls refreshUtls;

    InviteCommissionAdapter adapter;
    /**
     * This is the same list instance given to the adapter, so changing it and calling
     * notifyDataSetChanged is how rows update; replacing the reference would detach it from the
     * adapter.
     */
    List<InviteCommissionBean.PageBean.ContentBean> data;
    /**
     * This is the page the next request asks for, starting at 1.
     */
    private int pageNum = 1;

    @Override
    public void initViews() {
        setToolbarTitleTv("邀请佣金");

        // Sets the empty-state text to "暂无邀请佣金" and passes this activity as the listener for
        // refresh and load-more.
        refreshUtls = new RefreshUtls(this, refreshLayout, loading, "暂无邀请佣金", true);
        initReycler();
    }

    /**
     * The list must be created before the adapter so that both share one instance.
     */
    public void initReycler() {
        data = new ArrayList<>();
        adapter = new InviteCommissionAdapter(data);

        RecyclerViewUtils.recyclerLinearLayout(this, recycler);
        recycler.setAdapter(adapter);
    }


    /**
     * A refresh restarts from page 1 and replaces the current rows.
     */
    @Override
    public void onRefresh() {
        getRefreshData(true, false);
    }

    /**
     * Load-more keeps pageNum as left by the last success, so it fetches the next page.
     */
    @Override
    public void onLoadMore() {
        getRefreshData(false, false);
    }

    /**
     * On refresh, pageNum is set to 1 before the request so that page 1 is asked for, whatever was
     * loaded before.
     */
    protected void getRefreshData(final boolean isRefresh, boolean showLoading) {
        if (isRefresh)
            pageNum = 1;
        ApiHelper.getApi()
                .invitecommission(pageNum)
                .map(new JsonResultFilter<InviteCommissionBean>())
                .compose(Transformer.<InviteCommissionBean>switchSchedulers())
                .subscribe(new CommonObserver<InviteCommissionBean>() {
                    @Override
                    protected void onSuccess(InviteCommissionBean bean) {
                        // Collects only this response's rows; RefreshUtls then decides, from
                        // isRefresh, how they join the existing data.
                        List<InviteCommissionBean.PageBean.ContentBean> mData = new ArrayList<>();
                        invite_count.setText(""+bean.getSubShopkeeper());
                        commission_income.setText(""+bean.getTotalInviteCommission());
                        if (ObjectUtils.isNotEmpty(bean)) {
                            if (ObjectUtils.isNotEmpty(bean)) {
                                if (ObjectUtils.isNotEmpty(bean.getPage().getContent())) {
                                    mData.addAll(bean.getPage().getContent());
                                }
                            }
                        }
                        // isLast from the page lets RefreshUtls know there are no further pages,
                        // for example by stopping load-more.
                        refreshUtls.refresh(isRefresh, data, mData, bean.getPage().isLast());
                        adapter.notifyDataSetChanged();
                        // Incremented only on success. For example, a refresh requests page 1 and
                        // leaves pageNum at 2, so the next load-more asks for page 2.
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // pageNum is not advanced on error, so a retry asks for the same page
                        // again.
                        RefreshLayoutUtils.requestError(refreshLayout, loading, adapter);
                    }

                });
    }


    @Override
    protected int setContentViewId() {
        return R.layout.activity_invite_commission;
    }

}
