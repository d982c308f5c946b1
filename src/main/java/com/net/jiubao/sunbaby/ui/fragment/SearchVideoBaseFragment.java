/*
 * Shared base for the search result tabs. It holds the list, refresh and loading views bound by
 * id, the page counter used by subclasses, and helpers that end the refresh animations and switch
 * the loading view to its error or empty state.
 */
package com.net.jiubao.sunbaby.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.sunbaby.ui.activity.SearchVideoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SearchVideoBaseFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;//列表数据
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新

    @BindView(R.id.loading)
    LoadingLayout loading;


    /**
     * Next page to request; subclasses reset it to 1 on each refresh.
     */
    protected int pageNum = 1;


    protected SearchVideoActivity getSupper() {
        return (SearchVideoActivity) getActivity();
    }


    /**
     * Both error helpers end the pull-down and load-more animations before showing the error view,
     * so no spinner is left running.
     */
    protected void netWordError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loading.showError();
    }

    protected void servseError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loading.showError();

    }


    protected void showEmpty() {
        loading.setEmptyText("没有搜索到相关内容");
        loading.setEmptyImage(R.mipmap.com_no_data_icon);
        loading.showEmpty();
    }

}
