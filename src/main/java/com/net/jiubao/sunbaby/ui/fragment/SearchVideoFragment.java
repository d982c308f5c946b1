/*
 * Shows the videos that match SearchVideoActivity.searchKey in a two-column grid, paged from
 * querySearchVideolist. As in the user tab, getRefreshData replaces the list starting from page 1,
 * and getLoadMore appends the page held in pageNum. A refresh starts on visibility, retry,
 * pull-down, or a VIDEO_SEARCH_REFRESH event with int parameter 0. Tapping the collect area
 * toggles a favorite through CollectUtils. Tapping a card opens SearchVideoListActivity with the
 * loaded list, the tapped position and the current pageNum.
 */
package com.net.jiubao.sunbaby.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.MyToast;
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
import com.net.jiubao.shop.utils.ComRecycleViewDivider;
import com.net.jiubao.sunbaby.bean.BabyBean;
import com.net.jiubao.sunbaby.bean.BabyVideoBean;
import com.net.jiubao.sunbaby.ui.activity.SearchVideoActivity;
import com.net.jiubao.sunbaby.ui.activity.SearchVideoListActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchVideoFragment extends SearchVideoBaseFragment {

    public static final String TAG = "SearchVideoFragment";

    /**
     * Created once and then only cleared and refilled. The adapter reads it, and the item click
     * passes it in a Bundle.
     */
    List<BabyVideoBean> data;
    private BaseQuickAdapter<BabyVideoBean, BaseViewHolder> adapter;//adapter

    public static SearchVideoFragment newInstance() {
        Bundle bundle = new Bundle();
        SearchVideoFragment fragment = new SearchVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_video;
    }

    @Override
    protected void initView(View view) {
        EventBusUtils.register(this);
        initReycler();
        refreshListener();
    }


    public void initReycler() {
        data = new ArrayList<BabyVideoBean>();
        // The loading view stays here until the first response or error replaces it.
        loading.showLoading();
        adapter = new BaseQuickAdapter<BabyVideoBean, BaseViewHolder>(R.layout.item_search_video, data) {
            @Override
            protected void convert(BaseViewHolder holder, BabyVideoBean bean) {

                holder.setText(R.id.name, bean.getWaretitle());
                holder.setText(R.id.user_name, bean.getRealname());
                GlideUtils.loadOriginalImg(mContext, bean.getShopPic(),
                        R.drawable.com_img_error_square, (ImageView) holder.getView(R.id.cover));


                GlideUtils.avatar(mContext, bean.getPhotoUrl(), (ImageView) holder.getView(R.id.user_head));
                // Only an attentionId of "1" shows the pressed collect icon; every other value,
                // null included, shows the normal one.
                Glide.with(mContext).load(("1".equals(bean.getAttentionId())) ?
                        R.mipmap.shop_icon_collect_pressed : R.mipmap.shop_icon_collect_nomal).into((ImageView) holder.getView(R.id.collect_icon));

                ((TextView) holder.getView(R.id.collect_count)).setText(CountUtil.formatCollect(bean.getCommodityAttention() + ""));
                
                // content_layout and collect_icon both lead to doCollect, while item opens the
                // video list.
                holder.addOnClickListener(R.id.content_layout);
                holder.addOnClickListener(R.id.collect_icon);
                holder.addOnClickListener(R.id.item);
                
            }
        };
        // Two cards per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recycler.setLayoutManager(manager);
        // Adds a ComRecycleViewDivider between the cards, drawn in the gray root background color.
        recycler.addItemDecoration(new ComRecycleViewDivider(getActivity(),
                -1, 22, getResources().getColor(R.color.gray_default_root_bg),
                2));
        recycler.setAdapter(adapter);


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.content_layout ||
                        view.getId() == R.id.collect_icon) {
                    doCollect(position);
                } else if (view.getId() == R.id.item) {
                    // The list activity receives the loaded list, the tapped index and pageNum.
                    // After a successful load, pageNum already names the next page to fetch, for
                    // example 2 after the first page.
                    Intent intent = new Intent(getActivity(), SearchVideoListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) data);
                    bundle.putInt("position", position);
                    bundle.putInt("pageNum", pageNum);
                    intent.putExtras(bundle);
                    ActivityUtils.startActivity(intent);
                }

            }
        });

        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getRefreshData();
            }
        });
    }


    /**
     * 收藏
     */
    public void doCollect(int position) {
        // Sends the VIDEO follow type, the row's uid and its current attentionId as text.
        CollectUtils.collect(getSupper(), FollowTypeEnum.VIDEO,
                data.get(position).getUid(),
                data.get(position).getAttentionId() + "",
                new CollectListener() {
                    @Override
                    public void collect(CollectResultBean bean, int type) {
                        // Types 0 and 1 both write the returned count and follow flag back and
                        // redraw the whole grid. Type 1 also shows the returned message as an
                        // error toast. Any other type leaves the row unchanged.
                        if (type == 0 || type == 1) {
                            data.get(position).setCommodityAttention(bean.getCount());
                            data.get(position).setAttentionId(bean.getIsfollow());
                            adapter.notifyDataSetChanged();
                            if (type == 1) {
                                MyToast.error("" + bean.getMsg());
                            }
                        }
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
        // Load more stays off until a refresh brings back a page of at least 16 videos.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(true);
    }


    /**
     * 获取刷新数据
     */
    private void getRefreshData() {
        // Resets to page 1; on success the counter becomes 2 for the next getLoadMore.
        pageNum = 1;
        ApiHelper.getApi().querySearchVideolist(pageNum,
                SearchVideoActivity.searchKey)
                .map(new JsonResultFilter<BabyBean>())
                .compose(Transformer.<BabyBean>switchSchedulers())
                .subscribe(new CommonObserver<BabyBean>() {
                    @Override
                    protected void onSuccess(BabyBean bean) {
                        try {
                            data.clear();//下拉刷新需要清空数据

                            if (bean != null && bean.getContent() != null && bean.getContent().size() > 0)
                                data.addAll(bean.getContent());

                            // The state view is chosen after the list is rebuilt, so zero results
                            // shows the empty text and image.
                            if (data.size() > 0) {
                                loading.showContent();
                            } else {
                                showEmpty();
                            }

                            // Example: 16 or more videos turns load more on, while 15 or fewer
                            // leaves it off.
                            if (bean.getContent().size() >= 16) {
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                            pageNum = 2;

                        } catch (Exception e) {
                            // Any exception while handling the response shows the error view. The
                            // finally block still redraws the grid and ends the pull-down
                            // animation.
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
                        // servseError ends both animations and replaces the grid with the error
                        // view.
                        servseError();
                        adapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * 获取更多数据
     */
    private void getLoadMore() {
        // Asks for the page in pageNum, which is only increased after a successful response.
        ApiHelper.getApi().querySearchVideolist(pageNum,
                SearchVideoActivity.searchKey)
                .map(new JsonResultFilter<BabyBean>())
                .compose(Transformer.<BabyBean>switchSchedulers())
                .subscribe(new CommonObserver<BabyBean>() {
                    @Override
                    protected void onSuccess(BabyBean bean) {
                        try {
                            if (bean != null && bean.getContent() != null && bean.getContent().size() > 0)
                                data.addAll(bean.getContent());

                            // Example: with pageNum 3, a 16-item page keeps load more on and moves
                            // to 4. A 5-item page appends the 5 videos, turns load more off and
                            // shows the no-more-data footer.
                            if (bean.getContent().size() >= 16) {
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            pageNum++;
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                            servseError();
                            // After the error view is shown, it is switched back to content when
                            // videos are already listed, or to the empty state when none are.
                            if (data.size() > 0) {
                                loading.showContent();
                            } else {
                                showEmpty();
                            }
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        servseError();
                        // Same recovery as the exception path, so a failed later page keeps the
                        // earlier videos on screen.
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time this tab becomes visible, page 1 is fetched again with the current keyword.
        if (isVisibleToUser) {
            getRefreshData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams params) {
        switch (params.getTag()) {
            case VIDEO_SEARCH_REFRESH:
                // Only an int parameter of 0 refreshes this tab; the user tab answers to 1.
                if (params.getIntParam() == 0) {
                    getRefreshData();
                }
                break;
        }
    }

    @Override
    public SearchVideoActivity getSupper() {
        // Overrides the base method with public visibility and the same cast of the hosting
        // activity.
        return (SearchVideoActivity) getActivity();
    }


    @Override
    public void onDestroy() {
        // Ends the event registration made in initView.
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
