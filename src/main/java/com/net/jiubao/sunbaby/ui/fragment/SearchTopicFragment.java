/*
 * Shows the topic results of the video search as a vertical list with pull-to-refresh and paged
 * loading, reusing the music row layout. initView registers on the event bus, creates the shared
 * data list and adapter, then wires the refresh layout, whose listeners call getRefreshData to
 * replace the rows with page 1 or getLoadMore to append page pageNum. Both requests read the
 * static SearchVideoActivity.searchKey at the moment they run. Page 1 is refetched when the
 * fragment becomes visible, on the loading view's retry, and on a VIDEO_SEARCH_REFRESH event
 * carrying 3.
 */
package com.net.jiubao.sunbaby.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.enumstate.FollowTypeEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.utils.CountUtil;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.collect.CollectListener;
import com.net.jiubao.base.utils.collect.CollectUtils;
import com.net.jiubao.shop.bean.CollectResultBean;
import com.net.jiubao.sunbaby.bean.SearchTopicListBean;
import com.net.jiubao.sunbaby.ui.activity.SearchVideoActivity;
import com.net.jiubao.sunbaby.ui.activity.TopicDetailsActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频搜索 话题列表
 */
public class SearchTopicFragment extends SearchVideoBaseFragment {
    public static final String TAG = "SearchTopicFragment";

    /**
     * Creates the fragment with an empty argument bundle; the query is taken from
     * SearchVideoActivity when a fetch runs, not from arguments.
     */
    public static SearchTopicFragment newInstance() {
        Bundle args = new Bundle();
        SearchTopicFragment fragment = new SearchTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_video;
    }


    /**
     * Registers for bus events, then builds the list before attaching refresh listeners, since
     * those listeners' callbacks use the data and adapter created in initReycler; onDestroy
     * unregisters.
     */
    @Override
    protected void initView(View view) {
        EventBusUtils.register(this);
        initReycler();
        refreshListener();
    }

    /**
     * Shared with the adapter by reference; the callbacks clear and append to this same instance
     * and then notify the adapter, so it must not be replaced once the adapter holds it.
     */
    List<SearchTopicListBean.ContentBean> data;

    public void initReycler() {

        data = new ArrayList<>();

        // Remains in the loading state until a fetch shows content, the empty view or the server
        // error view.
        loading.showLoading();
        // The topic rows are drawn with the music item layout, so the same view ids name, desc,
        // num and user_head are filled with topic fields.
        adapter = new BaseQuickAdapter<SearchTopicListBean.ContentBean, BaseViewHolder>(R.layout.item_search_music, data) {
            @Override
            protected void convert(BaseViewHolder holder, SearchTopicListBean.ContentBean bean) {

                // The empty-string prefix makes a null field display as "null" rather than passing
                // null to setText.
                holder.setText(R.id.name, "" + bean.getVideoTopname());
                holder.setText(R.id.desc, "" + bean.getVideoTopdetails());
                // Participation count is formatted by CountUtil.formatCollect before the suffix is
                // added.
                holder.setText(R.id.num, CountUtil.formatCollect("" + bean.getClickcount()) + "人参与");

                GlideUtils.avatar(mContext, bean.getTopicUrl(), holder.getView(R.id.user_head));
                // R.id.item is the only child registered for clicks, so a row tap arrives in the
                // child-click listener with that id.
                holder.addOnClickListener(R.id.item);
            }
        };
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);

        //Item点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.attention) {
                    /**
                     * 关注店铺
                     */
                    setAttention(position);
                } else if (view.getId() == R.id.item) {
                    /**
                     * 前往详情
                     */
                    Intent intent = new Intent(getActivity(), TopicDetailsActivity.class);
                    // position maps straight into data because the adapter renders the same list;
                    // the bean is passed under "bean", so ContentBean has to be Serializable or
                    // Parcelable for putExtra.
                    intent.putExtra("bean", data.get(position));
                    ActivityUtils.startActivity(intent);
                }
            }
        });

        // A retry always restarts from page 1.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRefreshData();

            }
        });

    }


    private BaseQuickAdapter<SearchTopicListBean.ContentBean, BaseViewHolder> adapter;

    /**
     * 关注店铺
     */
    private void setAttention(int position) {
        CollectUtils.collect(getSupper(), FollowTypeEnum.STORE, data.get(position).getUid(), "1", new CollectListener() {
            @Override
            public void collect(CollectResultBean collectsBean, int state) {
                if (state == 0) {
                    data.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    public void refreshListener() {

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRefreshData();
            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLoadMore();
            }
        });


        // Off by default; the first refresh turns it on only when it returns 16 or more topics.
        refreshLayout.setEnableLoadMore(false);//默认关闭加载更多
        refreshLayout.setEnableOverScrollDrag(true);

    }


    private void getRefreshData() {

        // Reset first so the request asks for page 1; the success path then sets it to 2 for the
        // next load-more.
        pageNum = 1;
        ApiHelper.getApi()
                .querytopiclist(pageNum, SearchVideoActivity.searchKey)
                .map(new JsonResultFilter<SearchTopicListBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<SearchTopicListBean>() {
                    @Override
                    protected void onSuccess(SearchTopicListBean result) {
                        try {
                            // Clearing happens only once a response arrives, keeping the previous
                            // results visible while the request is in flight.
                            data.clear();
                            if (result != null && result.getContent() != null && result.getContent().size() > 0)
                                data.addAll(result.getContent());

                            if (data.size() > 0) {
                                loading.showContent();
                            } else {
                                showEmpty();
                            }

                            // A page of 16 or more is treated as full, so further pages may exist
                            // and load-more is enabled.
                            if (result.getContent().size() >= 16) {
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                            // With page 1 loaded, the next getLoadMore requests page 2.
                            pageNum = 2;
                        } catch (Exception e) {
                            e.printStackTrace();
                            servseError();
                        } finally {
                            // The finally block redraws the list and ends the refresh header even
                            // when the try block threw.
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Leaves data as it was and only notifies the adapter.
                        super.onError(e);
                        servseError();
                        adapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * Appends page pageNum to the held rows. Trace: after a refresh pageNum is 2; 16 topics are
     * appended, the footer finishes normally and pageNum becomes 3; 3 topics are appended,
     * load-more is disabled with the no-more-data footer and pageNum still becomes 3.
     */
    private void getLoadMore() {
        ApiHelper.getApi()
                .querytopiclist(pageNum, SearchVideoActivity.searchKey)
                .map(new JsonResultFilter<SearchTopicListBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<SearchTopicListBean>() {
                    @Override
                    protected void onSuccess(SearchTopicListBean result) {
                        try {
                            if (result != null && result.getContent() != null && result.getContent().size() > 0)
                                data.addAll(result.getContent());

                            // Fewer than 16 topics marks the last page, so load-more is switched
                            // off and the no-more-data footer is shown.
                            if (result.getContent().size() >= 16) {
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // Advances on every successful response, including a short last page;
                            // getRefreshData resets it.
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
                        // Once servseError has run, the view goes back to content if earlier pages
                        // are held, otherwise to the empty state, so one failed append keeps the
                        // existing list visible.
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


    /**
     * Becoming visible triggers a fresh page 1 fetch with whatever search key is current.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // 对用户可见
            getRefreshData();
        }

    }

    /**
     * On VIDEO_SEARCH_REFRESH only an int param of 3 reloads this list; SearchMusicFragment reacts
     * to 2 instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams params) {
        switch (params.getTag()) {
            case VIDEO_SEARCH_REFRESH:
                /**
                 * 刷新数据
                 */
                if (params.getIntParam() == 3) {
                    getRefreshData();
                }
                break;
        }
    }

    /**
     * The host must be a SearchVideoActivity or this cast throws; the returned activity is handed
     * to CollectUtils.collect.
     */
    @Override
    public SearchVideoActivity getSupper() {
        return (SearchVideoActivity) getActivity();
    }

    /**
     * Removes the bus registration made in initView so no further events are delivered after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
