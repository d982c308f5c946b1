/*
 * Lists the user's videos in a paged RecyclerView with pull-to-refresh and load-more. The adapter,
 * the paging calls and the item actions all share data. getRefreshData clears it and loads page 1,
 * getLoadMore appends page pageNum, and each successful response advances pageNum. Item child
 * clicks can delete a video after confirmation, open VideoManageBabyListActivity with the current
 * list and page, share a video, or fetch red-packet options and show a send dialog. A
 * VIDEO_REFRESH event empties the video cache folder and reloads, the release button starts video
 * capture whose result opens EditVideoActivity, and scroll callbacks toggle a back-to-top button.
 */
package com.net.jiubao.person.ui.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.constants.GlobalConstants;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.ComDialog;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.RecycleViewScrollHelper;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.share.ShareUtils;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.person.adaper.VideoManageAdapter;
import com.net.jiubao.person.bean.DeleteVideoBean;
import com.net.jiubao.person.bean.VideoBean;
import com.net.jiubao.person.bean.WithdrawListBean;
import com.net.jiubao.person.utils.SendRedPacketDialog;
import com.net.jiubao.sunbaby.ui.activity.EditVideoActivity;
import com.net.jiubao.sunbaby.utils.VideoUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoManageActivity extends BaseActionBarActivity implements RecycleViewScrollHelper.OnScrollPositionChangedListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private VideoManageAdapter adapter;
    /**
     * The same list instance the adapter holds, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    List<VideoBean.ContentBean> data;
    /**
     * Next page to request: 2 after a first successful refresh, then one more per successful page
     * load.
     */
    private int pageNum = 1;
    @Override
    protected int setContentViewId() {
        return R.layout.activity_person_video_manage;
    }
    /**
     * Set in initScrollHelper; this activity receives its top and bottom callbacks.
     */
    RecycleViewScrollHelper mScrollHelper = null;
    @Override
    public void initViews() {
        setToolbarTitleTv("视频管理");
        // Order matters: refreshListener loads page 1 at once, which needs data, adapter and
        // loading from initReycler.
        initReycler();
        initScrollHelper();
        refreshListener();
        // Paired with unregister in onDestroy so VIDEO_REFRESH events reach onEventMainThread
        // while the screen exists.
        EventBusUtils.register(this);
    }

    public void initReycler() {
        data = new ArrayList();
        // The loading view stays until the first response calls showContent, showEmpty or
        // showError.
        loading.showLoading();
        adapter = new VideoManageAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete:
                    case R.id.manage_delete:
                        // Both delete views go through the confirmation dialog in romove.
                        romove(position);
                        break;
                    case R.id.collect_count:
                    case R.id.item:
                        Intent intent = new Intent(baseActivity, VideoManageBabyListActivity.class);
                        Bundle bundle = new Bundle();
                        // Passes the whole list as a Serializable, plus the tapped position and
                        // the next page number.
                        bundle.putSerializable("list", (Serializable) data);
                        bundle.putInt("position", position);
                        bundle.putInt("pageNum", pageNum);
                        intent.putExtras(bundle);
                        ActivityUtils.startActivity(intent);
                        break;
                    case R.id.share:
                        // Sharing is offered only for items with status 0; clicks on other items
                        // are ignored.
                        if (data.get(position).getStatus() == 0) {
                            ShareUtils.manageVideoShare(baseActivity, data.get(position));
                        }
                        break;
                    case R.id.send_red_packet:
                        // Same status 0 condition gates the red-packet flow.
                        if (data.get(position).getStatus() == 0) {
                            sendRedPacket(data.get(position));
                        }
                        break;
                }
            }
        });
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying from the error view reloads page 1.
                getRefreshData();
            }
        });

    }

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
        // Load-more starts off and is switched on only when a refresh returns a full page.
        refreshLayout.setEnableLoadMore(false);
        // The first load starts here, after both listeners are set.
        getRefreshData();
        refreshLayout.setEnableOverScrollDrag(true);
    }

    private void getRefreshData() {
        // Reset before the request so page 1 is asked for; onSuccess then moves it to 2.
        pageNum = 1;
        ApiHelper.getApi().queryvideoview(pageNum)
                .map(new JsonResultFilter<VideoBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<VideoBean>() {
                    @Override
                    protected void onSuccess(VideoBean bean) {
                        try {
                            // Old items are cleared only once a response arrives, so a failed
                            // refresh leaves them in data.
                            data.clear();
                            if (bean != null && bean.getContent() != null && bean.getContent().size() > 0) {
                                data.addAll(bean.getContent());
                            }
                            if (data.size() > 0) {
                                loading.showContent();
                            } else {
                                showEmpty();
                            }
                            // 16 or more items counts as a full page: 16 enables load-more, 15
                            // disables it.
                            if (bean != null && bean.getContent() != null && bean.getContent().size() >= 16) {
                                refreshLayout.setEnableLoadMore(true);
                            }else{
                                refreshLayout.setEnableLoadMore(false);
                            }
                            // Advances only on success, so a failed refresh stays on page 1.
                            pageNum++;
                        } catch (Exception e) {
                            e.printStackTrace();
                            servseError();
                        } finally {
                            // finally covers both the normal and the exception path, so the list
                            // redraws and the refresh indicator stops either way.
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        servseError();
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void getLoadMore() {
        // Uses pageNum without resetting it; after a refresh the first load-more asks for page 2.
        ApiHelper.getApi().queryvideoview(pageNum)
                .map(new JsonResultFilter<VideoBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<VideoBean>() {
                    @Override
                    protected void onSuccess(VideoBean bean) {
                        try {
                            if (bean != null && bean.getContent() != null && bean.getContent().size() > 0) {
                                data.addAll(bean.getContent());
                            }
                            // Fewer than 16 items ends paging: load-more is disabled and the
                            // footer reports no more data.
                            if (bean != null && bean.getContent() != null && bean.getContent().size() >= 16) {
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // Advanced even after a short page; paging is then off, so the number
                            // is unused until a refresh resets it.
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
                        // servseError has just shown the error view; existing items bring the
                        // content back, otherwise the empty view shows.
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

    public void sendRedPacket(VideoBean.ContentBean bean) {
        // Options are fetched on every tap, with the loading dialog shown during the call.
        ApiHelper.getApi().getredpacktype()
                .map(new JsonResultFilter<WithdrawListBean>())
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<WithdrawListBean>() {
                    @Override
                    protected void onSuccess(WithdrawListBean bean1) {
                        try {
                            // The dialog appears only when at least one red-packet option comes
                            // back; otherwise nothing happens.
                            if (bean1 != null && bean1.getRedlist() != null && bean1.getRedlist().size() > 0) {
                                // bean is the tapped video and bean1 the options response; the
                                // video's uid, the response amount and the option list feed the
                                // dialog.
                                SendRedPacketDialog dialog = new SendRedPacketDialog(VideoManageActivity.this, bean.getUid(), bean1.getAmount(),
                                        bean1.getRedlist(), new ComListener.LeftClickListener() {
                                    @Override
                                    public void onClick(int which) {

                                    }
                                });
                                // Back press and outside taps do not dismiss this dialog.
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void netWordError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loading.showError();
    }

    /**
     * Stops both the refresh and load-more indicators and switches the loading layout to its error
     * view; both paging paths use it.
     */
    private void servseError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loading.showError();
    }

    private void showEmpty() {
        loading.showEmpty();
    }

    @OnClick(R.id.top)
    void top(View view) {
        // The top button scrolls back; onScrollToTop hides it once the list reaches the top.
        recycler.smoothScrollToPosition(0);
    }

    /**
     * 发布视频
     */
    @OnClick(R.id.release_video)
    public void releaseVideo() {
        VideoUtils.openCameraVideo(baseActivity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams params) {
        switch (params.getTag()) {
            case VIDEO_REFRESH:
                // The video cache folder is emptied before the list reloads from page 1.
                FileUtils.deleteAllInDir(GlobalConstants.VIDEO_CACHE_PATH);
                getRefreshData();
                break;
            default:
                break;
        }
    }

    private void romove(final int position) {
        new ComDialog(this, "", "", "确定", "您确定要删除该视频？", new ComListener.LeftClickListener() {
            @Override
            public void onClick(int which) {
                // Only which == 2 triggers the delete request; other values do nothing here.
                if (which == 2) {
                    RxHttpUtils.createApi(ApiService.class)
                            .deletevideoview(data.get(position).getUid() + "", "3")
                            .map(new JsonResultFilter<DeleteVideoBean>())
                            .compose(Transformer.switchSchedulers(loadingDialog))
                            .subscribe(new CommonObserver<DeleteVideoBean>() {
                                @Override
                                protected void onSuccess(DeleteVideoBean bean) {
                                    // position is the one captured when the dialog opened, so
                                    // reading and removing by it assumes the list has not shifted
                                    // meanwhile.
                                    if (bean.isIsok()) {
                                        BaiduMobEventUtils.eventA54(baseActivity, data.get(position).getUid());
                                        MyToast.success("删除成功");
                                        // remove(Object) drops the first equal element; an emptied
                                        // list switches to the empty view.
                                        data.remove(data.get(position));
                                        if (data.size() == 0) {
                                            showEmpty();
                                        }
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        MyToast.error("删除失败");
                                    }
                                }
                            });
                }
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 909 is handled even without RESULT_OK, while 188 needs RESULT_OK; both read
        // the picker result.
        if (resultCode == RESULT_OK || requestCode == 909) {
            switch (requestCode) {
                // 视频选择
                case 188:
                case 909:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item's path goes to EditVideoActivity; an empty
                    // selection does nothing.
                    if (list.size() > 0) {
                        Intent intent = new Intent(baseActivity, EditVideoActivity.class);
                        intent.putExtra("video_path", list.get(0).getPath());
                        ActivityUtils.startActivity(intent);
                    }
                    break;
            }
        }
    }

    private void initScrollHelper() {
        mScrollHelper = new RecycleViewScrollHelper(this);
        // Top and bottom checks run separately, each with a tolerance of 100, before the helper
        // attaches to the list.
        mScrollHelper.setCheckScrollToTopBottomTogether(false);
        mScrollHelper.setCheckScrollToTopFirstBottomAfter(false);
        mScrollHelper.setCheckIfItemViewFullRecycleViewForBottom(true);
        mScrollHelper.setCheckIfItemViewFullRecycleViewForTop(true);
        mScrollHelper.setTopOffsetFaultTolerance(100);
        mScrollHelper.setBottomFaultTolerance(100);
        mScrollHelper.attachToRecycleView(recycler);
    }

    @Override
    public void onScrollToTop() {
        top.setVisibility(View.GONE);
    }

    @Override
    public void onScrollToBottom() {
        // The top button shows on reaching the bottom and hides on reaching the top; positions in
        // between keep its state, since onScrollToUnknown is empty.
        top.setVisibility(View.VISIBLE);
    }

    @Override
    public void onScrollToUnknown(boolean isTop, boolean isBottom) {

    }
}
