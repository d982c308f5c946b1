/*
 * Shows one community topic's header and two three-column grids of its videos, one sorted by heat
 * (type 0) and one by time (type 1), with only one grid visible at a time. initViews fills the
 * header from the "bean" intent extra, sets up both adapters, then installs the refresh and
 * load-more listeners, which start the first load. getRefreshData and getLoadMore page through the
 * same server call. The `type` field picks which list, layout, loading view and page counter a
 * request uses. Tapping an item passes the visible list and its paging state to
 * SearchToticListListActivity.
 */
package com.net.jiubao.sunbaby.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.loading.LoadingUtils;
import com.net.jiubao.base.utils.CountUtil;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.shop.utils.ComRecycleViewDivider;
import com.net.jiubao.sunbaby.bean.BabyBean;
import com.net.jiubao.sunbaby.bean.BabyVideoBean;
import com.net.jiubao.sunbaby.bean.SearchTopicListBean;
import com.net.jiubao.sunbaby.utils.VideoUtils;
import com.ruffian.library.widget.RLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *  社区话题详情
 */
public class TopicDetailsActivity extends BaseActionBarActivity {

    private BaseQuickAdapter<BabyVideoBean, BaseViewHolder> hotAdapter;
    @BindView(R.id.hotRecycler)
    RecyclerView hotRecycler;
    /**
     * Both lists are the same instances the adapters were built over, so clear/addAll followed by
     * notifyDataSetChanged is how the grids get updated; they are never reassigned after init.
     */
    List<BabyVideoBean> hotData;
    List<BabyVideoBean> timeData;
    private BaseQuickAdapter<BabyVideoBean, BaseViewHolder> timeAdapter;
    @BindView(R.id.timeRecycler)
    RecyclerView timeRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.hotLoading)
    LoadingLayout hotLoading;
    @BindView(R.id.timeLoading)
    LoadingLayout timeLoading;
    /**
     * Next page to request for each sort: reset to 1 by a refresh and incremented after every
     * successful response, even an empty one.
     */
    protected int hotPageNum = 1;
    protected int timePageNum = 1;
    @BindView(R.id.sort_change_btn)
    TextView changeBtn;
    /**
     * Stays true until the first switch from hot to time sort; only that switch fetches time data
     * from change().
     */
    boolean isFrist = true;
    @BindView(R.id.hot_layout)
    LinearLayout hotLayout;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;
    /**
     * Topic read from the intent in initViews; its uid is sent with every request and passed on in
     * itemClick, so both expect it to have been set.
     */
    private SearchTopicListBean.ContentBean bean;
    @BindView(R.id.user_head)
    RoundedImageView userHead;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.sort_title)
    TextView sortTitle;
    /**
     * 0 selects the hot list and views, 1 the time list and views; also sent to the server as the
     * string "0" or "1".
     */
    private int type = 0;
    @BindView(R.id.pat_btn)
    RLinearLayout patBtn;

    @Override
    public void initViews() {
        bean = (SearchTopicListBean.ContentBean) getIntent().getSerializableExtra("bean");
        if (bean != null && !TextUtils.isEmpty(bean.getVideoTopname())) {
            // Long titles are cut for the toolbar, e.g. a 10-character name shows its first 8
            // characters plus "..."; the header TextView below still gets the full name.
            if (bean.getVideoTopname().length() > 8) {
                setToolbarTitleTv(bean.getVideoTopname().substring(0, 8) + "...");
            } else {
                setToolbarTitleTv("" + bean.getVideoTopname());
            }
            name.setText(bean.getVideoTopname());
            desc.setText(bean.getVideoTopdetails());
            // Click count goes through CountUtil.formatCollect and gets the suffix "人参与" appended.
            count.setText(CountUtil.formatCollect("" + bean.getClickcount()) + "人参与");
            GlideUtils.avatar(baseActivity, bean.getTopicUrl(), userHead);
        }
        // Starts in hot mode to match type 0, with the loading view shown until the first response
        // replaces it.
        hotLayout.setVisibility(View.VISIBLE);
        timeLayout.setVisibility(View.GONE);
        hotLoading.showLoading();
        initHotReycler();
        initTimeReycler();
        // Must run after both recyclers are set up, because it ends by calling getRefreshData,
        // whose callbacks notify the adapters.
        refreshListener();
    }

    public void refreshListener() {
        //刷新监听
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
        refreshLayout.setEnableOverScrollDrag(true);
        // First load of page 1 for the current sort, also used by pull-to-refresh and the retry
        // buttons.
        getRefreshData();
    }

    public void initHotReycler() {
        hotData = new ArrayList<>();
        hotAdapter = new BaseQuickAdapter<BabyVideoBean, BaseViewHolder>(R.layout.item_topic_details, hotData) {
            @Override
            protected void convert(BaseViewHolder helper, BabyVideoBean item) {
                viewHolder(mContext, helper, item);
            }
        };
        // Three columns, and the grid itself never scrolls vertically.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(baseActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        hotRecycler.setLayoutManager(linearLayoutManager);
        ComRecycleViewDivider divider = new ComRecycleViewDivider(baseActivity, LinearLayoutManager.HORIZONTAL, 5, getResources().getColor(R.color.gray_default_root_bg), 3);
        hotRecycler.addItemDecoration(divider);
        hotRecycler.setAdapter(hotAdapter);
        // Only clicks on the child view R.id.item reach here; viewHolder registers that id with
        // addOnClickListener, and without it no click would be delivered.
        hotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int i) {
                if (view.getId() == R.id.item) {
                    itemClick(i);
                }
            }
        });
        // Retry reloads page 1 for whichever sort is current when it is tapped.
        hotLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRefreshData();
            }
        });
    }

    /**
     * Same setup as initHotReycler, but over timeData and the time views.
     */
    public void initTimeReycler() {
        timeData = new ArrayList<>();
        timeAdapter = new BaseQuickAdapter<BabyVideoBean, BaseViewHolder>(R.layout.item_topic_details, timeData) {
            @Override
            protected void convert(BaseViewHolder helper, BabyVideoBean item) {
                viewHolder(mContext, helper, item);
            }
        };
        GridLayoutManager linearLayoutManager = new GridLayoutManager(baseActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        timeRecycler.setLayoutManager(linearLayoutManager);
        ComRecycleViewDivider divider = new ComRecycleViewDivider(baseActivity, LinearLayoutManager.HORIZONTAL, 5, getResources().getColor(R.color.gray_default_root_bg), 3);
        timeRecycler.addItemDecoration(divider);
        timeRecycler.setAdapter(timeAdapter);
        timeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int i) {
                if (view.getId() == R.id.item) {
                    itemClick(i);
                }
            }
        });
        timeLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRefreshData();
            }
        });
    }

    /**
     * Shared item binding for both grids: cover image from getShopPic and the attention count
     * formatted by CountUtil.
     */
    private void viewHolder(Context context, BaseViewHolder helper, BabyVideoBean item) {
        GlideUtils.verticalBanner(context, item.getShopPic(), (ImageView) helper.getView(R.id.cover));
        ((TextView) helper.getView(R.id.count)).setText(CountUtil.formatCollect("" + item.getCommodityAttention()));
        helper.addOnClickListener(R.id.item);
    }

    /**
     * Opens the list screen with the current sort's list, the tapped position, the type, the topic
     * uid and that sort's page counter, which after any load is one past the last page fetched.
     */
    private void itemClick(int i) {
        Intent intent = new Intent(baseActivity, SearchToticListListActivity.class);
        Bundle bundle = new Bundle();
        // The cast holds because both lists are created as ArrayList in the init methods.
        bundle.putSerializable("list", (Serializable) (type == 0 ? hotData : timeData));
        bundle.putInt("position", i);
        bundle.putInt("type", type);
        bundle.putString("id", bean.getUid());
        bundle.putInt("pageNum",  type == 0 ? hotPageNum : timePageNum);
        intent.putExtras(bundle);
        ActivityUtils.startActivity(intent);
    }

    private void getRefreshData() {
        // Local copy captured by the callbacks, so a response goes to the list that was current
        // when the request was sent, even if the user switches sort before it returns.
        final int type = this.type;
        // Offline: show the network error on the current loading view and stop the refresh
        // animation without sending a request.
        if (!NetworkUtils.isConnected()) {
            LoadingUtils.netWordError(type == 0 ? hotLoading : timeLoading);
            refreshLayout.finishRefresh();
            return;
        }
        int pageNum = 1;
        if (type == 0) {
            hotPageNum = 1;
            pageNum = hotPageNum;
        } else {
            timePageNum = 1;
            pageNum = timePageNum;
        }
        // Arguments are the page number, the topic uid and the sort type as a string.
        ApiHelper.getApi().querytopicvideolist(pageNum,
                bean.getUid(),
                type + ""
        )
                .map(new JsonResultFilter<BabyBean>())
                .compose(Transformer.<BabyBean>switchSchedulers())
                .subscribe(new CommonObserver<BabyBean>() {
                    @Override
                    protected void onSuccess(BabyBean bean) {
                        try {
                            if (type == 0) {
                                // A non-empty page replaces the list; a null or empty result shows
                                // the empty state and leaves the list as it was.
                                if (null != bean && null != bean.getContent() && bean.getContent().size() > 0) {
                                    hotData.clear();
                                    hotData.addAll(bean.getContent());
                                    hotLoading.showContent();
                                } else {
                                    LoadingUtils.showEmpty(hotLoading, R.mipmap.com_no_data_icon, "暂无相关作品");
                                }
                                // After a refresh the counter is 2, so the next load-more asks for
                                // page 2.
                                hotPageNum++;
                            } else {
                                if (null != bean && null != bean.getContent() && bean.getContent().size() > 0) {
                                    timeData.clear();
                                    timeData.addAll(bean.getContent());
                                    timeLoading.showContent();
                                } else {
                                    LoadingUtils.showEmpty(timeLoading, R.mipmap.com_no_data_icon, "暂无相关作品");
                                }
                                timePageNum++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (type == 0) {
                                LoadingUtils.servseError(hotLoading);
                            } else {
                                LoadingUtils.servseError(timeLoading);
                            }
                        } finally {
                            // Runs on every outcome, so the adapter is redrawn and the refresh
                            // animation always ends.
                            if (type == 0) {
                                hotAdapter.notifyDataSetChanged();
                                refreshLayout.finishRefresh();
                            } else {
                                timeAdapter.notifyDataSetChanged();
                                refreshLayout.finishRefresh();
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        if (type == 0) {
                            LoadingUtils.servseError(hotLoading);
                            hotAdapter.notifyDataSetChanged();
                        } else {
                            LoadingUtils.servseError(timeLoading);
                            timeAdapter.notifyDataSetChanged();
                        }
                        refreshLayout.finishRefresh();
                    }
                });
    }


    /**
     * Requests the page the current counter points to and appends the result; unlike a refresh it
     * never clears the list.
     */
    private void getLoadMore() {
        final int type = this.type;
        ApiHelper.getApi().querytopicvideolist(type == 0 ? hotPageNum :timePageNum,
                bean.getUid(),
                type+""
        )
                .map(new JsonResultFilter<BabyBean>())
                .compose(Transformer.<BabyBean>switchSchedulers())
                .subscribe(new CommonObserver<BabyBean>() {
                    @Override
                    protected void onSuccess(BabyBean bean) {
                        try {
                            if (type == 0) {
                                if (null != bean && null != bean.getContent() && bean.getContent().size() > 0) {
                                    hotData.addAll(bean.getContent());
                                }
                                // The counter advances even when the page is empty, so the next
                                // load-more asks for the following page.
                                hotPageNum++;
                            } else {
                                if (null != bean && null != bean.getContent() && bean.getContent().size() > 0) {
                                    timeData.addAll(bean.getContent());
                                }
                                timePageNum++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (type == 0) {
                                LoadingUtils.servseError(hotLoading);
                            } else {
                                LoadingUtils.servseError(timeLoading);
                            }
                        } finally {
                            // Always redraws and ends the load-more animation, whether or not
                            // items were added.
                            if (type == 0) {
                                hotAdapter.notifyDataSetChanged();
                                refreshLayout.finishLoadMore();
                            } else {
                                timeAdapter.notifyDataSetChanged();
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        if (type == 0) {
                            // The error and empty states are shown only when this list has nothing
                            // yet; otherwise the existing items stay visible.
                            if (hotData.isEmpty()) {
                                LoadingUtils.servseError(hotLoading);
                                LoadingUtils.showEmpty(hotLoading, R.mipmap.com_no_data_icon, "暂无相关作品");
                            }
                            hotAdapter.notifyDataSetChanged();
                        } else {
                            if (timeData.isEmpty()) {
                                LoadingUtils.servseError(timeLoading);
                                LoadingUtils.showEmpty(timeLoading, R.mipmap.com_no_data_icon, "暂无相关作品");
                            }
                            timeAdapter.notifyDataSetChanged();
                        }
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_search_topic_details;
    }



    @OnClick(R.id.sort_change_btn)
    void change(View view) {
        // The first switch to time sort shows the time layout and loads its page 1; isFrist is
        // then cleared, so later taps only swap layout and title and keep each list's loaded data.
        if (isFrist && type == 0) {
            timeLayout.setVisibility(View.VISIBLE);
            hotLayout.setVisibility(View.GONE);
            type = 1;
            sortTitle.setText("时间排序");
            getRefreshData();
            isFrist = false;
            return;
        }
        // Later taps toggle between the two sorts without a request; a new load happens only
        // through refresh, load-more or retry.
        if (type == 0) {
            timeLayout.setVisibility(View.VISIBLE);
            hotLayout.setVisibility(View.GONE);
            type = 1;
            sortTitle.setText("时间排序");
        } else {
            timeLayout.setVisibility(View.GONE);
            hotLayout.setVisibility(View.VISIBLE);
            type = 0;
            sortTitle.setText("热度排序");
        }
    }

    @OnClick(R.id.pat_btn)
    void openCameraVideo(View view) {
        // Opens the camera video flow through VideoUtils.
        VideoUtils.openCameraVideo(baseActivity);
    }
}
