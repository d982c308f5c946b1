/*
 * Shows one shop order, fetched by the uid passed in the intent, and offers the actions its
 * current state allows. getOrder runs on every resume and stores the response in orderBean.
 * showData then fills the price and address views and calls addOrderListData for the time rows and
 * setOptStatus for the state title, action buttons and payment countdown. EventBus events for
 * payment results and return shipping change orderBean in place and call showData again without a
 * new request, so every render path reads the same shared bean. Payment runs through doPay and a
 * PayDialog, and the user's choice there picks the Alipay, WeChat, bank or part-payment path.
 */
package com.net.jiubao.shop.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.linearlistview.LinearListView;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.pay.PayBackCall;
import com.net.jiubao.base.ui.view.pay.PayDialog;
import com.net.jiubao.base.ui.view.photo.PhotoPreviewActivity;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.ComPayListener;
import com.net.jiubao.base.utils.GlideLoadUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ImgUrlSizeUtils;
import com.net.jiubao.base.utils.MoneyUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.chat.ui.activity.ChatActivity;
import com.net.jiubao.chat.ui.activity.MsgCenterActivity;
import com.net.jiubao.chat.utils.ChatUtils;
import com.net.jiubao.shop.adapter.OrderDescAdapter;
import com.net.jiubao.shop.bean.OrderDescBean;
import com.net.jiubao.shop.bean.OrderDetailBean;
import com.net.jiubao.shop.bean.OrderTempBean;
import com.net.jiubao.shop.bean.SendBackBean;
import com.net.jiubao.shop.bean.WXPayEntity;
import com.net.jiubao.shop.utils.CountDownUtils;
import com.net.jiubao.shop.utils.OrderPayUtils;
import com.net.jiubao.shop.utils.OrderUtils;
import com.net.jiubao.shop.utils.ShopUtils;
import com.ruffian.library.widget.RTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsActivity extends BaseActionBarActivity {

    @BindView(R.id.msg_badge)
    RTextView msgBadge;
    /**
     * Holds the latest order from getOrder, and the event handler also changes it in place. It
     * stays null until the first response arrives; the store, product and chat click handlers test
     * for that before using it.
     */
    OrderDetailBean orderBean;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.shop_title)
    TextView shopTitle;
    @BindView(R.id.shop_price)
    TextView shopPrice;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.shop_tota_price)
    TextView shopTotaPrice;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.reimburse_btn)
    RTextView reimburseBtn;
    @BindView(R.id.logistics_btn)
    RTextView logisticsBtn;
    @BindView(R.id.remind_btn)
    RTextView remindBtn;
    @BindView(R.id.fbstatus_btn)
    RTextView fbstatusBtn;
    @BindView(R.id.opt_line)
    View optLine;
    @BindView(R.id.cancel_btn)
    RTextView cancelBtn;
    @BindView(R.id.pay_btn)
    RTextView payBtn;
    @BindView(R.id.address_name)
    TextView addressName;
    @BindView(R.id.address_phone)
    TextView addressPhone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.recycler)
    LinearListView recycler;
    @BindView(R.id.affirm_receive_btn)
    RTextView affirmReceiveBtn;
    @BindView(R.id.time_img)
    ImageView timeImg;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;
    @BindView(R.id.time_title)
    TextView timeTitle;
    @BindView(R.id.booking_express_btn)
    RTextView bookingExpressBtn;
    @BindView(R.id.comment_btn)
    RTextView commentBtn;
    @BindView(R.id.jbt)
    TextView jbt;
    @BindView(R.id.price)
    TextView realPrice;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.jbt_layout)
    RelativeLayout jbtLayout;
    /**
     * Kept in a field so the WX_PAY branch can dismiss it when a WeChat payment succeeds.
     */
    PayDialog payDialog;
    @BindView(R.id.left_amount)
    TextView leftAmount;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.refund_details_btn)
    RTextView refundDetailsBtn;
    /**
     * Read from the intent in initViews and replaced by doPay with the bean's uid. ALI_PAY events
     * are applied only when their uid equals this value.
     */
    String orderUid;
    @BindView(R.id.msg_layout)
    LinearLayout msgLayout;
    @BindView(R.id.real_title)
    TextView realTitle;
    @BindView(R.id.refundPrice)
    TextView refundPrice;
    @BindView(R.id.refundPrice_layout)
    LinearLayout refundPriceLayout;
    @BindView(R.id.coupons_price)
    TextView coupons_price;
    @BindView(R.id.coupons_layout)
    RelativeLayout coupons_layout;
    @BindView(R.id.bargain_tag)
    TextView bargain_tag;
    @BindView(R.id.bargain_order_layout)
    RelativeLayout bargain_order_layout;
    @BindView(R.id.bargain_order_price)
    TextView bargain_order_price;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.store_layout)
    LinearLayout storeLayout;
    @BindView(R.id.fare)
    TextView fare;
    /**
     * Wall-clock time in milliseconds when the last order response arrived. downTimer subtracts
     * the time since then from the server's remaining payment time, so renders triggered by
     * events, which reuse the old response, still count down from the right point.
     */
    public long getTime;
    /**
     * Only one countdown may run at a time. setOptStatus, downTimer and onDestroy cancel the
     * previous one, so an old timer cannot reach onFinish and cancel the order after the state has
     * changed or the screen has closed.
     */
    CountDownTimer countDownTimer;
    OrderDescAdapter orderDescAdapter;
    /**
     * Rows of the order info list, passed to orderDescAdapter. The list is created once in
     * initListView and rebuilt by addOrderListData.
     */
    List<OrderDescBean> orderDescList;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initViews() {
        // Every request and every event match depends on this value. If it is missing or empty,
        // getOrder sends nothing and the screen stays unfilled.
        orderUid = getIntent().getStringExtra("orderUid");
        // Paired with unregister in onDestroy. Between the two calls, onEventMainThread receives
        // message, return-shipping and payment events.
        EventBusUtils.register(this);
        msgLayout.setVisibility(View.VISIBLE);
        hideToolbar(true);
        ChatUtils.updateMessage(msgBadge, true);
        initListView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChatUtils.updateMessage(msgBadge, false);
        // Fetching here rather than once means the order is reloaded each time this screen returns
        // to the foreground, for example after one of the screens opened by the action buttons.
        getOrder();
    }

    private void getOrder() {
        // ObjectUtils.isNotEmpty rejects both null and the empty string, so no request goes out
        // without a uid.
        if (ObjectUtils.isNotEmpty(orderUid)) {
            ApiHelper.getApi().getOrderDetails(orderUid)
                    .map(new JsonResultFilter<>())
                    .compose(Transformer.switchSchedulers(loadingDialog))
                    .subscribe(new CommonObserver<OrderDetailBean>() {
                        @Override
                        protected void onSuccess(OrderDetailBean bean) {
                            // The timestamp is taken before showData, so downTimer, which showData
                            // reaches through setOptStatus, sees an elapsed time near zero on the
                            // first render.
                            getTime = System.currentTimeMillis();
                            orderBean = bean;
                            showData();
                        }
                    });
        }
    }

    /**
     * Renders orderBean into the views and can be called repeatedly; most views are set again on
     * every call. It ends by rebuilding the info rows and the state-dependent bottom bar from the
     * same bean.
     */
    public void showData() {

        // The address block needs all three of name, phone and address. If any of them is null or
        // empty, the whole block is hidden rather than shown in part.
        if (TextUtils.isEmpty(orderBean.getConsignee()) ||
                TextUtils.isEmpty(orderBean.getConsigneePhone()) ||
                TextUtils.isEmpty(orderBean.getReceaddress())) {
            addressLayout.setVisibility(View.GONE);
        } else {
            addressLayout.setVisibility(View.VISIBLE);
            addressName.setText("收货人:" + orderBean.getConsignee());
            addressPhone.setText(orderBean.getConsigneePhone());
            address.setText("收货地址:" + orderBean.getReceaddress());
        }
        storeName.setText(orderBean.getShopName());
        // Count, cover image and product name all come from the first entry of the ware list; no
        // other entry is read on this screen.
        count.setText("数量 : " + orderBean.getWarelist().get(0).getWareNum());
        GlideUtils.orderCover(baseActivity, orderBean.getWarelist().get(0).getWareMainPictureUrl(), img);
        // Type 1 orders take their title from OrderUtils.liveTag. All other types use
        // ShopUtils.shopOrderTagTitle with the first ware's name.
        if (orderBean.getOrderType() == 1) {
            //直播
            shopTitle.setText(OrderUtils.liveTag(orderBean));
        } else {
            ShopUtils.shopOrderTagTitle(shopTitle, orderBean.getOrderType(),
                    orderBean.getWarelist().get(0).getWareName(), true, 14);
            // For type 5 orders, the cut-discount row appears when the server sends a non-empty
            // value. The tag appears only when the total is exactly the string "0", so a total of
            // "0.00" does not match this string comparison.
            if (orderBean.getOrderType() == 5) {
                if (!TextUtils.isEmpty(orderBean.getCutDiscount())) {
                    bargain_order_layout.setVisibility(View.VISIBLE);
                    bargain_order_price.setText("- ¥ " + orderBean.getCutDiscount());
                }
                if ("0".equals(orderBean.getOrdertotalprice())) {
                    bargain_tag.setVisibility(View.VISIBLE);
                }
            }
        }
        shopPrice.setText("" + orderBean.getWarelist().get(0).getPrice());
        // The line total is unit price times the order's number. For example, price "12.5" with
        // number 3 gives 37.5 before MoneyUtils formats it. A price that is not numeric throws
        // NumberFormatException here.
        shopTotaPrice.setText("¥ " + MoneyUtils.money(Double.parseDouble(orderBean.getWarelist().get(0).getPrice()) * orderBean.getNumber()));

        // The parsed value is compared rather than the string, so "0", "0.0" and "0.00" all
        // display as "+ ¥ 0". Any other value is shown exactly as the server sent it.
        if (Double.parseDouble(orderBean.getOrderAllFreight()) == 0) {
            fare.setText("+ ¥ 0");
        } else {
            fare.setText("+ ¥ " + orderBean.getOrderAllFreight());
        }
        //判断是否使用了九宝豆
        if (!TextUtils.isEmpty(orderBean.getJiubaoDiscount())
                && Double.parseDouble(orderBean.getJiubaoDiscount()) > 0) {
            // Reached only for a non-empty discount above zero. The isEmpty test runs first, so
            // parseDouble is never given an empty value on this check.
            jbtLayout.setVisibility(View.VISIBLE);
            jbt.setText("- ¥ " + orderBean.getJiubaoDiscount());
        } else {
            jbtLayout.setVisibility(View.GONE);
        }
        //判断是否还有部分未支付
        if (Double.parseDouble(orderBean.getLeftAmount()) > 0) {
            // Unlike the discount checks, leftAmount is parsed without an empty test, so it has to
            // hold a number. A value above zero means part of the order is still unpaid.
            leftAmount.setVisibility(View.VISIBLE);
            leftAmount.setText("(还有¥ " + orderBean.getLeftAmount() + "未支付)");
        } else {
            leftAmount.setVisibility(View.GONE);
        }
        //判断是否使用了优惠券
        if (!TextUtils.isEmpty(orderBean.getCouponDiscount()) && Double.parseDouble(orderBean.getCouponDiscount()) > 0) {
            // Same rule as the bean discount: the row shows only for a non-empty coupon value
            // above zero.
            coupons_layout.setVisibility(View.VISIBLE);
            coupons_price.setText("- ¥ " + orderBean.getCouponDiscount());
        } else {
            coupons_layout.setVisibility(View.GONE);
        }
        // States 1 and 6 label the total as an amount still to pay; every other state labels it as
        // an amount paid. The figure shown is ordertotalprice in both cases.
        if (orderBean.getOrderstate() == 1 || orderBean.getOrderstate() == 6) {
            realTitle.setText("需付款:");
        } else {
            realTitle.setText("实付款:");
        }
        realPrice.setText("" + orderBean.getOrdertotalprice());

        // The refund amount row belongs only to state 8 and is hidden for every other state.
        if (orderBean.getOrderstate() == 8) {
            refundPriceLayout.setVisibility(View.VISIBLE);
            refundPrice.setText("" + orderBean.getRefundPrice());
        } else {
            refundPriceLayout.setVisibility(View.GONE);
        }

        // Both calls take the same bean, so the info rows and the bottom bar always match the
        // values rendered above.
        addOrderListData(orderBean);
        setOptStatus(orderBean);
    }

    /**
     * Picks the state title, icon, time line and visible action buttons from orderstate. For some
     * states it also weighs order type, bargain type, total price and return shipment state.
     */
    public void setOptStatus(OrderDetailBean orderDetailBean) {
        // Every button is hidden and the bar shown first, so each case below only turns on what it
        // needs. Without this reset, a render after an event would keep buttons from the previous
        // state.
        bottomLayout.setVisibility(View.VISIBLE);
        optLine.setVisibility(View.VISIBLE);
        payBtn.setVisibility(View.GONE);
        cancelBtn.setVisibility(View.GONE);
        fbstatusBtn.setVisibility(View.GONE);
        commentBtn.setVisibility(View.GONE);
        remindBtn.setVisibility(View.GONE);
        logisticsBtn.setVisibility(View.GONE);
        reimburseBtn.setVisibility(View.GONE);
        affirmReceiveBtn.setVisibility(View.GONE);
        bookingExpressBtn.setVisibility(View.GONE);
        refundDetailsBtn.setVisibility(View.GONE);
        // A countdown from an earlier render is stopped before the new state is chosen, so leaving
        // state 1 also ends its timer.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        switch (orderDetailBean.getOrderstate()) {
            // In state 1, type 6 orders get a pay button but no cancel button. showStateTitle
            // hides the time views, so they are shown again after it, and downTimer fills in the
            // time text.
            case 1:
                //待付款
                if (orderDetailBean.getOrderType() != 6)
                    cancelBtn.setVisibility(View.VISIBLE);
                payBtn.setVisibility(View.VISIBLE);
                showStateTitle("等待付款", R.drawable.order_state_icon_wait);
                timeTitle.setText("剩余支付时间：");
                timeTitle.setVisibility(View.VISIBLE);
                timeLayout.setVisibility(View.VISIBLE);
                timeImg.setVisibility(View.VISIBLE);
                time.setVisibility(View.VISIBLE);
                downTimer(orderDetailBean);
                break;
            // States 2 and 3 share the refund rule. A type 5 order with bargainType 0 never offers
            // a refund. Otherwise the refund button appears only when the total parses above zero:
            // "0" hides it and "0.01" shows it.
            case 2:
                //待发货
                remindBtn.setVisibility(View.VISIBLE);
                if (orderDetailBean.getOrderType() == 5) {//砍价类型
                    if (orderDetailBean.getBargainType() == 0) {//助力中
                        reimburseBtn.setVisibility(View.GONE);//不显示申请退款
                    } else if (Double.parseDouble(orderDetailBean.getOrdertotalprice()) <= 0) {//小于等于0元
                        reimburseBtn.setVisibility(View.GONE);//不显示申请退款
                    } else {
                        reimburseBtn.setVisibility(View.VISIBLE);//大于0显示申请退款
                    }
                } else {
                    if (Double.parseDouble(orderDetailBean.getOrdertotalprice()) <= 0) {//小于等于0元
                        reimburseBtn.setVisibility(View.GONE);//不显示申请退款
                    } else {
                        reimburseBtn.setVisibility(View.VISIBLE);//大于0显示申请退款
                    }
                }
                showStateTitle("待商家发货", R.drawable.order_state_icon_send);
                break;
            // The time line is reused here for the auto-confirm wording built from
            // getSys_ship_time. It is made visible after showStateTitle has hidden it, while
            // timeImg and time stay hidden.
            case 3:
                //待收货
                logisticsBtn.setVisibility(View.VISIBLE);
                if (orderDetailBean.getOrderType() == 5) {//砍价类型
                    if (orderDetailBean.getBargainType() == 0) {//助力中
                        reimburseBtn.setVisibility(View.GONE);//不显示申请退款
                    } else if (Double.parseDouble(orderDetailBean.getOrdertotalprice()) <= 0) {//小于等于0元
                        reimburseBtn.setVisibility(View.GONE);//不显示申请退款
                    } else {
                        reimburseBtn.setVisibility(View.VISIBLE);//大于0显示申请退款
                    }
                } else {
                    if (Double.parseDouble(orderDetailBean.getOrdertotalprice()) <= 0) {//小于等于0元
                        reimburseBtn.setVisibility(View.GONE);//不显示申请退款
                    } else {
                        reimburseBtn.setVisibility(View.VISIBLE);//大于0显示申请退款
                    }
                }
                affirmReceiveBtn.setVisibility(View.VISIBLE);
                showStateTitle("待收货", R.drawable.order_state_icon_receive);
                timeTitle.setVisibility(View.VISIBLE);
                timeLayout.setVisibility(View.VISIBLE);
                timeTitle.setText("还剩" + orderDetailBean.getSys_ship_time() + "自动确认");
                break;
            // States 4 and 5 share the comment button with different text. The fbstatus button,
            // hidden above, is then handed to OrderUtils.displayFbstatusState along with
            // getSupportTax and getFbstatus.
            case 4:
                //待评价
                commentBtn.setVisibility(View.VISIBLE);
                commentBtn.setText("评价");
                OrderUtils.displayFbstatusState(fbstatusBtn, orderDetailBean.getSupportTax(),
                        orderDetailBean.getFbstatus());
                showStateTitle("交易成功，等待评价", R.drawable.order_state_icon_complete);
                break;
            case 5:
                //完成
                commentBtn.setVisibility(View.VISIBLE);
                commentBtn.setText("查看评价");
                OrderUtils.displayFbstatusState(fbstatusBtn, orderDetailBean.getSupportTax(),
                        orderDetailBean.getFbstatus());
                showStateTitle("交易成功", R.drawable.order_state_icon_comment);
                break;
            // A closed order offers no actions, so the bar and its divider line are hidden. The
            // time line shows the cancel reason instead of a countdown.
            case 6:
                bottomLayout.setVisibility(View.GONE);
                optLine.setVisibility(View.GONE);
                showStateTitle("交易关闭", R.drawable.order_state_icon_close);
                timeTitle.setVisibility(View.VISIBLE);
                timeLayout.setVisibility(View.VISIBLE);
                timeTitle.setText(orderBean.getCancel_reason() + "");
                break;
            case 7:
                //7 退款处理中：
                // shipmentState=1 显示填写物流信息；
                // shipmentState=2,3 显示退款详情；
                // 其他不显示底部操作栏。
                StringBuilder title = new StringBuilder("退款处理中");
                // The title suffix and the hint text are chosen from afterSaleType and, for
                // returns that include goods, from shipmentState.
                if (TextUtils.equals(orderDetailBean.getAfterSaleType(), "refund")) {
                    title.append("（退款方式：退款）");
                    timeTitle.setText("请等待商家同意退货！");
                } else if (TextUtils.equals(orderDetailBean.getAfterSaleType(), "refundAndReturnWare")) {
                    title.append("（退款方式：退货退款）");
                    // For a return with goods, shipmentState 1 or 2 asks for the return parcel
                    // details, 3 says the parcel has been sent, and any other value waits for the
                    // merchant.
                    if (orderDetailBean.getShipmentState() == 1 || orderDetailBean.getShipmentState() == 2) {
                        timeTitle.setText("请退货并填写物流信息！");
                    } else {
                        if (orderDetailBean.getShipmentState() == 3) {
                            timeTitle.setText("退货商品已寄出，请等待商家收货！");
                        } else {
                            timeTitle.setText("请等待商家同意退货！");
                        }
                    }
                }
                // Text and buttons group shipmentState differently. State 2 gets the return-parcel
                // hint above, yet it gets the refund-details button here rather than the booking
                // button.
                if (orderDetailBean.getShipmentState() == 1) {
                    //已申请退货
                    bookingExpressBtn.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    if (orderDetailBean.getShipmentState() == 2 || orderDetailBean.getShipmentState() == 3) {
                        refundDetailsBtn.setVisibility(View.VISIBLE);
                        bottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomLayout.setVisibility(View.GONE);
                    }
                }
                // showStateTitle runs before the time views are made visible again; called
                // afterwards, it would hide the hint set above.
                showStateTitle(title.toString(), R.drawable.order_state_icon_reimburse);
                timeTitle.setVisibility(View.VISIBLE);
                timeLayout.setVisibility(View.VISIBLE);
                break;
            // The refund amount for this state is filled in by showData. Here only the title
            // changes and the bar is hidden.
            case 8:
                //退款完成
                bottomLayout.setVisibility(View.GONE);
                optLine.setVisibility(View.GONE);
                showStateTitle("退款完成，交易关闭", R.drawable.order_state_icon_complete);
                break;
            // Any other state leaves the bar visible with no buttons, and it does not change the
            // title or icon.
            default:
                break;
        }
    }

    /**
     * One handler serves all order actions; most forward orderBean or orderUid to OrderUtils
     * helpers. The store click tests orderBean for null before using it.
     */
    @OnClick({R.id.cancel_btn, R.id.pay_btn, R.id.affirm_receive_btn, R.id.logistics_btn, R.id.reimburse_btn,
            R.id.booking_express_btn, R.id.remind_btn, R.id.comment_btn, R.id.fbstatus_btn, R.id.refund_details_btn,
            R.id.store_layout})
    void optClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                //取消订单
                doCancelOrder(orderBean, false);
                break;
            case R.id.pay_btn:
                doPay(orderBean);
                break;
            case R.id.affirm_receive_btn:
                OrderUtils.doAffirmReceive(this, orderBean);
                break;
            case R.id.logistics_btn:
                // Logistics and refund details call the same helper with the same carrier and
                // tracking number. They differ only in the last argument: 0 here and 1 for refund
                // details.
                OrderUtils.doLogistics(this, orderUid, orderBean.getCompanyName(), orderBean.getCourierNumber(), 0);
                break;
            case R.id.reimburse_btn:
                OrderUtils.doReimburse(this, orderUid);
                break;
            case R.id.booking_express_btn:
                OrderUtils.doBookingExpress(this, orderUid);
                break;
            case R.id.remind_btn:
                OrderUtils.doRemind(this, orderUid);
                break;
            case R.id.comment_btn:
                OrderUtils.doComment(this, orderBean);
                break;
            case R.id.fbstatus_btn:
                doFbstatus(orderBean);
                break;
            case R.id.refund_details_btn:
                OrderUtils.doLogistics(this, orderUid, orderBean.getCompanyName(),
                        orderBean.getCourierNumber(), 1);
                break;
            case R.id.store_layout:
                if (orderBean != null) {
                    OrderUtils.gotoStore(baseActivity, orderBean.getShopId());
                }
                break;
        }
    }

    /**
     * Runs on the main thread because its branches update views. Branches other than NEW_MESSAGE
     * change orderBean locally and render it again instead of reloading from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams baseEventbusParams) {
        switch (baseEventbusParams.getTag()) {
            case NEW_MESSAGE:
                ChatUtils.updateMessage(msgBadge, false);
                break;
            case ORDER_QUIT_REFRESH:
                // The cast expects ORDER_QUIT_REFRESH to carry a SendBackBean. Carrier and
                // tracking number are overwritten only with non-empty values. shipmentState is
                // always taken from the int parameter, and it drives the state 7 buttons on the
                // next render.
                SendBackBean sendBackBean = (SendBackBean) baseEventbusParams.getObjParam();
                if (ObjectUtils.isNotEmpty(sendBackBean.getComPanyName())) {
                    orderBean.setCompanyName(sendBackBean.getComPanyName());
                }
                if (ObjectUtils.isNotEmpty(sendBackBean.getCourierNumber())) {
                    orderBean.setCourierNumber(sendBackBean.getCourierNumber());
                }
                orderBean.setShipmentState(baseEventbusParams.getIntParam());
                showData();
                break;
            case ALI_PAY:
                String orUid = baseEventbusParams.getStrParam();
                int type = baseEventbusParams.getIntParam();
                // Events for other orders are ignored. Type 1 maps to state 5, 2 to state 6, 3
                // resets fbstatus to 0, 4 to state 7 with the refund-request time set to now, 5 to
                // state 2, and 6 to state 4. An unlisted type changes nothing but still triggers a
                // render.
                if (TextUtils.equals(orUid, orderUid)) {
                    switch (type) {
                        case 1:
                            //交易完成
                            orderBean.setOrderstate(5);
                            break;
                        case 2:
                            //交易关闭
                            orderBean.setOrderstate(6);
                            break;
                        case 3:
                            orderBean.setFbstatus(0);
                            break;
                        case 4:
                            //退款处理中
                            orderBean.setOrderstate(7);
                            // Setting the time locally gives addOrderListData a non-empty value
                            // for the state 7 refund-request row before the next reload.
                            orderBean.setApplyRefundTime(
                                    TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                            break;
                        case 5:
                            //待发货
                            orderBean.setOrderstate(2);
                            break;
                        case 6:
                            //待评价
                            orderBean.setOrderstate(4);
                            break;
                    }
                    showData();
                }
                break;
            case WX_PAY:
                // An int parameter of 0 means success. Any other value falls through to the
                // failure toast, because the break sits inside the success branch.
                if (baseEventbusParams.getIntParam() == 0) {
                    //关闭支付弹框
                    if (payDialog != null && payDialog.isShowing()) {
                        payDialog.dismiss();
                    }
                    // The success is then posted again as an ALI_PAY event carrying 5 and this
                    // orderUid, the values that branch reads as type and uid. This screen
                    // therefore moves to state 2 through the same path as an Alipay result.
                    MyToast.success("支付成功");
                    //发布状态更改事件,刷新数据
                    EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.ALI_PAY,
                            5, orderUid));
                    // A string parameter of "1" also opens the order details screen for this
                    // order. Calling equals on it means getStrParam is expected to be non-null
                    // here.
                    if (baseEventbusParams.getStrParam().equals("1")) {
                        OrderUtils.gotoOrderDetails(baseActivity, orderUid);
                    }
                    break;
                }
                MyToast.error("支付失败");
                break;
        }
    }

    /**
     * Entry point for the pay button. When ispay is 0 and the order type is not 0, the order goes
     * through OrderUtils.getLiveOrderInfo instead of the dialog; every other combination goes to
     * showPayDialog.
     */
    public void doPay(OrderDetailBean bean) {
        // orderUid is overwritten first so that later ALI_PAY and WX_PAY events for this bean
        // match it.
        orderUid = bean.getOrderUid();
        if (bean.getIspay() == 0) {
            if (bean.getOrderType() == 0) {//不是直播
                showPayDialog(bean);
            } else {
                OrderUtils.getLiveOrderInfo(this, bean.getOrderUid());
            }
        } else {
            showPayDialog(bean);
        }
    }

    private void showPayDialog(OrderDetailBean bean) {
        // An unpaid remainder above zero sends the user straight to the part-payment screen.
        // Otherwise a PayDialog offers the payment choices, with a limit computed by
        // OrderUtils.partPaylimit from the parsed total.
        if (Double.parseDouble(bean.getLeftAmount()) > 0) {
            OrderUtils.gotoPartPay(baseActivity, setPartPayInfo(bean));
        } else {
            OrderTempBean orderTempBean = new OrderTempBean();
            orderTempBean.setOrderTradeNo(bean.getTrade_no());
            orderTempBean.setType(bean.getOrderType());
            orderTempBean.setOrderUid(bean.getOrderUid());
            payDialog = new PayDialog(baseActivity, true, orderTempBean,
                    OrderUtils.partPaylimit(Double.parseDouble(orderBean.getOrdertotalprice())),
                    new PayBackCall() {
                        @Override
                        public void pay(int payType) {
                            // The pay_type preference is written as "2" before any channel starts,
                            // whichever payType the user picked.
                            SPUtils.getInstance().put("pay_type", "2");
                            // payType 1 calls the Alipay request helper, 2 the WeChat one, 3 opens
                            // bank details with the parsed total, and 4 opens part payment. Other
                            // values start nothing, and the dialog is dismissed in every case.
                            if (payType == 1) {
                                OrderPayUtils.requestAliPayService(baseActivity, loadingDialog,
                                        bean.getTrade_no(),
                                        bean.getWarelist().get(0).getWareName(),
                                        new ComPayListener.PayAliListener() {
                                            @Override
                                            public void aliPay(Map<String, String> result) {
                                                // Wrapping the call in runOnUiThread makes
                                                // aliCommonResult run on the main thread, whichever
                                                // thread delivers the Alipay result.
                                                baseActivity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        OrderPayUtils.aliCommonResult(baseActivity, result,
                                                                bean.getTrade_no(),
                                                                bean.getOrderUid(),
                                                                bean.getWarelist().get(0).getPrice() + "");
                                                    }
                                                });
                                            }
                                        });
                            } else if (payType == 2) {
                                OrderPayUtils.requestWxPayService(loadingDialog,
                                        bean.getTrade_no(),
                                        bean.getWarelist().get(0).getWareName(),
                                        new ComPayListener.PayWxResultInfoListener() {
                                            @Override
                                            public void wxPayResult(WXPayEntity wxPayEntity) {
                                                OrderPayUtils.wxPay(baseActivity, wxPayEntity,
                                                        bean.getWarelist().get(0).getPrice() + "");
                                            }
                                        });
                            } else if (payType == 3) {
                                OrderUtils.gotoBankDetails(baseActivity, bean.getOrderUid(),
                                        Double.parseDouble(bean.getOrdertotalprice()));
                            } else if (payType == 4) {
                                OrderUtils.gotoPartPay(baseActivity, setPartPayInfo(bean));
                            }
                            payDialog.dismiss();
                        }
                    });
            // setCancelable(false) stops the dialog from closing on a back press or a touch
            // outside it.
            payDialog.setCancelable(false);
            payDialog.show();
        }
    }

    /**
     * Builds the part-payment request. From the first ware it takes freight, title, unit price,
     * and the ware's shop id as uid; from the order it takes uid, shop id and trade number.
     */
    private OrderTempBean setPartPayInfo(OrderDetailBean bean) {
        OrderTempBean orderTempBean = new OrderTempBean();
        orderTempBean.setFreight(bean.getWarelist().get(0).getWareFreight());
        orderTempBean.setOrderUid(bean.getOrderUid());
        orderTempBean.setShopuid(bean.getShopId());
        orderTempBean.setTitle(bean.getWarelist().get(0).getWareName());
        orderTempBean.setUid(bean.getWarelist().get(0).getShopId());
        orderTempBean.setUnitprice(bean.getWarelist().get(0).getWarePrice());
        orderTempBean.setOrderTradeNo(bean.getTrade_no());
        return orderTempBean;
    }

    /**
     * Passes the first ware's count along with the order number and uid. orderStatus is false when
     * called from the cancel button and true when the countdown runs out.
     */
    public void doCancelOrder(OrderDetailBean bean, boolean orderStatus) {
        OrderUtils.doCancelOrder(this, bean.getOrderNo(), bean.getOrderUid(),
                bean.getWarelist().get(0).getWareNum(), orderStatus);
    }

    /**
     * Forwards the trade number, uid, parsed total and current fbstatus. A non-numeric total
     * throws before the helper runs.
     */
    public void doFbstatus(OrderDetailBean bean) {
        OrderUtils.doFbstatus(this, bean.getTrade_no(), bean.getOrderUid(),
                Double.parseDouble(bean.getOrdertotalprice()), bean.getFbstatus());
    }

    /**
     * Worked example: with orderLeft "900000" and showData run again 60000 ms after the fetch,
     * leftTime is 840000, so the timer ticks each second from 14 minutes. orderLeft has to parse
     * as a long, or Long.valueOf throws NumberFormatException.
     */
    public void downTimer(OrderDetailBean orderDetailBean) {
        long elapsed = System.currentTimeMillis() - getTime;
        long leftTime = Long.valueOf(orderDetailBean.getOrderLeft()) - elapsed;
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        // A remaining time of zero or less shows zeros and starts no timer. doCancelOrder is
        // reached only from a timer that counts all the way down.
        if (leftTime > 0) {
            countDownTimer = new CountDownTimer(leftTime, 1000) {
                @Override
                public void onTick(long l) {
                    OrderDetailsActivity.this.time.setText(CountDownUtils.timeParse(l));
                }

                @Override
                public void onFinish() {
                    OrderDetailsActivity.this.time.setText("00:00:00");
                    doCancelOrder(orderBean, true);//倒计时结束，取消订单
                }
            }.start();
        } else {
            time.setText("00:00:00");
        }
    }

    /**
     * Hides all four time views before setting the title and icon. Callers that need a time line
     * must make it visible after this call, as states 1, 3, 6 and 7 do.
     */
    public void showStateTitle(String title, int resId) {
        timeLayout.setVisibility(View.GONE);
        timeImg.setVisibility(View.GONE);
        timeTitle.setVisibility(View.GONE);
        time.setVisibility(View.GONE);
        state.setText(title);
        icon.setImageDrawable(ResUtils.setDrawable(resId));
    }

    /**
     * Clearing first stops repeated renders from stacking rows. The order number is always tried
     * first and is the only row with the icon flag; later rows depend on the state. Each row is
     * skipped when its value is null or empty, so a state 3 order with no delivery time yet lists
     * only the number, order time and pay time. States outside 1 to 8 list the order number alone.
     */
    private void addOrderListData(OrderDetailBean orderDetailBean) {
        orderDescList.clear();
        isHasOrderDesc("订单编号：", orderDetailBean.getOrderNo(), true);
        switch (orderDetailBean.getOrderstate()) {
            case 1://未付款
                isHasOrderDesc("下单时间：", orderDetailBean.getOrderTime());
                break;
            case 2://待发货
                isHasOrderDesc("下单时间：", orderDetailBean.getOrderTime());
                isHasOrderDesc("支付时间：", orderDetailBean.getPay_time());
                break;
            case 3://待收货
                isHasOrderDesc("下单时间：", orderDetailBean.getOrderTime());
                isHasOrderDesc("支付时间：", orderDetailBean.getPay_time());
                isHasOrderDesc("发货时间：", orderDetailBean.getDeliverWareTime());
                break;
            case 4://待评价
            case 5://交易完成
                isHasOrderDesc("下单时间：", orderDetailBean.getOrderTime());
                isHasOrderDesc("支付时间：", orderDetailBean.getPay_time());
                isHasOrderDesc("发货时间：", orderDetailBean.getDeliverWareTime());
                isHasOrderDesc("收货时间：", orderDetailBean.getUser_delivery_time());
                break;
            case 6://交易关闭
                isHasOrderDesc("下单时间：", orderDetailBean.getOrderTime());
                isHasOrderDesc("关闭时间：", orderDetailBean.getStopTime());
                break;
            case 7://退款处理中
                isHasOrderDesc("下单时间：", orderDetailBean.getOrderTime());
                isHasOrderDesc("支付时间：", orderDetailBean.getPay_time());
                isHasOrderDesc("发货时间：", orderDetailBean.getDeliverWareTime());
                isHasOrderDesc("申请退款：", orderDetailBean.getApplyRefundTime());
                break;
            case 8://退款完成
                isHasOrderDesc("下单时间：", orderDetailBean.getOrderTime());
                isHasOrderDesc("支付时间：", orderDetailBean.getPay_time());
                isHasOrderDesc("发货时间：", orderDetailBean.getDeliverWareTime());
                isHasOrderDesc("申请退款：", orderDetailBean.getApplyRefundTime());
                isHasOrderDesc("同意退款：", orderDetailBean.getRefundTime());
                break;
        }
        // The list is rebuilt in place, and the adapter created with it in initListView is
        // notified once after all rows have been added.
        orderDescAdapter.notifyDataSetChanged();
    }

    /**
     * Adds a row only for non-null, non-empty content, passing showIcon through to the row.
     */
    public void isHasOrderDesc(String tag, String content, boolean showIcon) {
        if (!TextUtils.isEmpty(content)) {
            orderDescList.add(new OrderDescBean(tag, content, showIcon));
        }
    }

    /**
     * Same rule with the icon flag off; it is used for every row except the order number.
     */
    public void isHasOrderDesc(String tag, String content) {
        if (!TextUtils.isEmpty(content)) {
            orderDescList.add(new OrderDescBean(tag, content, false));
        }
    }

    /**
     * Creates the list and the adapter once. addOrderListData clears and notifies them, so this
     * must have run before the first showData.
     */
    private void initListView() {
        orderDescList = new ArrayList<>();
        orderDescAdapter = new OrderDescAdapter(baseActivity, orderDescList);
        recycler.setAdapter(orderDescAdapter);
    }

    @OnClick({R.id.msg_layout, R.id.back_layout})
    void click(View v) {
        switch (v.getId()) {
            case R.id.msg_layout:
                BaiduMobEventUtils.eventA30(baseActivity);
                ActivityUtils.startActivity(MsgCenterActivity.class);
                break;
            case R.id.back_layout:
                ActivityUtils.finishActivity(this);
                break;
        }
    }

    @OnClick(R.id.shop_content)
    void shopContent() {
        if (orderBean != null) {
            if (orderBean.getOrderType() == 1) {
                if (orderBean.getWarelist() != null
                        && orderBean.getWarelist().size() > 0
                        && !TextUtils.isEmpty(orderBean.getWarelist().get(0).getWareMainPictureUrl())) {
                    List<String> list = new ArrayList<>();
                    list.add("https://www.shop.example:8442/"
                            + orderBean.getWarelist().get(0).getWareMainPictureUrl()
                            + ImgUrlSizeUtils.setWH(
                            GlideLoadUtils.isPopUrl(orderBean.getWarelist().get(0).getWareMainPictureUrl()),
                            500, 500)
                    );
                    Intent intent = new Intent(this, PhotoPreviewActivity.class);
                    // The cast makes putExtra take its Serializable overload for the one-entry
                    // list.
                    intent.putExtra("list", (ArrayList<String>) list);
                    ActivityUtils.startActivity(intent);
                }
            } else {
                ShopUtils.shopDetails(baseActivity,
                        orderBean.getWarelist().get(0).getWareId(), orderUid, "3", "");
            }
        }
    }

    @OnClick(R.id.send_message)
    void gotoChat() {
        // Opens chat with the shop's account id, and only after the order has loaded.
        if (orderBean != null) {
            Intent intent = new Intent(baseActivity, ChatActivity.class);
            intent.putExtra("accId", orderBean.getShopAccid());
            ActivityUtils.startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }
}
