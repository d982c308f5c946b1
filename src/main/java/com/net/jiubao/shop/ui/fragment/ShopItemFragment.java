/*
 * Shows one shop tab as a paged, staggered grid of items under a banner header, loaded from the
 * server for the tab's id and type. Pull-to-refresh and load-more come back from RefreshUtls
 * through onRefresh and onLoadMore. Each of these first fetches the server time through
 * CountDownUtils and gives it to the adapter, then requests page pageNum. On success the items are
 * merged into the shared data list by RefreshUtls and pageNum moves on. On a refresh the banner is
 * also loaded or hidden. initView must inflate the header before setting up the recycler, because
 * the adapter takes headerLayout as its header view.
 */
package com.net.jiubao.shop.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ListUtils;
import com.net.jiubao.base.utils.refreshlayout.RefreshUtls;
import com.net.jiubao.home.adapter.ShopAdapter;
import com.net.jiubao.home.bean.HomeShopBean;
import com.net.jiubao.home.bean.HomeTabEntity;
import com.net.jiubao.home.ui.fragment.BaseMainTabsFragment;
import com.net.jiubao.main.ui.activity.BaseApplication;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.utils.CountDownUtils;
import com.net.jiubao.shop.utils.RecyclerViewUtils;
import com.net.jiubao.shop.utils.ShopUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopItemFragment extends BaseMainTabsFragment implements BaseListener.ListRefreshListener{

    public static final String TAG = "ShopItemFragment";

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.loading)
    LoadingLayout loading;

    @BindView(R.id.top)
    ImageView toTopView;

    /**
     * Read from the arguments in initView; its tab id and tab type are sent with every page
     * request.
     */
    private HomeTabEntity tabEntity;
    /**
     * Next page to ask the server for, counting from 1. A refresh resets it to 1 and each
     * successful load adds one: refresh loads page 1 and leaves 2, and the next load-more asks for
     * page 2.
     */
    private int pageNum = 1;

    /**
     * Stores the tab under the key "bean" so that initView can read it back from getArguments,
     * including after the fragment is recreated.
     */
    public static ShopItemFragment newInstance(HomeTabEntity tabEntity) {
        Bundle args = new Bundle();
        args.putSerializable("bean",tabEntity);
        ShopItemFragment fragment = new ShopItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.com_recycler_refresh;
    }

    @Override
    protected void initView(View rootView) {
        // With no arguments, tabEntity stays null.
        if(getArguments() != null){
            tabEntity = (HomeTabEntity) getArguments().getSerializable("bean");
        }
        initHeaderLayout();
        initReycler();
        // Passing this registers the fragment as the ListRefreshListener, so RefreshUtls drives
        // onRefresh and onLoadMore.
        refreshUtls = new RefreshUtls(this,refreshLayout,loading,true);
        refreshUtls.setBackToTopUtils(getActivity(),recycler,toTopView);
    }

    @Override
    public void refreshTab(Object tag, Object Data) {

    }

    @Override
    public void doTabClick(Object tag, Object data) {

    }

    @Override
    public void doTabPause(Object tag, Object data) {

    }

    @Override
    public void doTabResume(Object tag,Object data) {

    }

    /**
     * List handed to the adapter and to refreshUtls.refresh; the item click listener indexes it by
     * adapter position.
     */
    List<ShopBean> data;
    ShopAdapter adapter;
    View headerLayout;
    ImageView banner;
    RefreshUtls refreshUtls;

    @Override
    public void onRefresh() {
        getServiceTime(true);
    }

    @Override
    public void onLoadMore() {
        getServiceTime(false);
    }

    public void initReycler(){
        data = new ArrayList<>();
        loading.showLoading();
        adapter = new ShopAdapter(data);
        recycler.setAdapter(adapter);
        RecyclerViewUtils.shopRecyclerStaggeredGridLayout(getActivity(),recycler,true);
        adapter.addHeaderView(headerLayout);
        // The clicked position is used directly as an index into data to find the uid of the item
        // whose details are opened.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> ShopUtils.shopDetails(getActivity(), data.get(position).getUid()));
    }

    /**
     * The server time is set on the adapter before the page request starts. The callback value is
     * cast to Long, so it must deliver a Long.
     */
    private void getServiceTime(boolean isRefresh) {
        CountDownUtils.getServiceTimeDatetime(s -> {
            adapter.setCurrentTime((Long) s);
            getRefreshData(isRefresh);
        });
    }

    protected void getRefreshData(boolean isRefresh){
        if (isRefresh){
            pageNum = 1;
        }
        // The tab type is sent as a string, built by concatenating it with an empty string.
        ApiHelper.getApi().getuserdefineware(pageNum, tabEntity.getTabId(), tabEntity.getTabType() + "")
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<HomeShopBean>() {
                    @Override
                    protected void onSuccess(HomeShopBean bean) {
                        // Only a refresh touches the banner; load-more leaves it as it was.
                        if (isRefresh) {
                            if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getArchivePath())) {
                                // If the fragment has no activity by the time the reply arrives,
                                // the banner is hidden and loading.showContent is not called.
                                if (getActivity()!=null){
                                GlideUtils.homeBanner(BaseApplication.mContext, bean.getArchivePath(), banner);
                                    banner.setVisibility(View.VISIBLE);
                                    loading.showContent();
                                }else {
                                    banner.setVisibility(View.GONE);
                                }
                            } else {
                                banner.setVisibility(View.GONE);
                            }
                        }

                        // Stays empty when the reply, its list or the list's content is empty, so
                        // RefreshUtls then merges nothing.
                        List<ShopBean> content = new ArrayList<>();
                        if (ObjectUtils.isNotEmpty(bean)) {
                            if (ObjectUtils.isNotEmpty(bean.getList()) && ListUtils.isNotEmpty(bean.getList().getContent())){
                                content.addAll(bean.getList().getContent());
                            }
                        }

                        // Running timers are cancelled and a new local fetch time is stamped
                        // before the list changes.
                        if(adapter!=null) adapter.cancelAllTimers();

                        adapter.setGetTime(System.currentTimeMillis());

                        // A missing reply or missing list counts as the last page, so paging stops
                        // rather than asking again.
                        boolean isLast = bean == null || bean.getList() == null || bean.getList().isLast();
                        refreshUtls.refresh(isRefresh,data,content,isLast);

                        adapter.notifyDataSetChanged();

                        // Also runs after a refresh, which reset pageNum to 1 and loaded page 1,
                        // so it leaves 2.
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);

                        // pageNum is not advanced here, so the next load-more asks for the same
                        // page again.
                        if(adapter!=null) adapter.cancelAllTimers();
                        adapter.setGetTime(System.currentTimeMillis());
                        refreshUtls.refreshError(isRefresh);
                    }
                });
    }

    public void initHeaderLayout(){
        // Inflated with no parent, so the adapter can add it as a header view.
        headerLayout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_shop_header,null);
        banner = headerLayout.findViewById(R.id.banner);
    }

}
