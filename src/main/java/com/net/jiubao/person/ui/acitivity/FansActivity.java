/*
 * Shows the user's fans in a paged list with pull-to-refresh and load-more, backed by the
 * queryfansinfo API. Each response is added to the shared data list that FansAdapter reads, and
 * the adapter is notified afterwards. getRefreshData resets pageNum to 1 and replaces the list;
 * getLoadMore appends the page that pageNum names. A page of 16 or more items keeps load-more
 * enabled, and a shorter page ends it. LoadingLayout switches between the loading, content, empty
 * and error views.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.person.adaper.FansAdapter;
import com.net.jiubao.person.bean.FansBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 我的粉丝
 */

public class FansActivity extends BaseActionBarActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    private FansAdapter adapter;
    /**
     * Number of the next page to request: refresh resets it to 1, and every successful response
     * adds 1, so after the first refresh it is 2.
     */
    private int pageNum = 1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The same list object is given to FansAdapter, so it is only changed in place with clear and
     * addAll and never reassigned.
     */
    List<FansBean.PageBean.ContentBean> data;
    @BindView(R.id.loading)
    LoadingLayout loading;

    @Override
    protected int setContentViewId() {
        return R.layout.com_recycler_refresh;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("我的粉丝");
        initReycler();
        refreshListener();
    }

    public void initReycler() {
        data = new ArrayList<>();
        // The loading view stays up until the first response replaces it with content, empty or
        // error.
        loading.showLoading();
        adapter = new FansAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        // Retry from the error or empty view runs a full refresh from page 1.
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
            public void onRefresh(RefreshLayout refreshLayout) {
                getRefreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLoadMore();
            }
        });
        // Load-more stays off until a refresh returns a full page.
        refreshLayout.setEnableLoadMore(false);
        //内容跟随偏移
        refreshLayout.setEnableOverScrollDrag(true);
        // Starts the first load as soon as the listeners are set.
        getRefreshData();
    }

    private void getRefreshData() {
        pageNum = 1;
        ApiHelper.getApi().queryfansinfo(pageNum)
                .map(new JsonResultFilter<FansBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<FansBean>() {
                    @Override
                    protected void onSuccess(FansBean bean) {
                        try {
                            // The list is cleared first so a refresh replaces the old items
                            // instead of adding to them.
                            data.clear();
                            //数据填充
                            if (bean != null && bean.getPage().getContent() != null && bean.getPage().getContent().size() > 0) {
                                data.addAll(bean.getPage().getContent());
                            }
                            //布局判定
                            if (data.size() > 0) {
                                loading.showContent();
                            } else {
                                showEmpty();
                            }
                            //分页信息处理
                            if (bean.getPage().getContent() != null && bean.getPage().getContent().size() >= 16) {
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                            // After page 1 loads, pageNum becomes 2, the page load-more asks for
                            // next.
                            pageNum++;
                        } catch (Exception e) {
                            e.printStackTrace();
                            servseError();
                        } finally {
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // servseError stops both refresh and load-more animations and shows the
                        // error view.
                        servseError();
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void getLoadMore() {
        // pageNum is not reset here; right after a refresh this requests page 2.
        ApiHelper.getApi().queryfansinfo(pageNum)
                .map(new JsonResultFilter<FansBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<FansBean>() {
                    @Override
                    protected void onSuccess(FansBean bean) {
                        try {
                            //数据填充
                            if (bean != null && bean.getPage().getContent() != null && bean.getPage().getContent().size() > 0) {
                                data.addAll(bean.getPage().getContent());
                            }
                            //分页信息处理
                            if (bean.getPage().getContent() != null && bean.getPage().getContent().size() >= 16) {
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // pageNum rises even after a short page, but load-more is already off
                            // by then, so no further request uses it.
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
                        // servseError has just shown the error view, and this replaces it with the
                        // content or empty view based on the items already loaded, so a failed
                        // page does not hide them.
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
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loading.setErrorImage(R.drawable.no_network_bg);
        loading.setErrorText(getResources().getString(R.string.com_net_word_error));
        loading.showError();
    }

    /**
     * Stops both the refresh and load-more animations before showing the error view with blank
     * text.
     */
    private void servseError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loading.setErrorImage(R.drawable.no_network_bg);
        loading.setErrorText("");
        loading.showError();
    }

    /**
     * Shown when a refresh, or a failed load-more, leaves the list with no items.
     */
    private void showEmpty() {
        loading.setEmptyText("您还没有粉丝哦");
        loading.setEmptyImage(R.mipmap.person_fans_icon);
        loading.showEmpty();
    }
}
