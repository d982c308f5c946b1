/*
 * Shows a paged list of goods commissions, optionally filtered by a type from the arguments.
 * initView binds the views, reads the type and creates the RefreshUtls helper, then the adapter.
 * onRefresh and onLoadMore both go through getRefreshData, which requests the page held in pageNum
 * and hands the response, with the shared data list, to RefreshUtls. Failures are passed to
 * RefreshLayoutUtils.requestError.
 */
package com.net.jiubao.owner.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.net.jiubao.owner.adapter.ShopCommissionAdapter;
import com.net.jiubao.owner.bean.GoodsCommission;
import com.net.jiubao.owner.ui.activity.PromotionRewardActivity;
import com.net.jiubao.owner.ui.activity.SalesRewardActivity;
import com.net.jiubao.shop.utils.RecyclerViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopCommissionFragment extends BaseFragment implements BaseListener.ListRefreshListener, View.OnClickListener {
    public static final String TAG = "ShopCommissionFragment";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;


    /**
     * Backing list shared with the adapter and handed to RefreshUtls.refresh on every successful
     * response.
     */
    List<GoodsCommission.PageBean.ContentBean> data;

    ShopCommissionAdapter adapter;
    RefreshUtls refreshUtls;
    private int pageNum = 1;
    /**
     * Commission filter from the arguments, 0 when none are given. -1 means no filter and is sent
     * as an empty string; any other value is sent as its decimal text.
     */
    private int type;



    public static ShopCommissionFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ShopCommissionFragment fragment = new ShopCommissionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.com_recycler_refresh;
    }

    @Override
    protected void initView(View view) {
        // Binds the annotated fields to view before the lines below use them.
        ButterKnife.bind(this,view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        // The helper is built before the list and receives this fragment as its
        // ListRefreshListener, a message text, a flag, and the refresh and loading views.
        refreshUtls = new RefreshUtls(this, refreshLayout, loading,"暂无商品佣金", true);
        initReycler();

    }

    public void initReycler() {
        data = new ArrayList<>();
        // The adapter shares data, so later changes to the list appear after notifyDataSetChanged.
        adapter = new ShopCommissionAdapter(data, true);
        RecyclerViewUtils.recyclerLinearLayout(getActivity(), recycler);
        recycler.setAdapter(adapter);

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
     * For example, type 2 on refresh sends ("2", 1), and type -1 sends ("", pageNum). Success
     * advances pageNum and an error leaves it unchanged, so a retry asks for the same page.
     */
    protected void getRefreshData(boolean isRefresh, boolean loading) {
        if (isRefresh) {
            pageNum = 1;
        }
        String typeStr = "";
        if(type != -1){
            typeStr = type+"";
        }

        ApiHelper.getApi()
                .goodscommission(typeStr,pageNum)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<GoodsCommission>() {
                    @Override
                    protected void onSuccess(GoodsCommission result) {
                        List<GoodsCommission.PageBean.ContentBean> dataResult = new ArrayList<>();
                        // Content is copied only when present. Otherwise an empty page reaches
                        // RefreshUtls along with the page's last flag.
                        if (ObjectUtils.isNotEmpty(result) && ObjectUtils.isNotEmpty(result) && ObjectUtils.isNotEmpty(result.getPage().getContent()))
                            dataResult.addAll(result.getPage().getContent());
                        refreshUtls.refresh(isRefresh, data, dataResult, result.getPage().isLast());
                        adapter.notifyDataSetChanged();
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // Qualified with ShopCommissionFragment.this because the boolean parameter
                        // loading shadows the field.
                        RefreshLayoutUtils.requestError(refreshLayout, ShopCommissionFragment.this.loading, adapter);
                    }
                });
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
