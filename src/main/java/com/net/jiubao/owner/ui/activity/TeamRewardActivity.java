/*
 * Shows a paged list of team reward records under a header with team size and total team
 * commission, plus a checkbox for a message-sending setting. RefreshUtls receives this activity,
 * which implements ListRefreshListener. Its onRefresh and onLoadMore both lead into
 * getRefreshData. Each successful response merges a page into the shared data list, refreshes the
 * adapter and advances pageNum. myinviteSendStatus reads the checkbox state once at startup.
 * Tapping train_layout sends the inverted state, and the checkbox is then set from the server's
 * reply.
 */
package com.net.jiubao.owner.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.net.jiubao.owner.adapter.TeamRewardAdapter;
import com.net.jiubao.owner.bean.MyinviteSendMsgBean;
import com.net.jiubao.owner.bean.TeamCommissionBean;
import com.net.jiubao.shop.utils.RecyclerViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队奖励
 */
public class TeamRewardActivity extends BaseActionBarActivity implements BaseListener.ListRefreshListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    RefreshUtls refreshUtls;
    TeamRewardAdapter adapter;
    /**
     * List shared with the adapter and filled in place by refreshUtls.refresh; replacing the
     * reference after initReycler would leave the adapter showing a stale list.
     */
    List<TeamCommissionBean.PageBean.ContentBean> data;
    @BindView(R.id.team_count)
    TextView team_count;
    @BindView(R.id.team_balance)
    TextView team_balance;
    @BindView(R.id.train_layout)
    LinearLayout train_layout;
    @BindView(R.id.buy_switch)
    CheckBox buy_switch;
    /**
     * Next page to request. It is reset to 1 on refresh and incremented only on success, so a
     * failed load-more asks for the same page again. Example: a refresh loads page 1 and leaves 2,
     * and the next load-more loads page 2 and leaves 3.
     */
    private int pageNum = 1;

    @Override
    public void initViews() {
        setToolbarTitleTv("服务奖励");
        refreshUtls = new RefreshUtls(this, refreshLayout, loading, true);
        initReycler();
        // Reads the current send setting so the checkbox starts out matching the server.
        myinviteSendStatus();
    }

    public void initReycler() {
        data = new ArrayList<>();
        // The adapter gets the same list instance that the refresh callbacks later fill.
        adapter = new TeamRewardAdapter(data);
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
     * with the existing and new rows.
     */
    protected void getRefreshData(boolean isRefresh, boolean isErr) {
        if (isRefresh) {
            pageNum = 1;
        }
        ApiHelper.getApi().teamcommission(pageNum)
                .map(new JsonResultFilter<TeamCommissionBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<TeamCommissionBean>() {
                    @Override
                    protected void onSuccess(TeamCommissionBean bean) {
                        // Rows from this response go into a fresh list, so an empty page gives
                        // refreshUtls an empty list rather than null.
                        List<TeamCommissionBean.PageBean.ContentBean> mData = new ArrayList<>();
                        // The header figures are rewritten from every response, including
                        // load-more pages.
                        team_count.setText(bean.getSubShopkeeper() + "");
                        team_balance.setText(bean.getTotalTeamCommission() + "");
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getPage().getContent())) {
                            mData.addAll(bean.getPage().getContent());
                        }
                        // Also tells the helper whether this response was the last page.
                        refreshUtls.refresh(isRefresh, data, mData, bean.getPage().isLast());
                        // Redraws after refreshUtls has changed data in place.
                        adapter.notifyDataSetChanged();
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // On failure, the refresh layout, loading view and adapter are handed to
                        // RefreshLayoutUtils.requestError; pageNum stays unchanged.
                        RefreshLayoutUtils.requestError(refreshLayout, loading, adapter);
                    }
                });
    }

    @OnClick(R.id.train_layout)
    void code(View view) {
        switch (view.getId()) {
            case R.id.train_layout:
                // Requests the opposite of the current state: a checked box sends "0" and an
                // unchecked box sends "1". The box itself changes only when the reply arrives.
                myinviteSendMsg(buy_switch.isChecked() ? "0" : "1");

                break;
        }
    }

    protected void myinviteSendMsg(String issend) {
        // The second argument is always "0" here; only issend varies with the checkbox.
        ApiHelper.getApi().myinviteSendMsg(issend, "0")

                .map(new JsonResultFilter<MyinviteSendMsgBean>())
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<MyinviteSendMsgBean>() {
                    @Override
                    protected void onSuccess(MyinviteSendMsgBean bean) {
                        // Only an issend of exactly "1" checks the box; an empty bean or any other
                        // value unchecks it.
                        if (ObjectUtils.isNotEmpty(bean) && "1".equals(bean.getIssend())) {
                            buy_switch.setChecked(true);
                        } else {
                            buy_switch.setChecked(false);

                        }
                    }
                });
    }

    /**
     * Applies the same checkbox rule as myinviteSendMsg, but reads the setting without changing
     * it.
     */
    protected void myinviteSendStatus() {
        ApiHelper.getApi().myinviteSendStatus()
                .map(new JsonResultFilter<MyinviteSendMsgBean>())
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<MyinviteSendMsgBean>() {
                    @Override
                    protected void onSuccess(MyinviteSendMsgBean bean) {
                        if (ObjectUtils.isNotEmpty(bean) && "1".equals(bean.getIssend())) {

                            buy_switch.setChecked(true);
                        } else {
                            buy_switch.setChecked(false);

                        }
                    }
                });
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_team_reward;
    }

}
