/*
 * Shows the stores the user follows as a paged list with pull-to-refresh. The user can unfollow a
 * store from its row, or open the store by tapping the row. initViews builds the adapter over the
 * shared data list and registers a refresh callback with RefreshLayoutUtils. Both refresh and
 * load-more go to getRefreshData. It fetches page pageNum, passes the new items to
 * RefreshLayoutUtils together with the existing list, and then advances pageNum. Unfollowing
 * removes the row locally, without reloading the list.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.enumstate.FollowTypeEnum;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.loading.LoadingUtils;
import com.net.jiubao.base.ui.view.loading.RefreshLayoutUtils;
import com.net.jiubao.base.utils.collect.CollectListener;
import com.net.jiubao.base.utils.collect.CollectUtils;
import com.net.jiubao.person.adaper.AttentionAdapter;
import com.net.jiubao.person.bean.AttentionBean;
import com.net.jiubao.shop.bean.CollectResultBean;
import com.net.jiubao.shop.utils.ShopUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AttentionActivity extends BaseActionBarActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    private AttentionAdapter adapter;
    /**
     * The adapter is built over this same list instance in initReycler. Rows must therefore be
     * changed through this list and then announced to the adapter; assigning a new list would
     * leave the adapter showing the old one.
     */
    List<AttentionBean.ListpageBean.ContentBean> data;
    /**
     * The next page to request. It is reset to 1 on refresh and advanced only in onSuccess, so a
     * failed load-more asks for the same page again.
     */
    private int pageNum = 1;

    @Override
    protected int setContentViewId() {
        return R.layout.com_recycler_refresh;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("我的关注");
        initReycler();
        refreshListener();
    }

    public void initReycler() {
        data = new ArrayList<>();
        loading.showLoading();
        adapter = new AttentionAdapter(data);
        recycler.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        // Child clicks are routed by view id. The attention button unfollows the row's store, the
        // item area opens that store by its uid, and any other id is ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                if (view.getId() == R.id.attention) {
                    cancelAttention(i);
                } else if (view.getId() == R.id.item) {
                    ShopUtils.store(baseActivity, data.get(i).getUid());
                }
            }
        });
    }

    /**
     * Asks CollectUtils to change the follow state of the store at position, passing the STORE
     * type and "1" through unchanged. The row is removed only when the listener reports where ==
     * 0; any other value leaves the list as it is.
     */
    private void cancelAttention(int position) {
        CollectUtils.collect(this, FollowTypeEnum.STORE, data.get(position).getUid(),
                "1", new CollectListener() {
                    @Override
                    public void collect(CollectResultBean bean, int where) {
                        if (where == 0) {
                            AttentionActivity.this.data.remove(position);
                            AttentionActivity.this.adapter.notifyDataSetChanged();
                            // No new request is made after a removal, so the empty state has to be
                            // shown here once the last row is gone.
                            if (AttentionActivity.this.data.size() <= 0) {
                                LoadingUtils.showEmpty(AttentionActivity.this.loading);
                            }
                        }
                    }
                });
    }

    public void refreshListener() {
        RefreshLayoutUtils.refreshListener(refreshLayout, loading,
                new ComListener.RefreshLayoutUtils() {
                    @Override
                    public void refreshType(boolean isRefresh, boolean isShowLoading) {
                        getRefreshData(isRefresh, isShowLoading);
                    }
                });
    }

    /**
     * isShowLoading is passed to the scheduler transformer along with loadingDialog, and controls
     * whether that dialog appears during this request.
     */
    protected void getRefreshData(final boolean isRefresh, final boolean isShowLoading) {
        if (isRefresh) {
            pageNum = 1;
        }
        ApiHelper.getApi()
                .queryusershoplist(pageNum)
                .map(new JsonResultFilter<AttentionBean>())
                .compose(Transformer.switchSchedulers(loadingDialog, isShowLoading))
                .subscribe(new CommonObserver<AttentionBean>() {
                    @Override
                    protected void onSuccess(AttentionBean attentionBean) {
                        if (isRefresh) {
                            // The list is cleared only after a successful response, so a failed
                            // refresh keeps the old rows on screen.
                            data.clear();
                        }
                        // A null bean, null content or empty content each leave this list empty.
                        // RefreshLayoutUtils then receives no new items, together with the icon
                        // and message it needs for the empty state.
                        List<AttentionBean.ListpageBean.ContentBean> list = new ArrayList<>();
                        if (attentionBean != null) {
                            if (attentionBean.getPage().getContent() != null) {
                                if (attentionBean.getPage().getContent().size() > 0) {
                                    list.addAll(attentionBean.getPage().getContent());
                                }
                            }
                        }
                        RefreshLayoutUtils.requestSuccess(refreshLayout, loading,
                                isRefresh, adapter, data,list,
                                R.mipmap.com_no_data_icon,"您还没有关注任何内容哦");
                        // Example: the first refresh requests page 1 and moves pageNum to 2, so
                        // the next load-more requests page 2.
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // On failure pageNum stays unchanged, and the refresh layout and adapter
                        // are handed back to RefreshLayoutUtils to close out the request.
                        RefreshLayoutUtils.requestError(refreshLayout, loading, adapter);
                    }
                });
    }
}
