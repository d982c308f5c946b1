/*
 * Shows the tracks of one music category as a paged, pull-to-refresh list and lets the user
 * preview or pick a track. initViews reads the category and entry type from the intent, builds the
 * list, and then registers refresh listeners, which also start the first request. getRefreshData
 * and getLoadMore share the data list (the adapter's backing list) and pageNum: refresh resets to
 * page 1 and replaces the rows, and load-more appends the next page. Picking a track downloads it,
 * reports it through MusicUtils and EventBus, and closes the screen. onDestroy stops any preview
 * playback.
 */
package com.net.jiubao.sunbaby.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.enumstate.SelectMusicTypeEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.loading.LoadingUtils;
import com.net.jiubao.sunbaby.adapter.SelectMusicAdapter;
import com.net.jiubao.sunbaby.bean.MusicBean;
import com.net.jiubao.sunbaby.bean.MusicTypeBean;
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

public class MusicTypeActivity extends BaseActionBarActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Category from the "bean" extra; its uid keys every page request and its name becomes the
     * toolbar title.
     */
    MusicTypeBean.ContentBean musicType;
    /**
     * The same list instance is handed to the adapter, so changing it and calling
     * notifyDataSetChanged is how the rows update.
     */
    List<MusicBean> data;
    private SelectMusicAdapter adapter;
    /**
     * Next page to request: 1 after a refresh starts, then raised by one after each successful
     * page.
     */
    private int pageNum = 1;
    /**
     * Entry type from the "enum" extra; it decides whether the track-length check applies and is
     * passed on when a track is chosen.
     */
    SelectMusicTypeEnum intoType;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_music_type;
    }

    @Override
    public void initViews() {
        musicType = (MusicTypeBean.ContentBean) getIntent().getSerializableExtra("bean");
        intoType = (SelectMusicTypeEnum) getIntent().getSerializableExtra("enum");
        setToolbarTitleTv(musicType.getTypeName());
        // The list must exist before refreshListener runs, because that method fires the first
        // request, whose callbacks write to data and adapter.
        initReycler();
        refreshListener();
    }

    /**
     * 初始化
     */
    public void initReycler() {
        data = new ArrayList<>();
        loading.showLoading();
        adapter = new SelectMusicAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the "user" child picks the track, while tapping the row itself only
                // previews it.
                if (view.getId() == R.id.user) {
                    itemClick(data.get(position));
                } else if (view.getId() == R.id.item) {
                    MusicUtils.start(baseActivity, data.get(position));
                    // Half a second after playback starts, every row is redrawn on the main
                    // thread.
                    Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long tick) throws Exception {
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRefreshData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws rows when the screen comes back into view; the null check covers a resume before
        // initReycler has created the adapter.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }


    /**
     * 选择音乐
     */
    private void itemClick(MusicBean bean) {
        // Duration check in milliseconds, skipped for CAMERA_MUSIC. For example, with videoTime
        // 15500 a 15-second track gives 15000, which is less than 15500, so it is rejected.
        if (intoType == SelectMusicTypeEnum.CAMERA_MUSIC || bean.getVoicetime() * 1000 >= EditVideoActivity.videoTime) {
            MusicUtils.dowloadMuisc(this, loadingDialog, bean, new ComListener.Listener() {
                @Override
                public void onSuccess(Object o) {
                    // After a successful download, the chosen track is reported, a finish event is
                    // posted for the music selection screens, and this activity closes.
                    MusicUtils.sendEvetMsg(intoType, (MusicBean) o);
                    EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.FINISH_MUSIC_TEMP_ACTIVITY));
                    ActivityUtils.finishActivity(baseActivity);
                }

                @Override
                public void onError() {

                }
            });

        } else {
            // The message rounds the video length up to whole seconds and caps it at 60. For
            // example, 15500 ms gives 16, and 90000 ms gives 90, which is shown as 60.
            int videoTime = (int) Math.ceil(EditVideoActivity.videoTime / 1000.0);
            MyToast.error("音乐必须大于" + (videoTime > 60 ? 60 : videoTime) + "秒");
        }
    }

    /**
     * 刷新
     */
    public void refreshListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
              getRefreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
              getLoadMore();
            }
        });
        // Load-more stays off until a refresh returns a full page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(true);
        // Starts the first load; it is also triggered by pull-to-refresh and by the loading view's
        // retry button.
        getRefreshData();
    }

    //请求数据
    private void getRefreshData() {
        pageNum = 1;
        ApiHelper.getApi().queryvideovoiceinfolist(pageNum, musicType.getUid()).map(new JsonResultFilter<>()).compose(Transformer.<SelectMusicListBean>switchSchedulers()).subscribe(new CommonObserver<SelectMusicListBean>() {
            @Override
            protected void onSuccess(SelectMusicListBean response) {
                try {
                    data.clear();
                    // A refresh replaces the list rather than appending to it, so a null or empty
                    // response leaves it empty and shows the empty state.
                    if (response != null && response.getContent() != null && response.getContent().size() > 0) {
                        data.addAll(response.getContent());
                    }
                    if (data.size() > 0) {
                        loading.showContent();
                    } else {
                        showEmpty();
                    }
                    // Sixteen rows are treated as a full page. If 16 rows come back, load-more is
                    // enabled and pageNum becomes 2; if 10 come back, there are no more pages.
                    if (response != null && response.getContent() != null && response.getContent().size() >= 16) {
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    pageNum++;
                } catch (Exception e) {
                    e.printStackTrace();
                    servseError();
                } finally {
                    // Runs even after an exception, so the refresh spinner always stops and the
                    // rows always match data.
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                // servseError stops both spinners and shows the error view, whose retry button
                // reruns getRefreshData.
                servseError();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 加载更多
     */
    private void getLoadMore() {
        // Requests page pageNum and appends the result to the rows already shown.
        ApiHelper.getApi().queryvideovoiceinfolist(pageNum, musicType.getUid()).map(new JsonResultFilter<SelectMusicListBean>()).compose(Transformer.<SelectMusicListBean>switchSchedulers()).subscribe(new CommonObserver<SelectMusicListBean>() {
            @Override
            protected void onSuccess(SelectMusicListBean response) {
                try {
                    if (response != null && response.getContent() != null && response.getContent().size() > 0) {
                        data.addAll(response.getContent());
                    }
                    // A page with fewer than 16 rows is taken as the last one, so load-more is
                    // turned off and the footer shows that there is no more data.
                    if (response != null && response.getContent() != null && response.getContent().size() >= 16) {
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
                // pageNum is not advanced here, so the next load-more asks for the same page
                // again. The error view set by servseError is then replaced by content or the
                // empty state, depending on whether any rows exist.
                servseError();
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
     * 网络连接错误
     */
    private void netWordError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loading.showError();
    }

    /**
     * 服务器错误
     */
    private void servseError() {
        // Stops both refresh and load-more spinners so neither is left running, then shows the
        // error state.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loading.showError();
    }

    /**
     * 空数据
     */
    private void showEmpty() {
        // Empty state with an icon and a "no music" message.
        LoadingUtils.showEmpty(loading, R.mipmap.com_no_data_icon, "暂无音乐");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any track started by a preview tap so playback does not continue after the screen
        // closes.
        MusicUtils.stop();
    }
}
