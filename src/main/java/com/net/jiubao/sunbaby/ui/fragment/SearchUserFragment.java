/*
 * Shows the users that match the search keyword in SearchVideoActivity.searchKey as a vertical
 * list, loaded page by page from querycustomerlist. initView registers for events, builds the
 * adapter and wires the refresh callbacks. After that, getRefreshData replaces the list with page
 * 1, and getLoadMore appends the page held in the inherited pageNum. A refresh starts when the
 * fragment becomes visible, when retry is tapped, on pull-down, and on a VIDEO_SEARCH_REFRESH
 * event whose int parameter is 1. The follow button updates a single row in place through
 * CollectUtils.
 */
package com.net.jiubao.sunbaby.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.base.utils.collect.CollectListener;
import com.net.jiubao.base.utils.collect.CollectUtils;
import com.net.jiubao.shop.bean.CollectResultBean;
import com.net.jiubao.shop.utils.ShopUtils;
import com.net.jiubao.sunbaby.bean.SearchUserBean;
import com.net.jiubao.sunbaby.bean.SearchUserListBean;
import com.net.jiubao.sunbaby.ui.activity.SearchVideoActivity;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchUserFragment extends SearchVideoBaseFragment {

    public static final String TAG = "SearchUserFragment";

    /**
     * Backing list for both the adapter and the load callbacks. It is created once in initReycler
     * and is only cleared and refilled after that, so the adapter always reads this same list
     * object.
     */
    List<SearchUserBean> data;
    private BaseQuickAdapter<SearchUserBean, BaseViewHolder> adapter;//adapter

    public static SearchUserFragment newInstance() {
        Bundle bundle = new Bundle();
        SearchUserFragment fragment = new SearchUserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_video;
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroy, so events arrive for the whole span
        // between the two calls.
        EventBusUtils.register(this);
        initReycler();
        refreshListener();
    }


    public void initReycler() {
        data = new ArrayList<SearchUserBean>();
        // The loading view stays in this state until the first response switches it to content,
        // empty or error.
        loading.showLoading();
        adapter = new BaseQuickAdapter<SearchUserBean, BaseViewHolder>(R.layout.item_search_user, data) {
            @Override
            protected void convert(BaseViewHolder holder, SearchUserBean bean) {
                RTextView attention = (RTextView) holder.getView(R.id.attention);//关注按钮
                holder.setText(R.id.name, bean.getRealname() + "");

                holder.setText(R.id.user_id, "星芽号:" + bean.getJiubaonum());
                // The id line is always given text, but it is hidden with GONE when getJiubaonum
                // is null or empty, so it takes no space in the row.
                if (!TextUtils.isEmpty(bean.getJiubaonum())) {
                    holder.getView(R.id.user_id).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.user_id).setVisibility(View.GONE);
                }

                // Only a customeruid of "1" gives the grey followed style. Any other value, null
                // included, shows the follow label on the theme color.
                if ("1".equals(bean.getCustomeruid())) {
                    attention.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.line_gap_c3c3c3));
                    attention.setText("已关注");
                } else {
                    attention.setText("关注");
                    attention.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.theme_color));
                }


                // The count is turned into a string before formatting; for example, num 12 is
                // passed as "12".
                holder.setText(R.id.num, "粉丝：" + CountUtil.formatCollect(bean.getNum() + ""));
                GlideUtils.avatar(mContext, bean.getArchivepath(), (ImageView) holder.getView(R.id.user_head));


                // Registering these two child ids sends their taps to the OnItemChildClickListener
                // below.
                holder.addOnClickListener(R.id.attention);
                holder.addOnClickListener(R.id.item);

            }
        };
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The button toggles follow for that row. A tap elsewhere on the row opens the
                // store for that row's uid.
                if (view.getId() == R.id.attention) {
                    setAttention(position);
                } else if (view.getId() == R.id.item) {
                    ShopUtils.store(getActivity(), data.get(position).getUid());

                }

            }
        });

        // Retry from the error view runs the first-page request again.
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
        // Load more stays off until a refresh returns a full page; the refresh success handler is
        // what turns it on.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(true);
    }


    /**
     * 获取刷新数据
     */
    private void getRefreshData() {
        // Page 1 is requested here, and on success the counter is set to 2 so that the next
        // getLoadMore asks for the second page.
        pageNum = 1;
        ApiHelper.getApi().querycustomerlist(pageNum, SearchVideoActivity.searchKey)
                .map(new JsonResultFilter<SearchUserListBean>())
                .compose(Transformer.<SearchUserListBean>switchSchedulers())
                .subscribe(new CommonObserver<SearchUserListBean>() {
                    @Override
                    protected void onSuccess(SearchUserListBean bean) {
                        try {
                            data.clear();//下拉刷新需要清空数据

                            if (bean != null && bean.getContent() != null && bean.getContent().size() > 0)
                                data.addAll(bean.getContent());

                            // The state view is chosen from the rebuilt list; for example, zero
                            // results shows the empty text and image from showEmpty.
                            if (data.size() > 0) {
                                loading.showContent();
                            } else {
                                showEmpty();
                            }

                            // 16 items counts as a full page. A page of 16 or more turns load more
                            // on, and a shorter page means no further page is offered.
                            if (bean.getContent().size() >= 16) {
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                            pageNum = 2;

                        } catch (Exception e) {
                            // Any exception thrown while handling the response lands here and
                            // shows the error view. The finally block still redraws the list and
                            // ends the pull-down animation.
                            e.printStackTrace();
                            servseError();
                        } finally {
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();

                        }


                    }

                    @Override
                    protected void onError(ApiException e) {
                        // servseError ends both refresh animations and replaces the list with the
                        // error view.
                        super.onError(e);
                        servseError();
                        adapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * 获取更多数据
     */
    private void getLoadMore() {
        // pageNum is only increased after a successful response, so a failed load asks for the
        // same page again next time.
        ApiHelper.getApi().querycustomerlist(pageNum, SearchVideoActivity.searchKey)
                .map(new JsonResultFilter<SearchUserListBean>())
                .compose(Transformer.<SearchUserListBean>switchSchedulers())
                .subscribe(new CommonObserver<SearchUserListBean>() {
                    @Override
                    protected void onSuccess(SearchUserListBean bean) {
                        try {
                            if (bean != null && bean.getContent() != null && bean.getContent().size() > 0)
                                data.addAll(bean.getContent());

                            // Example: with pageNum 2, a 16-item response keeps load more on and
                            // moves to page 3. A 10-item response appends the 10 rows, turns load
                            // more off and shows the no-more-data footer.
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
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        servseError();
                        // servseError has just shown the error view; it is switched back to
                        // content when rows already exist, so a failed later page does not hide
                        // the earlier results.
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
        // Each time the fragment becomes visible, page 1 is fetched again with the current
        // keyword.
        if (isVisibleToUser) {
            getRefreshData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams params) {
        switch (params.getTag()) {
            case VIDEO_SEARCH_REFRESH:
                // The int parameter picks which search tab reacts: this one answers to 1, and
                // SearchVideoFragment answers to 0.
                if (params.getIntParam() == 1) {
                    getRefreshData();
                }

                break;
        }
    }

    @Override
    public SearchVideoActivity getSupper() {
        return (SearchVideoActivity) getActivity();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }


    private void setAttention(int position) {
        SearchUserBean bean = data.get(position);
        // bean and position are captured by the callback. Only state 0 writes the returned follow
        // flag and count back into the bean and redraws that single row.
        CollectUtils.collect(getSupper(), FollowTypeEnum.STORE, bean.getUid(), bean.getCustomeruid() + "", new CollectListener() {
            @Override
            public void collect(CollectResultBean result, int state) {
                if (state == 0) {
                    bean.setCustomeruid(result.getIsfollow());
                    bean.setNum(result.getCount());
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }


}
