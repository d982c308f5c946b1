/*
 * Shows the music results of the video search as a vertical list with pull-to-refresh and paged
 * loading. initView registers the fragment on the event bus, builds the adapter over the shared
 * data list, then wires the refresh layout, whose listeners call getRefreshData (fetch page 1 and
 * replace the rows) or getLoadMore (fetch page pageNum and append). Both requests read the static
 * SearchVideoActivity.searchKey, so each fetch uses whatever query that field holds at that
 * moment. A reload of page 1 happens when the fragment becomes visible, when the loading view's
 * retry is tapped, or when a VIDEO_SEARCH_REFRESH event carries 2.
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
import com.net.jiubao.sunbaby.bean.SearchMusicListBean;
import com.net.jiubao.sunbaby.ui.activity.MusicDetailsActivity;
import com.net.jiubao.sunbaby.ui.activity.SearchVideoActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频搜索 音乐列表
 */
public class SearchMusicFragment extends SearchVideoBaseFragment {

    public static final String TAG = "SearchMusicFragment";

    /**
     * Creates the fragment with an empty argument bundle; nothing is read back from it, since the
     * query comes from SearchVideoActivity at fetch time.
     */
    public static SearchMusicFragment newInstance() {
        Bundle args = new Bundle();
        SearchMusicFragment fragment = new SearchMusicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_video;
    }


    /**
     * Registration comes first so refresh events can reach this fragment; initReycler must run
     * before refreshListener because the fetch callbacks write into data and adapter, which it
     * creates. The matching unregister is in onDestroy.
     */
    @Override
    protected void initView(View view) {
        EventBusUtils.register(this);
        initReycler();
        refreshListener();
    }

    /**
     * Backing list handed to the adapter by reference, so the fetch callbacks change it in place
     * and then call notifyDataSetChanged; assigning a new list here after the adapter exists would
     * leave the adapter showing the old one.
     */
    List<SearchMusicListBean.ContentBean> data;

    public void initReycler() {

        data = new ArrayList<>();

        // The loading view stays in its loading state until a fetch reaches showContent, showEmpty
        // or servseError.
        loading.showLoading();
        adapter = new BaseQuickAdapter<SearchMusicListBean.ContentBean, BaseViewHolder>(R.layout.item_search_music, data) {
            @Override
            protected void convert(BaseViewHolder holder, SearchMusicListBean.ContentBean bean) {

                // Concatenating with an empty string turns a null title into the text "null"
                // instead of passing null to setText.
                holder.setText(R.id.name, "" + bean.getVoiceTitle());
                holder.setText(R.id.desc, "" + bean.getVoiceVicetitle());
                // The click count is formatted as a string by CountUtil.formatCollect before the
                // usage suffix is appended.
                holder.setText(R.id.num, CountUtil.formatCollect("" + bean.getClickcount()) + "人使用");

                GlideUtils.avatar(mContext, bean.getVoicePic(), holder.getView(R.id.user_head));
                // Only R.id.item is registered as a clickable child here, so that is the view the
                // child-click listener below receives for a row.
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
                    Intent intent = new Intent(getActivity(), MusicDetailsActivity.class);
                    // position indexes data directly, which lines up with the adapter because both
                    // share one list; the whole bean is passed under the key "bean", so
                    // ContentBean must be Serializable or Parcelable for putExtra to accept it.
                    intent.putExtra("bean", data.get(position));
                    ActivityUtils.startActivity(intent);
                }
            }
        });

        // Retrying reruns page 1 from scratch, not the request that failed.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRefreshData();

            }
        });

    }


    private BaseQuickAdapter<SearchMusicListBean.ContentBean, BaseViewHolder> adapter;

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


        // Load-more stays off until a first page comes back with at least 16 items.
        refreshLayout.setEnableLoadMore(false);//默认关闭加载更多
        refreshLayout.setEnableOverScrollDrag(true);

    }


    /**
     * 下拉刷新
     */
    private void getRefreshData() {

        // Reset before the request; on success it becomes 2 so the next getLoadMore asks for the
        // second page.
        pageNum = 1;
        ApiHelper.getApi()
                .queryvoicelist(pageNum, SearchVideoActivity.searchKey)
                .map(new JsonResultFilter<SearchMusicListBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<SearchMusicListBean>() {
                    @Override
                    protected void onSuccess(SearchMusicListBean result) {
                        try {
                            // The list is cleared inside onSuccess rather than before the request,
                            // so the old rows stay on screen until the new page arrives.
                            data.clear();
                            if (result != null && result.getContent() != null && result.getContent().size() > 0)
                                data.addAll(result.getContent());

                            if (data.size() > 0) {
                                loading.showContent();
                            } else {
                                showEmpty();
                            }

                            // 16 or more items means a full page, so more may follow. If content
                            // is null, load-more is switched off.
                            if (result != null && result.getContent() != null && result.getContent().size() >= 16) {
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                            // Page 1 is now held, so load-more continues from page 2.
                            pageNum = 2;
                        } catch (Exception e) {
                            e.printStackTrace();
                            servseError();
                        } finally {
                            // Runs whether or not an exception was caught, so the list always
                            // redraws and the refresh header is always finished after a successful
                            // response.
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The held rows are left unchanged here; only the adapter is notified.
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

        // Requests page pageNum and appends it. Trace: after a refresh pageNum is 2; a full page
        // of 16 is appended and pageNum becomes 3 with load-more still on; a page of 5 is
        // appended, pageNum becomes 3 and load-more is turned off.
        ApiHelper.getApi()
                .queryvoicelist(pageNum, SearchVideoActivity.searchKey)
                .map(new JsonResultFilter<SearchMusicListBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<SearchMusicListBean>() {
                    @Override
                    protected void onSuccess(SearchMusicListBean result) {
                        try {
                            if (result != null && result.getContent() != null && result.getContent().size() > 0)
                                data.addAll(result.getContent());

                            // A full page keeps load-more enabled; a short or empty page disables
                            // it and shows the no-more-data footer instead.
                            if (result != null && result.getContent() != null && result.getContent().size() >= 16) {
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // Advances even after a short page; the next refresh resets it to 1.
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
                        // After servseError the view is switched back to content when earlier
                        // pages are held, so a failed append does not hide rows already shown.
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
     * Every time the fragment becomes visible, page 1 is fetched again with the current search
     * key.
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
     * VIDEO_SEARCH_REFRESH carries an int selecting which list reloads: this fragment answers 2,
     * SearchTopicFragment answers 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams params) {
        switch (params.getTag()) {
            case VIDEO_SEARCH_REFRESH:
                /**
                 * 刷新数据
                 */
                if (params.getIntParam() == 2) {
                    getRefreshData();
                }
                break;
        }
    }

    /**
     * Casts the host activity, so the fragment must be attached to a SearchVideoActivity; the
     * result is the context passed to CollectUtils.collect.
     */
    @Override
    public SearchVideoActivity getSupper() {
        return (SearchVideoActivity) getActivity();
    }

    /**
     * Unregisters the subscriber added in initView so the bus stops delivering events to a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

}
