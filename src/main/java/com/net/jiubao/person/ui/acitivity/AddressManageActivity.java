/*
 * Lists the user's shipping addresses and lets them add, edit, delete or toggle the default one.
 * data is the single list shared with AddressAdapter. getData refills it in place from the server
 * on first open, on pull-to-refresh, on retry and on any ADDRESS_REFRESH event, and loadingLayout
 * switches between its empty and content states to match the result. Deleting an address or
 * changing the default calls the server and then triggers autoRefresh instead of editing data
 * locally, so the list always reflects the last fetch. The event bus registration made in
 * initViews is removed in onDestroy.
 */
package com.net.jiubao.person.ui.acitivity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.BottomDialog;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.person.adaper.AddressAdapter;
import com.net.jiubao.person.bean.AddressBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能简介:地址管理
 */
public class AddressManageActivity extends BaseActionBarActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.loading)
    LoadingLayout loadingLayout;

    private AddressAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so it must be cleared and refilled rather
     * than replaced, and each change needs notifyDataSetChanged.
     */
    List<AddressBean> data;

    @Override
    public void initViews() {
        setToolbarTitleTv("收货地址");
        // initReycler must run first, because it creates data and the adapter that the fetch
        // started by refreshListener writes into.
        initReycler();
        refreshListener();
        EventBusUtils.register(this);
    }

    public void initReycler() {
        data = new ArrayList<>();
        // Shows the loading state until the first getData result chooses between content and
        // empty.
        loadingLayout.showLoading();
        adapter = new AddressAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes data directly, so it only holds for the list the adapter is
                // currently showing.
                switch (view.getId()) {
                    case R.id.edit:
                        edit(position);
                        break;
                    case R.id.delete:
                        romove(position);
                        break;
                    case R.id.set_default_address_layout:
                        setDefaultAddress(position);
                        break;
                }
            }
        });
    }

    public void refreshListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        // Addresses arrive in a single request, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        getData();
    }

    /**
     * Replaces the list with the server's result. A null or empty list shows the empty view, a
     * non-empty one shows content, and a failed request also ends on the empty view; every path
     * calls finishRefresh so the pull spinner stops.
     */
    public void getData() {
        ApiHelper.getApi().getAddressInfo()
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<AddressBean>>() {
                    @Override
                    protected void onSuccess(List<AddressBean> list) {
                        // Cleared before the size check, so an empty reply also empties what the
                        // adapter shows.
                        data.clear();
                        if (list == null || list.size() <= 0) {
                            adapter.notifyDataSetChanged();
                            loadingLayout.showEmpty();
                            refreshLayout.finishRefresh();
                            return;
                        }
                        if (list != null && list.size() > 0) {
                            data.addAll(list);
                            loadingLayout.showContent();
                        }
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        loadingLayout.showEmpty();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @OnClick(R.id.add)
    public void addAddress() {
        // At most 10 addresses: with 10 already loaded, the form is not opened and a toast
        // explains the limit.
        if (data.size() >= 10) {
            MyToast.info("新增地址最多10个");
            return;
        }
        ActivityUtils.startActivity(UpdateAddressActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams event) {
        switch (event.getTag()) {
            case ADDRESS_REFRESH:
                getData();
                break;
        }
    }

    /**
     * Sends the address's uId, and the reply text s is appended to a "cancel" or "set" prefix
     * chosen from ifCheck. That check still reads the item as it was before the toggle, because
     * autoRefresh only starts getData, and data is replaced only when that response arrives.
     */
    private void setDefaultAddress(final int position) {
        RxHttpUtils.createApi(ApiService.class)
                .setDefault(data.get(position).getuId())
                .map(new JsonResultFilter<String>())
                .compose(Transformer.<String>switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {

                        refreshLayout.autoRefresh();
                        if (data.get(position).getIfCheck() == 1) {
                            MyToast.success("取消" + s);
                        } else {
                            MyToast.success("设置" + s);
                        }
                    }
                });
    }

    /**
     * Opens the same form used for adding, in edit mode, with the chosen AddressBean as the
     * "address" extra.
     */
    private void edit(int position) {
        Intent intent = new Intent(baseActivity, UpdateAddressActivity.class);
        intent.putExtra("isEdit", true);
        intent.putExtra("address", data.get(position));
        ActivityUtils.startActivity(intent);
    }

    /**
     * Asks for confirmation in a dialog that only its buttons can close. Delete starts the request
     * and dismisses the dialog at once; the list refreshes only after the server reports success.
     */
    private void romove(final int position) {
        final BottomDialog bottomDialog = new BottomDialog(baseActivity);
        bottomDialog.setCancelable(false);
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.setOnDialogClickListener(new BottomDialog.OnDialogClickListener() {
            @Override
            public void onDelete() {
                RxHttpUtils.createApi(ApiService.class)
                        .deleteAddressInfo(data.get(position).getuId())
                        .map(new JsonResultFilter<String>())
                        .compose(Transformer.<String>switchSchedulers(loadingDialog))
                        .subscribe(new CommonObserver<String>() {
                            @Override
                            protected void onSuccess(String s) {
                                MyToast.success("删除" + s);
                                refreshLayout.autoRefresh();
                            }
                        });
                bottomDialog.dismiss();
            }

            @Override
            public void onCancel() {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews so that events no longer reach a finished
        // screen.
        EventBusUtils.unregister(this);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_person_address_manage;
    }

}
