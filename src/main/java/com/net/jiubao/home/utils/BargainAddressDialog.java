/*
 * Shows a bottom sheet listing the user's saved addresses from the address API and passes the
 * tapped address to the caller's success listener before closing. onCreateView binds the views,
 * builds the list, registers for events and starts the first load. getData refills the `data` list
 * that backs the adapter and marks which entries show as last chosen. Pull-to-refresh, the loading
 * layout's retry button and an ADDRESS_REFRESH event each reload the list. dismiss unregisters
 * from the event bus that onCreateView registered with.
 */
package com.net.jiubao.home.utils;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.person.adaper.AddressSelectAdapter;
import com.net.jiubao.person.bean.AddressBean;
import com.net.jiubao.person.ui.acitivity.UpdateAddressActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BargainAddressDialog extends BottomBaseDialog<BargainAddressDialog> {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loadingLayout;
    private AddressSelectAdapter adapter;
    /**
     * Backing list shared with the adapter; getData clears and refills this same instance, so it
     * must not be replaced after initReycler hands it to the adapter.
     */
    List<AddressBean> data;
    /**
     * When non-null, getData falls back to marking entries whose five address fields match this
     * one.
     */
    AddressBean lastAddressBean;//砍价上次保存的地址
    Activity activity;
    /**
     * Receives the chosen AddressBean from the item click handler set up in initReycler.
     */
    ComListener.SuccessListener listener;


    public BargainAddressDialog(Activity context,ComListener.SuccessListener listener) {
        super(context);
        this.activity=context;
        this.listener=listener;

    }


    @Override
    public View onCreateView() {
        View v = View.inflate(mContext, R.layout.dialog_bargain_address, null);
        // Binding must come before initReycler and refreshListener, because both use the bound
        // views.
        ButterKnife.bind(this, v);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initReycler();
        // Registration here is what lets onEventMainThread reload the list, and dismiss undoes it.
        EventBusUtils.register(this);
        refreshListener();
        return v;
    }

    public void initReycler() {
        data = new ArrayList<>();
        // The loading state stays until getData's callback switches to content or empty.
        loadingLayout.showLoading();
        adapter = new AddressSelectAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the child view with id item select an address; position indexes
                // data, which is the adapter's own list.
                if(view.getId()==R.id.item){
                    listener.success(data.get(position));
                    dismiss();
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
            public void onClick(View view) {
                getData();
            }
        });
        // getData replaces the whole list on each call, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        // First load, started once the listeners are in place.
        getData();

    }

    public void getData() {
        ApiHelper.getApi().getAddressInfo().map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<AddressBean>>() {
                    @Override
                    protected void onSuccess(List<AddressBean> addressBeans) {
                        data.clear();
                        // A null or empty result shows the empty state; notifyDataSetChanged is
                        // still needed because data was just cleared.
                        if ((addressBeans == null) || (addressBeans.size() <= 0)) {
                            adapter.notifyDataSetChanged();
                            loadingLayout.showEmpty();
                            refreshLayout.finishRefresh();
                            return;
                        } else if ((addressBeans != null) && (addressBeans.size() > 0)) {
                            // With a previous address, entries with ifCheck 1 are marked; only if
                            // none has ifCheck 1 are entries matching lastAddressBean marked
                            // instead. Example: ifCheck values [0,1] mark the second entry, while
                            // [0,0] with the first entry matching marks the first.
                            if(lastAddressBean!=null){//上次砍价选的地址
                                boolean hasDefault=false;
                                for(AddressBean a:addressBeans){
                                    if(a.getIfCheck()==1){
                                        a.setLastCheck(true);
                                        hasDefault=true;
                                    }
                                }
                                if(!hasDefault){//防止没有一条被勾选 
                                    for(AddressBean a:addressBeans){
                                        if(isCommonAddress(a)){
                                            a.setLastCheck(true);
                                        }
                                    }
                                }
                             } else {//上次砍价没选地址
                                // Without a previous address only entries with ifCheck 1 are
                                // marked, and it is possible that none is.
                                for(AddressBean a:addressBeans){
                                    if(a.getIfCheck()==1){
                                        a.setLastCheck(true);
                                    }
                                }
                             }
                            loadingLayout.showContent();
                        }
                            // Reached only with a non-empty list, because the empty branch returns
                            // early.
                            data.addAll(addressBeans);
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();

                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // Shows the empty state and stops the refresh spinner; data keeps whatever
                        // it held before.
                        loadingLayout.showEmpty();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * True only when lastAddressBean is set and consignee, phone, province, city and address are
     * all equal.
     */
    private boolean isCommonAddress(AddressBean a){
        if(lastAddressBean!=null){
        return lastAddressBean.getConsignee().equals(a.getConsignee())
                &&lastAddressBean.getConsigneePhone().equals(a.getConsigneePhone())
                &&lastAddressBean.getProvince().equals(a.getProvince())
                &&lastAddressBean.getCity().equals(a.getCity())
                &&lastAddressBean.getAddress().equals(a.getAddress());
        }
      return false;
    }


    @Override
    public void setUiBeforShow() {
    }


    @OnClick(R.id.close)
    void colse(View v) {


        dismiss();
    }

    @OnClick(R.id.add)
    public void addAddress() {
        // The limit of 10 is checked against the currently loaded list, not a server count.
        if (data.size() >= 10) {
            MyToast.error("新增地址最多10个");
        } else {
            ActivityUtils.startActivity(UpdateAddressActivity.class);
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Unregisters after the dialog closes, so no reload events reach a dismissed dialog.
        EventBusUtils.unregister(this);
    }

    /**
     * 接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams eventbusTags) {
        // Only ADDRESS_REFRESH is handled and other tags are ignored; MAIN thread mode lets the
        // reload touch the adapter and layouts.
        switch (eventbusTags.getTag()) {
            case ADDRESS_REFRESH:
                getData();
                break;
        }
    }


}
