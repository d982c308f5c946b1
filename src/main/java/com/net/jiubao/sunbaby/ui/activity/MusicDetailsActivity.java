/*
 * Shows the details of one music track passed in the intent, with two three-column grids of videos
 * that use it: one in popularity order (type 0) and one in time order (type 1). The type field
 * picks which grid is visible and which list each refresh, load-more, retry and item click works
 * on. Each list keeps its own page counter, which a refresh resets to 1 and each successful reply
 * advances. Pull-to-refresh and load-more on the shared refresh layout call the same paged query
 * with the track's uid, and each reply is applied to the list named by the type read when the
 * request was sent. Tapping a video opens the list screen with the current list, position, type,
 * uid and next page number.
 */
package com.net.jiubao.sunbaby.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.net.jiubao.sunbaby.bean.SearchMusicListBean;
import com.net.jiubao.sunbaby.utils.VideoUtils;
import com.ruffian.library.widget.RLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MusicDetailsActivity extends BaseActionBarActivity {

    @BindView(R.id.user_head)
    RoundedImageView userHead;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.sort_change_btn)
    TextView changeBtn;
    @BindView(R.id.hot_layout)
    LinearLayout hotLayout;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;
    @BindView(R.id.pat_btn)
    RLinearLayout patBtn;
    @BindView(R.id.sort_title)
    TextView sortTitle;
    @BindView(R.id.hotRecycler)
    RecyclerView hotRecycler;
    @BindView(R.id.timeRecycler)
    RecyclerView timeRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.hotLoading)
    LoadingLayout hotLoading;
    @BindView(R.id.timeLoading)
    LoadingLayout timeLoading;

    /**
     * Backs the hot adapter: a refresh replaces its contents, a load-more appends, and an item
     * click sends the whole list to the next screen.
     */
    List<BabyVideoBean> hotData;
    /**
     * 页数
     */
    protected int hotPageNum = 1;
    private BaseQuickAdapter<BabyVideoBean, BaseViewHolder> hotAdapter;

    /**
     * Same role as hotData, for the time-ordered grid and its own page counter.
     */
    List<BabyVideoBean> timeData;
    /**
     * 页数
     */
    protected int timePageNum = 1;
    private BaseQuickAdapter<BabyVideoBean, BaseViewHolder> timeAdapter;

    /**
     * Read from the "bean" extra in initViews; its uid is sent with every query and passed on when
     * an item is clicked.
     */
    private SearchMusicListBean.ContentBean bean;
    /**
     * True only until the first switch to time order; change uses it to trigger the single
     * automatic time-order load.
     */
    boolean isFrist = true;
    /**
     * 0 selects hot order and 1 time order; it is sent with the query as the string "0" or "1".
     */
    private int type = 0;

    @Override
    public void initViews() {
        bean = (SearchMusicListBean.ContentBean) getIntent().getSerializableExtra("bean");
        // The toolbar title and header are filled only when a bean with a non-empty title arrived;
        // otherwise they keep their layout defaults.
        if (bean != null && !TextUtils.isEmpty(bean.getVoiceTitle())) {
            // Titles over 8 characters are cut for the toolbar: a 10-character title shows its
            // first 8 characters plus "...", while the name view below still gets the full title.
            if (bean.getVoiceTitle().length() > 8) {
                setToolbarTitleTv(bean.getVoiceTitle().substring(0, 8) + "...");
            } else {
                setToolbarTitleTv("" + bean.getVoiceTitle());
            }

            name.setText(bean.getVoiceTitle());
            desc.setText(bean.getVoiceVicetitle());
            // The click count goes through CountUtil.formatCollect before the usage suffix is
            // appended.
            count.setText(CountUtil.formatCollect("" + bean.getClickcount()) + "人使用");

            GlideUtils.avatar(baseActivity, bean.getVoicePic(), userHead);
        }
        hotLayout.setVisibility(View.VISIBLE);
        timeLayout.setVisibility(View.GONE);

        // Hot order is the starting view, so its loading state shows until the first refresh
        // answers.
        hotLoading.showLoading();

        initHotReycler();
        initTimeReycler();
        // Runs last because refreshListener fires the first getRefreshData, which needs both lists
        // and adapters created above.
        refreshListener();
    }

    public void refreshListener() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRefreshData();
            }
        });

        //上啦加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLoadMore();
            }
        });
        refreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）

        // Starts the first load for the current type, which is hot order at this point.
        getRefreshData();
    }

    public void initHotReycler() {
        hotData = new ArrayList<>();
        hotAdapter = new BaseQuickAdapter<BabyVideoBean, BaseViewHolder>(R.layout.item_topic_details, hotData) {

            @Override
            protected void convert(BaseViewHolder holder, BabyVideoBean bean) {
                viewHolder(mContext, holder, bean);
            }
        };

        // Vertical scrolling is turned off for this grid, so it never scrolls on its own; each row
        // holds three items.
        GridLayoutManager layoutManager = new GridLayoutManager(baseActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        hotRecycler.setLayoutManager(layoutManager);
        hotRecycler.addItemDecoration(new ComRecycleViewDivider(baseActivity, 0, 5, getResources().getColor(R.color.gray_default_root_bg), 3));
        hotRecycler.setAdapter(hotAdapter);
        // Only the view with id item reports child clicks, since viewHolder registers just that
        // id; i is the position in the adapter's list.
        hotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.item:
                        itemClick(i);
                        break;
                }
            }
        });

        // Retry reloads whichever list the current type selects, which is the hot list while this
        // grid is the visible one.
        hotLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRefreshData();
            }
        });
    }

    public void initTimeReycler() {
        timeData = new ArrayList<>();
        timeAdapter = new BaseQuickAdapter<BabyVideoBean, BaseViewHolder>(R.layout.item_topic_details, timeData) {

            @Override
            protected void convert(BaseViewHolder holder, BabyVideoBean bean) {
                viewHolder(mContext, holder, bean);
            }
        };

        GridLayoutManager layoutManager = new GridLayoutManager(baseActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        timeRecycler.setLayoutManager(layoutManager);
        timeRecycler.addItemDecoration(new ComRecycleViewDivider(baseActivity, 0, 5, getResources().getColor(R.color.gray_default_root_bg), 3));
        timeRecycler.setAdapter(timeAdapter);
        timeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.item:
                        itemClick(i);
                        break;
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
     * Shared by both adapters, so both grids render items identically: cover image, formatted
     * attention count, and the item view registered for child clicks.
     */
    private void viewHolder(Context context, BaseViewHolder holder, BabyVideoBean bean) {
        GlideUtils.verticalBanner(context, bean.getShopPic(), (ImageView) holder.getView(R.id.cover));
        ((TextView) holder.getView(R.id.count)).setText(CountUtil.formatCollect("" + bean.getCommodityAttention()));
        holder.addOnClickListener(R.id.item);
    }

    //item点击事件
    private void itemClick(int i) {
        Intent intent = new Intent(baseActivity, SearchMusicListListActivity.class);
        Bundle bundle = new Bundle();
        // The list chosen by the current type is the visible grid's list, so position i indexes
        // the same items the user tapped; the page number sent is the next page to fetch after
        // them.
        bundle.putSerializable("list", (Serializable) (type == 0 ? hotData : timeData));
        bundle.putInt("position", i);
        bundle.putInt("type", type);
        bundle.putString("id", bean.getUid());
        bundle.putInt("pageNum", type == 0 ? hotPageNum : timePageNum);
        intent.putExtras(bundle);
        ActivityUtils.startActivity(intent);
    }

    private void getRefreshData() {
        // The callbacks below read this copy, so a reply always goes to the list it was asked for.
        final int type = this.type;
        // When offline, the current list's loading layout shows a network error and the pull
        // indicator stops; neither page counter changes.
        if (!NetworkUtils.isConnected()) {
            LoadingUtils.netWordError(type == 0 ? hotLoading : timeLoading);
            refreshLayout.finishRefresh();
            return;
        }
        // Despite its name, this local holds the page for whichever type is current; both branches
        // reset that type's counter to 1 and copy it here.
        int hotPageNum;
        if (type == 0) {
            this.hotPageNum = 1;
            hotPageNum = this.hotPageNum;
        } else {
            timePageNum = 1;
            hotPageNum = timePageNum;
        }
        // The query takes the page, the track uid and the type as a string; the reply is mapped
        // through JsonResultFilter to a BabyBean before the observer sees it.
        ApiHelper.getApi().queryvoicevideolist(hotPageNum, bean.getUid(), "" + type)
                .map(new JsonResultFilter<BabyBean>())
                .compose(Transformer.<BabyBean>switchSchedulers())
                .subscribe(new CommonObserver<BabyBean>() {
                    @Override
                    protected void onSuccess(BabyBean bean) {
                        try {
                            if (type == 0) {
                                // A non-empty reply replaces the list; a null or empty one leaves
                                // the list as it was and shows the empty state instead.
                                if (bean != null && bean.getContent() != null && bean.getContent().size()>0) {
                                    hotData.clear();
                                    hotData.addAll(bean.getContent());
                                    hotLoading.showContent();
                                }else {
                                    LoadingUtils.showEmpty(hotLoading, R.mipmap.com_no_data_icon, "暂无相关作品");
                                }
                                // Qualified because the local hotPageNum above would otherwise be
                                // the one captured; this advances the field, for example from 1 to
                                // 2 after a refresh, even when the reply was empty.
                                MusicDetailsActivity.this.hotPageNum++;
                            } else {
                                if (bean != null && bean.getContent() != null && bean.getContent().size()>0) {
                                    timeData.clear();
                                    timeData.addAll(bean.getContent());
                                    timeLoading.showContent();
                                }else {
                                    LoadingUtils.showEmpty(timeLoading, R.mipmap.com_no_data_icon, "暂无相关作品");
                                }
                                timePageNum++;
                            }
                        } catch (Exception e) {
                            // Any exception while applying the reply shows a server error on that
                            // list; if it is thrown before the increment, the page counter keeps
                            // its old value.
                            e.printStackTrace();
                            if (type == 0) {
                                LoadingUtils.servseError(hotLoading);
                            } else {
                                LoadingUtils.servseError(timeLoading);
                            }
                        } finally {
                            // Whichever path ran, the adapter is redrawn and the pull indicator is
                            // stopped.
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
                        // A failed refresh leaves the list contents and the page counter
                        // unchanged.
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

    private void getLoadMore() {
        // The callbacks below read this copy, so a reply always goes to the list it was asked for.
        final int type = this.type;
        // There is no network check here; the request uses the stored next page, for example 2
        // after one refresh, and a success moves it to 3.
        ApiHelper.getApi().queryvoicevideolist(type == 0 ? hotPageNum : timePageNum, bean.getUid(), "" + type)
                .map(new JsonResultFilter<BabyBean>())
                .compose(Transformer.<BabyBean>switchSchedulers())
                .subscribe(new CommonObserver<BabyBean>() {
                    @Override
                    protected void onSuccess(BabyBean bean) {
                        try {
                            if (type == 0) {
                                // Load-more only appends; an empty reply adds nothing but still
                                // advances the page counter.
                                if (bean != null && bean.getContent() != null && bean.getContent().size()>0) {
                                    hotData.addAll(bean.getContent());
                                }
                                hotPageNum++;
                            } else {
                                if (bean != null && bean.getContent() != null && bean.getContent().size()>0) {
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
                            // The error and empty state is drawn only when the list has nothing to
                            // show. With items already loaded, a failure just stops the indicator
                            // and the counter stays put, so the next load-more asks for the same
                            // page.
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

    @OnClick(R.id.sort_change_btn)
    void change(View view) {
        // The first tap while in hot order shows the time grid and loads it; isFrist then stays
        // false.
        if (isFrist && type == 0) {
            timeLayout.setVisibility(View.VISIBLE);
            hotLayout.setVisibility(View.GONE);

            type = 1;
            sortTitle.setText("时间排序");
            getRefreshData();

            isFrist = false;
        } else {
            // Later taps only swap visibility, title and type, and load nothing, so each grid
            // keeps whatever it last received.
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
    }

    @OnClick(R.id.pat_btn)
    void openCameraVideo(View view) {
        // Opens the camera recording screen through VideoUtils, using this activity as the
        // context.
        VideoUtils.openCameraVideo(baseActivity);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_search_music_details;
    }
}
