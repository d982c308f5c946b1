/*
 * Shows a paged list of stores for one home tab, with an optional banner image in a header above
 * the list. newInstance stores the tab entity in the arguments, onCreateView reads it back, and
 * initView builds the header, the adapter and a RefreshUtls that drives pull-to-refresh and
 * load-more. Both paths end in getRefreshData, which requests page pageNum and hands the results
 * to RefreshUtls to replace or extend data. pageNum is state shared across requests: it is reset
 * to 1 on refresh and raised by one after each successful response.
 */
package com.net.jiubao.home.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.ui.fragment.RecycleScrollHelperFragment;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ListUtils;
import com.net.jiubao.base.utils.refreshlayout.RefreshUtls;
import com.net.jiubao.home.bean.HomeExcellentStoreBean;
import com.net.jiubao.home.bean.HomeTabEntity;
import com.net.jiubao.main.ui.activity.BaseApplication;
import com.net.jiubao.person.adaper.StoreAdapter;
import com.net.jiubao.person.ui.fragment.CollectCommodityFragment;
import com.net.jiubao.shop.bean.StoreBean;
import com.net.jiubao.shop.utils.ShopUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 优质商家Fragment
 */
public class HomeExcellentStoreFragment extends RecycleScrollHelperFragment implements BaseListener.ListRefreshListener {

    public static final String TAG = CollectCommodityFragment.class.getSimpleName();

    /**
     * Number of the next page to request, starting at 1.
     */
    private int pageNum = 1;
    StoreAdapter adapter;
    ImageView banner;

    private HomeTabEntity tabEntity;

    View headerLayout;
    /**
     * Shared with the adapter: RefreshUtls.refresh changes this list in place, and
     * notifyDataSetChanged then redraws it.
     */
    List<StoreBean> data;

    RefreshUtls refreshUtls;

    /**
     * The tab entity is put in the arguments as a Serializable under the key "bean", the same key
     * onCreateView reads back.
     */
    public static HomeExcellentStoreFragment newInstance(HomeTabEntity tabEntity) {
        Bundle args = new Bundle();
        args.putSerializable("bean", tabEntity);
        HomeExcellentStoreFragment fragment = new HomeExcellentStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // If there are no arguments, tabEntity stays null, and getRefreshData needs it non-null to
        // build the request.
        if (getArguments() != null) {
            tabEntity = (HomeTabEntity) getArguments().getSerializable("bean");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        // The header must exist before initReycler, which adds headerLayout to the adapter.
        initHeaderLayout();
        initReycler();
        // RefreshUtls receives this fragment as its list refresh listener, together with the
        // refresh layout and the loading view it controls.
        refreshUtls = new RefreshUtls(this, refreshLayout, loading, true);
        refreshUtls.setBackToTopUtils(getActivity(), recycler, toTopView);
    }

    @Override
    public void onRefresh() {
        getRefreshData(true);
    }

    @Override
    public void onLoadMore() {
        getRefreshData(false);
    }

    public void initReycler() {
        data = new ArrayList<>();
        // The loading state stays on screen until a successful refresh shows content.
        loading.showLoading();
        adapter = new StoreAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        adapter.addHeaderView(headerLayout);
        // The position i is used directly as an index into data to find the store to open.
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            ShopUtils.shopDetails(getActivity(), data.get(i).getUid());
        });
    }

    /**
     * 数据
     */
    protected void getRefreshData(boolean isRefresh) {
        // Example: a refresh sets pageNum to 1, and that page's success raises it to 2, so the
        // next load-more asks for page 2.
        if (isRefresh) {
            pageNum = 1;
        }
        // The tab type is turned into a string by appending an empty string.
        ApiHelper.getApi().getuserdefineshop(pageNum, tabEntity.getTabId(), tabEntity.getTabType() + "")
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<HomeExcellentStoreBean>() {
                    @Override
                    protected void onSuccess(HomeExcellentStoreBean bean) {
                        // Only a refresh updates the banner. Load-more responses leave it as it
                        // was.
                        if (isRefresh) {
                            if (ObjectUtils.isNotEmpty(bean)) {
                                if (ObjectUtils.isNotEmpty(bean.getArchivePath())) {
                                    // A null activity means the fragment is no longer attached, so
                                    // the banner is hidden instead of loaded.
                                    if (getActivity() != null) {
                                        GlideUtils.homeBanner(BaseApplication.mContext, bean.getArchivePath(), banner);
                                        banner.setVisibility(View.VISIBLE);
                                        loading.showContent();
                                    } else {
                                        banner.setVisibility(View.GONE);
                                    }
                                } else {
                                    banner.setVisibility(View.GONE);
                                }
                            } else {
                                banner.setVisibility(View.GONE);
                            }
                        }
                        List<StoreBean> list = new ArrayList<>();
                        // Each level of the response is checked, so a missing bean, page or
                        // content leaves list empty rather than throwing.
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getList()) && ListUtils.isNotEmpty(bean.getList().getContent())) {
                            list.addAll(bean.getList().getContent());
                        }
                        // When the bean or its page is missing, the last flag is passed as true,
                        // so RefreshUtls treats the list as complete.
                        refreshUtls.refresh(isRefresh, data, list, ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getList()) ? bean.getList().isLast() : true);
                        adapter.notifyDataSetChanged();
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // pageNum is not raised on error, so the next load-more asks again for the
                        // same page.
                        refreshUtls.refreshError(isRefresh);
                    }
                });
    }

    public void initHeaderLayout() {
        // The header is inflated with no parent because the adapter attaches it. The banner is
        // looked up inside this header, not inside the fragment layout.
        headerLayout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_store_header, null);
        banner = headerLayout.findViewById(R.id.banner);
    }

    /**
     * This tab callback and the three that follow are empty for this tab.
     */
    @Override
    public void refreshTab(Object o, Object o2) {
    }

    @Override
    public void doTabClick(Object o, Object o2) {
    }

    @Override
    public void doTabResume(Object o, Object o2) {
    }

    @Override
    public void doTabPause(Object o, Object o2) {
    }
}
