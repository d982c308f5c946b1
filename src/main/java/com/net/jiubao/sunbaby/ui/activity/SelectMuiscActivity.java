/*
 * Shows a music picker with a grid of music categories and two paged song lists, one ordered by
 * popularity and one by recency, both loaded from the same voice query with a type argument of 0
 * or 1. The field type chooses which list is visible and which list refresh, load-more and
 * download work on. Each list keeps its own page counter, which refresh resets to 1 and every
 * successful response increments. Categories are fetched once into originalLypeList and copied
 * into typeList, either collapsed to nine entries plus a synthetic more tile or fully expanded.
 * Picking a song downloads it, hands it to MusicUtils.sendEvetMsg together with the enum extra,
 * and closes the screen.
 */
package com.net.jiubao.sunbaby.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.enumstate.SelectMusicTypeEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.loading.LoadingUtils;
import com.net.jiubao.base.utils.GlideLoadUtils;
import com.net.jiubao.base.utils.ResUtils;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**选择音乐界面
 */
public class SelectMuiscActivity extends BaseActionBarActivity {
    /**
     * Adapter over hotData, created in initHotReycler; it stays null until initViews runs, which
     * is why onResume checks it.
     */
    private SelectMusicAdapter hotAdapter;
    /**
     * Adapter over timeData, created in initTimeReycler and null before that, like hotAdapter.
     */
    private SelectMusicAdapter timeAdapter;


    @BindView(R.id.hot_txt)
    TextView hot_txt;
    @BindView(R.id.time_txt)
    TextView time_txt;
    @BindView(R.id.hotRecycler)
    RecyclerView hotRecycler;
    @BindView(R.id.timeRecycler)
    RecyclerView timeRecycler;
    @BindView(R.id.hotLoading)
    LoadingLayout hotLoading;
    @BindView(R.id.timeLoading)
    LoadingLayout timeLoading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.hot_layout)
    LinearLayout hotLayout;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;

    @BindView(R.id.type_recycler)
    RecyclerView typeRecycler;
    @BindView(R.id.collapse_btn)
    TextView collapse_btn;

    /**
     * Renders typeList in the five-column grid; while collapsed it draws position 9 with the more
     * icon.
     */
    BaseQuickAdapter<MusicTypeBean.ContentBean, BaseViewHolder> typeAdapter;

    /**
     * Backing lists handed to the adapters; the code only mutates them in place with clear and
     * addAll and then notifies, and never reassigns them after creation.
     */
    List<MusicBean> hotData;
    List<MusicBean> timeData;
    /**
     * What the grid shows: ten cells while collapsed (nine categories plus the addMore tile), or
     * every category once expanded.
     */
    List<MusicTypeBean.ContentBean> typeList;
    /**
     * Full category list from the server; it is replaced only when a response has at least one
     * entry, so an empty response keeps the previous contents.
     */
    List<MusicTypeBean.ContentBean> originalLypeList;

    /**
     * True while the grid is collapsed; both convert and the click handler read it to treat
     * position 9 as the more tile. With nine or fewer categories it stays true, but position 9
     * then does not exist.
     */
    boolean typeCollapse=true;

    //热度页码
    protected int hotPageNum = 1;
    //最新页码
    protected int timePageNum = 1;

    /**
     * 默认显示热门音乐，如需更新最新音乐，只需要将此值变更为1
     */
    public int type = 0;//0 热度；1最新

    /**
     * 首次切换数据更新
     */
    boolean isFrist = true;


    // 音乐类型
    private SelectMusicTypeEnum intoType;


    @Override
    protected int setContentViewId() {
        return R.layout.activity_baby_music;
    }

    @Override
    public void initViews() {
        // EventBus registration lets FINISH_MUSIC_TEMP_ACTIVITY close this screen; onDestroy
        // unregisters it.
        EventBusUtils.register(this);
        // May be null if the caller sent no enum extra; it is forwarded to the category and search
        // screens and decides whether download checks song length.
        intoType = (SelectMusicTypeEnum) getIntent().getSerializableExtra("enum");
        hideToolbar(true);
        initDeultReycler();
        queryTypelist();
        // Both song lists and their adapters must exist before refreshListener, because its final
        // getRefreshData call touches hotLoading, hotData and hotAdapter.
        initHotReycler();
        initTimeReycler();
        refreshListener();

    }


    /**
     * 音乐类型列表
     */
    public void initDeultReycler() {
        typeList = new ArrayList<>();
        originalLypeList = new ArrayList<>();
        typeAdapter = new BaseQuickAdapter<MusicTypeBean.ContentBean, BaseViewHolder>(R.layout.item_muisc_type, typeList) {
            @Override
            protected void convert(BaseViewHolder helper, MusicTypeBean.ContentBean item) {
                // Position 9 is the tenth cell, which addType fills with the addMore tile while
                // collapsed; that tile's picture uses the more icon as error and placeholder
                // drawable.
                if(typeCollapse && helper.getAdapterPosition()==9){
                    // 更多
                    GlideLoadUtils.load(mContext,
                            new RequestOptions()
                                    .error(R.mipmap.music_more_icon)
                                    .placeholder(R.mipmap.music_more_icon),
                            "https://media.example:8442/" + item.getTypePic(),
                            (ImageView) helper.getView(R.id.pic));
                }else{
                    GlideLoadUtils.load(mContext,
                            new RequestOptions()
                                    .error(R.mipmap.music_type)
                                    .placeholder(R.mipmap.music_type),
                            "https://media.example:8442/" + item.getTypePic(),
                            (ImageView) helper.getView(R.id.pic));
                }

                // Concatenating with an empty string turns a null name into the text null instead
                // of passing null to setText.
                helper.setText(R.id.name, "" + item.getTypeName());

                helper.addOnClickListener(R.id.item);
            }
        };
        // Five columns, so the collapsed ten cells fill exactly two rows; scrolling is disabled in
        // both directions.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(baseActivity, 5) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item) {
                    //更多
                    if(position==9 && typeCollapse){
                        addType(false);
                        //显示收起按钮
                        collapse_btn.setVisibility(View.VISIBLE);
                     }else{
                        // Opens the category screen with the tapped entry, passing intoType along
                        // unchanged.
                        Intent intent = new Intent(baseActivity, MusicTypeActivity.class);
                        intent.putExtra("bean", typeList.get(position));
                        intent.putExtra("enum",intoType);
                        ActivityUtils.startActivity(intent);
                    }

                }
            }
        });
        typeRecycler.setLayoutManager(gridLayoutManager);
        typeRecycler.setAdapter(typeAdapter);


    }

    private void queryTypelist(){
        ApiHelper.getApi().queryvideovoicetypelist(1)
                .map(new JsonResultFilter<MusicTypeBean>())
                .compose(Transformer.<MusicTypeBean>switchSchedulers())
                .subscribe(new CommonObserver<MusicTypeBean>() {
                    @Override
                    protected void onSuccess(MusicTypeBean object) {
                        // Null or empty content leaves originalLypeList and the grid as they were;
                        // otherwise the list is replaced and shown collapsed.
                        if(object!=null && object.getContent()!=null &&object.getContent().size()>0){
                            originalLypeList.clear();
                            originalLypeList.addAll( object.getContent());

                            addType(true);
                        }

                    }
                });
    }

    /**下拉刷新与加载更多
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
        // Loads the first page at start; type is still 0 by default, so this fills the popularity
        // list.
        refreshLayout.setEnableOverScrollDrag(true);
        getRefreshData();
    }

    /**
     * 热门音乐
     */
    public void initHotReycler() {
        // The popularity list starts visible, showing a loading state until the first
        // getRefreshData response.
        hotLayout.setVisibility(View.VISIBLE);
        hotLoading.showLoading();
        hotData = new ArrayList<>();
        hotAdapter = new SelectMusicAdapter(hotData);
        // Vertical scrolling is disabled on the list itself; further pages come from the refresh
        // layout's load-more.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        hotRecycler.setLayoutManager(linearLayoutManager);
        hotRecycler.setAdapter(hotAdapter);
        hotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The user child selects and downloads the song through itemClick; the item child
                // only calls MusicUtils.start on it.
                if (view.getId() == R.id.user) {
                    itemClick(position);
                } else if (view.getId() == R.id.item) {
                    MusicUtils.start(baseActivity, hotData.get(position));
                    // Rebinds every row on the main thread 500 ms after MusicUtils.start, so rows
                    // are redrawn after the start call has had time to take effect.
                    Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    hotAdapter.notifyDataSetChanged();
                                }
                            });
                }
            }
        });
        // Retry reruns getRefreshData for the current type, which is 0 whenever change has made
        // this layout visible.
        hotLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRefreshData();
            }
        });
    }

    /**
     * 最新音乐
     */
    public void initTimeReycler() {
        // The recency list stays hidden and unloaded until time_txt is tapped the first time.
        timeLayout.setVisibility(View.GONE);
        timeData = new ArrayList<>();
        timeAdapter = new SelectMusicAdapter(timeData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        timeRecycler.setLayoutManager(linearLayoutManager);
        timeRecycler.setAdapter(timeAdapter);
        timeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.user) {
                    itemClick(position);
                } else if (view.getId() == R.id.item) {
                    MusicUtils.start(baseActivity, timeData.get(position));
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    timeAdapter.notifyDataSetChanged();
                                }
                            });
                }
            }
        });
        timeLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRefreshData();
            }
        });
    }

    /**
     * Chooses the list by the current type rather than by which adapter was clicked; they match
     * because change only shows the list that matches type.
     */
    private void itemClick(int position) {
        if (type == 0) {
            download(hotData.get(position));
        } else {
            download(timeData.get(position));
        }
    }

    /**点击后下载选择
     */
    private void download(MusicBean it) {
        // The length check applies to every entry type except CAMERA_MUSIC, including a null
        // intoType.
        if(intoType != SelectMusicTypeEnum.CAMERA_MUSIC){
            // 音乐时长短于视频时长时不允许选择
            if (it.getVoicetime() * 1000 < EditVideoActivity.videoTime) {
                // The message rounds up and caps at 60: 15500 gives ceil(15.5) = 16 seconds, while
                // 75000 gives 75, which is shown as 60.
                int seconds=(int)Math.ceil((double)EditVideoActivity.videoTime/1000);
                if(seconds>60) seconds=60;
                MyToast.error("音乐必须大于" + seconds + "秒");
                return;
            }
        }
        // On success the result is cast to MusicBean, sent for intoType, and the screen closes;
        // onError is empty, so a failed download leaves the screen open.
        MusicUtils.dowloadMuisc(SelectMuiscActivity.this, loadingDialog, it, new ComListener.Listener() {
            @Override
            public void onSuccess(Object t) {
                //发送选中的音乐
                MusicUtils.sendEvetMsg(intoType,(MusicBean)t);
                ActivityUtils.finishActivity(baseActivity);
            }

            @Override
            public void onError() {
            }
        });
    }

    private void getRefreshData() {
        // Without a network connection, the current list shows the network error state and the
        // pull indicator stops; no request is sent and no counter changes.
        if (!NetworkUtils.isConnected()) {
            LoadingUtils.netWordError(type == 0 ? hotLoading : timeLoading);
            refreshLayout.finishRefresh();
            return;
        }
        int pageNum;
        // Only the active list's counter is reset to 1; the other list keeps its counter.
        if (type == 0) {
            hotPageNum = 1;
            pageNum = hotPageNum;
        } else {
            timePageNum = 1;
            pageNum = timePageNum;
        }

        final int reqType = type;
        // The type goes to the server as the string 0 or 1, with the page number reset above.
        ApiHelper.getApi().queryvoice(pageNum,""+type)
                .map(new JsonResultFilter<SelectMusicListBean>())
                .compose(Transformer.<SelectMusicListBean>switchSchedulers())
                .subscribe(new CommonObserver<SelectMusicListBean>() {
                    @Override
                    protected void onSuccess(SelectMusicListBean object) {
                        // The branch uses the value of type when the request was sent, not when
                        // the response arrives.
                        try {
                            if (reqType == 0) {
                                // Non-empty content replaces the rows; empty or null content shows
                                // the empty state but leaves any old rows in hotData.
                                if (object != null && object.getContent() != null && object.getContent().size() > 0) {
                                    hotData.clear();
                                    hotData.addAll(object.getContent());
                                    hotLoading.showContent();
                                } else {
                                    LoadingUtils.showEmpty(hotLoading, R.mipmap.com_no_data_icon, "暂无音乐");
                                }
                                // The counter advances even when the content is empty, so after a
                                // refresh the next load-more asks for page 2.
                                hotPageNum++;
                            } else {
                                if (object != null && object.getContent() != null && object.getContent().size() > 0) {
                                    timeData.clear();
                                    timeData.addAll(object.getContent());
                                    timeLoading.showContent();
                                } else {
                                    LoadingUtils.showEmpty(timeLoading, R.mipmap.com_no_data_icon, "暂无音乐");
                                }
                                timePageNum++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (reqType == 0) {
                                LoadingUtils.servseError(hotLoading);
                            } else {
                                LoadingUtils.servseError(timeLoading);
                            }
                        } finally {
                            // Runs after both success and a caught exception, so the pull
                            // indicator stops and the matching adapter redraws either way.
                            if (reqType == 0) {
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
                        // Request failures show the server error state on the list captured at
                        // request time; the page counter is not advanced.
                        super.onError(e);
                        if (reqType == 0) {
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
        // The local copy shadows the field so the callbacks act on the list that was active when
        // the request was sent.
        final int type = this.type;
        // The counter already points at the next page, because refresh and each load leave it one
        // past the last page fetched: after a refresh of page 1, this asks for page 2.
        ApiHelper.getApi().queryvoice(type == 0 ? hotPageNum : timePageNum,""+type)
                .map(new JsonResultFilter<SelectMusicListBean>())
                .compose(Transformer.<SelectMusicListBean>switchSchedulers())
                .subscribe(new CommonObserver<SelectMusicListBean>() {
                    @Override
                    protected void onSuccess(SelectMusicListBean object) {
                        try {
                            if (type == 0) {
                                // Results are appended; empty content adds nothing but still
                                // advances the counter, so a later load-more asks for the page
                                // after that.
                                if (object != null && object.getContent() != null && object.getContent().size() > 0) {
                                    hotData.addAll(object.getContent());
                                }
                                hotPageNum++;
                            } else {
                                if (object != null && object.getContent() != null && object.getContent().size() > 0) {
                                    timeData.addAll(object.getContent());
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
                            // A status view replaces the list only when it holds no rows; existing
                            // rows stay visible after a failed load-more.
                            if (hotData.isEmpty()) {
                                LoadingUtils.servseError(hotLoading);
                                LoadingUtils.showEmpty(hotLoading, R.mipmap.com_no_data_icon, "暂无音乐");
                            }

                            hotAdapter.notifyDataSetChanged();
                        } else {
                            if (timeData.isEmpty()) {
                                LoadingUtils.servseError(timeLoading);
                                LoadingUtils.showEmpty(timeLoading, R.mipmap.com_no_data_icon, "暂无音乐");
                            }
                            timeAdapter.notifyDataSetChanged();
                        }
                        refreshLayout.finishLoadMore();
                    }
                });
    }


    /**
     * Switching tabs swaps visibility, text colors and type; the only data load here happens on
     * the first switch to the recency tab.
     */
    @OnClick({R.id.hot_txt, R.id.time_txt})
    void change(View view) {
        switch (view.getId()) {
            case R.id.hot_txt:
                timeLayout.setVisibility(View.GONE);
                hotLayout.setVisibility(View.VISIBLE);
                type = 0;
                hot_txt.setTextColor(ResUtils.getColor(R.color.theme_color));
                time_txt.setTextColor(ResUtils.getColor(R.color.com_txt_desc_color));
                break;
            case R.id.time_txt:
                time_txt.setTextColor(ResUtils.getColor(R.color.theme_color));
                hot_txt.setTextColor(ResUtils.getColor(R.color.com_txt_desc_color));

                // isFrist makes the first switch to recency fetch page 1; later switches just show
                // whatever timeData holds. The type test skips the fetch when recency is already
                // the active list.
                if (isFrist && type==0) {
                    timeLayout.setVisibility(View.VISIBLE);
                    hotLayout.setVisibility(View.GONE);
                    type = 1;
                    getRefreshData();
                    isFrist = false;
                }else{
                    timeLayout.setVisibility(View.VISIBLE);
                    hotLayout.setVisibility(View.GONE);
                    type = 1;
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are rebound on every resume; the null checks guard against adapters that have
        // not been created yet.
        if (hotAdapter != null) {
            hotAdapter.notifyDataSetChanged();
        }
        if (timeAdapter != null) {
            timeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新音乐类型列表
     * @param collapse 是否合并，true 则合并；false 则显示全部
     */
    public void addType(boolean collapse){
        // A null or empty originalLypeList leaves typeList unchanged.
        if (originalLypeList != null && originalLypeList.size() > 0){
            // Only more than nine categories has a collapsed form; with nine or fewer every
            // category is shown and typeCollapse keeps its value.
            if(originalLypeList.size()>9){
                if(collapse){ //合并

                    // Collapsed form: the first nine categories plus the addMore tile, so 14
                    // categories show as 10 cells.
                    typeList.clear();
                    for (int i = 0; i < 9; i++) {
                        typeList.add(originalLypeList.get(i));
                    }
                    typeList.add(addMore());
                    typeAdapter.notifyDataSetChanged();

                    typeCollapse=true;
                }else{ //前9个  + 剩余type
                    // Expects typeList to hold the collapsed ten cells: it removes the tile at
                    // index 9 and appends categories from index 9 onward, so 14 categories become
                    // 14 cells.
                    typeList.remove(9);
                    for (int i = 9; i < originalLypeList.size(); i++) {
                        typeList.add(originalLypeList.get(i));
                    }
                    typeAdapter.notifyDataSetChanged();
                    typeCollapse=false;
                }
            }else{
                typeList.clear();
                typeList.addAll(originalLypeList);
                typeAdapter.notifyDataSetChanged();
            }
        }

    }

    /**eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams eventbusParams) {
        // Only FINISH_MUSIC_TEMP_ACTIVITY is handled; other tags are ignored.
        switch (eventbusParams.getTag()) {
            case FINISH_MUSIC_TEMP_ACTIVITY:
                ActivityUtils.finishActivity(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops MusicUtils when the screen goes away, then unregisters from EventBus to match the
        // registration in initViews.
        MusicUtils.stop();
        EventBusUtils.unregister(SelectMuiscActivity.this);
    }


    @OnClick(R.id.close_btn)
    void close(View v) {
        ActivityUtils.finishActivity(baseActivity);
    }

    @OnClick(R.id.collapse_btn)
    void doCollapse(View v) {
        // Restores the ten-cell grid and hides the button that the expand click showed.
        addType(true);
        collapse_btn.setVisibility(View.GONE);
    }

    // 搜索
    @OnClick(R.id.search_btn)
    void search(View v) {
        // Opens search with the same intoType, so that screen gets the same enum extra as this
        // one.
        Intent intent = new Intent(baseActivity, SearchMusicActivity.class);
        intent.putExtra("enum",intoType);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Builds the synthetic tenth tile; it is never added to originalLypeList, so expansion can
     * drop it by index.
     */
    public MusicTypeBean.ContentBean addMore(){
        MusicTypeBean.ContentBean item=new MusicTypeBean.ContentBean();
        item.setTypeName("更多");
        item.setTypePic("s");// s代表不使用图片地址了，用本地
        return  item;
    }
}
