/*
 * Shows a shop-owner dashboard: a list header with earnings, counts, invite code, grade, banner
 * and a four-column tool grid, above a paged staggered list of products. Each onResume calls
 * onRefresh, which sends three independent requests: shopkeeper data is stored in bean and drawn
 * by showStoreData and getBanner, the tool list fills entranceData, and page 1 of products
 * replaces data. Header and grid clicks first pass through upgrade(), which sends shop gear 4 to
 * an invite web page instead. Alipay payment runs through the handler's numbered messages and
 * WeChat results arrive as EventBus events; both append role "4" on success and then post message
 * 4 to refresh. initHeaderLayout must run before initReycler, because the product adapter attaches
 * headerLayout.
 */
package com.net.jiubao.owner.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.tools.MyToast;
import com.ms.banner.Banner;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.bean.LoadingEmptyBean;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.loading.RefreshLayoutUtils;
import com.net.jiubao.base.utils.ComWebUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ListUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.base.utils.refreshlayout.RefreshUtls;
import com.net.jiubao.home.adapter.ShopAdapter;
import com.net.jiubao.home.bean.NewUserColumnBean;
import com.net.jiubao.home.ui.activity.LockPowderColumnActivity;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.main.bean.BannerBean;
import com.net.jiubao.main.utils.BannerUtils;
import com.net.jiubao.owner.adapter.OwnerBannerImagerViewHolder;
import com.net.jiubao.owner.adapter.ShopUtilAdapter;
import com.net.jiubao.owner.bean.ShopKeeperBean;
import com.net.jiubao.owner.bean.ShopUtilBean;
import com.net.jiubao.shop.bean.PayResult;
import com.net.jiubao.shop.bean.ShareQRCodeBean;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.bean.WXPayEntity;
import com.net.jiubao.shop.utils.OrderPayUtils;
import com.net.jiubao.shop.utils.RecyclerViewUtils;
import com.net.jiubao.shop.utils.ShopUtils;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OwnerActivity extends BaseActionBarActivity implements BaseListener.ListRefreshListener
        , View.OnClickListener {
    /**
     * Latest shopkeeper response, or null until the first one arrives; upgrade(), the invite
     * branches and the copy button all read it.
     */
    ShopKeeperBean bean;
    /**
     * Backing list handed to the banner widget; getBanner clears and refills it in place, so
     * banner clicks index into the current contents.
     */
    List<BannerBean> bannerData;
    /**
     * Product rows shared with adapter; refreshUtls.refresh changes it and the item click handler
     * reads rows by position.
     */
    List<ShopBean> data;
    ShopAdapter adapter;
    /**
     * Tool-grid items, refilled in place from the tool list request so shopUtilAdapter keeps the
     * same list object.
     */
    List<ShopUtilBean> entranceData;
    ShopUtilAdapter shopUtilAdapter;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Inflated header holding every header view below; it is attached to adapter as a header, so
     * it scrolls with the products.
     */
    View headerLayout;
    RefreshUtls refreshUtls;
    LinearLayout grade_layout;
    ImageView grade_level;
    TextView grade_name, account_balance, fans_count, sales_reward, owner_count, copyBtn, name, code, promotion_reward;
    RTextView invite;
    Banner banner;
    ImageView user_avatar;
    LinearLayout entrance_layout;
    RecyclerView entranceRecycler;
    /**
     * Next product page to request: reset to 1 on refresh and incremented only after a successful
     * response, so a failed load retries the same page.
     */
    private int pageNum = 1;

    /**
     * Header view shown only while the latest product response has content; each use is
     * null-checked.
     */
    TextView fan_area_layout;
    /**
     * Registers for EventBus first so payment and refresh events reach onEventMainThread;
     * unregistered in onDestroy.
     */
    @Override
    public void initViews() {
        setToolbarTitleTv("店主");
        EventBusUtils.register(this);
        //刷新和加载工具类
        refreshUtls = new RefreshUtls(this, refreshLayout, loading, new LoadingEmptyBean("暂无内容"), false);

        // Header views must exist before initReycler adds headerLayout to the adapter.
        initHeaderLayout();
        initReycler();
    }

    /**
     * Reloads everything on each resume, so returning from a wallet, invite or payment screen
     * shows fresh numbers.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * Builds the product list with both scroll callbacks left empty; the adapter wraps the same
     * data list that getRefreshData fills.
     */
    public void initReycler() {
        data = new ArrayList<>();
        adapter = new ShopAdapter(data, true);
        RecyclerViewUtils.shopRecyclerStaggeredGridLayout(this, recycler, true, new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
        recycler.setAdapter(adapter);
        adapter.addHeaderView(headerLayout);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item:
                    // Opens product details by uid, falling back to wareUid when uid is empty;
                    // e.g. uid "" and wareUid "w1" opens "w1".
                    String uid = data.get(position).getUid();
                    ShopUtils.shopDetails(OwnerActivity.this, TextUtils.isEmpty(data.get(position).getUid()) ? data.get(position).getWareUid() : uid);
                    break;

                default:
                    break;
            }
        });
    }


    /**
     * Pull-to-refresh entry point, also reached from onResume, handler message 4 and the refresh
     * event; it reloads the header data and page 1 of products.
     */
    @Override
    public void onRefresh() {
        shopkeeper();//店主
        getRefreshData(true, false);
    }

    /**
     * Loads the page held in pageNum; after a refresh that loaded page 1, pageNum is already 2.
     */
    @Override
    public void onLoadMore() {
        getRefreshData(false, false);
    }

    /**
     * Requests one page of products into data; isMine is not read here. Trace: refresh sets
     * pageNum to 1, requests page 1, success makes it 2; load-more then requests 2 and leaves 3.
     */
    protected void getRefreshData(boolean isRefresh, boolean isMine) {
        if (isRefresh) {
            pageNum = 1;
        }
        ApiHelper.getApi().querynewcomerlist(pageNum).map(new JsonResultFilter<NewUserColumnBean>()).
                compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<NewUserColumnBean>() {
                    @Override
                    protected void onSuccess(NewUserColumnBean bean) {
                        try {
                            List<ShopBean> shops = new ArrayList<>();
                            // Missing body or page counts the same as an empty page: nothing is
                            // added and the fan area is hidden.
                            if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getPage())) {
                                if (ObjectUtils.isNotEmpty(bean.getPage().getContent())) {
                                    for (ShopBean shop : bean.getPage().getContent()) {
                                        // Every product from this list is tagged with activity
                                        // type 2 before it joins the list.
                                        shop.setActivityType(2);
                                        shops.add(shop);
                                    }
                                    if (ObjectUtils.isNotEmpty(fan_area_layout))
                                        fan_area_layout.setVisibility(View.VISIBLE);
                                } else {
                                    if (ObjectUtils.isNotEmpty(fan_area_layout))
                                        fan_area_layout.setVisibility(View.GONE);
                                }
                            } else {
                                if (ObjectUtils.isNotEmpty(fan_area_layout))
                                    fan_area_layout.setVisibility(View.GONE);
                            }
                            // The final argument is true when the body or page is missing or the
                            // page reports isLast(); e.g. a last page of 3 items passes the items
                            // with true.
                            refreshUtls.refresh(isRefresh, data, shops, ObjectUtils.isEmpty(bean) || ObjectUtils.isEmpty(bean.getPage()) || bean.getPage().isLast());
                            loading.showContent();
                            adapter.notifyDataSetChanged();
                            // Advanced only here, after a successful merge; an exception above is
                            // caught and printed before this line, so the page number stays put.
                            pageNum++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // On failure the loading view still switches to content, the fan area hides
                    // and pageNum is not advanced.
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        loading.showContent();
                        if (ObjectUtils.isNotEmpty(fan_area_layout))
                            fan_area_layout.setVisibility(View.GONE);
                        RefreshLayoutUtils.requestError(refreshLayout, loading, adapter);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // When upgrade() returns false it has already opened the upgrade page, so no header button
        // acts for a gear-4 owner; with bean still null, clicks go ahead.
        if (!upgrade()) {
            return;
        }
        switch (v.getId()) {
            case R.id.promotion_reward_layout:
                ActivityUtils.startActivity(PromotionRewardActivity.class);
                break;
            case R.id.sales_reward_layout://返利
                ActivityUtils.startActivity(ShopCommissionActivity.class);
                break;
            case R.id.account_balance_layout://账户余额
                // The wallet page gets the current user token appended as a query parameter.
                String url = "https://www.mall.example/webview/app/shop/wallet/walletindex?token=" + UserUtils.getUserToken();
                ComWebUtils.goToWallerWeb(this, url);
                break;
            case R.id.lookBtn://管理
            case R.id.owner_count_layout:
                ActivityUtils.startActivity(InviteManageActivity.class);
                break;
            case R.id.fans_count_layout://我的粉丝
                Intent fansCountintent = new Intent(this, InviteManageActivity.class);
                fansCountintent.putExtra("position", 1);
                ActivityUtils.startActivity(fansCountintent);
                break;
            case R.id.invite:
                // Before the shopkeeper response arrives there is no gear to choose by, so the tap
                // does nothing.
                if (ObjectUtils.isEmpty(bean)) {
                    break;
                }
                // Gears other than 0 and 4 open the share poster; gear 0 goes to the owner web
                // page with its gear as "type". Gear 4 never gets here, since upgrade() returns
                // false first.
                if (bean.getShopGear() != 0 && bean.getShopGear() != 4) {
                    shareDialog();
                } else {
                    Intent intent = new Intent(this, OwnerInviteWebActivity.class);
                    intent.putExtra("com_web_url", "https://www.mall.example/webview/app/shop/shopowner");
                    intent.putExtra("type", bean.getShopGear());
                    ActivityUtils.startActivity(intent);
                }
                break;
            case R.id.copyBtn:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only when both the clipboard service and a non-empty invite code exist;
                // otherwise there is no copy and no toast.
                if (clipboard != null && ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getInviteCode())) {
                    clipboard.setText("" + bean.getInviteCode());
                    MyToast.success("复制成功");
                }
                break;
            case R.id.LockPowderBtn:
                ActivityUtils.startActivity(LockPowderColumnActivity.class);
                break;
            case R.id.OwnerInviteBtn:
                // Same guard as invite: no shopkeeper data, no navigation.
                if (ObjectUtils.isEmpty(bean)) {
                    break;
                }
                Intent OwnerInviteBtnintent = new Intent(this, OwnerInviteWebActivity.class);
                OwnerInviteBtnintent.putExtra("com_web_url", "https://www.mall.example/webview/app/shop/shopowner");
                OwnerInviteBtnintent.putExtra("type", bean.getShopGear());
                ActivityUtils.startActivity(OwnerInviteBtnintent);
                break;
            case R.id.shopgroup:
                String group = "https://www.mall.example/webview/app/shop/shopgroup?token=" + UserUtils.getUserToken();
                ComWebUtils.goToComWeb(this, group);
                break;
            case R.id.material://素材库
                String material = "https://www.mall.example/webview/app/shop/material/list?token=" + UserUtils.getUserToken();
                ComWebUtils.goToComWeb(this, material);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches a share code for the current user with "3" as the second argument and opens the
     * share screen with the returned poster URL; loadingDialog is passed to the scheduler
     * transform.
     */
    private void shareDialog() {
        ApiHelper.getApi().
                getappletcode(UserUtils.getUserId(), "3")
                .map(new JsonResultFilter<ShareQRCodeBean>())
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<ShareQRCodeBean>() {
                    @Override
                    protected void onSuccess(ShareQRCodeBean bean) {
                        // Inside onSuccess, bean is the QR response parameter, which hides the
                        // shopkeeper field of the same name.
                        Intent intent = new Intent(baseActivity, OwnerShareDailogActivity.class);
                        intent.putExtra("url", bean.getPosterurl());
                        ActivityUtils.startActivity(intent);
                    }
                });
    }

    /**
     * Returns false, after opening the owner web page, only when shopkeeper data exists and its
     * gear is 4; in every other case, null bean included, it returns true and callers continue.
     */
    public boolean upgrade() {
        if (ObjectUtils.isNotEmpty(bean)) {
            if (bean.getShopGear() == 4) {
                Intent intent = new Intent(this, OwnerInviteWebActivity.class);
                intent.putExtra("com_web_url", "https://www.mall.example/webview/app/shop/shopowner");
                intent.putExtra("type", bean.getShopGear());
                ActivityUtils.startActivity(intent);
                return false;
            }
        }
        return true;
    }


    /**
     * Requests a payment sign string with argument "1" and hands it to the handler as message 3,
     * which starts the Alipay flow in doPayResult.
     */
    public void requestAlipayPayService() {
        RxHttpUtils.createApi(ApiService.class).alipaycommonsign("1")
                .map(new JsonResultFilter<String>())
                .compose(Transformer.<String>switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        // Message 3 carries the sign string as obj; the handler casts it back to
                        // String.
                        handler.obtainMessage(3, result).sendToTarget();
                    }
                });
    }

    /**
     * Requests WeChat payment parameters for "1" and starts the WeChat payment with flag 4; its
     * result comes back as a WX_PAY EventBus event, not through this observer.
     */
    public void requestWxPayService() {
        RxHttpUtils.createApi(ApiService.class).payment("", "1")
                .map(new JsonResultFilter<WXPayEntity>())
                .compose(Transformer.<WXPayEntity>switchSchedulers())
                .subscribe(new CommonObserver<WXPayEntity>() {
                    @Override
                    protected void onSuccess(WXPayEntity result) {
                        OrderPayUtils.wxPay(baseActivity, result, "", 4);
                    }
                });

    }

    /**
     * Sends two independent requests, shopkeeper data and the tool list, whose results may arrive
     * in either order; each onError only calls the base observer, so the header keeps its previous
     * contents.
     */
    public void shopkeeper() {
        ApiHelper.getApi().shopkeeper()
                .map(new JsonResultFilter<ShopKeeperBean>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ShopKeeperBean>() {
                    @Override
                    protected void onSuccess(ShopKeeperBean _data) {
                        bean = _data;
                        // An empty invite code from the server falls back to the code stored in
                        // the logged-in user info.
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isEmpty(bean.getInviteCode())) {
                            bean.setInviteCode(UserUtils.getUserInfo().getInviteCode());
                        }
                        showStoreData();

                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                    }
                });
        // The tool list request, in the same call as the shopkeeper request because onRefresh
        // calls only shopkeeper() for the header.
        ApiHelper.getApi().shopUtilList()
                .map(new JsonResultFilter<List<ShopUtilBean>>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<ShopUtilBean>>() {
                    @Override
                    protected void onSuccess(List<ShopUtilBean> data) {
                        // Cleared before adding, so a null or empty response leaves the grid empty
                        // and hidden rather than showing stale tools.
                        entranceData.clear();
                        if (ListUtils.isNotEmpty(data)) {
                            entranceData.addAll(data);
                        }
                        shopUtisNotifyDataSetChanged();

                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Hides the whole entrance block when there are no tools, then redraws the grid.
     */
    public void shopUtisNotifyDataSetChanged() {
        if (ListUtils.isNotEmpty(entranceData)) {
            entrance_layout.setVisibility(View.VISIBLE);
        } else {
            entrance_layout.setVisibility(View.GONE);
        }
        shopUtilAdapter.notifyDataSetChanged();
    }

    //消息
    Handler handler = new Handler(msg -> {
        // Messages: 1 starts an Alipay sign request, 2 a WeChat payment request, 3 runs Alipay
        // with the sign string in obj, 4 refreshes the page; other codes are ignored.
        switch (msg.what) {
            case 1:
                requestAlipayPayService();
                break;
            case 2:
                requestWxPayService();
                break;
            case 3:
                final String orderInfo = (String) msg.obj;
                doPayResult(orderInfo);
                break;
            case 4:
                onRefresh();
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well, which is the default
        // empty one here.
        return false;
    });

    /**
     * 支付结果处理
     *
     * @param orderInfo
     */
    public void doPayResult(String orderInfo) {
        // Only status "9000" is acted on: the role is extended and a refresh is posted through the
        // handler; any other status is dropped without a message.
        OrderPayUtils.aliPay(this, orderInfo, payResultMap -> {
            PayResult payResult = new PayResult(payResultMap);
            String resultStatus = payResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {//支付成功
                updateUserRole("4");
                // Posted as message 4 rather than calling onRefresh directly, so the refresh runs
                // on the handler's thread.
                handler.obtainMessage(4).sendToTarget();
            }
        });
    }

    /**
     * 更新角色
     *
     * @param newRole 追加的角色
     */
    public void updateUserRole(String newRole) {
        // Appends to the stored comma-separated role and saves it; e.g. role "1" with newRole "4"
        // becomes "1,4". Each call appends again, even when the role is already there.
        UserInfoBean userInfoBean = UserUtils.getUserInfo();
        userInfoBean.setRole(userInfoBean.getRole() + "," + newRole);
        userInfoBean.save();
    }

    /**
     * Rebuilds the banner from bean's list each time showStoreData runs; with no shopkeeper data
     * or an empty list the banner is hidden.
     */
    public void getBanner() {
        bannerData.clear();
        if (ObjectUtils.isNotEmpty(bean) && bean.getBanaList().size() > 0) {
            bannerData.addAll(bean.getBanaList());
            // Autoplay banner over bannerData; a click passes the item at that position to the
            // shared banner click handler.
            banner.setAutoPlay(true).setPages(bannerData, new OwnerBannerImagerViewHolder()).setOnBannerClickListener((view, position) -> {
                BannerUtils.bannerClick(OwnerActivity.this, bannerData.get(position));
            }).start();
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * Copies shopkeeper figures into the header; does nothing until bean is set. An exception is
     * caught and printed, leaving the header partly filled.
     */
    public void showStoreData() {
        if (ObjectUtils.isNotEmpty(bean)) {
            try {
                code.setText("我的邀请码 : " + bean.getInviteCode());
                promotion_reward.setText("¥" + bean.getPromote());
                account_balance.setText("¥" + bean.getRemaining());
                sales_reward.setText("¥" + bean.getGoodsCommission());
                owner_count.setText("" + bean.getSubShopkeeper());
                fans_count.setText("" + bean.getFans());
                name.setText(UserUtils.getUserInfo().getNickName());
                copyBtn.setVisibility(View.VISIBLE);
                //设置等级
                grade_name.setText(bean.getGearName());
                // Only levels 1 to 3 have an icon; any other level keeps whatever image was shown
                // before.
                if (bean.getGearLevel() == 1) {
                    grade_level.setImageDrawable(ResUtils.setDrawable(R.mipmap.gear_level_one));
                } else if (bean.getGearLevel() == 2) {
                    grade_level.setImageDrawable(ResUtils.setDrawable(R.mipmap.gear_level_two));
                } else if (bean.getGearLevel() == 3) {
                    grade_level.setImageDrawable(ResUtils.setDrawable(R.mipmap.gear_level_three));
                }
                // Gears other than 0 and 4 get the grade row, the "invite" button style and the
                // visible copy button; gears 0 and 4 get the upgrade look.
                if (bean.getShopGear() != 0 && bean.getShopGear() != 4) {
                    grade_layout.setVisibility(View.VISIBLE);
                    invite.setText("一键邀请");
                    invite.getHelper().setBackgroundColorPressed(ResUtils.getColor(R.color.white));
                    invite.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.white));
                    invite.setTextColor(ResUtils.getColor(R.color.theme_color));
                } else {
                    // Overwrites the invite code text set above, so upgrade-state owners never see
                    // their code, and the copy button is hidden too.
                    code.setText("升级行家店主解锁更多权益");
                    grade_layout.setVisibility(View.GONE);
                    invite.setText("升级行家店主");
                    invite.getHelper().setBackgroundColorPressed(ResUtils.getColor(R.color.color_FFE045));
                    invite.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.color_FFE045));
                    invite.setTextColor(ResUtils.getColor(R.color.color_F23B33));
                    copyBtn.setVisibility(View.GONE);
                }
                //用户头像
                GlideUtils.avatar(this, UserUtils.getUserInfo().getArchivePath(), user_avatar);
                getBanner();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Delivered on the main thread. WX_PAY with int param 0 counts as success and does the same
     * role update and refresh as a successful Alipay; any other value is a failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams eventbusParams) {
        switch (eventbusParams.getTag()) {
            case WX_PAY:
                if (eventbusParams.getIntParam() == 0) {
                    MyToast.success("支付成功");
                    updateUserRole("4");
                    handler.obtainMessage(4).sendToTarget();
                } else {
                    MyToast.error("支付失败");
                }
                break;
            case OWENER_REFRESH:
                onRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Inflates the header with no parent, keeps its views in fields, wires every header button to
     * onClick and builds the tool grid; it must run before showStoreData or getRefreshData touch
     * these fields.
     */
    public void initHeaderLayout() {
        bannerData = new ArrayList<>();
        headerLayout = LayoutInflater.from(this).inflate(R.layout.layout_owner_header, null);
        code = headerLayout.findViewById(R.id.code);
        promotion_reward = headerLayout.findViewById(R.id.promotion_reward);
        entrance_layout = headerLayout.findViewById(R.id.entrance_layout);
        entranceRecycler = headerLayout.findViewById(R.id.entranceRecycler);
        user_avatar = headerLayout.findViewById(R.id.user_avatar);
        name = headerLayout.findViewById(R.id.name);
        account_balance = headerLayout.findViewById(R.id.account_balance);
        sales_reward = headerLayout.findViewById(R.id.sales_reward);
        owner_count = headerLayout.findViewById(R.id.owner_count);
        fans_count = headerLayout.findViewById(R.id.fans_count);
        grade_name = headerLayout.findViewById(R.id.grade_name);
        grade_level = headerLayout.findViewById(R.id.grade_level);
        grade_layout = headerLayout.findViewById(R.id.grade_layout);

        copyBtn = headerLayout.findViewById(R.id.copyBtn);
        invite = headerLayout.findViewById(R.id.invite);
        banner = headerLayout.findViewById(R.id.banner);

        fan_area_layout=headerLayout.findViewById(R.id.fan_area_layout);
        // initBanner looks views up in headerLayout, so it must come after the inflate.
        initBanner();
        //我的奖励
        headerLayout.findViewById(R.id.sales_reward_layout).setOnClickListener(this);
        headerLayout.findViewById(R.id.promotion_reward_layout).setOnClickListener(this);
        headerLayout.findViewById(R.id.account_balance_layout).setOnClickListener(this);
        headerLayout.findViewById(R.id.lookBtn).setOnClickListener(this);
        headerLayout.findViewById(R.id.fans_count_layout).setOnClickListener(this);
        headerLayout.findViewById(R.id.owner_count_layout).setOnClickListener(this);
        headerLayout.findViewById(R.id.invite).setOnClickListener(this);
        headerLayout.findViewById(R.id.copyBtn).setOnClickListener(this);
        headerLayout.findViewById(R.id.LockPowderBtn).setOnClickListener(this);
        headerLayout.findViewById(R.id.shopgroup).setOnClickListener(this);
        headerLayout.findViewById(R.id.material).setOnClickListener(this);
        headerLayout.findViewById(R.id.OwnerInviteBtn).setOnClickListener(this);

        // The tool list is created here, so the tool list request in shopkeeper() depends on
        // initViews having run first.
        entranceData = new ArrayList<>();
        shopUtilAdapter = new ShopUtilAdapter(entranceData);
        // Four columns with scrolling off in both directions, so the grid lays out all items
        // inside the header and the outer product list does the scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        entranceRecycler.setLayoutManager(gridLayoutManager);
        entranceRecycler.setAdapter(shopUtilAdapter);
        shopUtilAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Tool taps go through the same gear-4 redirect as header buttons.
            if (!upgrade()) {
                return;
            }
            // Dispatches on the item's type from the server: 1 and 2 open their screens, and any
            // other type does nothing.
            switch (entranceData.get(position).getType()) {
                case 1:
                    ActivityUtils.startActivity(LuckyBagActivity.class);
                    break;
                case 2://转卖
                    ActivityUtils.startActivity(ResaleActivity.class);
                    break;

                default:
                    break;
            }
        });
    }


    /**
     * Fills the four fixed promo labels in the header, each a bold two-part text with its own
     * colors.
     */
    public void initBanner() {
        TextView banner_one = headerLayout.findViewById(R.id.banner_one);
        setBannerText(banner_one, "爆款锁粉", R.color.white, "快速获客", R.color.color_FFE045);
        TextView banner_two = headerLayout.findViewById(R.id.banner_two);
        setBannerText(banner_two, "在线认证", R.color.white, "团队协作", R.color.white);
        TextView banner_three = headerLayout.findViewById(R.id.banner_three);
        setBannerText(banner_three, "拓客推广", R.color.white, "好帮手", R.color.white);
        TextView banner_four = headerLayout.findViewById(R.id.banner_four);
        setBannerText(banner_four, "赚钱玩法", R.color.white, "群里教", R.color.color_FFE045);
    }

    /**
     * Builds one spanned text from two bold parts, the second prefixed with two spaces; e.g. "A"
     * and "B" give "A  B", each part in its own color.
     */
    public void setBannerText(TextView textView, String first, int firstColor, String second, int secondColor) {
        SimplifySpanBuild spanBuilder = new SimplifySpanBuild();
        spanBuilder.append(new SpecialTextUnit(first).setTextColor(ResUtils.getColor(firstColor)).useTextBold());
        spanBuilder.append(new SpecialTextUnit("  " + second).setTextColor(ResUtils.getColor(secondColor)).useTextBold());
        textView.setText(spanBuilder.build());
    }

    @Override
    public void onDestroy() {
        // The unregister below pairs with the register in initViews, so events stop reaching a
        // destroyed activity.
        super.onDestroy();
        //用于注销事件
        EventBusUtils.unregister(this);
    }
    @Override
    protected int setContentViewId() {
        return R.layout.activity_owner;
    }
}
