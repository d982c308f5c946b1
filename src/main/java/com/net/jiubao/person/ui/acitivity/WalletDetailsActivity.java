/*
 * Shows the wallet's transaction history as a paged list, headed by a summary row, with a filter
 * for all records or a single month. getRefreshData resets to page 1, rebuilds the shared data
 * list and re-enables or disables load-more from the page length, while getLoadMore appends the
 * next page to the same list. pageNum and seletTime are shared by both loaders, and the header
 * buttons change seletTime and then refresh. initReycler must run before refreshListener, whose
 * first refresh needs data, adapter and loading to exist.
 */
package com.net.jiubao.person.ui.acitivity;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.person.adaper.WalletDetailsAdapter;
import com.net.jiubao.person.bean.WalletDetailsListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 钱包明细页
 */
public class WalletDetailsActivity extends BaseActionBarActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    private WalletDetailsAdapter adapter;
    /**
     * This same list instance is handed to the adapter, so every change to it is followed by
     * notifyDataSetChanged rather than by a new list.
     */
    List<WalletDetailsListBean.ListpageBean.Content> data;
    TimePickerView pvTime;

    /**
     * Page to request next: a refresh sends 1 and then sets it to 2, so the first load-more asks
     * for page 2.
     */
    private int pageNum = 1;
    /**
     * An empty string means no month filter; otherwise it holds a "yyyy-MM" value from the month
     * picker.
     */
    private String seletTime = "";

    @Override
    protected int setContentViewId() {
        return R.layout.activity_wallet_details;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("钱包明细");
        // Must come first: refreshListener triggers a load that writes into data and adapter,
        // which are created here.
        initReycler();
        refreshListener();
    }

    /**
     * 初始化头布局
     */
    public void initHeaderBean(String time, String InComeAmount, String ExpenseAmount) {
        // Keeps the filter in step with the header so the next load-more sends the same time as
        // the page it continues.
        seletTime = time;
        WalletDetailsListBean.ListpageBean.Content content = new WalletDetailsListBean.ListpageBean.Content();
        if (TextUtils.isEmpty(time)) {
            content.setDay("全部");
        } else {
            content.setDay(time);
        }

        content.setIncomeAmount(InComeAmount);
        content.setExpenditureAmount(ExpenseAmount);
        // Item type 1 tells the adapter to draw this as the summary header; index 0 puts it above
        // the entries, which the caller adds afterwards.
        content.setItemType(1);
        data.add(0, content);
    }

    public void initReycler() {

        data = new ArrayList<>();
        loading.showLoading();
        adapter = new WalletDetailsAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.all) {
                    // Clearing the filter and refreshing reloads all records from page 1.
                    seletTime = "";
                    getRefreshData();
                } else if (view.getId() == R.id.month) {
                    Calendar startDate = Calendar.getInstance();
                    //要设置起始时间必须要设置一个int year，表示年。具体年份
                    startDate.set(startDate.get(Calendar.YEAR) - 2, 0, 1);
                    pvTime = new TimePickerBuilder(baseActivity, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                            seletTime = sdf.format(date);
                            getRefreshData();
                        }
                    }).setRangDate(startDate, Calendar.getInstance())
                            .setType(new boolean[]{true, true, false, false, false, false})
                            .setSubmitColor(Color.RED)
                            .setCancelColor(Color.RED)
                            .isCenterLabel(false)
                            .setLabel("年", "月", null, null, null, null)
                            .build();
                    pvTime.show();
                }
            }
        });

        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRefreshData();
            }
        });
    }

    public void refreshListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getRefreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getLoadMore();
            }
        });
        // Load-more stays off until a refresh returns a page long enough to suggest more records
        // exist.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
        getRefreshData();
    }

    /**
     * 刷新数据
     */
    private void getRefreshData() {
        // A refresh always starts over from the first page, whatever was loaded before.
        pageNum = 1;
        ApiHelper.getApi().getmoneydetail(pageNum, seletTime)
                .map(new JsonResultFilter<WalletDetailsListBean>())
                .compose(Transformer.<WalletDetailsListBean>switchSchedulers())
                .subscribe(new CommonObserver<WalletDetailsListBean>() {
                    @Override
                    protected void onSuccess(WalletDetailsListBean response) {
                        try {
                            data.clear();
                            // The header row is added only when the server sends summary amounts,
                            // so without them the list holds entries only.
                            if (null != response && null != response.getSumAmountInfo()) {
                                initHeaderBean(seletTime, response.getSumAmountInfo().getIncomeAmount(), response.getSumAmountInfo().getExpenditureAmount());
                            }
                            if (null != response && null != response.getPage().getContent() && response.getPage().getContent().size() > 0) {
                                data.addAll(response.getPage().getContent());
                            }
                            if (data.size() > 0) {
                                loading.showContent();
                            } else {
                                showEmpty();
                            }
                            // A page of 16 or more entries turns load-more on; a shorter page is
                            // treated as the last one.
                            if (null != response.getPage().getContent() && response.getPage().getContent().size() >= 16) {
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                            // Reached only when no exception was thrown, so after a failed parse
                            // the page number stays at 1.
                            pageNum++;
                        } catch (Exception e) {
                            e.printStackTrace();
                            servseError();
                        } finally {
                            /**如果没数据，第一条数据保持高度超出屏幕*/
                            if (data.size() == 1) {
                                // Runs even after an exception; a size of 1 means only the header
                                // row is present, so a type-3 filler entry is appended after it.
                                data.add(new WalletDetailsListBean.ListpageBean.Content(3));
                            }
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // On a failed refresh the list keeps whatever it held and the error view
                        // is shown instead.
                        super.onError(e);
                        servseError();
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 加载更多
     */
    private void getLoadMore() {
        // Unlike a refresh, this sends the current pageNum unchanged and keeps the existing rows.
        ApiHelper.getApi().getmoneydetail(pageNum, seletTime)
                .map(new JsonResultFilter<WalletDetailsListBean>())
                .compose(Transformer.<WalletDetailsListBean>switchSchedulers())
                .subscribe(new CommonObserver<WalletDetailsListBean>() {
                    @Override
                    protected void onSuccess(WalletDetailsListBean response) {
                        try {
                            if (null != response && null != response.getPage().getContent() && response.getPage().getContent().size() > 0) {
                                data.addAll(response.getPage().getContent());
                            }
                            // Same 16-entry rule as refresh: a shorter page ends paging and shows
                            // the no-more-data footer.
                            if (null != response.getPage().getContent() && response.getPage().getContent().size() >= 16) {
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // Advances only after a successful page, so after a network error the
                            // next load-more asks for the same page again.
                            pageNum++;
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            servseError();
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        servseError();
                        // servseError has just shown the error view; if rows are already loaded
                        // this switches back to them, so a failed load-more does not hide the
                        // list.
                        if (data.size() > 0) {
                            loading.showContent();
                        } else {
                            showEmpty();
                        }
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    private void netWordError() {
        // Finishes both the refresh and the load-more indicators, so whichever one started this
        // request stops spinning.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loading.showError();
    }

    private void servseError() {
        // Same steps as netWordError: both indicators are stopped and the error view is shown,
        // which shows the retry control wired to getRefreshData.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loading.showError();
    }

    private void showEmpty() {
        // Text and image are set each time, just before the empty view is shown.
        loading.setEmptyText("暂无钱包记录");
        loading.setEmptyImage(R.mipmap.com_no_data_icon);
        loading.showEmpty();
    }
}
