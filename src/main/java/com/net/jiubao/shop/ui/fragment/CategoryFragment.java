/*
 * Category tab of the main screen. It fetches a banner and the category tree, turns the tree into
 * header and item rows for a two-pane LinkageRecyclerView, and binds both panes through the two
 * inner config classes. initView registers for EventBus, draws the message badge and starts
 * refresh; pull-to-refresh and the loading view's retry call refresh again. The banner result
 * reaches the view through a Handler message. Tab callbacks and NEW_MESSAGE events keep the
 * message badge up to date.
 */
package com.net.jiubao.shop.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.linkage.LinkageRecyclerView;
import com.net.jiubao.base.library.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.net.jiubao.base.library.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.net.jiubao.base.library.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.net.jiubao.base.library.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.net.jiubao.base.library.linkage.bean.BaseGroupedItem;
import com.net.jiubao.base.library.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.net.jiubao.base.library.linkage.contract.ILinkageSecondaryAdapterConfig;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.chat.ui.activity.MsgCenterActivity;
import com.net.jiubao.home.ui.fragment.BaseMainTabsFragment;
import com.net.jiubao.main.bean.BannerBean;
import com.net.jiubao.main.ui.activity.BaseApplication;
import com.net.jiubao.main.utils.BannerUtils;
import com.net.jiubao.shop.bean.CategoryBean;
import com.net.jiubao.shop.bean.CategoryGroupedItem;
import com.net.jiubao.shop.ui.activity.CategoryDetailsActivity;
import com.net.jiubao.shop.ui.activity.SearchActivity;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryFragment extends BaseMainTabsFragment {
    public static final String TAG = CategoryFragment.class.getSimpleName();

    /**
     * Builds the fragment with an empty argument bundle; nothing here reads arguments.
     */
    public static CategoryFragment newInstance() {
        Bundle args = new Bundle();
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recycler)
    LinkageRecyclerView recycler;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.msg_badge)
    RTextView msgBadge;

    /**
     * First banner from the last banner fetch that returned items; click passes it to BannerUtils.
     * It stays null until such a fetch succeeds.
     */
    BannerBean popupBean;

    /**
     * Created in a field initializer, so the Handler uses the looper of the thread that creates
     * the fragment. Message 1 carries a BannerBean, whose image is loaded into banner before the
     * view is shown. Returning false lets Handler's own handleMessage run too, and for a plain
     * Handler that does nothing.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                final BannerBean bean = (BannerBean) msg.obj;
                GlideUtils.categoryBanner(BaseApplication.mContext, bean.getArchivePath(), banner);
                banner.setVisibility(View.VISIBLE);
            }
            return false;
        }
    });


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    /**
     * Tab click and tab resume both refresh the unread badge; pause and refreshTab do nothing.
     */
    @Override
    public void doTabClick(Object tabTag, Object tabInfo) {
        updateMessage(msgBadge);
    }

    @Override
    public void doTabResume(Object tabTag, Object tabInfo) {
        updateMessage(msgBadge);
    }

    @Override
    public void doTabPause(Object tabTag, Object tabInfo) {

    }

    @Override
    public void refreshTab(Object tabTag, Object tabInfo) {

    }


    @Override
    protected void initView(View view) {
        // This registration is paired with the unregister in onDestroy, not onDestroyView.
        EventBusUtils.register(this);
        updateMessage(msgBadge, true);
        initListener();
        refresh();
    }

    private void initListener() {
        // Retry and pull-to-refresh both rerun the full refresh: banner and categories.
        loading.setRetryListener(v -> refresh());
        refreshLayout.setOnRefreshListener(r -> refresh());
    }

    public void getBanner() {
        RxHttpUtils.createApi(ApiService.class)
                .gethomepopup("7")
                .map(new JsonResultFilter<List<BannerBean>>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<BannerBean>>() {
                    @Override
                    protected void onSuccess(List<BannerBean> data) {
                        // An empty or null list leaves the banner and the loading view unchanged.
                        // A non-empty list stores its first entry and hands it to the handler to
                        // display.
                        if (data != null && data.size() > 0) {
                            popupBean = data.get(0);
                            Message msg = handler.obtainMessage(1, popupBean);
                            msg.sendToTarget();
                            loading.showContent();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // On failure only the banner is hidden; the category request still decides
                        // the rest of the screen.
                        banner.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The two requests run independently. Either one can call loading.showContent, but only the
     * category request ends the refresh spinner.
     */
    public void refresh() {
        getBanner();
        getData();
    }

    public void getData() {
        ApiHelper.getApi()
                .getwaretype()
                .map(new JsonResultFilter<List<CategoryBean>>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<CategoryBean>>() {
                    @Override
                    protected void onSuccess(List<CategoryBean> data) {
                        // Flattens the tree: each parent adds one header row, then one row per
                        // child. For parent A with children a1 and a2, and parent B with child b1,
                        // the list is header A, a1, a2, header B, b1. Each child also carries its
                        // parent's name. Blank names fall back to a fixed label.
                        List<BaseGroupedItem> list = new ArrayList<>();
                        for (CategoryBean bean : data) {
                            list.add(new CategoryGroupedItem(true,
                                    TextUtils.isEmpty(bean.getTypename()) ? "珠宝" : bean.getTypename()));
                            for (CategoryBean.ChildrenListBean childrenListBean : bean.getChildrenList()) {
                                CategoryGroupedItem.ItemInfo info = new CategoryGroupedItem.ItemInfo(
                                        TextUtils.isEmpty(childrenListBean.getTypename()) ? "珠宝" : childrenListBean.getTypename(),
                                        TextUtils.isEmpty(bean.getTypename()) ? "珠宝" : bean.getTypename());
                                info.setImgUrl(childrenListBean.getTypeIcon());
                                info.setTypeId(childrenListBean.getUid());
                                list.add(new CategoryGroupedItem(info));
                            }
                        }
                        // Grid mode is turned on after init; the secondary config supplies the
                        // grid layout and the span count.
                        recycler.init(list, new CategoryLinkagePrimaryAdapterConfig(), new CategoryLinkageSecondaryAdapterConfig());
                        recycler.setGridMode(true);

                        loading.showContent();
                        // Both finish calls run so that a pull-to-refresh or load-more spinner
                        // stops, on success as on error.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // super.onError keeps CommonObserver's own error handling; the loading
                        // view is not switched to an error state here.
                        super.onError(e);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @OnClick({R.id.msg_layout, R.id.msg_badge, R.id.search, R.id.xb_icon, R.id.xb_text, R.id.banner})
    void click(View view) {
        // The message badge and its layout share one path that records eventA30 and opens the
        // message center. The search bar, icon and text open search. The banner passes popupBean
        // to BannerUtils.
        switch (view.getId()) {
            case R.id.msg_layout:
            case R.id.msg_badge:
                BaiduMobEventUtils.eventA30(getActivity());
                ActivityUtils.startActivity(MsgCenterActivity.class);
                break;
            case R.id.search:
            case R.id.xb_icon:
            case R.id.xb_text:
                ActivityUtils.startActivity(SearchActivity.class);
                break;
            case R.id.banner:
                BannerUtils.bannerClick(getActivity(), popupBean);
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams params) {
        // ThreadMode.MAIN delivers events on the main thread, so the badge can be updated
        // directly; other tags are ignored.
        switch (params.getTag()) {
            case NEW_MESSAGE:
                updateMessage(msgBadge);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here to match the register in initView.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Marquee repeat limits: -1 repeats without end, 0 does not repeat.
     */
    private static final int MARQUEE_REPEAT_LOOP_MODE = -1;
    private static final int MARQUEE_REPEAT_NONE_MODE = 0;

    private static final int SPAN_COUNT_FOR_GRID_MODE = 3;

    /**
     * Left-pane config: one title row per group, styled by whether that group is selected.
     */
    private class CategoryLinkagePrimaryAdapterConfig implements ILinkagePrimaryAdapterConfig {

        private Context mContext;

        @Override
        public void setContext(Context context) {
            mContext = context;
        }

        @Override
        public int getRootViewId() {
            return R.id.layout_group;
        }

        @Override
        public int getLayoutId() {
            return R.layout.linkage_default_adapter_primary;
        }

        @Override
        public int getGroupTitleViewId() {
            return R.id.tv_group;
        }

        @Override
        public void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean isSelected, String title) {
            TextView mGroupTitle = (TextView) holder.mGroupTitle;
            // Selected rows show the indicator line and theme-colour text. Other rows hide the
            // line with INVISIBLE, which keeps its space, so the row layout does not shift.
            holder.mGroupLine.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            mGroupTitle.setText(TextUtils.isEmpty(title) ? "" : title);
            mGroupTitle.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            mGroupTitle.setTextColor(ResUtils.getColor(isSelected ? R.color.theme_color : R.color.com_txt_color));
            // 需要选中的 要能循环滚动
            mGroupTitle.setEllipsize(isSelected ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
            // A TextView marquee scrolls only while the view is selected or focused, so
            // focusability follows selection. Unselected titles are cut with an ellipsis and never
            // repeat.
            mGroupTitle.setFocusable(isSelected);
            mGroupTitle.setFocusableInTouchMode(isSelected);
            mGroupTitle.setMarqueeRepeatLimit(isSelected ? MARQUEE_REPEAT_LOOP_MODE : MARQUEE_REPEAT_NONE_MODE);
        }

        /**
         * Group taps need no extra work here.
         */
        @Override
        public void onItemClick(LinkagePrimaryViewHolder holder, View view, String title) {

        }
    }

    /**
     * Right-pane config: header, item and footer rows for CategoryGroupedItem.ItemInfo, in a grid
     * of SPAN_COUNT_FOR_GRID_MODE columns.
     */
    private class CategoryLinkageSecondaryAdapterConfig implements ILinkageSecondaryAdapterConfig<CategoryGroupedItem.ItemInfo> {

        private Context mContext;

        @Override
        public void setContext(Context context) {
            mContext = context;
        }

        @Override
        public int getLinearLayoutId() {
            return R.layout.item_category_linear;
        }

        @Override
        public int getGridLayoutId() {
            return R.layout.item_category_grid;
        }

        @Override
        public int getSpanCountOfGridMode() {
            return SPAN_COUNT_FOR_GRID_MODE;
        }

        @Override
        public int getHeaderLayoutId() {
            return R.layout.linkage_default_adapter_secondary_header;
        }

        @Override
        public int getHeaderTextViewId() {
            return R.id.secondary_header;
        }

        @Override
        public int getFooterLayoutId() {
            return R.layout.linkage_default_adapter_secondary_footer;
        }

        @Override
        public void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<CategoryGroupedItem.ItemInfo> item) {
            ((TextView) holder.getView(R.id.title)).setText(TextUtils.isEmpty(item.info.getTitle()) ? "" : item.info.getTitle());
            // The stored image path is relative and is appended to a fixed host prefix.
            Glide.with(mContext).load("https://www.shop.example:8442/" + item.info.getImgUrl()).into(((ImageView) holder.getView(R.id.logo)));
            // A new listener is set on each bind, so a recycled view always opens the item it
            // currently shows; item.info goes in as the "bean" extra.
            holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CategoryDetailsActivity.class);
                    intent.putExtra("bean", item.info);
                    ActivityUtils.startActivity(intent);
                }
            });
        }

        @Override
        public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<CategoryGroupedItem.ItemInfo> item) {
            ((TextView) holder.getView(R.id.secondary_header)).setText(item.header);
        }

        @Override
        public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<CategoryGroupedItem.ItemInfo> item) {
            TextView view = (TextView) holder.getView(R.id.tv_secondary_footer);
            // Footer height is the screen height minus 245dp. For example, a 2000px screen at
            // density 3 gives 2000 − 735 = 1265px, leaving a tall blank row at the end of the
            // right pane. New RelativeLayout params replace the old ones on every bind, and the
            // text is set to spaces.
            int height = ScreenUtils.getScreenHeight() - ConvertUtils.dp2px(245);
            ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            view.setLayoutParams(lp);
            ((TextView) holder.getView(R.id.tv_secondary_footer)).setText("  ");
        }
    }
}
