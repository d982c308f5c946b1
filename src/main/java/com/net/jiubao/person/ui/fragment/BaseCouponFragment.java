/*
 * Abstract coupon list for one status tab of CouponActivity. It loads paged coupons from mycoupon,
 * writes per-status counts into the tab titles, and redeems coupon codes. init registers for
 * EventBus, builds the adapter over the shared data list and creates RefreshUtls, which calls back
 * onRefresh and onLoadMore; lazyLoad triggers the first fetch. getRefreshData resets pageNum on
 * refresh, and each successful response is merged by RefreshUtls and advances pageNum. A
 * successful exchange or a matching COUPON_TAB_REFRESH event reloads from page 1, and onDestroy
 * unregisters from EventBus.
 */
package com.net.jiubao.person.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.enumstate.CouponIndexEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.loading.RefreshLayoutUtils;
import com.net.jiubao.base.utils.ButtonUtils;
import com.net.jiubao.base.utils.refreshlayout.RefreshUtls;
import com.net.jiubao.live.bean.ResultMsgBean;
import com.net.jiubao.person.adaper.CouponAdapter;
import com.net.jiubao.person.bean.CouponListBean;
import com.net.jiubao.person.ui.acitivity.CouponActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的优惠券
 */
public abstract class BaseCouponFragment extends BaseFragment implements BaseListener.ListRefreshListener {
    public static final String TAG = "BaseCouponFragment";
    @BindView(R.id.exchange_layout)
    LinearLayout exchangeLayout;
    @BindView(R.id.coupon_code)
    EditText coupon_code;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter holds this same list, which is cleared and appended in place and never replaced,
     * so the adapter always sees the current items.
     */
    protected List<CouponListBean.PageBean.CouponBean> data;
    protected CouponAdapter adapter;
    @BindView(R.id.loading)
    LoadingLayout loading;
    RefreshUtls refreshUtls;
    /**
     * Next page to request; 1 is the first page.
     */
    public int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    /**
     * Must run after view binding, since it touches bound views. The EventBus registration here is
     * paired with the unregister in onDestroy, and the exchange row is shown only on the UNUSED
     * tab.
     */
    public void init() {
        EventBusUtils.register(this);
        initReycler();
        refreshUtls = new RefreshUtls(this, refreshLayout, loading, "暂无优惠券", false);
        exchangeLayout.setVisibility(getType() == CouponIndexEnum.UNUSED ? View.VISIBLE : View.GONE);
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first load passes isFirst as true, and that flag goes to
        // Transformer.switchSchedulers together with the activity's loading dialog.
        getRefreshData(true, true);
    }

    /**
     * 刷新接口
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1 without the first-load flag.
        getRefreshData(true, false);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Load-more keeps pageNum and fetches the next page.
        getRefreshData(false, false);
    }

    public void initReycler() {
        data = new ArrayList<>();
        // No item click callback is given here, unlike the order coupon picker.
        adapter = new CouponAdapter(data, getType(), null);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        loading.showLoading();
    }

    protected abstract CouponIndexEnum getType();


    protected void getRefreshData(boolean isRefresh, boolean isFirst) {
        if (isRefresh) {
            // Reset before the request so that the query asks for page 1.
            pageNum = 1;
        }
        // The status is sent as the enum's numeric value converted to a string.
        ApiHelper.getApi().mycoupon(pageNum, getType().value() + "").map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(getSupper().loadingDialog, isFirst))
                .subscribe(new CommonObserver<CouponListBean>() {
                    @Override
                    protected void onSuccess(CouponListBean couponListBean) {
                        if (isRefresh) {
                            // Clearing on the response keeps the old items visible until the new
                            // page arrives.
                            data.clear();
                        }
                        // Tab titles are rewritten from the totals in every response, but only
                        // when the page has at least one element; otherwise they keep their
                        // earlier text.
                        if (couponListBean != null && couponListBean.getPage().getTotalElements() > 0) {
                            editTextTab(0, "未使用", couponListBean.getTotal().getV1());
                            editTextTab(1, "已使用", couponListBean.getTotal().getV2());
                            editTextTab(2, "已过期", couponListBean.getTotal().getV3());
                        }

                        // Collects this page's content; it stays empty when the response has none.
                        List list = new ArrayList<>();
                        if (ObjectUtils.isNotEmpty(couponListBean) && ObjectUtils.isNotEmpty(couponListBean.getPage().getContent())) {
                            list.addAll(couponListBean.getPage().getContent());
                        }
                        // RefreshUtls receives the old list, the new items and the page's isLast
                        // flag, and merges them according to isRefresh.
                        refreshUtls.refresh(isRefresh, data, list, couponListBean.getPage().isLast());
                        adapter.notifyDataSetChanged();
                        // Advanced after every success. On a refresh it is set to 1, page 1 is
                        // requested, and it becomes 2 for the next load-more.
                        pageNum++;

                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // On failure the refresh layout, loading view and adapter go to
                        // RefreshLayoutUtils.requestError; pageNum is left unchanged.
                        RefreshLayoutUtils.requestError(refreshLayout, loading, adapter);
                    }
                });
    }

    /**
     * Count 3 with name 未使用 gives the title 未使用(3); a count of 0 or less gives the bare name.
     */
    public void editTextTab(int position, String name, int count) {
        if (count > 0) {
            getSupper().editTextTab(position, "" + name + "(" + count + ")");
        } else {
            getSupper().editTextTab(position, "" + name);
        }
    }

    /**
     * 兑换
     */
    @OnClick(R.id.exchange_btn)
    void exchange() {
        // An empty code only shows a toast and sends no request.
        if (TextUtils.isEmpty(coupon_code.getText().toString())) {
            MyToast.error("兑换码不能为空");
        } else {
            // The request is sent only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                RxHttpUtils.createApi(ApiService.class)
                        .exchangeCoupon("" + coupon_code.getText().toString(), "2")
                        .map(new JsonResultFilter<>())
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new CommonObserver<ResultMsgBean>() {


                            @Override
                            protected void onSuccess(ResultMsgBean data) {
                                // Type 0 counts as success and reloads the list from page 1; any
                                // other type shows the server's message.
                                if (data.getType() == 0) {
                                    MyToast.success("兑换成功");
                                    getRefreshData(true, false);
                                } else {
                                    MyToast.info("" + data.getMsg());
                                }
                            }
                        });
            }
        }
    }


    public CouponActivity getSupper() {
        return (CouponActivity) getActivity();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * EventBus调用方法
     *
     * @param baseEventbusParams
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams baseEventbusParams) {
        switch (baseEventbusParams.getTag()) {
            case COUPON_TAB_REFRESH:
                // The event's int parameter is a tab index compared with the enum value minus 1,
                // so a type with value 1 reloads for index 0 and other tabs ignore the event.
                if (getType().value() - 1 == baseEventbusParams.getIntParam()) {
                    getRefreshData(true, true);
                }
                break;

        }
    }


}
