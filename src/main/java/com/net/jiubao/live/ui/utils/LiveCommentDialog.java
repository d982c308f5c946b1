/*
 * Shows a bottom sheet of paged product comments for one shop uid, filtered by a row of six tags.
 * onCreateView builds the tag list before the tag adapter, and the list before the refresh hookup,
 * because getRefreshData reads tagList, tagAdapter, data and adapter, and the first request fires
 * at the end of refreshListener. Each request sends pageNum and the key of the selected tag. On
 * success it rewrites the count labels of tags 2 to 5, hands the page to RefreshLayoutUtils and
 * advances pageNum. Pulling to refresh or tapping a different tag resets pageNum to 1 and reloads.
 */
package com.net.jiubao.live.ui.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.loading.RefreshLayoutUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.live.ui.activity.LiveActivity;
import com.net.jiubao.shop.adapter.ShopCommentListAdapter;
import com.net.jiubao.shop.bean.CommentInfoBean;
import com.net.jiubao.shop.bean.HotValsBean;
import com.net.jiubao.shop.bean.ShopCommentLIstBean;
import com.net.jiubao.shop.utils.ComRecycleViewDivider;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveCommentDialog extends BottomBaseDialog<LiveCommentDialog> {

    @BindView(R.id.flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.login_arrow)
    ImageView loginArrow;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    TagAdapter tagAdapter;
    /**
     * Six filter tags in the fixed order set by setHotVals; getRefreshData relabels indexes 2 to 5
     * by position, so reordering this list would put counts on the wrong tags.
     */
    List<HotValsBean> tagList;
    /**
     * Backing list shared with adapter; cleared on refresh and passed with each new page to
     * RefreshLayoutUtils.requestSuccess.
     */
    List<CommentInfoBean.CommentListBean> data;
    ShopCommentListAdapter adapter;
    /**
     * Next page to request: reset to 1 on refresh and raised only after a successful load, so a
     * failed request leaves it pointing at the same page.
     */
    int pageNum = 1;
    /**
     * True means the next tap expands the tag row to wrap its content; false means the next tap
     * shrinks it to 30dp.
     */
    boolean arrow = true;
    /**
     * Used as context and for its loadingDialog, which switchSchedulers receives on every list
     * request.
     */
    LiveActivity activity;
    protected String shopUid;

    public LiveCommentDialog(LiveActivity activity, String shopUid) {
        super(activity);
        this.activity = activity;
        this.shopUid = shopUid;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_live_commnet, null);
        // Binding must happen before any bound view field is touched in the calls below.
        ButterKnife.bind(this, view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Order matters: the tag list and tag adapter must exist before refreshListener fires the
        // first request, which calls getSelect and may relabel tags.
        setHotVals();
        setFlowlayoutAdapter();
        initReycler();
        refreshListener();
        return view;
    }


    /**
     * Sets up a vertical divided list over data and shows the loading view until the first
     * response arrives.
     */
    public void initReycler() {
        data = new ArrayList<>();
        loading.showLoading();
        adapter = new ShopCommentListAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new ComRecycleViewDivider(activity, LinearLayoutManager.VERTICAL));
        recycler.setAdapter(adapter);
    }

    /**
     * Forwards pull-to-refresh and load-more events from RefreshLayoutUtils to getRefreshData,
     * then starts the first load itself.
     */
    public void refreshListener() {
        RefreshLayoutUtils.refreshListener(refreshLayout, loading, new ComListener.RefreshLayoutUtils() {
            @Override
            public void refreshType(boolean isRefresh, boolean isloading) {
                getRefreshData(isRefresh, isloading);
            }
        }, false);
        // The first load counts as a refresh, so it requests page 1, and the LoadingLayout shown
        // in initReycler covers it instead of the loading dialog.
        getRefreshData(true, false);
    }

    /**
     * Example: with "好评" selected, a refresh sends page 1 and key "1"; after success pageNum is 2,
     * so the next load-more sends page 2 with the same key.
     */
    protected void getRefreshData(final boolean isRefresh, boolean isloading) {
        if (isRefresh) {
            pageNum = 1;
        }
        // getSelect supplies the filter key; setHotVals marks "全部" (key "0") selected at start and
        // tag clicks always leave one tag selected.
        ApiHelper.getApi().getwarecommentlist(pageNum, shopUid, getSelect().getKey())
                .map(new JsonResultFilter<ShopCommentLIstBean>())
                .compose(Transformer.switchSchedulers(activity.loadingDialog, isloading))
                .subscribe(new CommonObserver<ShopCommentLIstBean>() {
                    @Override
                    protected void onSuccess(ShopCommentLIstBean bean) {
                        // Example: getGood() of 12 relabels tag 3 as "好评(12)"; tags 0 and 1 keep
                        // their plain labels, and notifyDataChanged redraws the tag views.
                        if (bean != null && bean.getGoodsCountsList() != null) {
                            tagList.get(2).setVaule("有图(" + bean.getGoodsCountsList().getIsImage() + ")");
                            tagList.get(3).setVaule("好评(" + bean.getGoodsCountsList().getGood() + ")");
                            tagList.get(4).setVaule("中评(" + bean.getGoodsCountsList().getMedium() + ")");
                            tagList.get(5).setVaule("差评(" + bean.getGoodsCountsList().getBad() + ")");
                            tagAdapter.notifyDataChanged();
                        }
                        // Clearing before the merge makes a refresh replace the list rather than
                        // append to it.
                        if (isRefresh)
                            data.clear();
                        List<CommentInfoBean.CommentListBean> newlist = new ArrayList<>();
                        // Null or empty content leaves newlist empty; it is still passed on
                        // together with the empty-state icon and text.
                        if (bean != null && bean.getPage().getContent() != null && bean.getPage().getContent().size() > 0)
                            newlist.addAll(bean.getPage().getContent());
                        RefreshLayoutUtils.requestSuccess(refreshLayout, loading, isRefresh, adapter, data, newlist, R.mipmap.com_no_data_icon, "该商品暂无评价");
                        // Raised even for an empty page, so a later load-more asks for the page
                        // after it.
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // pageNum is not touched here, so the next load retries the same page.
                        RefreshLayoutUtils.requestError(refreshLayout, loading, adapter);
                    }
                });

    }

    /**
     * Both the arrow image and its surrounding layout toggle the tag row, and the arrow icon is
     * swapped to match the new state.
     */
    @OnClick({R.id.arrow_layout, R.id.login_arrow})
    void arrow(View view) {
        if (arrow) {
            loginArrow.setBackground(activity.getResources().getDrawable(R.mipmap.icon_arrow_up));
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mFlowLayout.setLayoutParams(ll);
        } else {
            loginArrow.setBackground(activity.getResources().getDrawable(R.mipmap.icon_arrow_down));
            // The 30dp height is converted to pixels because LayoutParams take pixel sizes.
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(30));
            mFlowLayout.setLayoutParams(ll);
        }
        // Flipped after the layout is applied, so the next tap does the opposite.
        arrow = !arrow;
    }

    @OnClick(R.id.close)
    void colse(View v) {
        dismiss();
    }

    /**
     * 设置评价筛选标签
     */
    private void setHotVals() {
        // Each key is the filter value sent to the comment list API; only the first tag starts
        // selected, so getSelect finds a tag before the first request.
        tagList = new ArrayList<>();
        tagList.add(new HotValsBean(true, "0", "全部"));
        tagList.add(new HotValsBean(false, "5", "最新"));
        tagList.add(new HotValsBean(false, "4", "有图"));
        tagList.add(new HotValsBean(false, "1", "好评"));
        tagList.add(new HotValsBean(false, "2", "中评"));
        tagList.add(new HotValsBean(false, "3", "差评"));
    }

    /**
     * The flow layout inflates a fresh tag view for every tag on each notifyDataChanged, styling
     * the selected tag with the pressed color and the others with the normal colors.
     */
    public void setFlowlayoutAdapter() {
        tagAdapter = new TagAdapter<HotValsBean>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, HotValsBean hotValsBean) {
                RTextView tv = (RTextView) LayoutInflater.from(activity).inflate(R.layout.item_shop_comment_tag,
                        mFlowLayout, false);
                tv.setText(hotValsBean.getVaule());
                RTextViewHelper helper = tv.getHelper();
                if (hotValsBean.isSelect()) {
                    tv.setTextColor(ResUtils.getColor(R.color.comment_tag_pessed));
                    helper.setBorderColorNormal(ResUtils.getColor(R.color.comment_tag_pessed));

                } else {
                    tv.setTextColor(ResUtils.getColor(R.color.com_txt_color));
                    helper.setBorderColorNormal(ResUtils.getColor(R.color.comment_tag_normal));

                }
                return tv;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);
        //标签点击监听
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping the already selected tag does nothing, which avoids a duplicate reload;
                // any other tag becomes the only selected one.
                if (!tagList.get(position).isSelect()) {
                    setClearSelect();
                    tagList.get(position).setSelect(true);
                    tagAdapter.notifyDataChanged();
                    //点击标签后的事件处理
                    pageNum = 1;
                    // The loading overlay covers the list while the newly filtered page 1 loads.
                    loading.showLoading();
                    getRefreshData(true, false);
                }
                // Returning true marks the click as handled by this listener.
                return true;
            }
        });
    }

    /**
     * Clears every tag so that exactly one is selected after the caller marks its choice.
     */
    private void setClearSelect() {
        for (HotValsBean data : tagList) {
            data.setSelect(false);
        }
    }

    /**
     * Returns the first selected tag, or null when none is selected.
     */
    private HotValsBean getSelect() {
        for (HotValsBean data : tagList) {
            if (data.isSelect()) {
                return data;
            }
        }
        return null;
    }
}
