/*
 * Runs a music search screen that switches between a search-history panel and a paged result list.
 * initViews builds the history list from LitePal rows of the current user, then the result list
 * and its refresh listeners. searchByKey stores the key as the newest history row and calls
 * autoRefresh. getRefreshData and getLoadMore then read the key back from historyList.get(0), so
 * history must be reloaded before any refresh starts. pageNum is shared by both loaders and holds
 * the next page to request. Tapping a result's user view downloads that track and, on success,
 * hands it on through MusicUtils and EventBus and closes the activity.
 */
package com.net.jiubao.sunbaby.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.enumstate.SelectMusicTypeEnum;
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
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.loading.LoadingUtils;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.sunbaby.adapter.SelectMusicAdapter;
import com.net.jiubao.sunbaby.bean.MusicBean;
import com.net.jiubao.sunbaby.bean.SearchMuiscHistoryBean;
import com.net.jiubao.sunbaby.bean.SelectMusicListBean;
import com.net.jiubao.sunbaby.utils.MusicUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.litepal.LitePal;

public class SearchMusicActivity extends BaseActionBarActivity {
    public static int ITEM_DECORATION_SPACING = 22;

    @Override
    public void initViews() {
        hideToolbar(true);

        // intoType decides in itemClick whether the minimum-length check applies, and it is passed
        // on with the chosen music.
        intoType = (SelectMusicTypeEnum) getIntent().getSerializableExtra("enum");
        // Starts in search mode with only the cancel button showing; searchByKey swaps it for the
        // two back buttons once results are displayed.
        back.setVisibility(View.GONE);
        back2.setVisibility(View.GONE);
        searchBtn.setVisibility(View.VISIBLE);
        initSearchHistory();
        searchEdit.setHint("搜索歌曲名称");
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning false leaves the event
                // unconsumed, so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchByKey(searchEdit.getText().toString().trim());
                    KeyboardUtils.hideSoftInput(baseActivity);
                }
                return false;
            }
        });

        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 500 ms of the last one are dropped; searchByKey also stamps
                // lastClickTime, so a tap right after a search does not flip straight back to the
                // history panel.
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                displaySearchView();
            }
        });
        // initSearchHistory has already run, so historyList exists before any refresh can read it.
        initResultReycler();
        refreshListener();
    }

    /**
     * The loaders change resultList in place and then notify the adapter, so this list object must
     * stay the one the adapter was given.
     */
    public void initResultReycler() {
        resultList = new ArrayList<>();
        adapter = new SelectMusicAdapter(resultList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        resultRecycler.setLayoutManager(manager);
        resultRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // The user child picks the track for use; the item child only plays a preview.
                if (view.getId() == R.id.user) {
                    itemClick(resultList.get(position));
                } else if (view.getId() == R.id.item) {
                    MusicUtils.start(baseActivity, resultList.get(position));
                    // Redraws all rows 500 ms after MusicUtils.start, with the redraw delivered on
                    // the main thread.
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    adapter.notifyDataSetChanged();
                                }
                            });
                }
            }
        });

        // The empty view is preset here; its retry button runs the first-page query again through
        // autoRefresh, which fires onRefresh.
        LoadingUtils.showEmpty(loading, R.mipmap.com_no_data_icon, "没有搜索到相关内容");
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
    }

    @BindView(R.id.search_edit)
    ClearEditText searchEdit;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.history_layout)
    LinearLayout historyLayout;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.cancel_btn)
    TextView searchBtn;
    @BindView(R.id.back2)
    LinearLayout back2;
    @BindView(R.id.search_result)
    RelativeLayout searchResult;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.result_recycler)
    RecyclerView resultRecycler;

    SelectMusicAdapter adapter;
    List<MusicBean> resultList;
    @BindView(R.id.history_recycler)
    RecyclerView historyRecycler;
    private BaseQuickAdapter<SearchMuiscHistoryBean, BaseViewHolder> historyAdapter;
    List<SearchMuiscHistoryBean> historyList;
    /**
     * Next page to request; reset to 1 on refresh and raised by one after each page that is
     * applied.
     */
    private int pageNum = 1;
    SelectMusicTypeEnum intoType;

    private long lastClickTime;
    private static final int FAST_CLICK_DELAY_TIME = 500;  // 快速点击间隔
    /**
     * 86400000 ms is one day, so seven days is 604800000 ms; that int product stays below
     * Integer.MAX_VALUE before it widens to long.
     */
    public static final long WORK_TIME = 86400000 * 7; // 查询一周的历史数据

    @Override
    protected int setContentViewId() {
        return R.layout.activity_muisc_search;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.search_edit};
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the result rows when the screen comes back; the null check covers a resume
        // before initResultReycler has built the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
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
        refreshLayout.setEnableOverScrollDrag(true);
    }

    /**
     * Precondition: historyList holds at least one entry, and its first entry is the current key.
     * Loads page 1 and replaces the contents of resultList.
     */
    private void getRefreshData() {
        searchResult.setVisibility(View.VISIBLE);
        pageNum = 1;
        ApiHelper.getApi().querymusiclist(pageNum, historyList.get(0).getSearch_key())
                .map(new JsonResultFilter<SelectMusicListBean>())
                .compose(Transformer.<SelectMusicListBean>switchSchedulers())
                .subscribe(new CommonObserver<SelectMusicListBean>() {
                    @Override
                    protected void onSuccess(SelectMusicListBean bean) {
                        try {
                            resultList.clear();
                            if (bean != null && bean.getContent() != null && bean.getContent().size() > 0) {
                                resultList.addAll(bean.getContent());
                            }
                            if (resultList.size() > 0) {
                                loading.showContent();
                            } else {
                                LoadingUtils.showEmpty(loading, R.mipmap.com_no_data_icon, "没有搜索到相关内容");
                            }
                            // A page of fewer than 16 items marks the end: a first page of 16
                            // enables load more, while a page of 10 disables it and shows the
                            // no-more-data footer.
                            if (bean.getContent().size() >= 16) {
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // After page 1 succeeds, pageNum is 2, the page getLoadMore asks for
                            // next.
                            pageNum++;
                        } catch (Exception e) {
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
                        // servseError finishes the refresh as well, which this handler does not do
                        // itself.
                        servseError();
                        adapter.notifyDataSetChanged();
                    }

                });
    }

    /**
     * Requests page pageNum for the same key; unlike a refresh, it keeps the existing rows and
     * never resets pageNum.
     */
    private void getLoadMore() {
        ApiHelper.getApi().querymusiclist(pageNum, historyList.get(0).getSearch_key())
                .map(new JsonResultFilter<SelectMusicListBean>())
                .compose(Transformer.<SelectMusicListBean>switchSchedulers())
                .subscribe(new CommonObserver<SelectMusicListBean>() {
                    @Override
                    protected void onSuccess(SelectMusicListBean bean) {
                        try {
                            if (bean != null && bean.getContent() != null && bean.getContent().size() > 0) {
                                resultList.addAll(bean.getContent());
                            }
                            // A short page ends paging: 5 rows after a full first page of 16 gives
                            // 21 rows and no further loads.
                            if (bean.getContent().size() < 16) {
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
                        // After a failed extra page, the rows already loaded stay visible, and the
                        // empty view shows only when nothing was loaded.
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

    private void itemClick(final MusicBean bean) {
        // voicetime is scaled by 1000 to compare with EditVideoActivity.videoTime; the check is
        // skipped for CAMERA_MUSIC.
        if (intoType != SelectMusicTypeEnum.CAMERA_MUSIC && bean.getVoicetime() * 1000 < EditVideoActivity.videoTime) {
            double time = EditVideoActivity.videoTime;
            // Required length in whole seconds, rounded up and capped at 60: a videoTime of 12300
            // gives 13, and one of 75000 gives 60.
            int value = (int) Math.ceil(Double.valueOf(time / 1000));
            if (value > 60) {
                value = 60;
            }
            MyToast.error("音乐必须大于" + value + "秒");
            return;
        }
        // On a successful download the music is sent for intoType, a FINISH_MUSIC_TEMP_ACTIVITY
        // event is posted and this screen closes.
        MusicUtils.dowloadMuisc(this, loadingDialog, bean, new ComListener.Listener() {
            @Override
            public void onSuccess(Object object) {
                MusicUtils.sendEvetMsg(intoType, (MusicBean) object);
                EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.FINISH_MUSIC_TEMP_ACTIVITY));
                ActivityUtils.finishActivity(baseActivity);
            }

            @Override
            public void onError() {
            }
        });
        adapter.notifyDataSetChanged();
    }


    /**
     * Builds the history list. A row's name runs that search again; its delete button removes
     * every stored row with that key and then reloads the list.
     */
    private void initSearchHistory() {
        historyLayout.setVisibility(View.GONE);
        historyList = new ArrayList<>();
        historyAdapter = new BaseQuickAdapter<SearchMuiscHistoryBean, BaseViewHolder>(R.layout.item_shop_search_history, historyList) {
            @Override
            protected void convert(BaseViewHolder helper, SearchMuiscHistoryBean item) {
                helper.setText(R.id.name, item.getSearch_key() + "");
                helper.addOnClickListener(R.id.name);
                helper.addOnClickListener(R.id.delete);
            }
        };
        historyRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        historyRecycler.setAdapter(historyAdapter);
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.name:
                        searchByKey(historyList.get(position).getSearch_key());
                        break;
                    case R.id.delete:
                        deleteKey(historyList.get(position).getSearch_key());
                        // Reloading sets the panel visible, so it is hidden again here when the
                        // list has become empty.
                        getSearchHitoryData();
                        if (historyList.size() <= 0) {
                            historyLayout.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
        getSearchHitoryData();
        displaySearchView();
    }

    private void getSearchHitoryData() {
        List<SearchMuiscHistoryBean> list;
        // Lists only rows newer than seven days, newest first and at most 7; this order makes
        // historyList.get(0) the latest search.
        long searchTime = System.currentTimeMillis() - WORK_TIME;
        list = LitePal.where(" uid = ? and search_time > ? ", UserUtils.getUserId(), searchTime + "")
                .order("search_time desc ")
                .limit(7)
                .offset(0)
                .find(SearchMuiscHistoryBean.class);
        historyList.clear();
        if (list != null && list.size() > 0) {
            historyList.addAll(list);
        }
        // Set visible on every reload; callers that need the panel hidden change it after calling
        // this.
        historyLayout.setVisibility(View.VISIBLE);
        // Rows older than the same cutoff are removed from storage on each reload.
        deleteHebdomadFront(searchTime);
        historyAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.delete)
    void deleteAll() {
        List<SearchMuiscHistoryBean> list;
        list = LitePal.where(" uid = ? ", UserUtils.getUserId())
                .find(SearchMuiscHistoryBean.class);
        if (list != null && list.size() > 0) {
            for (SearchMuiscHistoryBean itemList : list) {
                LitePal.delete(SearchMuiscHistoryBean.class, itemList.getId());
            }
        }
        getSearchHitoryData();
        historyLayout.setVisibility(View.GONE);
    }


    /**
     * Removes all rows with this exact key for the current user; searchByKey calls it before
     * saving, so each key is stored once, with its latest time.
     */
    private void deleteKey(String key) {
        List<SearchMuiscHistoryBean> list;
        list = LitePal.where(" uid = ?  and search_key = ? ", UserUtils.getUserId(), key)
                .find(SearchMuiscHistoryBean.class);
        if (list != null && list.size() > 0) {
            for (SearchMuiscHistoryBean itemList : list) {
                LitePal.delete(SearchMuiscHistoryBean.class, itemList.getId());
            }
        }
    }

    @OnClick({R.id.back, R.id.back2, R.id.cancel_btn})
    void back() {
        ActivityUtils.finishActivity(this);
    }

    /**
     * 删除规定时间前搜索记录
     *
     * @param sdate 规定时间
     */
    private void deleteHebdomadFront(long sdate) {
        List<SearchMuiscHistoryBean> list;
        list = LitePal.where(" uid = ? and search_time < ? ", UserUtils.getUserId(), sdate + "")
                .find(SearchMuiscHistoryBean.class);
        if (list != null && list.size() > 0) {
            for (SearchMuiscHistoryBean itemList : list) {
                LitePal.delete(SearchMuiscHistoryBean.class, itemList.getId());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any preview started from the result list once the screen is destroyed.
        MusicUtils.stop();
    }

    private void searchByKey(String key) {
        // An empty key returns to the history panel; a key containing emoji is ignored.
        if (TextUtils.isEmpty(key)) {
            getSearchHitoryData();
            searchLayout.setVisibility(View.VISIBLE);
            searchResult.setVisibility(View.GONE);
            return;
        }
        if (EmojiUtil.containsEmoji(key)) { //限制表情符
            return;
        }
        // Puts the key in the box with the cursor at its end, which matters when the search came
        // from a history row.
        searchEdit.setText(key);
        if (!TextUtils.isEmpty(key)) {
            searchEdit.setSelection(key.length());
        }
        lastClickTime = System.currentTimeMillis();
        // Order matters: the key is removed, saved again with the current time and history
        // reloaded before autoRefresh, so getRefreshData reads this key at index 0.
        deleteKey(key);
        saveSearchByKey(key);
        getSearchHitoryData();
        // Old results are cleared before the new query, so they are not shown while it loads.
        resultList.clear();
        refreshLayout.autoRefresh();
        // Result mode hides the history panel, and the back buttons replace the cancel button.
        displaySearchReultView();
        back.setVisibility(View.VISIBLE);
        back2.setVisibility(View.VISIBLE);
        searchBtn.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }


    /**
     * The history panel is shown only when historyList has entries.
     */
    private void displaySearchView() {
        searchResult.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        if (historyList.size() <= 0) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void displaySearchReultView() {
        searchResult.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        historyLayout.setVisibility(View.GONE);
    }

    /**
     * Stores the key with the current user id and time, then reloads history so the key is listed
     * first.
     */
    private void saveSearchByKey(String key) {
        SearchMuiscHistoryBean bean = new SearchMuiscHistoryBean();
        bean.setSearch_key(key);
        bean.setUid(UserUtils.getUserId());
        bean.setSearch_time(System.currentTimeMillis());
        bean.save();
        getSearchHitoryData();
    }

    private void netWordError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loading.setErrorImage(R.drawable.no_network_bg);
        loading.setErrorText(getResources().getString(R.string.com_net_word_error));
        loading.showError();
    }

    /**
     * Ends both the refresh and the load-more animations, then shows the error view with the
     * network image and no text.
     */
    private void servseError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loading.setErrorImage(R.drawable.no_network_bg);
        loading.setErrorText("");
        loading.showError();
    }

    @BindView(R.id.top)
    ImageView top;

    @OnClick(R.id.top)
    void top(View view) {
        resultRecycler.smoothScrollToPosition(0);
    }
}
