/*
 * Shows one lucky bag's details: a header with the bag summary and a paged list of who took it,
 * with pull-to-refresh, load-more, a filter dialog and sharing. A refresh sends two requests at
 * once, one for the header and one for page 1 of the list, while load-more sends only the list
 * request for pageNum. data is the one list the adapter was built on, so every result is merged
 * into it in place and then redrawn with notifyDataSetChanged. The filter fields startTime,
 * endTime and status apply to every list request until the dialog changes them. initViews must run
 * before any scroll or request, because it creates headerView, which the scroll listener and the
 * header callback both read.
 */
package com.net.jiubao.owner.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.enumstate.ShareTypeEnum;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.share.ShareBeanUtils;
import com.net.jiubao.base.ui.view.share.ShareDialog;
import com.net.jiubao.base.ui.view.share.ShareUtils;
import com.net.jiubao.base.utils.ListUtils;
import com.net.jiubao.base.utils.recycleview.ScrollListenerRecyclerView;
import com.net.jiubao.base.utils.refreshlayout.RefreshUtls;
import com.net.jiubao.live.bean.ShareBean;
import com.net.jiubao.owner.adapter.LuckyBagDetailsAdapter;
import com.net.jiubao.owner.bean.LuckyBagDetailsInfo;
import com.net.jiubao.owner.bean.LuckyBagDetailsListInfo;
import com.net.jiubao.owner.bean.LuckyBagShare;
import com.net.jiubao.owner.ui.view.LuckyBagStickyDetailsTabView;
import com.net.jiubao.owner.ui.view.LuckyBagTimeDialog;
import com.net.jiubao.owner.ui.view.LuckyDetailsHeaderView;
import com.net.jiubao.owner.ui.view.ShareLuckyBagDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 福袋详情
 * <p>
 * Extras: "id" (the lucky bag id) and "type" (true right after sending it, false from the list).
 * Header: the bag summary (redPacketDetail); list: who took it (snatchRedPacketList), filtered by
 * the time dialog. Click codes from the header and the sticky tab: 1 filter, 2 share.
 */
public class LuckyBagDetailsActivity extends BaseActionBarActivity implements BaseListener.ListRefreshListener, BaseListener.Click {
    @BindView(R.id.recycler)
    ScrollListenerRecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Next page to request; reset to 1 on refresh, advanced after a successful page.
     */
    public int pageNum = 1;
    String redId;
    /**
     * True when the screen was opened right after the bag was sent.
     */
    boolean isSend;
    LuckyBagDetailsAdapter adapter;
    List<LuckyBagDetailsListInfo.ContentBean> data;
    RefreshUtls refreshUtls;
    LuckyDetailsHeaderView headerView;
    LuckyBagStickyDetailsTabView stickyTabView;
    /**
     * Filter chosen in LuckyBagTimeDialog; null means "not set" (left out of the query).
     */
    String startTime, endTime, status;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_lucky_bag_details;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("福袋详情");
        // getStringExtra gives null when the extra is missing, and that null is then passed to
        // every request below.
        redId = getIntent().getStringExtra("id");
        isSend = getIntent().getBooleanExtra("type", false);
        initReycler();
        stickyTabView = new LuckyBagStickyDetailsTabView(this, baseContent, this);
        refreshUtls = new RefreshUtls(this, refreshLayout, loading, true);
        // The listener hands over the total scroll; the sticky tab shows once the header is gone.
        recycler.setRecyclerScrollListener(dy -> {
            // The test is strict. Example: with a 600 px header, a total scroll of 650 shows the
            // tab, and a scroll of exactly 600 keeps it hidden.
            if (dy > headerView.getViewHight()) {
                stickyTabView.getStickyTabLayout().setVisibility(View.VISIBLE);
            } else {
                stickyTabView.getStickyTabLayout().setVisibility(View.GONE);
            }
        });
        // Only the just-sent path opens the share prompt. The extra defaults to false, so opening
        // from the list never shows it.
        if (isSend) {
            new ShareLuckyBagDialog(this).show();
        }
    }

    public void initReycler() {
        // Created once and handed to the adapter. Later code changes it in place, so assigning a
        // new list to data would leave the adapter drawing the old one.
        data = new ArrayList<>();
        adapter = new LuckyBagDetailsAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(baseActivity));
        recycler.setAdapter(adapter);
        // Clearing first keeps exactly one header if this method runs again.
        adapter.removeAllHeaderView();
        headerView = new LuckyDetailsHeaderView(this, this);
        adapter.addHeaderView(headerView.getView());
    }

    @Override
    public void onRefresh() {
        // Passes false for isLoading, so no loading dialog appears on top of the pull indicator.
        getRefreshData(true, false);
    }

    @Override
    public void onLoadMore() {
        getRefreshData(false, false);
    }

    /**
     * isRefresh chooses between page 1 with a header reload and the next page alone. isLoading
     * only affects the list request, and the filter path is the caller that passes true.
     */
    protected void getRefreshData(final boolean isRefresh, boolean isLoading) {
        if (isRefresh) {
            pageNum = 1;
            // This request and the list request below are not ordered, so either may finish first,
            // and both call showContent. A failure here is left to CommonObserver's default
            // handling and does not close the refresh indicator.
            ApiHelper.getApi().redPacketDetail(redId)
                    .map(new JsonResultFilter<LuckyBagDetailsInfo>())
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<LuckyBagDetailsInfo>() {
                        @Override
                        protected void onSuccess(LuckyBagDetailsInfo info) {
                            if (ObjectUtils.isNotEmpty(info) && ObjectUtils.isNotEmpty(headerView)) {
                                headerView.setData(info);
                            }
                            loading.showContent();
                        }
                    });
        }
        // pageNum is read when the request is built and only advanced in onSuccess, so load-more
        // asks for the page after the last one that arrived.
        ApiHelper.getApi().snatchRedPacketList(redId, pageNum, startTime, endTime, status)
                .map(new JsonResultFilter<LuckyBagDetailsListInfo>())
                .compose(Transformer.switchSchedulers(loadingDialog, isLoading))
                .subscribe(new CommonObserver<LuckyBagDetailsListInfo>() {
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // pageNum is not advanced on failure, so the next pull or load-more asks
                        // for the same page again. Only the indicator matching this request is
                        // closed.
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void onSuccess(LuckyBagDetailsListInfo info) {
                        // Stays empty when info or its content is null, so refresh always receives
                        // a list rather than null.
                        List<LuckyBagDetailsListInfo.ContentBean> temp = new ArrayList<>();
                        if (ObjectUtils.isNotEmpty(info) && ObjectUtils.isNotEmpty(info.getContent())) {
                            temp.addAll(info.getContent());
                        }
                        // A refresh that brings nothing keeps the header and shows one "no data" row.
                        refreshUtls.refresh(isRefresh, data, temp, info == null || info.isLast(), true);
                        if (ListUtils.isEmpty(data)) {
                            data.add(new LuckyBagDetailsListInfo.ContentBean(1));
                        }
                        loading.showContent();
                        adapter.notifyDataSetChanged();
                        // Advances after every success, even for an empty or last page. Example: a
                        // refresh loads page 1 and leaves pageNum at 2, so the first load-more
                        // asks for page 2.
                        pageNum++;
                    }
                });
    }

    @Override
    public void onClick(Object o) {
        // The cast needs an Integer code, and any other object type throws ClassCastException.
        // Codes other than 1 and 2 fall through the switch and do nothing.
        int p = (int) o;
        switch (p) {
            case 1://筛选
                new LuckyBagTimeDialog(this, (start, end, state) -> {
                    // Empty answers from the dialog become null. The refresh then restarts at page
                    // 1 with the loading dialog, so the header and the list both reload under the
                    // new filter.
                    startTime = emptyToNull(start);
                    endTime = emptyToNull(end);
                    status = emptyToNull(state);
                    getRefreshData(true, true);
                }).show();
                break;
            case 2://分享
                share();
                break;
        }
    }

    private static String emptyToNull(Object value) {
        // Example: null and "" give null, the number 5 gives "5", and " " stays " ", because only
        // length zero counts as empty.
        return value == null || TextUtils.isEmpty(value.toString()) ? null : value.toString();
    }

    /**
     * Asks for the bag's share info, then opens the share sheet with it.
     */
    private void share() {
        // Uses the one-argument overload, not the paged list call, and reads its reply as
        // LuckyBagShare. The loading dialog shows while it runs, and a failure is left to the
        // default observer handling.
        ApiHelper.getApi().snatchRedPacketList(redId)
                .map(new JsonResultFilter<LuckyBagShare>())
                .compose(Transformer.switchSchedulers(loadingDialog, true))
                .subscribe(new CommonObserver<LuckyBagShare>() {
                    @Override
                    protected void onSuccess(LuckyBagShare luckyBagShare) {
                        // The callback ignores the chosen platform and type, so nothing runs here
                        // after the user shares.
                        ShareDialog dialog = new ShareDialog(baseActivity, (platform, type) -> {
                        });
                        dialog.setShareBean(getShareBean(luckyBagShare));
                        dialog.show();
                    }
                });
    }

    private ShareBean getShareBean(LuckyBagShare share) {
        ShareBean bean = new ShareBean();
        bean.setShareTypeEnum(ShareTypeEnum.RED_PACKET);
        // Falls back to the ShareBeanUtils title when share is null or its title is empty. The
        // same text is also used for the Sina text.
        String title = share != null && ObjectUtils.isNotEmpty(share.getTitle()) ? share.getTitle() : ShareBeanUtils.REDPACKET_TITLE;
        bean.setTitle(title);
        bean.setSinaTxt(title);
        bean.setDetail(share != null && ObjectUtils.isNotEmpty(share.getContent()) ? share.getContent() : ShareBeanUtils.REDPACKET_DETAIL);
        // The literal string "null" counts as missing. Example: a photoUrl of "null" gives the
        // local logo and type 1, while any other non-empty value is used as given and type is left
        // unset.
        if (share == null || TextUtils.isEmpty(share.getPhotoUrl()) || "null".equals(share.getPhotoUrl())) {
            bean.setType(1);
            bean.setImgUrl(ShareUtils.getLocalLogo(baseActivity, ShareUtils.SHARE_RED_PACKET_LOGO));
        } else {
            bean.setImgUrl(share.getPhotoUrl());
        }
        // Without share info, the link and the id stay unset on the returned bean.
        if (share != null) {
            bean.setUrl(share.getShareUrl());
            bean.setUid(share.getRedId());
        }
        return bean;
    }
}
