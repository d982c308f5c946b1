/*
 * Shows the comment detail for one shop item. `initViews` reads the item id from the launching
 * intent. `initReycler` then sets up a vertical list with dividers over the shared `data` list,
 * after which one request fetches the detail. The response's good comment becomes the list's only
 * row. `LoadingLayout` switches between the loading, content, empty and error states, and its
 * retry button sends the same request again. `initReycler` must run before the request, because
 * the success callback writes into `data` and notifies `adapter`, and both are created there.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.v7.widget.DividerItemDecoration;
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
import com.net.jiubao.shop.adapter.ShopCommentListAdapter;
import com.net.jiubao.shop.bean.CommentInfoBean;
import com.net.jiubao.shop.bean.ShopCommentDetails;
import com.net.jiubao.shop.utils.ComRecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价详情
 */
public class ShopCommentDetailsActivity extends BaseActionBarActivity {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Taken from the intent extra "shopUid"; it is null when the extra is absent, and it is sent
     * to the API as it is.
     */
    protected String shopUid;

    ShopCommentListAdapter adapter;
    /**
     * Backing list handed to `adapter` by reference, so every change to it must be followed by
     * `adapter.notifyDataSetChanged()`.
     */
    List<CommentInfoBean.CommentListBean> data;


    @Override
    public void initViews() {
        shopUid = getIntent().getStringExtra("shopUid");
        setToolbarTitleTv("评价详情");

        initReycler();
        refreshListener();
    }


    public void initReycler() {
        data = new ArrayList<CommentInfoBean.CommentListBean>();
        // The loading state is shown before any request, so the screen is never blank while the
        // first fetch runs.
        loading.showLoading();
        adapter = new ShopCommentListAdapter(data);


        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        RecyclerView.ItemDecoration itemDecoration = new ComRecycleViewDivider(this, DividerItemDecoration.VERTICAL);
        recycler.addItemDecoration(itemDecoration);
        recycler.setAdapter(adapter);

        // Retry re-runs `getRefreshData` with the same `shopUid`. The success handler clears
        // `data` first, so repeated retries never stack rows.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                getRefreshData();
            }
        });
    }

    /**
     * This screen has no pull-to-refresh. The method only triggers the one initial fetch.
     */
    public void refreshListener() {
        getRefreshData();
    }

    private void getRefreshData() {
        // The response passes through `JsonResultFilter` and `Transformer.switchSchedulers` before
        // `CommonObserver` calls either `onSuccess` or `onError`.
        ApiHelper.getApi().getcommentdetail(shopUid)
                .map(new JsonResultFilter<ShopCommentDetails>())
                .compose(Transformer.<ShopCommentDetails>switchSchedulers())
                .subscribe(new CommonObserver<ShopCommentDetails>() {
                    @Override
                    protected void onSuccess(ShopCommentDetails bean) {
                        // Only the single good comment from the response is shown. The list is
                        // cleared first, so a retry replaces the entry instead of appending it.
                        // The content view is switched on only when a good comment exists;
                        // otherwise the empty view shows.
                        try {
                            data.clear();
                            if (bean != null) {
                                if (bean != null && bean.getGoodComment() != null) {
                                    data.add(bean.getGoodComment());
                                    loading.showContent();
                                }
                            }
                            if (data.isEmpty()) loading.showEmpty();
                        } catch (Exception e) {
                            e.printStackTrace();
                            servseError();
                        } finally {
                            // Runs whether filling succeeded or threw, so the loading dialog is
                            // always hidden and the list redrawn.
                            loadingDialog.hideLoadingView();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // On error, `data` is not cleared, so rows from an earlier successful load
                        // stay in the adapter behind the error view.
                        super.onError(e);
                        servseError();
                        adapter.notifyDataSetChanged();
                        loadingDialog.hideLoadingView();
                    }
                });
    }


    /**
     * Shows the error state with the network-error image and a text taken from string resources.
     */
    private void netWordError() {
        loading.setErrorImage(R.drawable.no_network_bg);
        loading.setErrorText(getResources().getString(R.string.com_net_word_error));
        loading.showError();
    }

    /**
     * Shows the error state with the same image and a fixed literal text. Both result handlers use
     * this.
     */
    private void servseError() {
        loading.setErrorImage(R.drawable.no_network_bg);
        loading.setErrorText("出错了");
        loading.showError();
    }


    @Override
    protected int setContentViewId() {
        return R.layout.activity_shop_comment_details;
    }


}
