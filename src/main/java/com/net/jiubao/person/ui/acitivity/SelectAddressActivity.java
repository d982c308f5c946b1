/*
 * Shows the user's shipping addresses as a list so one can be picked and handed back to the
 * caller. initViews reads the address the caller passed, builds the list, installs the refresh and
 * retry listeners and registers for EventBus events; refreshListener then starts the first
 * getData. getData fetches the addresses, marks which rows should appear checked, and refills the
 * shared data list that the adapter draws from. Tapping a row returns that address as the
 * "address" extra with RESULT_OK and finishes. An ADDRESS_REFRESH event reloads the list.
 */
package com.net.jiubao.person.ui.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.person.adaper.AddressSelectAdapter;
import com.net.jiubao.person.bean.AddressBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectAddressActivity extends BaseActionBarActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loadingLayout;
    List<AddressBean> data;
    private AddressSelectAdapter adapter;

    AddressBean lastAddressBean;

    @Override
    public void initViews() {
        // The caller may pass no "address" extra, which leaves lastAddressBean null; getData then
        // falls back to marking the row whose default flag is set.
        lastAddressBean = (AddressBean) getIntent().getSerializableExtra("address");

        setToolbarTitleTv("选择收货地址");

        getToolbar().getMenu().findItem(R.id.menu_title).setTitle("管理");
        initReycler();

        refreshListener();

        // Pairs with the unregister in onDestroy; without it onEventMainThread never receives
        // ADDRESS_REFRESH.
        EventBusUtils.register(this);
    }

    public void initReycler() {
        // data must exist before the adapter is built on it, because getData clears and refills
        // this same list in place and then only notifies the adapter.
        data = new ArrayList<>();
        // The loading view stays up until getData's callback switches to the content or empty
        // view.
        loadingLayout.showLoading();
        adapter = new AddressSelectAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item) {
                    // Reuses the launching intent, so its other extras go back with the result and
                    // the "address" extra is replaced by the tapped row. position indexes data
                    // directly because the adapter was built on this list.
                    Intent intent = getIntent();
                    intent.putExtra("address", data.get(position));
                    setResult(Activity.RESULT_OK, intent);
                    ActivityUtils.finishActivity(baseActivity);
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
        // Only pull-to-refresh is offered, since the whole list arrives in one request.
        refreshLayout.setEnableLoadMore(false);
        // First load; later loads come from pull-to-refresh, the retry listener or an
        // ADDRESS_REFRESH event.
        getData();
    }

    public void getData() {
        ApiHelper.getApi().getAddressInfo()
                .map(new JsonResultFilter<>())
                .compose(Transformer.<List<AddressBean>>switchSchedulers())
                .subscribe(new CommonObserver<List<AddressBean>>() {
                    @Override
                    protected void onSuccess(List<AddressBean> model) {
                        // Clearing first makes every successful response replace the old rows
                        // rather than append to them, including an empty one.
                        data.clear();
                        // On a null or empty response the list stays cleared, the empty view is
                        // shown and the refresh spinner is stopped.
                        if (model == null || model.size() <= 0) {
                            adapter.notifyDataSetChanged();
                            loadingLayout.showEmpty();
                            refreshLayout.finishRefresh();
                            return;
                        }

                        if (model != null && model.size() > 0) {
                            // Rows equal to the address the caller passed (by isCommonAddress)
                            // are marked as last checked. Only when no row matches it, or no
                            // address was passed, is the default row (getIfCheck() 1) marked.
                            if (lastAddressBean != null) {
                                // More than one row can be marked if several equal the passed
                                // address. For example, if rows 0 and 2 both match, both get
                                // lastCheck and the default-flag pass below is skipped.
                                boolean isHasLast = false;
                                for (int i = 0; i < model.size(); i++) {
                                    if (isCommonAddress(model.get(i))) {
                                        model.get(i).setLastCheck(true);
                                        isHasLast = true;
                                    }
                                }
                                if (!isHasLast) {
                                    for (int i = 0; i < model.size(); i++) {
                                        boolean isCommon = model.get(i).getIfCheck() == 1;
                                        if (isCommon) {
                                            model.get(i).setLastCheck(true);
                                        }
                                    }
                                }

                            } else {
                                for (int i = 0; i < model.size(); i++) {
                                    if (model.get(i).getIfCheck() == 1) {
                                        model.get(i).setLastCheck(true);
                                    }
                                }
                            }


                            // The content view is shown only after the marking, so the checked
                            // state is already set when the rows appear.
                            loadingLayout.showContent();
                        }
                        // Adds the marked beans themselves, so their lastCheck flags reach the
                        // adapter's rows.
                        data.addAll(model);
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // A failure shows the same empty state as an empty response; data is left
                        // unchanged here.
                        loadingLayout.showEmpty();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    //判断是不是选中的地址
    private boolean isCommonAddress(AddressBean bean) {
        // Compares five text fields by equals and nothing else. The passed address's fields are
        // dereferenced, so they must be non-null.
        if (lastAddressBean != null
                && lastAddressBean.getConsignee().equals(bean.getConsignee())
                && lastAddressBean.getConsigneePhone().equals(bean.getConsigneePhone())
                && lastAddressBean.getProvince().equals(bean.getProvince())
                && lastAddressBean.getCity().equals(bean.getCity())
                && lastAddressBean.getAddress().equals(bean.getAddress())
                ) {
            return true;
        } else {
            return false;
        }
    }

    @OnClick(R.id.add)
    public void addAddress() {
        // The cap of 10 is checked against the currently loaded list, so it depends on the last
        // successful getData.
        if (data.size() >= 10) {
            MyToast.error("新增地址最多10个");
            return;
        }
        ActivityUtils.startActivity(UpdateAddressActivity.class);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams loginRefrash) {
        // Only ADDRESS_REFRESH is handled; any other tag is ignored.
        switch (loginRefrash.getTag()) {
            case ADDRESS_REFRESH:
                getData();
                break;
        }
    }

    @Override
    public boolean callbackOnMenuAction(MenuItem item) {
        // Items other than the "manage" title fall through to the default menu handling.
        if (item.getItemId() != R.id.menu_title) {
            return super.onOptionsItemSelected(item);
        }
        ActivityUtils.startActivity(AddressManageActivity.class);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the finished activity stops receiving reload events.
        EventBusUtils.unregister(this);
    }

    @Override
    protected int getMenuLayoutId() {
        return R.menu.toolbar_menu;
    }


    @Override
    protected int setContentViewId() {
        return R.layout.activity_select_address;
    }
}
