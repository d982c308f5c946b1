/*
 * Shows the user's red-packet amounts and a paged list of red-packet records from the myredpacket
 * API. onResume requests page 1 every time the screen resumes. getRefreshData replaces the list
 * and resets paging, while getLoadMore appends the page held in pageNum. Both paths share data,
 * the adapter, totalmoney and pageNum, and both use a page of 16 items as the sign that more pages
 * may exist. The toolbar menu opens a rules dialog, and the withdraw button checks phone binding
 * before fetching wallet info for the withdrawal screen.
 */
package com.net.jiubao.person.ui.acitivity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.BindPhoneDialog;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.loading.LoadingUtils;
import com.net.jiubao.base.utils.ComWebUtils;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.LoginUtils;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.person.adaper.RedPacketDetailsAdapter;
import com.net.jiubao.person.bean.RedPacketDetailsBean;
import com.net.jiubao.person.bean.WalletBean;
import com.net.jiubao.person.utils.ExplainDialog;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包类
 */
public class RedPacketActivity extends BaseActionBarActivity {
    @BindView(R.id.proposal)
    RTextView proposal;//提现
    @BindView(R.id.total_money)
    TextView total_money_tv;
    @BindView(R.id.empty_promt_txt)
    TextView empty_promt_txt;
    @BindView(R.id.withdrawMoney)
    TextView withdrawMoney;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private RedPacketDetailsAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initReycler, so both request paths change
     * it in place and then call notifyDataSetChanged instead of giving the adapter a new list.
     */
    private List<RedPacketDetailsBean.PageBean.ContentBean> data;
    /**
     * Holds the next page to request and starts at 1. A refresh resets it to 1, and each
     * successful page parse moves it on by one.
     */
    private int pageNum = 1;
    /**
     * Starts at "0" and is overwritten with the withdrawable amount from each response. setData
     * displays it in total_money_tv.
     */
    String totalmoney = "0";

    @Override
    protected int setContentViewId() {
        return R.layout.activity_person_red_packet;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("我的红包");
        Menu menu = getToolbar().getMenu();
        MenuItem menuItem = menu.findItem(R.id.menu_title);
        // The item title is tinted grey with an HTML font tag, which works because a menu title
        // accepts styled text.
        menuItem.setTitle(Html.fromHtml("<font color='#666666'>红包说明</font>"));
        initReycler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getRefreshData(true);
    }

    /**
     * 初始化reycler
     */
    public void initReycler() {
        data = new ArrayList<>();
        // The loading state stays up until the first response switches the layout to content,
        // empty or error.
        loading.showLoading();
        adapter = new RedPacketDetailsAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        refreshListener();
    }

    /**
     * 刷新
     */
    public void refreshListener() {
        // Retry from the loading layout refreshes with show=true. Pull-to-refresh passes false, so
        // the loadingDialog flag is left off when the gesture is already showing progress.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRefreshData(true);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRefreshData(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLoadMore();
            }
        });
        // Load-more starts disabled. Only a response page with at least 16 items turns it on.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(true);
    }

    /**
     * 刷新请求接口的方法
     */
    private void getRefreshData(boolean show) {
        // Paging restarts at page 1 before the request, so an earlier load-more position is
        // discarded.
        pageNum = 1;
        ApiHelper.getApi().myredpacket(pageNum)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(loadingDialog, show))
                .subscribe(new CommonObserver<RedPacketDetailsBean>() {

                    @Override
                    protected void onSuccess(RedPacketDetailsBean listobj) {
                        // Clearing first makes the response replace the list rather than append to
                        // it. An error response skips this, so the old rows stay.
                        data.clear();
                        try {
                            if (listobj != null) {
                                // totalmoney is briefly set to the total and then replaced by the
                                // withdrawable amount. The total is written only to the
                                // withdrawMoney view with a ¥ prefix, and setData shows the
                                // withdrawable amount.
                                totalmoney = listobj.getTotalmoney();
                                withdrawMoney.setText("¥" + listobj.getTotalmoney());
                                totalmoney = listobj.getWithdrawMoney();
                                setData();
                            }
                            if (listobj != null && listobj.getPage().getContent() != null && listobj.getPage().getContent().size() > 0) {
                                data.addAll(listobj.getPage().getContent());
                            }
                            if (data.size() > 0) {
                                loading.showContent();
                            } else {
                                LoadingUtils.showEmpty(loading);
                            }
                            // For example, a first page of 16 items enables load-more and leaves
                            // pageNum at 2. A page of 10 disables it, because a short page is
                            // taken as the last one.
                            if (listobj != null && listobj.getPage().getContent() != null && listobj.getPage().getContent().size() >= 16) {
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                            pageNum++;
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception while reading the response shows the refresh error
                            // state. pageNum is then not advanced.
                            LoadingUtils.servseRefreshError(refreshLayout, loading);
                        } finally {
                            // The finally block always tells the adapter about the cleared or
                            // filled list and ends the pull-to-refresh animation, whether or not
                            // parsing failed.
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // The list is not cleared on this path, so the adapter still shows the
                        // previous rows beneath the error state.
                        LoadingUtils.servseRefreshError(refreshLayout, loading);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 加载下一页
     */
    private void getLoadMore() {
        // Requests the page in pageNum without the loading dialog arguments that the refresh path
        // passes.
        ApiHelper.getApi().myredpacket(pageNum)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<RedPacketDetailsBean>() {

                    @Override
                    protected void onSuccess(RedPacketDetailsBean listobj) {
                        try {
                            if (listobj != null) {
                                // Load-more updates only the withdrawable amount in total_money_tv
                                // and leaves the withdrawMoney view unchanged.
                                totalmoney = listobj.getWithdrawMoney();
                                setData();
                            }
                            if (listobj != null && listobj.getPage().getContent() != null && listobj.getPage().getContent().size() > 0) {
                                data.addAll(listobj.getPage().getContent());
                            }
                            // A page of 16 or more ends this load normally and keeps load-more on.
                            // A shorter page, for example 7 items on page 3, disables load-more
                            // and marks that there is no more data.
                            if (listobj.getPage().getContent().size() >= 16) {
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.finishLoadMoreWithNoMoreData();

                            }
                            // pageNum advances only after a page is added without an exception, so
                            // a failed page is requested again on the next load-more.
                            pageNum++;
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Load-more is finished even on a parse failure so the footer does not
                            // stay loading, and the next attempt reuses the same pageNum.
                            LoadingUtils.servseRefreshError(refreshLayout, loading);
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Restores the content or empty view depending on whether earlier pages
                        // are still held, then finishes load-more so the user can try again.
                        LoadingUtils.servseRefreshError(refreshLayout, loading);
                        if (data.size() > 0) {
                            loading.showContent();
                        } else {
                            LoadingUtils.showEmpty(loading);
                        }
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    //设置数据
    public void setData() {
        total_money_tv.setText(totalmoney + "");
    }

    @Override
    protected int getMenuLayoutId() {
        return R.menu.toolbar_menu;
    }

    @Override
    public boolean callbackOnMenuAction(MenuItem item) {
        // Only the explanation item is handled here. It opens the red-packet rules dialog and
        // consumes the event.
        if (item.getItemId() == R.id.menu_title) {
            ExplainDialog explainDialog = new ExplainDialog(baseActivity, "红包说明", getString(R.string.redpacket_rule_explain));
            explainDialog.show();
            return true;
        } else {
            // Every other item falls back to the activity's standard menu handling.
            return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.proposal)
    void proposal(View v) {
        UserInfoBean userInfo = UserUtils.getUserInfo();
        // Withdrawal is blocked only when user info exists and has no phone number. The dialog's
        // action starts phone binding with the user's openId and access token. Null user info goes
        // straight on to the wallet request.
        if (userInfo != null && TextUtils.isEmpty(userInfo.getPhoneNo())) {
            //未绑定手机号
            new BindPhoneDialog(baseActivity, "绑定手机，立即提现", "去绑定", t -> LoginUtils.goToBindPhone(baseActivity, 2, userInfo.getOpenId(), userInfo.getAccess_token())).show();
            return;
        }
        // Fetches wallet info with the loading dialog. Only success is handled here: the
        // WalletBean goes to WalletWithdrawActivity under the extra key "bean", and errors get
        // CommonObserver's default handling.
        RxHttpUtils.createApi(ApiService.class)
                .getusermoneyinfo()
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<WalletBean>() {

                    @Override
                    protected void onSuccess(WalletBean t) {
                        Intent intent = new Intent(baseActivity, WalletWithdrawActivity.class);
                        intent.putExtra("bean", t);
                        ActivityUtils.startActivity(intent);
                    }
                });

    }

    @OnClick(R.id.rank)
    void rank(View v) {
        // Opens the red-packet ranking page in the shared web screen.
        ComWebUtils.goToComWeb(baseActivity, "https://www.app-host.example/mod/static/redpacket/rank.html");
    }
}
