/*
 * Shows a paged, tag-filtered list of comments for one shop item. `initViews` first builds six
 * filter tags and renders them in a `TagFlowLayout`. It then sets up the comment list and hooks
 * `SmartRefreshLayout` through `RefreshLayoutUtils`, which calls `getRefreshData` for refresh or
 * load-more. Each request sends `pageNum`, `shopUid` and the selected tag's key. Each response
 * rewrites the count labels on four tags and replaces or extends the rows. `tagList` must exist
 * before the tag adapter is built and before any request reads `getSelect`.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.loading.RefreshLayoutUtils;
import com.net.jiubao.base.utils.ResUtils;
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

/**
 * 更多评价
 */
public class ShopCommentListActivity extends BaseActionBarActivity {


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
    /**
     * Next page to request. It is reset to 1 on refresh and advanced after every successful
     * response, including an empty page.
     */
    int pageNum = 1;
    protected String shopUid;

    ShopCommentListAdapter adapter;
    List<CommentInfoBean.CommentListBean> data;

    TagAdapter tagAdapter;

    /**
     * Positions are fixed by `setHotVals`, and `onSuccess` writes counts into entries 2 to 5 by
     * index, so reordering this list changes which label gets which count.
     */
    List<HotValsBean> tagList;

    /**
     * When true, the next click expands the tag area to wrap its content. When false, the next
     * click shrinks it to 30dp.
     */
    boolean arrow=true;


    @Override
    public void initViews() {
        shopUid = getIntent().getStringExtra("shopUid");
        setToolbarTitleTv("更多评价");

        setHotVals();
        setFlowlayoutAdapter();
        initReycler();
        refreshListener();
    }


    public void initReycler() {
        data = new ArrayList<CommentInfoBean.CommentListBean>();
        loading.showLoading();
        adapter = new ShopCommentListAdapter(data);


        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        RecyclerView.ItemDecoration itemDecoration = new ComRecycleViewDivider(this, DividerItemDecoration.VERTICAL);
        recycler.addItemDecoration(itemDecoration);
        recycler.setAdapter(adapter);
    }

    public void refreshListener() {
        // The first flag from `RefreshLayoutUtils` is passed on as `isRefresh`, which decides
        // between resetting to page 1 and loading the next page.
        RefreshLayoutUtils.refreshListener(refreshLayout, loading, new ComListener.RefreshLayoutUtils() {
            @Override
            public void refreshType(boolean b, boolean showDialog) {
                getRefreshData(b, showDialog);
            }
        });
    }

    protected void getRefreshData(final boolean isRefresh, boolean showDialog) {
        // Without an item id, no request is made. Both refresh indicators are stopped so the
        // layout does not stay spinning.
        if (TextUtils.isEmpty(shopUid)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        if (isRefresh) {
            pageNum = 1;
        }
        // Example: after tapping the fourth tag, the request carries the key that tag was built
        // with, and `pageNum` is 1.
        ApiHelper.getApi().getwarecommentlist(pageNum, shopUid, getSelect().getKey())
                .map(new JsonResultFilter<ShopCommentLIstBean>())
                .compose(Transformer.<ShopCommentLIstBean>switchSchedulers(loadingDialog, showDialog))
                .subscribe(new CommonObserver<ShopCommentLIstBean>() {
                    @Override
                    protected void onSuccess(ShopCommentLIstBean bean) {

                        // The counts relabel tags 2 to 5. Example: a good count of 12 turns label
                        // 3 into "好评(12)". `notifyDataChanged` then redraws the flow layout.
                        if (bean != null&&bean.getGoodsCountsList()!=null) {
                            tagList.get(2).setVaule("有图("+bean.getGoodsCountsList().getIsImage()+")");
                            tagList.get(3).setVaule("好评("+bean.getGoodsCountsList().getGood()+")");
                            tagList.get(4).setVaule("中评("+bean.getGoodsCountsList().getMedium()+")");
                            tagList.get(5).setVaule("差评("+bean.getGoodsCountsList().getBad()+")");
                            tagAdapter.notifyDataChanged();
                        }

                        // Cleared only on refresh, so load-more pages are appended after the
                        // existing rows.
                        if (isRefresh) {
                            data.clear();
                        }

                        // Collects this page's comments. It stays empty when the page has no
                        // content, which `requestSuccess` receives as an empty list.
                        List<CommentInfoBean.CommentListBean> list = new ArrayList<>();
                        if (bean != null && bean.getPage().getContent() != null&&
                                bean.getPage().getContent().size()>0) {
                            list.addAll(bean.getPage().getContent());
                        }
                        // Hands the accumulated rows, the new page, and the empty-state image and
                        // text to `RefreshLayoutUtils.requestSuccess`.
                        RefreshLayoutUtils.requestSuccess(refreshLayout,loading,isRefresh,adapter, data,list,
                                R.mipmap.com_no_data_icon,"该商品暂无评价");
                        // Example: a refresh requests page 1 and leaves `pageNum` at 2, so the
                        // following load-more asks for page 2.
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // Error handling, including stopping the refresh indicators, is left to
                        // `RefreshLayoutUtils.requestError`. `pageNum` is not advanced, so the
                        // same page is asked for next time.
                        RefreshLayoutUtils.requestError(refreshLayout,loading,adapter);
                    }
                });

    }



    /**
     * Both the arrow image and its surrounding layout toggle the tag area. The arrow icon is
     * swapped to point the other way each time.
     */
    @OnClick({R.id.arrow_layout,R.id.login_arrow})
    void arrow(View view) {
        if(arrow){
            loginArrow.setBackground(baseActivity.getResources().getDrawable(R.mipmap.icon_arrow_up));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mFlowLayout.setLayoutParams(params);
        }else {
            loginArrow.setBackground(baseActivity.getResources().getDrawable(R.mipmap.icon_arrow_down));
            // `ConvertUtils.dp2px(30)` converts 30dp to pixels for the current screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(30));
            mFlowLayout.setLayoutParams(params);
        }
        arrow=!arrow;
    }


    /**
     * Builds the six filter tags. Each holds a selected flag, the key sent as the filter and a
     * display label. Only the first starts selected, so `getSelect` has a tag on the first
     * request.
     */
    private void setHotVals() {
        tagList = new ArrayList<HotValsBean>();
        tagList.add(new HotValsBean(true,"0","全部"));
        tagList.add(new HotValsBean(false,"5","最新"));
        tagList.add(new HotValsBean(false,"4","有图"));
        tagList.add(new HotValsBean(false,"1","好评"));
        tagList.add(new HotValsBean(false,"2","中评"));
        tagList.add(new HotValsBean(false,"3","差评"));

    }



    public void setFlowlayoutAdapter() {

        // Each tag view is inflated fresh. The selected tag gets the pressed text and border
        // colours, and the others get the normal ones.
        tagAdapter=new TagAdapter<HotValsBean>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, HotValsBean hotVals) {
                RTextView tv = (RTextView) LayoutInflater.from(baseActivity)
                        .inflate(R.layout.item_shop_comment_tag,
                                mFlowLayout, false);
                tv.setText(hotVals.getVaule());
                RTextViewHelper tv_helper = tv.getHelper();
                if (hotVals.isSelect()) {
                    tv.setTextColor(ResUtils.getColor(R.color.comment_tag_pessed));
                    tv_helper.setBorderColorNormal(ResUtils.getColor(R.color.comment_tag_pessed));
                }else {
                    tv.setTextColor(ResUtils.getColor(R.color.com_txt_color));
                    tv_helper.setBorderColorNormal(ResUtils.getColor(R.color.comment_tag_normal));
                }
                return tv;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping the already selected tag does nothing. Otherwise every tag is cleared
                // before one is set, so exactly one stays selected.
                if (!tagList.get(position).isSelect()) {
                    setClearSelect();
                    tagList.get(position).setSelect(true);
                    tagAdapter.notifyDataChanged();

                    // A new filter starts from page 1 as a refresh with the dialog shown, so the
                    // old filter's rows are cleared.
                    pageNum = 1;
                    getRefreshData(true, true);
                }

                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    private void setClearSelect() {

        for (HotValsBean tl : tagList) {
            tl.setSelect(false);
        }
    }

    /**
     * Returns the first selected tag, or null if none is selected.
     */
    private HotValsBean getSelect() {
        for (HotValsBean tl : tagList) {
            if (tl.isSelect()) {
                return tl;
            }
        }
        return null;
    }



    @Override
    protected int setContentViewId() {
        return R.layout.activity_shop_comment_list;
    }


}
