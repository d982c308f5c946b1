/*
 * Shows a paged list of invite records for one type, with a title and an accumulated-earnings
 * total above it. newInstance stores the type in the arguments, and initView reads it back, builds
 * the RefreshUtls helper and the list, then sets the total to zero. Refresh and load-more both go
 * through getRefreshData, which asks the API for the page held in pageNum and hands the response
 * to RefreshUtls together with the shared data list the adapter renders. setTotal_price replaces
 * the total text whenever it is called.
 */
package com.net.jiubao.owner.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.loading.RefreshLayoutUtils;
import com.net.jiubao.base.utils.refreshlayout.RefreshUtls;
import com.net.jiubao.owner.adapter.InviteManageAdapter;
import com.net.jiubao.owner.bean.MyinviteListBean;
import com.net.jiubao.owner.ui.activity.InviteDetailsActivity;
import com.net.jiubao.owner.ui.activity.PromotionRewardActivity;
import com.net.jiubao.owner.ui.activity.SalesRewardActivity;
import com.net.jiubao.shop.utils.RecyclerViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class InviteManageFragment extends BaseFragment implements BaseListener.ListRefreshListener, View.OnClickListener {
    public static final String TAG = "InviteManageFragment";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.total_price)
    TextView total_price;

    /**
     * Backing list shared with the adapter. It is created once in initReycler and passed to
     * RefreshUtls.refresh on every successful response, so the adapter must keep seeing this same
     * instance.
     */
    List<MyinviteListBean.PageBean.ContentBean> data;
    /**
     * Invite category from the arguments, 0 when none are given. 0 picks the first title and any
     * other value the second, and the value is sent as is to the API and to the details screen.
     */
    int type = 0;

    InviteManageAdapter adapter;
    RefreshUtls refreshUtls;
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a successful
     * response, so a failed load-more asks for the same page again.
     */
    private int pageNum = 1;

    /**
     * The type travels in the argument bundle rather than through a constructor, so it is still
     * there when the system recreates the fragment.
     */
    public static InviteManageFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        InviteManageFragment fragment = new InviteManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_manage;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        // Passes this fragment, which implements ListRefreshListener, to the helper along with the
        // refresh and loading views.
        refreshUtls = new RefreshUtls(this, refreshLayout, loading, true);
        initReycler();
        total_price.setText("0元");
    }

    public void initReycler() {
        data = new ArrayList<>();
        adapter = new InviteManageAdapter(data);
        RecyclerViewUtils.recyclerLinearLayout(getActivity(), recycler);
        recycler.setAdapter(adapter);
        // Any child click in a row opens the details screen for the buyer uid of the row at
        // position, passed as "id", together with the current type.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), InviteDetailsActivity.class);
            intent.putExtra("id", data.get(position).getBuyerUid());
            intent.putExtra("type", type);
            ActivityUtils.startActivity(intent);
        });
        // Type 0 gets the first title; every other type shares the second one.
        if (type == 0) {
            title_txt.setText("邀请店主累计收益");
        } else {
            title_txt.setText("锁定专属粉丝累计收益");
        }
    }


    @Override
    public void onRefresh() {
        getRefreshData(true, false);
    }

    @Override
    public void onLoadMore() {
        getRefreshData(false, false);
    }

    /**
     * Loads one page. For example, onRefresh sets pageNum to 1 and requests page 1; on success
     * pageNum becomes 2, so the next onLoadMore requests page 2.
     */
    protected void getRefreshData(boolean isRefresh, boolean loading) {
        if (isRefresh) {
            pageNum = 1;
        }

        ApiHelper.getApi()
                .myinvite(pageNum, type + "", "0")
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<MyinviteListBean>() {
                    @Override
                    protected void onSuccess(MyinviteListBean result) {
                        // Copies the page content into a fresh list, which stays empty when the
                        // result or its content is empty. It then passes isRefresh, the shared
                        // list, this page and the page's last flag to RefreshUtls, and redraws the
                        // adapter from data.
                        List<MyinviteListBean.PageBean.ContentBean> dataResult = new ArrayList<>();
                        if (ObjectUtils.isNotEmpty(result) && ObjectUtils.isNotEmpty(result) && ObjectUtils.isNotEmpty(result.getPage().getContent()))
                            dataResult.addAll(result.getPage().getContent());
                        refreshUtls.refresh(isRefresh, data, dataResult, result.getPage().isLast());
                        adapter.notifyDataSetChanged();
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // The field is reached through InviteManageFragment.this because the
                        // boolean parameter loading shadows it inside this method.
                        RefreshLayoutUtils.requestError(refreshLayout, InviteManageFragment.this.loading, adapter);
                    }
                });
    }

    /**
     * Appends the 元 unit to the given amount, so "12.5" shows as "12.5元". The check skips the
     * update while the view field is null, for example after unbind has cleared it.
     */
    public void setTotal_price(String total_price1) {
        if (ObjectUtils.isNotEmpty(total_price))
            total_price.setText(total_price1 + "元");
    }

    @Override
    public void onClick(View view) {
        // Opens the matching reward screen for the two reward layouts and ignores every other id.
        switch (view.getId()) {
            case R.id.sales_reward_layout:
                ActivityUtils.startActivity(SalesRewardActivity.class);
                break;
            case R.id.promotion_reward_layout:
                ActivityUtils.startActivity(PromotionRewardActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
