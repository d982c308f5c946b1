/*
 * Shows a shop's comment list in a RecyclerView, with a header of filter tags above it and a
 * loading layout for its loading, empty and error states. initView builds the tags, the header and
 * the list, then asks for page 1. Each response rewrites the tag count labels, replaces or appends
 * rows, and picks which view is shown. Picking a tag, the retry button and a shop-change event
 * each restart from page 1, while scrolling to the end asks for pageNum with the selected tag's
 * key. The first successful response selects the first tag again, which loads page 1 a second
 * time.
 */
package com.net.jiubao.shop.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.interfaces.ILoadingView;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.loading.LoadingDialog;
import com.net.jiubao.base.ui.view.loading.LoadingUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.shop.adapter.ShopCommentListAdapter;
import com.net.jiubao.shop.bean.CommentInfoBean;
import com.net.jiubao.shop.bean.HotValsBean;
import com.net.jiubao.shop.bean.ShopCommentLIstBean;
import com.net.jiubao.shop.utils.ComRecycleViewDivider;
import com.net.jiubao.shop.utils.RecyclerViewUtils;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 *
 *  商铺内商品列表评论
 */
public class StoreCommentFragment extends BaseFragment {

    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView recycler;
    /**
     * Page number sent with the next request; a refresh sets it back to 1 before sending.
     */
    public int pageNum = 1;
    ShopCommentListAdapter adapter;
    /**
     * Rows handed to the adapter; a refresh clears it, each response appends its page, and
     * notifyDataSetChanged follows.
     */
    List<CommentInfoBean.CommentListBean> data;
    TagFlowLayout mFlowLayout;
    View headerView;
    ImageView loginArrow;
    public ILoadingView loadingDialog;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Filter tags in display order; each response rewrites the labels at indexes 2 to 5 with
     * counts, so the order set in setHotVals matters.
     */
    List<HotValsBean> tagList;
    TagAdapter tagAdapter;
    /**
     * Picks which of the two heights arrow() applies next; each click flips it.
     */
    boolean arrow = true;
    /**
     * Set in initView and cleared after the first successful response, which then starts one extra
     * reload through tagClick(0).
     */
    boolean tagListFrist = true;
    public static final String TAG = "StoreCommentFragment";

    protected String shopUid;

    /**
     * Stores the shop id under the "shopUid" key, which initView reads back.
     */
    public static StoreCommentFragment newInstance(String shopUid) {
        Bundle bundle = new Bundle();
        bundle.putString("shopUid", shopUid);
        StoreCommentFragment fragment = new StoreCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_comment_list;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        // Without arguments shopUid stays null, and getRefreshData does nothing until an event
        // supplies an id.
        if (bundle != null) {
            shopUid = bundle.getString("shopUid");
        }
        ButterKnife.bind(this, view);
        EventBusUtils.register(this);
        tagListFrist = true;
        // Order matters: the header must exist before the tag adapter is attached to its flow
        // layout, and the tags must exist before the first request, because getRefreshData reads
        // the selected tag's key.
        initKProgressHUD();
        initReyclerHeaderView();
        setHotVals();
        setFlowlayoutAdapter();
        initReycler();
    }


    public void initReycler(){
        data = new ArrayList<>();
        loading.showLoading();
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry fetches only while the network is connected; otherwise the error view
                // stays.
                if (NetworkUtils.isConnected()) {
                    getRefreshData(true);
                } else {
                    loading.showError();
                    loading.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                }
            }
        });
        adapter = new ShopCommentListAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new ComRecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL));
        recycler.setAdapter(adapter);
        adapter.removeAllHeaderView();
        // The tag header becomes the list's first item, so it scrolls with the comments.
        adapter.addHeaderView(headerView);
        // Loading more asks for the page in pageNum and keeps the rows already loaded.
        RecyclerViewUtils.stickyNavLayoutRecyclerLoadMore(recycler, new ComListener.SuccessListener() {
            @Override
            public void success(Object object) {
                getRefreshData(false);
            }
        });
        getRefreshData(true);
    }

    public void initReyclerHeaderView(){
        headerView =  View.inflate(getActivity(),R.layout.fragment_store_comment_hot_vals,null);
        mFlowLayout = headerView.findViewById(R.id.flowlayout);
        loginArrow = headerView.findViewById(R.id.login_arrow);
        headerView.findViewById(R.id.arrow_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrow(v);
            }
        });
        loginArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrow(v);
            }
        });
    }

    /**
     * With isrefresh true it starts again at page 1 and replaces the rows; with false it appends
     * the page in pageNum. It returns at once while shopUid is null or empty. The filter key comes
     * from the selected tag.
     */
    protected void getRefreshData(boolean isrefresh) {
        if (TextUtils.isEmpty(shopUid)) {
            return;
        }
        if (isrefresh) {
            pageNum = 1;
        }
        ApiHelper.getApi()
                .getwarecommentlist(pageNum,shopUid, getSelect().getKey())
                .map(new JsonResultFilter<ShopCommentLIstBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ShopCommentLIstBean>() {
                    @Override
                    protected void onSuccess(ShopCommentLIstBean baseData) {
                        try {
                            // Sum of the four counts, used only to choose between the content and
                            // empty views when a refresh brings no rows. Example: counts 0, 3, 1
                            // and 0 give 4, so an empty page under one filter still shows the list
                            // and its tags.
                            int total =0;
                            if (baseData!=null&&baseData.getGoodsCountsList()!=null){
                                total = baseData.getGoodsCountsList().getIsImage()+
                                        baseData.getGoodsCountsList().getGood()+
                                        baseData.getGoodsCountsList().getMedium()+
                                        baseData.getGoodsCountsList().getBad();
                                // Labels such as 有图(2) replace the plain names of tags 2 to 5;
                                // tags 0 and 1 keep their fixed labels.
                                tagList.get(2).setVaule("有图("+baseData.getGoodsCountsList().getIsImage()+")");
                                tagList.get(3).setVaule("好评("+baseData.getGoodsCountsList().getGood()+")");
                                tagList.get(4).setVaule("中评("+baseData.getGoodsCountsList().getMedium()+")");
                                tagList.get(5).setVaule("差评("+baseData.getGoodsCountsList().getBad()+")");
                                tagAdapter.notifyDataChanged();
                            }

                            if (isrefresh) {
                                data.clear();
                            }
                            List<CommentInfoBean.CommentListBean> list = new ArrayList<>();
                            if (baseData != null && baseData.getPage().getContent() != null && baseData.getPage().getContent().size() > 0) {
                                list.addAll(baseData.getPage().getContent());
                                data.addAll(baseData.getPage().getContent());
                            }
                            try {
                                // Only a refresh changes which view is visible; a load-more
                                // response leaves the current state as it is.
                                if (isrefresh) {
                                    if (list.size() > 0) {
                                        loading.showContent();
                                        loading.setVisibility(View.GONE);
                                        recycler.setVisibility(View.VISIBLE);
                                    }else{
                                        // No rows under this filter, but the shop has comments, so
                                        // the header stays in view for picking another tag.
                                        if (total>0){
                                            loading.showContent();
                                            loading.setVisibility(View.GONE);
                                            recycler.setVisibility(View.VISIBLE);
                                        }else {
                                            loading.setVisibility(View.VISIBLE);
                                            LoadingUtils.showEmpty(loading);
                                            recycler.setVisibility(View.GONE);
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LoadingUtils.servseError(loading);
                            } finally {
                                adapter.notifyDataSetChanged();
                                // The return inside finally ends onSuccess here, so pageNum is not
                                // advanced; tagClick(0) selects the first tag again and asks for
                                // page 1.
                                if (tagListFrist) {
                                    tagClick(0);
                                    tagListFrist = false;
                                    return;
                                }
                            }
                            // Advanced after every handled response, including an empty one, except
                            // the first, whose reload advances it instead; a refresh leaves it at 2.
                            pageNum++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        // Any failure, a load-more one too, hides the list and shows the error
                        // view, whose retry listener reloads from page 1.
                        LoadingUtils.servseError(loading);
                        loading.setVisibility(View.VISIBLE);
                        loading.showError();
                        recycler.setVisibility(View.GONE);
                    }
                });
    }


    private void initKProgressHUD() {
        loadingDialog = new LoadingDialog(getActivity());
    }

    /**
     * 商品标签
     **/
    private void setHotVals() {
        // Six tags with only the first selected, so the first request has a key; a tag's key is
        // the filter value that getRefreshData sends.
        tagList = new ArrayList<>();
        tagList.add(new HotValsBean(true, "0", "全部"));
        tagList.add(new HotValsBean(false, "5", "最新"));
        tagList.add(new HotValsBean(false, "4", "有图"));
        tagList.add(new HotValsBean(false, "1", "好评"));
        tagList.add(new HotValsBean(false, "2", "中评"));
        tagList.add(new HotValsBean(false, "3", "差评"));
    }

    public void setFlowlayoutAdapter() {
        // Each tag view is inflated again and colored by its selected flag; notifyDataChanged
        // rebuilds them after a selection or label change.
        tagAdapter = new TagAdapter<HotValsBean>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, HotValsBean hotVals) {
                RTextView tv = (RTextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_shop_comment_tag, mFlowLayout, false);
                tv.setText(hotVals.getVaule());
                RTextViewHelper helper = tv.getHelper();
                if (hotVals.isSelect()) {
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
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A click on the tag that is already selected starts no reload; returning true
                // marks the click as handled.
                if (!tagList.get(position).isSelect()) {
                    tagClick(position);
                }
                return true;
            }
        });
    }

    /**
     * Leaves exactly one tag selected, redraws the tags, then reloads page 1 under the new filter;
     * getRefreshData(true) also resets pageNum.
     */
    public void tagClick(int position) {
        setClearSelect();
        tagList.get(position).setSelect(true);
        tagAdapter.notifyDataChanged();
        pageNum = 1;
        getRefreshData(true);
    }

    /**
     * 展开收起
     *
     * @param view
     */
    void arrow(View view) {
        // Switches the tag area between its full wrapped height with an up arrow and a 30dp strip
        // with a down arrow; since arrow starts true, the first click gives the full height.
        if (arrow) {
            loginArrow.setBackground(getActivity().getResources().getDrawable(R.mipmap.icon_arrow_up));
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mFlowLayout.setLayoutParams(param);
        } else {
            loginArrow.setBackground(getActivity().getResources().getDrawable(R.mipmap.icon_arrow_down));
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(30));
            mFlowLayout.setLayoutParams(param);
        }
        arrow = !arrow;
    }

    /**
     * 清除所有的选中
     */
    private void setClearSelect() {
        for (HotValsBean tags : tagList) {
            tags.setSelect(false);
        }
    }

    /**
     * 获取选中的item
     **/
    private HotValsBean getSelect() {
        // Returns the first selected tag, or null when none is selected.
        for (HotValsBean tags : tagList) {
            if (tags.isSelect()) return tags;
        }
        return null;
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams params){
        // Only STROE_DETAILS_REFRESH is handled: a non-empty shop id that differs from the current
        // one replaces shopUid and reloads page 1 under the tag still selected.
        switch (params.getTag()){
            case STROE_DETAILS_REFRESH:
                String viewPagerStore =  params.getStrParam();
                if (!TextUtils.isEmpty(viewPagerStore) && !viewPagerStore.equals(shopUid)){
                    shopUid = viewPagerStore;
                    if (shopUid != null && !TextUtils.isEmpty(shopUid)){
                       getRefreshData(true);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so events stop reaching the fragment once it is
        // destroyed.
        EventBusUtils.unregister(this);
    }
}
