/*
 * Drives an order confirmation screen that subclasses fill in through initOrderTempBean,
 * displayInitView, type and setFreightPrice. initViews registers for events, lets the subclass
 * seed orderTempBean, then asks the server for discount data: address, coupons, deduction cost and
 * shop details. That response resets the coupon choice and the jbt switch and redraws every price.
 * Quantity buttons, coupon selection events and the jbt switch all recompute from the shared
 * orderTempBean, discountBean, couponSelet and addressInfo state. Submitting creates either a shop
 * order or a live order, then a payment dialog sends the user to one of four payment paths.
 */
package com.net.jiubao.shop.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.pay.PayBackCall;
import com.net.jiubao.base.ui.view.pay.PayDialog;
import com.net.jiubao.base.utils.BigDecimalUtils;
import com.net.jiubao.base.utils.ComPayListener;
import com.net.jiubao.base.utils.ListUtils;
import com.net.jiubao.base.utils.MoneyUtils;
import com.net.jiubao.person.bean.AddressBean;
import com.net.jiubao.person.bean.CouponListBean;
import com.net.jiubao.person.ui.acitivity.CouponUsedActivity;
import com.net.jiubao.person.utils.AddressUtils;
import com.net.jiubao.shop.bean.DiscountBean;
import com.net.jiubao.shop.bean.OrderTempBean;
import com.net.jiubao.shop.bean.PayCommitOrderResult;
import com.net.jiubao.shop.bean.ShopOrderBean;
import com.net.jiubao.shop.bean.WXPayEntity;
import com.net.jiubao.shop.utils.OrderPayUtils;
import com.net.jiubao.shop.utils.OrderUtils;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Abstract base for the confirm-order screens. The layout ids are fixed by setContentViewId, so
 * every subclass shares one layout.
 */
public abstract class BaseConfirmOrderActivity extends BaseActionBarActivity {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.freight_price)
    TextView freight_price;
    @BindView(R.id.buy_count_count)
    TextView buy_count_count;
    @BindView(R.id.add)
    RTextView add;
    @BindView(R.id.lower)
    RTextView lower;
    @BindView(R.id.coupons_count)
    TextView coupons_count;
    @BindView(R.id.all_price)
    TextView all_price;
    @BindView(R.id.sure_order_user_info)
    LinearLayout userInfolayout;
    @BindView(R.id.address)
    protected TextView addressTv;
    @BindView(R.id.choose_address)
    TextView chooseAddressTv;
    @BindView(R.id.user_name)
    protected TextView nameTv;
    @BindView(R.id.user_phone)
    protected TextView phoneTv;
    @BindView(R.id.pay_price)
    TextView pay_price;

    @BindView(R.id.title)
    TextView title;


    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.coupons_order_layout)
    RelativeLayout coupons_order_layout;// 优惠券
    @BindView(R.id.coupons_order_price)
    TextView coupons_order_price;// 优惠券金额

    @BindView(R.id.bargain_order_layout)
    RelativeLayout bargain_order_layout;// 减价
    @BindView(R.id.bargain_order_price)
    TextView bargain_order_price;// 减价金额

    @BindView(R.id.jbt_order_layout)
    RelativeLayout jbt_order_layout;// 折扣
    @BindView(R.id.jbt_order_price)
    TextView jbt_order_price;// 折扣金额

    @BindView(R.id.jbt_layout)
    RelativeLayout jbt_layout;
    @BindView(R.id.jbt_layout_line)
    View jbt_layout_line;
    @BindView(R.id.jbt_switch)
    CheckBox jbt_switch;
    @BindView(R.id.jbt_sum)
    TextView jbt_sum;// 久宝币数量

    @BindView(R.id.jbt_sum_money)
    TextView jbt_sum_money;// 久宝币金额

    @BindView(R.id.coupons_layout)
    RRelativeLayout coupons_layout;


    /**
     * Created in initViews and filled by the subclass in initOrderTempBean. It holds the unit
     * price, uids, freight, bargain price, order uid and trade number that every request and price
     * calculation reads.
     */
    OrderTempBean orderTempBean;

    /**
     * Null or empty means no coupon is applied. It is reset to null on each discount refresh and
     * replaced by COUPON_SELECT events.
     */
    List<CouponListBean.PageBean.CouponBean> couponSelet = null;
    /**
     * Set from the discount response or from the address picker result. A null or empty uId blocks
     * submitting the order.
     */
    private AddressBean addressInfo;
    /**
     * Holds the latest discount response. Coupon recalculation overwrites only its deduction cost,
     * points and total on the existing instance.
     */
    private DiscountBean discountBean;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_shop_order;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("确认订单");
        // The bean is created before initOrderTempBean runs, so subclasses fill it in place rather
        // than replacing it.
        orderTempBean = new OrderTempBean();
        EventBusUtils.register(this);
        userInfolayout.setVisibility(View.GONE);
        chooseAddressTv.setVisibility(View.VISIBLE);
        // Must run before getDiscountInfo, because that request reads the order uid and uid from
        // orderTempBean.
        initOrderTempBean();
        displayInitView();
        // 获取优惠券、地址、久宝币抵扣等信息
        getDiscountInfo();
    }

    /**
     * 初始化orderTempBean
     */
    public abstract void initOrderTempBean();

    /**
     * Subclass hook for drawing its own fixed views before the discount data arrives.
     */
    public abstract void displayInitView();

    /**
     * Order kind sent to the server. 0 submits through commitShopOrder and 1 or 2 through
     * commitLiveOrder; any other value makes the order button do nothing.
     */
    public abstract int type();

    /**
     * Receives the freight string from the discount response before the totals are redrawn.
     */
    public abstract void setFreightPrice(String freight);


    /**
     * Submits a live order for the existing orderTempBean order uid, with the chosen address, the
     * jbt flag ("1" when checked, else "0") and the coupon ids. It requires a non-null
     * addressInfo, which the order click checks first.
     */
    public void commitLiveOrder() {
        // Joins the selected coupon ids with commas; with ids 12 and 15 it sends "12,15". It stays
        // null when no coupon is chosen.
        String couponsSeletId = null;
        if (ListUtils.isNotEmpty(couponSelet)) {
            for (int i = 0; i < couponSelet.size(); i++) {
                if (i == 0) {
                    couponsSeletId = couponSelet.get(i).getId();
                } else {
                    couponsSeletId = couponsSeletId + "," + couponSelet.get(i).getId();
                }
            }
        }
        OrderUtils.getLivePayorder(this, jbt_switch.isChecked() ? "1" : "0", couponsSeletId, "", addressInfo.getuId(), orderTempBean.getOrderUid(), new ComListener.Listener() {
            @Override
            public void onSuccess(Object o) {
                PayCommitOrderResult orderResultBean = (PayCommitOrderResult) o;
                // Only the trade number changes here, since the live order already has its uid.
                // Other listeners are told to refresh that order before the payment dialog opens.
                orderTempBean.setOrderTradeNo(orderResultBean.getTradeNo());
                EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.ORDER_INFO_REFRESH,
                        orderTempBean.getOrderUid()));
                showPayTypeDialog();
            }

            @Override
            public void onError() {
                // Hides the jbt row on failure, after checking it for null.
                if (jbt_layout != null) {
                    jbt_layout.setVisibility(View.GONE);
                    jbt_layout_line.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Creates a shop order with the chosen quantity read from buy_count_count. The coupon ids are
     * built the same way as in commitLiveOrder.
     */
    private void commitShopOrder(String aId, String jbt, String message, String shopUid, String goodsUid) {// aId 地址ID
        String couponsSeletId = null;
        if (ListUtils.isNotEmpty(couponSelet)) {
            for (int i = 0; i < couponSelet.size(); i++) {
                if (i == 0) {
                    couponsSeletId = couponSelet.get(i).getId();
                } else {
                    couponsSeletId = couponsSeletId + "," + couponSelet.get(i).getId();
                }
            }
        }
        // The request runs through JsonResultFilter and switches schedulers with the loading
        // dialog, so onSuccess receives the parsed ShopOrderBean.
        ApiHelper.getApi().saveShopOrder(aId, buy_count_count.getText().toString(), jbt, message, shopUid, goodsUid, couponsSeletId)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<ShopOrderBean>() {
                    @Override
                    protected void onSuccess(ShopOrderBean bean) {
                        // The server response supplies the order uid, discounts and trade number
                        // that the payment paths below read from orderTempBean.
                        orderTempBean.setOrderUid(bean.getOrderUid());
                        orderTempBean.setDiscounts(bean.getDiscounts());
                        orderTempBean.setOrderTradeNo(bean.getTradeNo());
                        showPayTypeDialog();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        if (jbt_layout != null) {
                            jbt_layout.setVisibility(View.GONE);
                            jbt_layout_line.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Kept as a field so that a WX_PAY event can dismiss it after the payment result comes back.
     */
    PayDialog payDialog;


    /**
     * 显示支付方式选择弹窗
     */
    private void showPayTypeDialog() {
        // Stamps the subclass order type onto the bean before handing it to the dialog. The dialog
        // is non-cancelable, so the user must pick a path. realPrice is the last total from
        // displayPayToatalPrice and goes to partPaylimit.
        orderTempBean.setType(type());
        payDialog = new PayDialog(baseActivity,
                false,
                orderTempBean,
                OrderUtils.partPaylimit(realPrice),
                new PayBackCall() {
                    @Override
                    public void pay(int type) {
                        // Stores "1" under "pay_type" whichever option is chosen.
                        SPUtils.getInstance().put("pay_type", "1");
                        if (type == 1) {
                            // 阿里支付
                            OrderPayUtils.requestAliPayService(baseActivity,
                                    loadingDialog,
                                    orderTempBean.getOrderTradeNo(),
                                    orderTempBean.getTitle(),
                                    new ComPayListener.PayAliListener() {
                                        @Override
                                        public void aliPay(Map<String, String> result) {
                                            // The ali result is handled inside runOnUiThread
                                            // because the dialog and navigation work that follows
                                            // touches views. After reporting the result it opens
                                            // the order details and finishes this screen.
                                            baseActivity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    OrderPayUtils.aliCommonResult(baseActivity, result, orderTempBean.getOrderTradeNo(), orderTempBean.getOrderUid(), "" + orderTempBean.getUnitprice());
                                                    payDialog.dismiss();
                                                    OrderUtils.gotoOrderDetails(baseActivity, orderTempBean.getOrderUid());
                                                    ActivityUtils.finishActivity(baseActivity);
                                                }
                                            });
                                        }
                                    });
                        } else if (type == 2) {
                            // The wx path only starts payment here. The screen stays open until
                            // the WX_PAY event arrives in onEventMainThread.
                            OrderPayUtils.requestWxPayService(loadingDialog,
                                    orderTempBean.getOrderTradeNo(),
                                    orderTempBean.getTitle(),
                                    new ComPayListener.PayWxResultInfoListener() {
                                        @Override
                                        public void wxPayResult(WXPayEntity entity) {
                                            OrderPayUtils.wxPay(baseActivity, entity, "" + orderTempBean.getUnitprice());
                                        }
                                    });
                        } else if (type == 3) {
                            // The bank path reads the amount back from the displayed pay price
                            // text rather than from realPrice.
                            OrderUtils.gotoBankDetails(baseActivity,
                                    orderTempBean.getOrderUid(),
                                    Double.parseDouble(pay_price.getText().toString()));
                            ActivityUtils.finishActivity(baseActivity);
                        } else if (type == 4) {
                            OrderUtils.gotoPartPay(baseActivity, orderTempBean);
                            ActivityUtils.finishActivity(baseActivity);
                        }
                    }
                });

        payDialog.setCancelable(false);
        payDialog.show();

    }


    /**
     * Last payable total from displayPayToatalPrice. It starts at 0.0 until the first discount
     * response arrives.
     */
    private double realPrice = 0.0;

    /**
     * Refresh with no follow-up callback, used at start and after quantity changes.
     */
    private void getDiscountInfo() {
        getDiscountInfo(null);
    }

    /**
     * 获取优惠券信息
     */

    private void getDiscountInfo(ComListener.SuccessListener successListener) {

        // Sends the current quantity text and type to the server. On success it rebuilds all
        // discount-dependent views, then runs the optional listener.
        OrderUtils.getDiscountInfo(this, orderTempBean.getOrderUid(), orderTempBean.getUid(), buy_count_count.getText().toString(), "" + type(), new ComListener.Listener() {
            @Override
            public void onSuccess(Object o) {
                // Every refresh drops the coupon choice and unchecks jbt. A quantity change
                // therefore clears any coupons previously applied.
                couponSelet = null;
                discountBean = (DiscountBean) o;
                if (discountBean != null) {
                    if (discountBean.getAddress() != null) {
                        // The current address is kept when the response carries none.
                        addressInfo = discountBean.getAddress();
                    }
                }
                // Unchecking fires jbtSwitch only if the box was checked. The totals are redrawn
                // explicitly below in either case.
                jbt_switch.setChecked(false);
                name.setText(discountBean.getWareMainMap().getShopName());
                orderTempBean.setShopuid(discountBean.getWareMainMap().getShopId());
                setFreightPrice(discountBean.getWareMainMap().getFreight());
                // Bargain, address and jbt rows are updated before the totals, so
                // displayPayToatalPrice reads the fresh deduction cost.
                displayBargain();
                displayAddress();
                displayJBT();
                // 显示商品的总价
                displayShopTotalPrice();
                displayPayToatalPrice();// 支付价格
                OrderUtils.displayConpon(baseActivity, coupons_count, coupons_order_layout, discountBean.getConponMap().getEnable());
                if (successListener != null) {
                    successListener.success("");
                }
            }

            @Override
            public void onError() {

                if (jbt_layout != null) {
                    jbt_layout.setVisibility(View.GONE);
                    jbt_layout_line.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Redraws both totals whenever the jbt box changes, including the programmatic uncheck in
     * getDiscountInfo.
     */
    @OnCheckedChanged(R.id.jbt_switch)
    void jbtSwitch(boolean checkd) {
         displayShopTotalPrice();
        displayPayToatalPrice();
    }


    /**
     * 显示支付的总价格
     */
    public void displayPayToatalPrice() {
        // Payable total = unit price × quantity + freight − coupon sum − bargain price (type 5
        // only) − deduction cost (when jbt is checked). For example, 10 × 3 + 5 − 4 − 2 − 1.5 =
        // 27.5.
        double payTotalPrice = BigDecimalUtils.mul(Double.parseDouble(orderTempBean.getUnitprice()), Double.parseDouble(buy_count_count.getText().toString()));
        // Freight is added only when non-empty, so a missing freight counts as zero.
        if (!TextUtils.isEmpty(orderTempBean.getFreight())) {
            payTotalPrice = BigDecimalUtils.add(payTotalPrice, Double.parseDouble(orderTempBean.getFreight()));
        }

        if (ListUtils.isNotEmpty(couponSelet)) {
            payTotalPrice = BigDecimalUtils.sub(payTotalPrice, Double.parseDouble(totalCouponSeletAmountDiscount()));
        }

        if (discountBean.getWareMainMap().getType() == 5) {// 减价金额
            payTotalPrice = BigDecimalUtils.sub(payTotalPrice, Double.parseDouble(orderTempBean.getBargainPrice()));
        }
        if (jbt_switch.isChecked()) {
            payTotalPrice = BigDecimalUtils.sub(payTotalPrice, Double.parseDouble(discountBean.getDeductionCost()));
            // The jbt row inside the order summary follows the switch state.
            jbt_order_layout.setVisibility(View.VISIBLE);
        } else {
            jbt_order_layout.setVisibility(View.GONE);
        }
        // Saved for partPaylimit in showPayTypeDialog before being formatted for display.
        realPrice = payTotalPrice;
        pay_price.setText("" + MoneyUtils.money(payTotalPrice));

    }

    /**
     * 显示商品的总价
     */
    public void displayShopTotalPrice() {
        // Shows the goods subtotal only, unit price × quantity, with no freight or discounts. A
        // price of 10 and a quantity of 3 shows 30.
        price.setText("" + orderTempBean.getUnitprice());
        all_price.setText("" + MoneyUtils.money(Double.parseDouble(orderTempBean.getUnitprice()) * Integer.parseInt(buy_count_count.getText().toString())));
    }

    @OnClick({R.id.add, R.id.lower, R.id.sure_order_address_layout, R.id.order, R.id.store, R.id.coupons_layout})
    void click(View view) {
        switch (view.getId()) {
            // Both quantity buttons ask the server first, with "1" for add and "0" for lower. The
            // local count changes by one only on success, then discount data is reloaded.
            case R.id.add:
                OrderUtils.getAddcount(this,
                        orderTempBean.getUid(),
                        buy_count_count.getText().toString(),
                        "" + type(),
                        "1",
                        new ComListener.Listener() {
                            @Override
                            public void onSuccess(Object o) {
                                buy_count_count.setText("" + (Integer.parseInt(buy_count_count.getText().toString()) + 1));
                                getDiscountInfo();
                            }

                            @Override
                            public void onError() {
                                loadingDialog.hideLoadingView();
                            }
                        });
                break;
            case R.id.lower:
                // Stops at 1, so the lower button never makes a request that would bring the
                // quantity below one.
                if (Integer.parseInt(buy_count_count.getText().toString()) <= 1) {
                    return;
                }
                OrderUtils.getAddcount(this,
                        orderTempBean.getUid(),
                        buy_count_count.getText().toString(),
                        "" + type(),
                        "0",
                        new ComListener.Listener() {
                            @Override
                            public void onSuccess(Object o) {
                                buy_count_count.setText(
                                        "" + (Integer.parseInt(buy_count_count.getText().toString()) - 1));
                                getDiscountInfo();
                            }

                            @Override
                            public void onError() {
                                loadingDialog.hideLoadingView();
                            }
                        });
                break;
            case R.id.order:
                // An address with a uId is required for both order kinds.
                if (addressInfo == null || TextUtils.isEmpty(addressInfo.getuId())) {
                    MyToast.error("请选择收货地址");
                    return;
                }
                if (type() == 0) {
                    commitShopOrder(addressInfo.getuId(), jbt_switch.isChecked() ? "1" : "0", "", orderTempBean.getShopuid(), orderTempBean.getUid());
                } else if (type() == 1 || type() == 2) {
                    commitLiveOrder();
                }
                break;
            case R.id.store:
                OrderUtils.gotoStore(baseActivity, orderTempBean.getShopuid());
                break;
            case R.id.sure_order_address_layout:
                // Opens address selection with the current address; the chosen one returns through
                // onActivityResult.
                OrderUtils.selectAddress(this, addressInfo);
                break;

            case R.id.coupons_layout:
                // Nothing happens until discount data with a coupon map has loaded.
                if (discountBean == null || discountBean.getConponMap() == null) {
                    return;
                }
                // Flags the enabled coupons matching the current choice before the map is passed
                // to the coupon screen.
                setCouponsSelect();

                Intent intent = new Intent(baseActivity, CouponUsedActivity.class);
                intent.putExtra("list", discountBean.getConponMap());
                // Passes the goods subtotal, unit price × quantity, under the "position" key.
                intent.putExtra("position", BigDecimalUtils.mul(Double.parseDouble(orderTempBean.getUnitprice()), Integer.parseInt(buy_count_count.getText().toString())));
                ActivityUtils.startActivity(intent);
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles results for request code 200 only when an "address" extra is present, then
        // redraws the address block.
        if (requestCode == 200 && data != null && data.getSerializableExtra("address") != null) {
            addressInfo = (AddressBean) data.getSerializableExtra("address");
            displayAddress();
        }
    }

    // 管理地址视图显示
    private void displayAddress() {
        // With an address it shows the name, phone and filtered address; otherwise only the prompt
        // to choose one.
        if (addressInfo != null) {
            chooseAddressTv.setVisibility(View.GONE);
            userInfolayout.setVisibility(View.VISIBLE);

            nameTv.setText(addressInfo.getConsignee());
            phoneTv.setText(addressInfo.getConsigneePhone());

            addressTv.setText("收货地址：" + AddressUtils.filterAddress(addressInfo, false));
        } else {
            chooseAddressTv.setVisibility(View.VISIBLE);
            userInfolayout.setVisibility(View.GONE);
        }
    }

    // 显示折扣的问题
    private void displayJBT() {
        // The row is hidden only for an empty value or exactly "0"; a value such as "0.00" still
        // shows it.
        if (TextUtils.isEmpty(discountBean.getDeductionCost()) || "0"
                .equals(discountBean.getDeductionCost())) {// 没有折扣金额
            jbt_layout.setVisibility(View.GONE);
            jbt_layout_line.setVisibility(View.GONE);
        } else {
            jbt_layout.setVisibility(View.VISIBLE);
            jbt_layout_line.setVisibility(View.VISIBLE);
            jbt_sum.setText(discountBean.getEnablePoint() + "久宝币，");
            jbt_sum_money.setText(discountBean.getDeductionCost() + "");
            jbt_order_price.setText("- ¥ " + discountBean.getDeductionCost());// 显示折扣
        }
    }

    // 显示减价
    private void displayBargain() {
        // Type 5 from the ware map shows the bargain row with orderTempBean's bargain price. This
        // is the same condition displayPayToatalPrice uses to subtract it.
        if (discountBean.getWareMainMap().getType() == 5) {
            bargain_order_layout.setVisibility(View.VISIBLE);
            bargain_order_price.setText("-" + orderTempBean.getBargainPrice());
        } else {
            bargain_order_layout.setVisibility(View.GONE);
            bargain_order_price.setText("0");
        }
    }


    /**
     * Receives events on the main thread while registered, between initViews and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams params) {
        switch (params.getTag()) {
            case WX_PAY:
                // An int param of 0 is treated as success. A string param of "1" also opens the
                // order details and closes this screen.
                if (params.getIntParam() == 0) {
                    if (payDialog != null && payDialog.isShowing()) {
                        payDialog.dismiss();
                    }
                    MyToast.success("支付成功");
                    // Re-posts the success as an ALI_PAY event carrying the order uid.
                    EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.ALI_PAY, 5, orderTempBean.getOrderUid()));
                    if (params.getStrParam().equals("1")) {
                        OrderUtils.gotoOrderDetails(baseActivity, orderTempBean.getOrderUid());
                        ActivityUtils.finishActivity(baseActivity);
                    }
                } else {
                    MyToast.error("支付失败");
                }
                break;

            // 优惠选择
            case COUPON_SELECT:
                // An empty or null selection clears the coupon display and reloads discount data.
                // The callback sets the prompt text again after that reload redraws the coupon
                // views.
                if (ListUtils.isEmpty((List<CouponListBean.PageBean.CouponBean>) params.getObjParam())) {
                    couponSelet = null;
                    coupons_count.setText("未选择优惠券");
                    coupons_order_layout.setVisibility(View.GONE);
                    getDiscountInfo(new ComListener.SuccessListener() {
                        @Override
                        public void success(Object o) {
                            coupons_count.setText("未选择优惠券");
                        }
                    });
                    return;
                }
                // Later totals read this list through totalCouponSeletAmountDiscount.
                couponSelet = (List<CouponListBean.PageBean.CouponBean>) params.getObjParam();

                // 使用优惠券需要提前计算出来
                double priceTotal = BigDecimalUtils.mul(Double.parseDouble(orderTempBean.getUnitprice()), Double.parseDouble(buy_count_count.getText().toString()));
                // This total leaves out the jbt deduction, because the server recomputes the
                // deduction from it. Unit 10 × 3 − coupons 4 − bargain 2 + freight 5 = 29.
                priceTotal = BigDecimalUtils.sub(priceTotal, Double.parseDouble(totalCouponSeletAmountDiscount()));
                if (discountBean.getWareMainMap().getType() == 5) {
                    priceTotal = BigDecimalUtils.sub(priceTotal, Double.parseDouble(orderTempBean.getBargainPrice()));
                }
                if (!TextUtils.isEmpty(orderTempBean.getFreight())) {
                    priceTotal = BigDecimalUtils.add(priceTotal, Double.parseDouble(orderTempBean.getFreight()));// 加上运费的情况
                }

                int orderType = type();
                // Shop orders whose activity type is 4 are sent as type 2 for this recalculation
                // only.
                if (orderType == 0 && orderTempBean.getActivityType() == 4) {// 活动商品
                    orderType = 2;
                }
                // 改变抵扣信息
                OrderUtils.getReckcoupons(this, "" + priceTotal, orderTempBean.getUid(), orderTempBean.getOrderUid(), "" + orderType, new ComListener.Listener() {
                    @Override
                    public void onSuccess(Object o) {
                        loadingDialog.hideLoadingView();
                        DiscountBean discountBean2 = (DiscountBean) o;
                        // Copies only the deduction fields into the existing discountBean, so the
                        // address, ware map and coupon map stay as loaded.
                        if (discountBean != null) {
                            discountBean.setDeductionCost(discountBean2.getDeductionCost());
                            discountBean.setEnablePoint(discountBean2.getEnablePoint());
                            discountBean.setTotalPriceBigDec(discountBean2.getTotalPriceBigDec());
                        }
                        displayJBT();
                        coupons_order_layout.setVisibility(View.VISIBLE);
                        coupons_order_price.setText("- ¥ " + totalCouponSeletAmountDiscount());
                        coupons_count.setText("优惠" + totalCouponSeletAmountDiscount() + "元");// 显示优惠金额
                        // Runs last so the total uses the new deduction and the new coupon list.
                        displayPayToatalPrice();// 其他信息更新后最后调用
                    }

                    @Override
                    public void onError() {
                        loadingDialog.hideLoadingView();
                    }
                });
                break;
        }
    }

    /**
     * Sums the selected coupon discounts as a string: 2.5 and 1.5 give "4.0", and no selection
     * gives "0.0". Each coupon's amount must parse as a double.
     */
    public String totalCouponSeletAmountDiscount() {
        double totalDiscount = 0;
        if (ListUtils.isNotEmpty(couponSelet)) {
            for (CouponListBean.PageBean.CouponBean couponBean : couponSelet) {
                totalDiscount = BigDecimalUtils.add(totalDiscount, Double.parseDouble(couponBean.getAmountDiscount()));
            }
        }
        return totalDiscount + "";
    }

    /**
     * 设置优惠券是否被选中
     */
    public void setCouponsSelect() {
        // Runs only when coupons are chosen. Each enabled coupon is cleared, then set to selected
        // if its id matches any chosen id; with chosen ids 12 and 15, only those two end up
        // selected.
        if (ListUtils.isNotEmpty(couponSelet)) {
            if (discountBean == null || discountBean.getConponMap() == null || discountBean.getConponMap().getEnable() == null||discountBean.getConponMap().getEnable().size()<=0) {
                return;
            }
            for (CouponListBean.PageBean.CouponBean couponBean : discountBean.getConponMap().getEnable()) {
                couponBean.setSelect(false);
                for (CouponListBean.PageBean.CouponBean couponBean1 : couponSelet) {
                    if (couponBean.getId().equals(couponBean1.getId())) {
                        couponBean.setSelect(true);
                    }
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so no events reach a destroyed screen.
        EventBusUtils.unregister(this);

    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.rise, R.id.identify, R.id.phone};
    }
}
