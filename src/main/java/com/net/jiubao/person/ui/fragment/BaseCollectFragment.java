/*
 * Abstract base for list screens hosted in CollectActivity: a swipe-menu recycler with
 * pull-to-refresh, a loading layout and a back-to-top button. onCreateView inflates the layout,
 * binds the views, reads the user info, then calls the subclass's initView and attaches the scroll
 * helper. Subclasses supply the adapter, the menu click listener, the data list and the paged
 * fetch. initReycler and refreshListener wire those in, and they must be called after binding, for
 * example from initView. The scroll callbacks show or hide the top button.
 */
package com.net.jiubao.person.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.RecycleViewScrollHelper;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.loading.RefreshLayoutUtils;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.person.ui.acitivity.CollectActivity;
import com.net.jiubao.shop.utils.ShopUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public abstract class BaseCollectFragment extends BaseFragment implements RecycleViewScrollHelper.OnScrollPositionChangedListener {
    public static final String TAG = "BaseCollectFragment";

    @BindView(R.id.recycler)
    SwipeMenuRecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.loading)
    LoadingLayout loading;
    protected UserInfoBean userInfoBean;
    /**
     * Page counter for subclasses' paging requests; nothing in this class changes it.
     */
    public int pageNum = 1;

    RecycleViewScrollHelper mScrollHelper = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_shop_collect, container, false);
        // Binding must come before initView and initScrollHelper, because both use the bound
        // fields.
        ButterKnife.bind(this, view);
        // The field is only assigned here, so it holds the user info as it was when the view was
        // created.
        userInfoBean = UserUtils.getUserInfo();
        initView();
        initScrollHelper();
        return view;
    }

    /**
     * 刷新加载
     */
    public void refreshListener() {
        // RefreshLayoutUtils turns refresh and load-more gestures into refreshType calls, which go
        // straight to the subclass's getRefreshData. This class never calls refreshListener
        // itself, so a subclass has to.
        RefreshLayoutUtils.refreshListener(refreshLayout, loading, new ComListener.RefreshLayoutUtils() {
            @Override
            public void refreshType(boolean isRefresh, boolean isFirst) {
                getRefreshData(isRefresh, isFirst);
            }
        });
    }

    protected abstract void initView();

    protected abstract BaseQuickAdapter getAdapter();

    protected abstract SwipeMenuItemClickListener getMenuItemClickListener();

    protected abstract List<?> getData();

    protected abstract void getRefreshData(boolean isRefresh, boolean isFirst);

    protected abstract String getType();


    /**
     * The menu creator and click listener are set before the adapter is attached. The loading
     * state stays on screen until the subclass shows its data.
     */
    public void initReycler() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setSwipeMenuCreator(swipeMenuCreator);
        recycler.setSwipeMenuItemClickListener(getMenuItemClickListener());
        recycler.setAdapter(getAdapter());
        loading.showLoading();
    }

    /**
     * Every row gets the same two right-side items, share then delete, so they are menu positions
     * 0 and 1 in the subclass's listener. The row position argument is not used.
     */
    protected SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // One dimension resource sets the width of both items.
            int width = getResources().getDimensionPixelSize(R.dimen.swipe_menu_item_delete_width);
            // MATCH_PARENT 自适应高度，保持和Item一样高
            //右侧由左至右Item：分享，删除
            SwipeMenuItem share = new SwipeMenuItem(getActivity()).setBackgroundColor(getActivity().getResources().getColor(R.color.swipe_menu_item_share_color))
                    .setText("分享")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            SwipeMenuItem delete = new SwipeMenuItem(getActivity()).setBackgroundColor(getActivity().getResources().getColor(R.color.swipe_menu_item_delete_color))
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // The order of the add calls sets the left-to-right order in the menu.
            rightMenu.addMenuItem(share);
            rightMenu.addMenuItem(delete);
        }
    };


    /**
     * Top and bottom are detected independently and only when the items fill the recycler, with a
     * tolerance of 100 at each end.
     */
    private void initScrollHelper() {
        mScrollHelper = new RecycleViewScrollHelper(this);
        mScrollHelper.setCheckScrollToTopBottomTogether(false);
        mScrollHelper.setCheckScrollToTopFirstBottomAfter(false);

        mScrollHelper.setCheckIfItemViewFullRecycleViewForBottom(true);
        mScrollHelper.setCheckIfItemViewFullRecycleViewForTop(true);
        mScrollHelper.setTopOffsetFaultTolerance(100);
        mScrollHelper.setBottomFaultTolerance(100);

        // Attached only after every check is configured.
        mScrollHelper.attachToRecycleView(recycler);

    }


    @OnClick(R.id.top)
    void top(View view) {
        recycler.smoothScrollToPosition(0);
        // Hidden at once rather than waiting for onScrollToTop during the smooth scroll.
        top.setVisibility(View.GONE);

    }

    @Override
    public void onScrollToTop() {
        top.setVisibility(View.GONE);
    }

    @Override
    public void onScrollToBottom() {
        // The button appears only at the bottom of a list longer than 16 items: 17 items show it,
        // 16 leave it hidden.
        if (getData() != null && getData().size() > 16) {
            top.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrollToUnknown(boolean isVerticalScroll, boolean isHorizontalScroll) {

    }


    /**
     * The position argument is ignored; only the shop id goes to ShopUtils.store.
     */
    protected void store(int position, String shopId) {
        ShopUtils.store(getActivity(), shopId);
    }

    /**
     * The cast throws ClassCastException when the host is not a CollectActivity, and it returns
     * null while the fragment is detached.
     */
    protected CollectActivity getSupper() {
        return (CollectActivity) getActivity();
    }

}
