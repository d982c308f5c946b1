/*
 * Lists the user's resale goods of one type and lets each row be deleted, put on shelf or taken
 * off shelf. newInstance stores the type in the arguments, and initView reads it and builds the
 * adapter and the RefreshUtls helper. lazyLoad then starts the first refresh. getRefreshData fills
 * the shared data list from the list API. delete and resale call their APIs behind the host
 * activity's loading dialog and, on success, drop the row from data.
 */
package com.net.jiubao.owner.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.ComDialog;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.utils.refreshlayout.RefreshUtls;
import com.net.jiubao.owner.adapter.ResaleAdapter;
import com.net.jiubao.shop.bean.ResaleShopListBean;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.utils.ShopUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ResaleFragment extends BaseFragment implements BaseListener.ListRefreshListener {

    public static final String TAG = "ResaleFragment";

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Back-to-top button, handed together with the recycler to RefreshUtls.setBackToTopUtils in
     * initView.
     */
    @BindView(R.id.top)
    ImageView toTopView;




    RefreshUtls refreshUtls;
    protected ResaleAdapter adapter;
    /**
     * Rows shown by adapter. The list is built once in initReycler and then changed by refresh
     * results and by row removals after a delete or a shelf change.
     */
    protected List<ShopBean> data;

    /**
     * Resale category from the arguments, 0 when none are given. It is given to the adapter and
     * sent as text to the list API.
     */
    int type = 0;

    /**
     * Reset to 1 on refresh and incremented after each successful load.
     */
    public int pageNum = 1;

    public static ResaleFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ResaleFragment fragment = new ResaleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.com_recycler_refresh;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        // initReycler runs first, so adapter and data exist before the refresh helper is built and
        // before lazyLoad can start a request.
        initReycler();
        refreshUtls = new RefreshUtls(this, refreshLayout, loading,false);
        refreshUtls.setBackToTopUtils(getActivity(),recycler,toTopView);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        onRefresh();
    }

    public void initReycler() {
        data = new ArrayList<>();
        adapter = new ResaleAdapter(data, type);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        // The id of the clicked child view chooses the action for the row at position.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.deleteBtn:
                    // Delete asks for confirmation first. Only a dialog result of 2 goes on to
                    // delete; any other result does nothing.
                    new ComDialog(getActivity(), "", "", "确定", "确定删除将该商品？", which -> {
                        switch (which) {
                            case 2:
                                delete(data.get(position), position);
                                break;
                        }
                    }).show();
                    break;
                case R.id.item:
                    ShopUtils.shopDetails(getActivity(), data.get(position).getUid());
                    break;
                // Putting an item on shelf sends "1" without a dialog, while taking it off shelf
                // sends "0" only after confirmation.
                case R.id.releaseBtn:
                    resale(data.get(position), "1", position);
                    break;
                case R.id.unReleaseBtn:
                    new ComDialog(getActivity(), "", "", "确定", "确定将该商品下架?", which -> {
                        switch (which) {
                            case 2:
                                resale(data.get(position), "0", position);
                                break;
                        }
                    }).show();
                    break;
            }
        });
    }

    /**
     * The parameter data shadows the list field, hence ResaleFragment.this.data below. The cast
     * requires the host activity to be a BaseActivity, whose loadingDialog is shown during the
     * call.
     */
    public void delete(ShopBean data, int position) {
        ApiHelper.getApi()
                .delete(data.getUid())
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(((BaseActivity) getActivity()).loadingDialog))
                .subscribe(new CommonObserver<Object>() {

                    @Override
                    protected void onSuccess(Object result) {
                        // Removes the row by the position captured at click time, then lets
                        // RefreshUtls notify the adapter with the updated list.
                        ResaleFragment.this.data.remove(position);
                        refreshUtls.notifyDataSetChanged(ResaleFragment.this.data, adapter);
                    }
                });
    }

    /**
     * Follows the same flow as delete but sends the shelf flag isResale. On success the row is
     * removed from this list.
     */
    public void resale(ShopBean data, String isResale, int position) {
        ApiHelper.getApi()
                .shelf(data.getUid(), isResale)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(((BaseActivity) getActivity()).loadingDialog))
                .subscribe(new CommonObserver<Object>() {

                    @Override
                    protected void onSuccess(Object result) {
                        ResaleFragment.this.data.remove(position);
                        refreshUtls.notifyDataSetChanged(ResaleFragment.this.data, adapter);
                    }
                });
    }

    @Override
    public void onRefresh() {
        getRefreshData(true);
    }

    @Override
    public void onLoadMore() {
        getRefreshData(false);
    }

    /**
     * Loads the list for type. On success the content, or an empty list when there is none, goes
     * to RefreshUtls with the refresh flag and the page's last flag. On failure
     * RefreshUtls.refreshError receives the same refresh flag.
     */
    protected void getRefreshData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }

        ApiHelper.getApi()
                .list(type + "")
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ResaleShopListBean>() {
                    @Override
                    protected void onSuccess(ResaleShopListBean result) {
                        List<ShopBean> dataResult = new ArrayList<>();
                        if (ObjectUtils.isNotEmpty(result) && ObjectUtils.isNotEmpty(result.getPage().getContent()))
                            dataResult.addAll(result.getPage().getContent());
                        refreshUtls.refresh(isRefresh, data, dataResult, result.getPage().isLast());
                        adapter.notifyDataSetChanged();
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        refreshUtls.refreshError(isRefresh);
                    }
                });
    }
}
