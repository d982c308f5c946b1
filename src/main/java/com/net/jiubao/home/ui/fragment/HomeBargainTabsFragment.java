/*
 * Builds a bargain screen with a top banner, a strip of rolling messages, the user's own bargains,
 * other people's bargains and a paged list of every bargain item. A refresh (pull, retry, event,
 * or after a bargain starts) resets pageNum to 1 and sends four side requests plus page one of the
 * main list. A load-more fetches only the next page. initView must run first: it reads the
 * argument, registers for EventBus, builds the adapters and wires the listeners. onDestroy undoes
 * this by cancelling timers, stopping the rolling strip and unregistering. Starting a bargain goes
 * through an address dialog and then a confirm dialog before the request is sent.
 */
package com.net.jiubao.home.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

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
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.ComDialog;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.loading.LoadingUtils;
import com.net.jiubao.base.ui.view.loading.RefreshLayoutUtils;
import com.net.jiubao.base.ui.view.rollinglayout.RollingLayout;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.home.adapter.BargainAllAdapter;
import com.net.jiubao.home.adapter.BargainLoadingAdapter;
import com.net.jiubao.home.adapter.BargainOtherLoadingAdapter;
import com.net.jiubao.home.adapter.BargainRollingAdapter;
import com.net.jiubao.home.bean.BargainListBean;
import com.net.jiubao.home.bean.BargainRollingBean;
import com.net.jiubao.home.bean.BeginCutBean;
import com.net.jiubao.home.ui.activity.BargainDetailsActivity;
import com.net.jiubao.home.utils.BargainAddressDialog;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.main.bean.BannerBean;
import com.net.jiubao.main.ui.activity.BaseApplication;
import com.net.jiubao.person.bean.AddressBean;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.utils.CountDownUtils;
import com.net.jiubao.shop.utils.ShopUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 砍价界面
 *
 */
public class HomeBargainTabsFragment extends BaseMainTabsFragment {
    /**
     * Tag string for this fragment; nothing in this class reads it.
     */
    public static final String TAG = "HomeBargainTabsFragment";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.loading_recycler)
    RecyclerView loading_recycler;
    @BindView(R.id.bargain_recycler)
    RecyclerView bargain_recycler;
    @BindView(R.id.rolling)
    RollingLayout rollingLayout;
    BargainRollingAdapter rollingAdapter;
    List<BargainRollingBean> rollingList;
    @BindView(R.id.loading_recycler_layout)
    LinearLayout loading_recycler_layout;

    @BindView(R.id.other_loading_recycler)
    RecyclerView other_loading_recycler;
    @BindView(R.id.other_loading_recycler_layout)
    LinearLayout other_loading_recycler_layout;

    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.top)
    ImageView top;

    /**
     * Page requested by the next getbargainlist call. getRefreshData resets it to 1 on refresh,
     * and each successful page adds one. For example, a refresh loads page 1 and leaves 2, so the
     * next load-more asks for page 2.
     */
    private int pageNum = 1;
    protected BargainLoadingAdapter loadingAdapter;
    protected BargainOtherLoadingAdapter otherLoadingAdapter;
    protected BargainAllAdapter bargainAllAdapter;
    protected List<ShopBean> loadingData;
    protected List<ShopBean> otherLoadingData;
    protected List<ShopBean> bargainAllData;
    /**
     * Mirrors the last setUserVisibleHint value. getbargainmsg uses it to decide whether the
     * message strip should start rolling.
     */
    boolean visibleToUser = false;
    //是否显示刷新加载动画
    boolean showLoadDialog = true;

    /**
     * Runs on the thread that created the fragment. Message 1 carries the BannerBean picked in
     * getBanner, and the handler loads that image into the banner view and shows it. Any other
     * what value is ignored. Returning false lets the message pass on as unhandled.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    BannerBean self = (BannerBean) message.obj;
                    GlideUtils.homeBanner(BaseApplication.mContext, self.getArchivePath(), banner);
                    banner.setVisibility(View.VISIBLE);
                    break;
            }
            return false;
        }
    });


    /**
     * Stores the flag under the key "enum", which is the key initView reads back. A fragment made
     * with a plain constructor has no arguments, so the field keeps its default of true.
     */
    public static HomeBargainTabsFragment newInstance(boolean showLoadDialog) {
        Bundle args = new Bundle();
        args.putBoolean("enum", showLoadDialog);
        HomeBargainTabsFragment fragment = new HomeBargainTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView(View view) {
        // Arguments come from newInstance, and a missing key also falls back to true.
        Bundle bundle = getArguments();
        if (bundle != null) {
            showLoadDialog = bundle.getBoolean("enum", true);
        }
        // Registered here and unregistered in onDestroy, so BARGAIN_REFRESH events reach
        // onEventMainThread only while the view exists.
        EventBusUtils.register(this);
        // Adapters and lists must exist before refreshListener is wired, because a refresh writes
        // into them.
        initReycler();//列表
        refreshListener();//刷新加载监听
        initScrollHelper();//滚动监听
    }

    /**
     * The scroll-change listener on a plain View needs API 23, which is why this method and
     * initView carry the M annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initScrollHelper() {
        scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The back-to-top button stays hidden until the page is scrolled more than 500 pixels
            // down. At 500 or less it is removed from the layout with GONE.
            if (scrollY <= 500) {
                top.setVisibility(View.GONE);
            } else {
                top.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.top)
    void top(View v) {
        // Jumps straight to the top with no animation. The listener above then hides the button
        // because scrollY drops to 0.
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        //停止滚动
        if (!isVisibleToUser && bargainAllAdapter != null & rollingList != null && rollingList.size() > 1) {
            rollingLayout.stopRolling();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_bargain_tab;
    }

    /**
     * 列表适配器
     */
    public void initReycler() {
        //正在砍
        loadingData = new ArrayList<>();
        // List of bargains the current user has started. getMybargainData fills it, and the
        // adapter shares the same list object, so clear/addAll followed by notify keeps them in
        // step.
        loadingAdapter = new BargainLoadingAdapter(loadingData);
        // Both scroll directions are switched off, so this list never scrolls by itself and scroll
        // gestures go to its parents.
        loading_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        loading_recycler.setAdapter(loadingAdapter);
        loadingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item:
                case R.id.opt:
                    // Both the row and its button open the details screen with the tapped ShopBean
                    // passed as the "bean" extra.
                    Intent intent1 = new Intent(getActivity(), BargainDetailsActivity.class);
                    intent1.putExtra("bean", loadingData.get(position));
                    ActivityUtils.startActivity(intent1);
                    break;
            }
        });

        //帮你砍
        bargainAllData = new ArrayList<>();
        // Paged list of all bargain items, filled by getRefreshData, which clears it only on
        // refresh.
        bargainAllAdapter = new BargainAllAdapter(bargainAllData);
        bargain_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        bargain_recycler.setAdapter(bargainAllAdapter);

        // The loading layout starts in its loading state. showContent is called later by
        // requestSuccess or by either side list when it has rows. Retry triggers a full refresh
        // without the dialog.
        loading.showLoading();
        loading.setRetryListener(view -> getRefreshData(true, false));
        bargainAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item:
                        // A tap on the row opens the product by its ware id. A tap on the button
                        // starts the address-then-confirm flow.
                        ShopUtils.shopDetails(getActivity(), bargainAllData.get(position).getWareUid());
                        break;
                    case R.id.opt:
                        BargainAddressDialog dialog = new BargainAddressDialog(getActivity(), new ComListener.SuccessListener() {
                            @Override
                            public void success(Object data) {
                                // The data is the address the user picked in BargainAddressDialog.
                                // It is cast to AddressBean, so the dialog is expected to pass
                                // that type.
                                AddressBean info = (AddressBean) data;
                                StringBuilder builder = new StringBuilder();
                                builder.append(info.getConsignee() + ",");
                                // Masks the middle of the phone number, keeping the first 3 and
                                // last 4 characters, so "12345678901" becomes "123****8901". The
                                // substring calls need at least 4 characters.
                                String phone = info.getConsigneePhone();
                                String phoneStart = phone.substring(0, 3);
                                String phoneEnd = phone.substring(phone.length() - 4, phone.length());
                                builder.append(phoneStart + "****" + phoneEnd + ",");
                                // Province, city, county and detail address are joined with a
                                // trailing space each, and any empty part is skipped. For example,
                                // a missing county gives "Province City Street ".
                                builder.append(
                                        (!TextUtils.isEmpty(info.getProvince()) ? info.getProvince() + " " : "") +
                                                (!TextUtils.isEmpty(info.getCity()) ? info.getCity() + " " : "")
                                                + (!TextUtils.isEmpty(info.getCounty()) ? info.getCounty() + " " : "")
                                                + (!TextUtils.isEmpty(info.getAddress()) ? info.getAddress() + " " : ""));
                                // The confirm dialog shows the composed address text. Only a
                                // callback with type 2 goes on to begincut, passing the chosen
                                // address id and the item at the tapped position.
                                ComDialog dialog1 = new ComDialog(getActivity(), "请确认您的收货地址", "", "确定", builder.toString(), 3, new ComListener.LeftClickListener() {
                                    @Override
                                    public void onClick(int type) {
                                        if (type == 2) {
                                            begincut(info.getuId(), bargainAllData.get(position));
                                        }
                                    }
                                });
                                dialog1.show();
                            }
                        });
                        dialog.show();
                        break;
                }
            }
        });

        //其他人的砍
        otherLoadingData = new ArrayList<>();
        // Bargains other people are running, filled by getOtherbargainData.
        otherLoadingAdapter = new BargainOtherLoadingAdapter(otherLoadingData);
        other_loading_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        other_loading_recycler.setAdapter(otherLoadingAdapter);
        otherLoadingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item:
                case R.id.opt:
                    // The current user's id is compared with the item's seller id. When they
                    // match, an error toast is shown; otherwise the seller's store opens by its
                    // shop uid. getUserId must return non-null for equals to work.
                    String shopUid = UserUtils.getUserId();
                    String sellerId = otherLoadingData.get(position).getSellerid();
                    if (shopUid.equals(sellerId)) {
                        MyToast.error("店主不能购买自己店铺商品");
                    } else {
                        ShopUtils.store(getActivity(), otherLoadingData.get(position).getShopuid());
                    }
                    break;
            }
        });

        // The rolling adapter wraps rollingList. getbargainmsg refills that list and attaches the
        // adapter to the layout.
        rollingList = new ArrayList<>();
        rollingAdapter = new BargainRollingAdapter(getActivity(), rollingList);
    }

    /**
     * Starts a bargain on one item at the chosen address, showing the host activity's loading
     * dialog while the request runs. A response with type "1" writes the new cut id and price back
     * into the same ShopBean and refreshes every section. It then opens the details screen with
     * that bean and type extra 1. Any other type shows the returned message as an error toast.
     */
    public void begincut(String addressId, ShopBean bean) {
        RxHttpUtils.createApi(ApiService.class).begincut(addressId, bean.getWareUid())
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(getSupper().loadingDialog))
                .subscribe(new CommonObserver<BeginCutBean>() {
                    @Override
                    protected void onSuccess(BeginCutBean data) {
                        if ("1".equals(data.getType())) {
                            bean.setCutId(data.getCutId());
                            bean.setCutPrice(data.getCutPrice());
                            getRefreshData(true, showLoadDialog);
                            Intent intent = new Intent(getActivity(), BargainDetailsActivity.class);
                            intent.putExtra("bean", bean);
                            intent.putExtra("type", 1);
                            ActivityUtils.startActivity(intent);
                        } else {
                            MyToast.error("" + data.getMsg());
                        }
                    }
                });
    }

    /**
     * The shared helper reports whether the action is a refresh and whether a dialog is wanted. A
     * wanted dialog is shown only if showLoadDialog also allows it, so the value passed on is
     * effectively showDialog && showLoadDialog.
     */
    public void refreshListener() {
        RefreshLayoutUtils.refreshListener(refreshLayout, loading, (isRefresh, showDialog) -> getRefreshData(isRefresh, showDialog ? showLoadDialog : showDialog));
    }

    /**
     * A refresh first resets paging and reloads the banner, own bargains, rolling messages and
     * others' bargains. These requests are sent without waiting for one another. The main list
     * page is fetched on every call, whether it is a refresh or a load-more.
     */
    protected void getRefreshData(boolean isRefresh, boolean showDialog) {
        if (isRefresh) {
            pageNum = 1;
            getBanner();
            getMybargainData();
            getbargainmsg();
            getOtherbargainData();
        }
        ApiHelper.getApi().getbargainlist(pageNum)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BargainListBean>() {
                    @Override
                    protected void onSuccess(BargainListBean data) {
                        // Clearing happens only once the new page has arrived, so a failed refresh
                        // leaves the old rows visible.
                        if (isRefresh) {
                            bargainAllData.clear();
                        }
                        if (data != null && data.getContent() != null && data.getContent().size() > 0) {
                            bargainAllData.addAll(data.getContent());
                        }
                        // The response's last flag decides whether load-more stays enabled.
                        // pageNum is advanced only after a successful page, so a failed load-more
                        // retries the same page.
                        requestSuccess(refreshLayout, loading, isRefresh, bargainAllAdapter, bargainAllData, data.isLast());
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // The shared error helper receives the refresh layout, loading layout and
                        // adapter to show the failure.
                        RefreshLayoutUtils.requestError(refreshLayout, loading, bargainAllAdapter);
                    }

                });
    }

    /**
     * Asks for the popup/banner list with the argument "6" and uses only its first entry, which is
     * handed to the handler. An empty list leaves the banner as it is, and an error hides it.
     */
    public void getBanner() {
        RxHttpUtils.createApi(ApiService.class).gethomepopup("6")
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<BannerBean>>() {
                    @Override
                    protected void onSuccess(List<BannerBean> data) {
                        if (data != null && data.size() > 0) {
                            BannerBean bean = data.get(0);
                            handler.obtainMessage(1, bean).sendToTarget();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        banner.setVisibility(View.GONE);
                    }


                });
    }

    /**
     * 我正在砍一刀的商品
     */
    public void getMybargainData() {
        // The server time is fetched first, and the list request is sent only inside its callback.
        // Both the time and the list therefore come back before the adapter is updated.
        CountDownUtils.getServiceTimeDatetime(new ComListener.SuccessListener() {
            @Override
            public void success(Object data) {
                ApiHelper.getApi().getmybargaindata()
                        .map(new JsonResultFilter<>())
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new CommonObserver<List<ShopBean>>() {
                            @Override
                            protected void onSuccess(List<ShopBean> list) {
                                // The list is cleared before the null and empty check, so an empty
                                // response empties the section and hides its container.
                                loadingData.clear();
                                if (list != null && list.size() > 0) {
                                    loadingData.addAll(list);
                                    // Any non-empty side list also switches the loading layout to
                                    // content, even if the main list has not returned yet.
                                    loading.showContent();
                                    loading_recycler_layout.setVisibility(View.VISIBLE);
                                } else {
                                    loading_recycler_layout.setVisibility(View.GONE);
                                }
                                if (loadingAdapter != null) {
                                    // Old per-row timers are cancelled before new times are set,
                                    // so rows from the earlier data do not keep ticking.
                                    loadingAdapter.cancelAllTimers();
                                }
                                // The adapter gets the local clock at the moment of receipt
                                // together with the server time from the callback, cast to Long.
                                loadingAdapter.setGetTime(System.currentTimeMillis());
                                loadingAdapter.setCurrentTime((Long) data);
                                loadingAdapter.notifyDataSetChanged();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                // On error the section is emptied and hidden, and the timers are
                                // reset the same way as on success.
                                loadingData.clear();
                                if (loadingAdapter != null) {
                                    loadingAdapter.cancelAllTimers();
                                }
                                loadingAdapter.setGetTime(System.currentTimeMillis());
                                loadingAdapter.setCurrentTime((Long) data);
                                loadingAdapter.notifyDataSetChanged();
                                loading_recycler_layout.setVisibility(View.GONE);
                            }
                        });
            }
        });
    }

    /**
     * 其他人正在砍一刀的商品
     */
    public void getOtherbargainData() {
        // Same flow as getMybargainData, but it feeds the others' bargains list, its adapter and
        // its container.
        CountDownUtils.getServiceTimeDatetime(new ComListener.SuccessListener() {
            @Override
            public void success(Object data) {
                ApiHelper.getApi().incatlist()
                        .map(new JsonResultFilter<>())
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new CommonObserver<List<ShopBean>>() {
                            @Override
                            protected void onSuccess(List<ShopBean> list) {
                                otherLoadingData.clear();
                                if (list != null && list.size() > 0) {
                                    otherLoadingData.addAll(list);
                                    // A non-empty list shows content and this section's container.
                                    // An empty one hides only the container.
                                    loading.showContent();
                                    other_loading_recycler_layout.setVisibility(View.VISIBLE);
                                } else {
                                    other_loading_recycler_layout.setVisibility(View.GONE);
                                }
                                if (otherLoadingAdapter != null) {
                                    otherLoadingAdapter.cancelAllTimers();
                                }
                                // Local receipt time and server time are handed over together
                                // after the old timers are cancelled.
                                otherLoadingAdapter.setGetTime(System.currentTimeMillis());
                                otherLoadingAdapter.setCurrentTime((Long) data);
                                otherLoadingAdapter.notifyDataSetChanged();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                // On error the section is emptied and its container hidden.
                                otherLoadingData.clear();
                                if (otherLoadingAdapter != null) {
                                    otherLoadingAdapter.cancelAllTimers();
                                }
                                otherLoadingAdapter.setGetTime(System.currentTimeMillis());
                                otherLoadingAdapter.setCurrentTime((Long) data);
                                otherLoadingAdapter.notifyDataSetChanged();
                                other_loading_recycler_layout.setVisibility(View.GONE);
                            }
                        });
            }
        });
    }

    /**
     * Refills the rolling message strip and attaches its adapter again. There is no onError
     * override, so on failure the old messages stay.
     */
    public void getbargainmsg() {
        ApiHelper.getApi().getbargainmsg()
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<BargainRollingBean>>() {
                    @Override
                    protected void onSuccess(List<BargainRollingBean> list) {
                        rollingList.clear();
                        rollingList.addAll(list);
                        rollingLayout.setAdapter(rollingAdapter);
                        // Rolling starts when the tab is visible and holds more than one message.
                        // It also starts whenever showLoadDialog is true, whatever the count or
                        // visibility.
                        if (visibleToUser & rollingList != null && rollingList.size() > 1) {
                            rollingLayout.startRolling();
                        } else if (showLoadDialog) {
                            rollingLayout.startRolling();
                        }
                    }
                });
    }


    /**
     * Sets load-more state from the page result. After a refresh, load-more stays on only when the
     * list is non-null and the page is not the last. After a load-more, it is switched off once
     * the last page arrives. Any exception turns the loading layout into the server-error view. In
     * every case the adapter is notified and both refresh and load-more indicators are finished.
     */
    public void requestSuccess(SmartRefreshLayout refreshLayout, LoadingLayout loadingLayout, boolean isRefresh, BaseQuickAdapter adapter, List list, boolean last) {
        try {
            if (isRefresh) {
                // Enabling first also shows content, and the inner check may then switch load-more
                // off again.
                enableLoadMore(refreshLayout, true);
                loadingLayout.showContent();
                if (list != null && !last) {
                    enableLoadMore(refreshLayout, true);
                } else {
                    enableLoadMore(refreshLayout, false);
                }
            } else {
                if (list != null && last) {
                    enableLoadMore(refreshLayout, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LoadingUtils.servseError(loadingLayout);
        } finally {
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Every change of load-more state goes through here, so each one also finishes a pending
     * load-more.
     */
    public void enableLoadMore(SmartRefreshLayout refreshLayout, boolean isEnable) {
        refreshLayout.setEnableLoadMore(isEnable);
        // Also ends any pending load-more as successful.
        refreshLayout.finishLoadMore(true);
    }

    /**
     * Casts the host to BaseActivity so begincut can use its loadingDialog. This requires the
     * fragment to be attached to a BaseActivity.
     */
    public BaseActivity getSupper() {
        return ((BaseActivity) getActivity());
    }

    @Override
    public void refreshTab(Object pre, Object cur) {

    }

    @Override
    public void doTabResume(Object pre, Object cur) {

    }

    @Override
    public void doTabClick(Object pre, Object cur) {

    }

    @Override
    public void doTabPause(Object pre, Object cur) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams param) {
        switch (param.getTag()) {
            case BARGAIN_REFRESH:
                getRefreshData(true, showLoadDialog);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Undoes initView: row timers in both countdown adapters are cancelled, rolling stops when
        // more than one message was loaded, and the EventBus registration from initView is
        // removed.
        super.onDestroy();
        if (loadingAdapter != null) {
            loadingAdapter.cancelAllTimers();
        }
        if (otherLoadingAdapter != null) {
            otherLoadingAdapter.cancelAllTimers();
        }
        if (rollingList != null && rollingList.size() > 1) {
            rollingLayout.stopRolling();
        }
        EventBusUtils.unregister(this);
    }


}
