/*
 * Base for store list tabs that share one layout: a grid RecyclerView, a loading, error and empty
 * overlay, and a back-to-top button. Subclasses call initReycler and initScrollHelper after the
 * views are bound. They also supply the adapter, the data list, the type and the fetch methods.
 * Retry and load-more events come back into getRefreshData and getLoadMore, and fetch results go
 * to netWordError, servseError or showEmpty. The scroll callbacks show the top button near the end
 * of the list and hide it again at the top.
 */
package com.net.jiubao.shop.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.RecycleViewScrollHelper;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.loading.LoadingUtils;
import com.net.jiubao.shop.utils.RecyclerViewUtils;

import java.util.List;

public abstract class BaseStoreFragment extends BaseFragment implements RecycleViewScrollHelper.OnScrollPositionChangedListener {
    static final public String TAG = BaseStoreFragment.class.getSimpleName();
    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView recycler;

    @BindView(R.id.loading)
    LoadingLayout loading;

    @BindView(R.id.top)
    ImageView top;


    protected String shopUid;

    RecycleViewScrollHelper mScrollHelper = null;

    /**
     * Public page counter that starts at 1; nothing in this class changes it.
     */
    public int pageNum = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_store;
    }

    @Override
    protected void initView(View view) {
        // Passes the base class hook on to the subclass's no-argument initView, so subclasses
        // never handle the root view.
        initView();
    }

    public abstract void initView();

    public void refreshListener() {
        getRefreshData();
    }

    /**
     * fragment如果想用以下adapter可以使用该方法
     */
    public void initReycler() {
        // The layout is set before the adapter. The error paths call getAdapter again, so it must
        // return this same adapter instance each time, or loadMoreFail would act on a different
        // adapter.
        RecyclerViewUtils.shopRecyclerGridLayout(getActivity(), recycler, true, false);
        recycler.setAdapter(getAdapter());
        loading.showLoading();
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hide the back-to-top button first, then refetch.
                top.setVisibility(View.GONE);
                getRefreshData();
            }
        });
        RecyclerViewUtils.stickyNavLayoutRecyclerLoadMore(recycler, new ComListener.SuccessListener() {
            @Override
            public void success(Object o) {
                getLoadMore();
            }
        });

    }

    public void initScrollHelper() {
        // Must run after view binding, because attachToRecycleView needs the bound recycler.
        mScrollHelper = new RecycleViewScrollHelper(this);
        mScrollHelper.setCheckScrollToTopBottomTogether(false);
        mScrollHelper.setCheckScrollToTopFirstBottomAfter(false);
        mScrollHelper.setCheckIfItemViewFullRecycleViewForBottom(true);
        mScrollHelper.setCheckIfItemViewFullRecycleViewForTop(true);

        mScrollHelper.setTopOffsetFaultTolerance(100);
        mScrollHelper.setBottomFaultTolerance(100);

        mScrollHelper.attachToRecycleView(recycler);
    }





    @Override
    public void onScrollToTop() {
        top.setVisibility(View.GONE);
    }

    @Override
    public void onScrollToUnknown(boolean isTopTrigger, boolean isBottomTriggerAfter) {

    }


    @Override
    public void onScrollToBottom() {
        // The button appears only when more than 16 items are loaded. With 16 items it stays
        // hidden; with 17, reaching the bottom shows it. It is hidden only by onScrollToTop and
        // the retry listener.
        if (getData() != null && getData().size() > 16) {
            top.setVisibility(View.VISIBLE);
        }
    }

    protected abstract List<?> getData();

    protected abstract BaseQuickAdapter getAdapter();

    protected abstract void getLoadMore();

    protected abstract void getRefreshData();

    protected abstract String getType();

    /**
     * Marks the adapter's load-more as failed, then swaps the list for the error view. servseError
     * below does the same steps, with setVisibility and showError in the other order.
     */
    protected void netWordError() {
        getAdapter().loadMoreFail();
        loading.showError();
        loading.setVisibility(View.VISIBLE);
        recycler.setVisibility(View.GONE);
    }

    protected void servseError() {
        getAdapter().loadMoreFail();
        loading.setVisibility(View.VISIBLE);
        loading.showError();
        recycler.setVisibility(View.GONE);
    }

    protected void showEmpty() {
        loading.setVisibility(View.VISIBLE);
        // Type "1" picks the shop empty text; any other value, including null, picks the video
        // empty text.
        if ("1".equals(getType())) {
            LoadingUtils.showEmpty(getActivity(), loading, R.mipmap.com_no_data_icon, R.string.shop_empty_text);
        } else {
            LoadingUtils.showEmpty(getActivity(), loading, R.mipmap.com_no_data_icon, R.string.video_empty_text);
        }
        recycler.setVisibility(View.GONE);
    }


    @OnClick(R.id.top)
    void top(View v) {
        // Smooth-scrolls to the first item; the button is hidden once the helper reports the top.
        recycler.smoothScrollToPosition(0);
    }
}
