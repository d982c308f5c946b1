/*
 * Search screen for picking a topic: the user types a query and presses the keyboard's search
 * action, which reloads a paged topic list. Tapping a result posts that topic on the event bus and
 * closes the screen. initViews wires the editor action, the list adapter, a scroll helper and the
 * refresh listeners, and wiring the listeners also fires the first load. Pull-to-refresh replaces
 * the list starting from page one, while load-more appends the next page; both share pageNum and
 * resultList. A response with fewer than 16 items is treated as the last page and turns load-more
 * off.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.emoji.EmojiUtil;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.RecycleViewScrollHelper;
import com.net.jiubao.base.ui.view.loading.LoadingUtils;
import com.net.jiubao.sunbaby.bean.SearchTopicListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the scroll-position callbacks so the back-to-top button can be shown at the bottom of
 * the list and hidden again at the top.
 */
public class ReleaseSearchTopicActivity extends BaseActionBarActivity implements RecycleViewScrollHelper.OnScrollPositionChangedListener {
    @BindView(R.id.search_edit)
    ClearEditText searchEdit;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.back2)
    LinearLayout back2;
    /**
     * Bound to cancel_btn; a tap on it closes the screen through back(), like the two back views.
     */
    @BindView(R.id.cancel_btn)
    TextView searchBtn;
    @BindView(R.id.search_result)
    RelativeLayout searchResult;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.result_recycler)
    RecyclerView resultRecycler;
    @BindView(R.id.top)
    ImageView top;


    RecycleViewScrollHelper mScrollHelper = null;
    /**
     * Page to request next. Each refresh resets it to 1, and each successful response raises it by
     * one, so a failed request leaves it unchanged and the same page is asked for again.
     */
    private int pageNum = 1;

    @Override
    public void initViews() {
        hideToolbar(true);
        // Before any search only the cancel text is visible; searchByKey swaps it for the two back
        // views.
        back.setVisibility(View.GONE);
        back2.setVisibility(View.GONE);
        searchBtn.setVisibility(View.VISIBLE);
        searchEdit.setHint("搜索话题");
        //监听输入法关联按钮
        searchEdit.setOnEditorActionListener((textView, id, keyEvent) -> {
            if (id == EditorInfo.IME_ACTION_SEARCH) {
                // The query is trimmed here, and searchByKey writes the trimmed text back into the
                // field that the loaders read.
                searchByKey(searchEdit.getText().toString().trim());
                KeyboardUtils.hideSoftInput(baseActivity);
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
        initResultReycler();
        initScrollHelper();
        refreshListener();
    }

    /**
     * The adapter renders resultList itself, so each change to the list must be followed by
     * notifyDataSetChanged.
     */
    BaseQuickAdapter<SearchTopicListBean.ContentBean, BaseViewHolder> adapter;
    List<SearchTopicListBean.ContentBean> resultList;

    public void initResultReycler() {
        resultList = new ArrayList<>();
        adapter = new BaseQuickAdapter<SearchTopicListBean.ContentBean, BaseViewHolder>(
                R.layout.item_relase_tiopc, resultList) {
            @Override
            protected void convert(BaseViewHolder holder, SearchTopicListBean.ContentBean item) {
                viewHolder(holder, item);
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(this);
        resultRecycler.setLayoutManager(manager);
        resultRecycler.setAdapter(adapter);
        // Child clicks come from the R.id.item view registered in viewHolder; position indexes
        // resultList directly because the adapter shows that same list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.RELEASE_ADD_TOPIC, resultList.get(position)));
                ActivityUtils.finishActivity(baseActivity);
            }
        });
        // The empty view is shown until the first response replaces it.
        LoadingUtils.showEmpty(loading, R.mipmap.com_no_data_icon, "没有搜索到相关内容");
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // autoRefresh runs the refresh listener, which calls getRefreshData again.
                refreshLayout.autoRefresh();
            }
        });
    }

    private void initScrollHelper() {
        mScrollHelper = new RecycleViewScrollHelper(this);
        // With these settings the top and bottom are checked separately, and each check only
        // counts once the items fill the RecyclerView. The 100 tolerances widen how close to an
        // edge still counts as reaching it.
        mScrollHelper.setCheckScrollToTopBottomTogether(false);
        mScrollHelper.setCheckScrollToTopFirstBottomAfter(false);
        mScrollHelper.setCheckIfItemViewFullRecycleViewForBottom(true);
        mScrollHelper.setCheckIfItemViewFullRecycleViewForTop(true);
        mScrollHelper.setTopOffsetFaultTolerance(100);
        mScrollHelper.setBottomFaultTolerance(100);
        mScrollHelper.attachToRecycleView(resultRecycler);
    }

    /**
     * 刷新监听事件
     */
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
        refreshLayout.setEnableOverScrollDrag(true);
        // Triggers the first load using whatever text the field holds at this point.
        getRefreshData();
    }

    /**
     * 下拉刷新事件
     */
    private void getRefreshData() {
        searchResult.setVisibility(View.VISIBLE);
        // Every refresh starts again from the first page.
        pageNum = 1;
        ApiHelper.getApi().querytopiclist(pageNum, searchEdit.getText().toString())
                .map(new JsonResultFilter<SearchTopicListBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<SearchTopicListBean>() {
                    @Override
                    protected void onSuccess(SearchTopicListBean bean) {
                        try {
                            // The list is cleared before adding so that a refresh replaces the
                            // results rather than appending to them.
                            resultList.clear();

                            if (bean != null && bean.getContent() != null && bean.getContent().size() > 0) {
                                resultList.addAll(bean.getContent());
                            }
                            if (resultList.size() > 0) {
                                loading.showContent();
                            } else {
                                LoadingUtils.showEmpty(loading, R.mipmap.com_no_data_icon, "没有搜索到相关内容");
                            }
                            // A full page keeps load-more on. For example, 16 items leave pageNum
                            // at 2 with load-more enabled, while 10 items disable it and mark that
                            // there is no more data.
                            if (bean != null && bean.getContent() != null && bean.getContent().size() >= 16) {
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            pageNum++;
                        } catch (Exception e) {
                            e.printStackTrace();
                            servseError();
                        } finally {
                            // Runs even when the try block throws, so the list is redrawn and the
                            // refresh indicator always stops.
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // servseError stops both refresh indicators and switches the loading
                        // layout to its error view.
                        servseError();
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 加载更多事件
     */
    private void getLoadMore() {

        // Requests the page left in pageNum by the last successful response.
        ApiHelper.getApi().querytopiclist(pageNum, searchEdit.getText().toString())
                .map(new JsonResultFilter<SearchTopicListBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<SearchTopicListBean>() {
                    @Override
                    protected void onSuccess(SearchTopicListBean bean) {
                        try {
                            if (bean != null && bean.getContent() != null && bean.getContent().size() > 0) {
                                resultList.addAll(bean.getContent());
                            }
                            // For example, a second page of 10 items is appended, load-more is
                            // turned off, and pageNum becomes 3.
                            if (bean == null || bean.getContent() == null || bean.getContent().size() < 16) {
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            pageNum++;

                            adapter.notifyDataSetChanged();
                            refreshLayout.finishLoadMore();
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
                        // servseError has just shown the error view, so this overrides it: results
                        // that are already loaded stay visible, and only an empty list falls back
                        // to the empty view.
                        if (resultList.size() > 0) {
                            loading.showContent();
                        } else {
                            LoadingUtils.showEmpty(loading, R.mipmap.com_no_data_icon, "没有搜索到相关内容");
                        }
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    }
                });

    }

    private void viewHolder(BaseViewHolder helper, SearchTopicListBean.ContentBean item) {
        helper.setText(R.id.count, "" + item.getClickcount());
        helper.setText(R.id.title, "#" + item.getVideoTopname());
        TextView hotTag = helper.getView(R.id.hot_tag);
       // The hot tag is shown only when recomstatus is exactly the string "0"; any other value,
       // including null, hides it.
       if("0".equals(item.getRecomstatus())){
           hotTag.setVisibility(View.VISIBLE);
       }else {
           hotTag.setVisibility(View.GONE);
       }
        helper.addOnClickListener(R.id.item);
    }


    /**
     * All three ids close the screen.
     */
    @OnClick({R.id.back, R.id.back2, R.id.cancel_btn})
    void back() {
        ActivityUtils.finishActivity(this);
    }

    private void searchByKey(String searchword) {

        // A query containing emoji is dropped without any feedback, and the current results are
        // left unchanged.
        if (EmojiUtil.containsEmoji(searchword)) {

            return;

        }
        // getRefreshData reads the field rather than taking a parameter, so the search word has to
        // be in the field before the refresh starts.
        searchEdit.setText(searchword);
        if (!TextUtils.isEmpty(searchword)) {
            // Moves the cursor to the end of the rewritten text.
            searchEdit.setSelection(searchword.length());
        }

        // Clears the old results right away so they are not shown while the new request is
        // pending.
        resultList.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.autoRefresh();
        back.setVisibility(View.VISIBLE);
        back2.setVisibility(View.VISIBLE);
        searchBtn.setVisibility(View.GONE);
    }


    /**
     * Does the same as servseError, but uses the network-error text from resources.
     */
    private void netWordError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loading.setErrorImage(R.drawable.no_network_bg);
        loading.setErrorText(getResources().getString(R.string.com_net_word_error));
        loading.showError();
    }

    private void servseError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loading.setErrorImage(R.drawable.no_network_bg);
        // Shows the error image with no message.
        loading.setErrorText("");
        loading.showError();
    }

    @OnClick(R.id.top)
    void top(View view) {
        // Scrolls the list back to the first item, after which onScrollToTop hides this button.
        resultRecycler.smoothScrollToPosition(0);
    }

    @Override
    public void onScrollToUnknown(boolean isTop, boolean isBottom) {

    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_release_search_topic;
    }

    @Override
    public void onScrollToTop() {
        // The back-to-top button is hidden while the list is at the top.
        top.setVisibility(View.GONE);
    }

    @Override
    public void onScrollToBottom() {
        // The button appears once the scroll helper reports that the bottom has been reached.
        top.setVisibility(View.VISIBLE);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Gives the base class the id of the search field.
        int[] ids = new int[]{R.id.search_edit};
        return ids;
    }
}
