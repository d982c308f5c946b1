/*
 * Shows a live-stream order that is waiting for payment and lets the user pick a shipping address,
 * a payment channel and whether to spend points, then saves the order and starts payment.
 * initViews starts three separate requests: the default address, the points offer and the order
 * details. Their results fill addressInfo, selectPoint and orderBean, which the click handlers
 * read later. Pressing pay needs an address, saves the order with the points flag, and on success
 * goes to Alipay, WeChat Pay or a bank page depending on the checked radio button. WeChat results
 * come back as an event bus message, so the activity registers in initViews and unregisters in
 * onDestroy.
 */
package com.net.jiubao.shop.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.net.jiubao.base.ui.view.photo.PhotoPreviewActivity;
import com.net.jiubao.base.utils.ComPayListener;
import com.net.jiubao.base.utils.GlideLoadUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ImgUrlSizeUtils;
import com.net.jiubao.base.utils.MoneyUtils;
import com.net.jiubao.chat.utils.CustomerServiceUtils;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.person.bean.AddressBean;
import com.net.jiubao.person.bean.SelectPoint;
import com.net.jiubao.person.ui.acitivity.SelectAddressActivity;
import com.net.jiubao.shop.bean.OrderDetailBean;
import com.net.jiubao.shop.bean.OrderDetailProductBean;
import com.net.jiubao.shop.bean.WXPayEntity;
import com.net.jiubao.shop.utils.OrderPayUtils;
import com.net.jiubao.shop.utils.OrderUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveOrderActivity extends BaseActionBarActivity {
    @BindView(R.id.all_price)
    TextView all_price;
    @BindView(R.id.bank)
    RadioButton bank;
    @BindView(R.id.wx)
    RadioButton wx;
    @BindView(R.id.zhifubao)
    RadioButton zhifubao;
    @BindView(R.id.jbt_switch)
    CheckBox jbt_switch;
    @BindView(R.id.jbt_layout)
    RelativeLayout jbt_layout;
    @BindView(R.id.jbt_layout_line)
    View jbt_layout_line;
    @BindView(R.id.jbt_sum)
    TextView jbt_sum;
    @BindView(R.id.jbt_sum_money)
    TextView jbt_sum_money;
    @BindView(R.id.pay_price)
    TextView pay_price;
    @BindView(R.id.price)
    TextView price;   //单价
    @BindView(R.id.buy_count_count)
    TextView buy_count_count;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.freight_price)
    TextView freight_price;//运费
    @BindView(R.id.img)
    ImageView img;

    /**
     * Set only when getOrder succeeds and null until then; the pay, image-preview and
     * points-switch handlers read it for the trade number, wares and order uid.
     */
    private OrderDetailBean orderBean;
    /**
     * Comes from the "orderUid" intent extra and identifies the order in every request this screen
     * makes.
     */
    private String orderUid = "";
    /**
     * Points offer returned by getJBT; while it is still null, turning the switch on leaves the
     * shown price unchanged.
     */
    private SelectPoint selectPoint;
    /**
     * Comes from the "pay_type" extra and falls back to "1" when missing or empty; it is saved
     * under "pay_type" before paying and compared with "1" to decide whether the Alipay path opens
     * order details.
     */
    private String payType = "1";

    @OnClick(R.id.pay)
    void pay(View v) {
        // Only an address with a non-empty uId lets the order be saved; the remark is always empty
        // and the points flag is "1" or "0" from the switch.
        if (addressInfo != null && !TextUtils.isEmpty(addressInfo.getuId())) {
            commitOrder("", addressInfo.getuId(), jbt_switch.isChecked() ? "1" : "0");
        } else
            MyToast.error("请选择收货地址");
    }

    @OnClick({R.id.add, R.id.lower, 2131296575})
    void click(View v) {
        // Quantity stepper that works directly on the displayed text, so the count exists only in
        // buy_count_count; lower stops at 1 ("3" becomes "2", "1" stays "1"), and parseInt throws
        // if the text is not an integer.
        switch (v.getId()) {
            case R.id.lower:
                if (Integer.parseInt(buy_count_count.getText().toString()) > 1) {
                    buy_count_count.setText("" + (Integer.parseInt(buy_count_count.getText().toString()) - 1));
                }
                break;
            case R.id.add:
                buy_count_count.setText("" + (Integer.parseInt(buy_count_count.getText().toString()) + 1));
                break;
        }
    }

    /**
     * 创建订单
     */
    private void commitOrder(String remark, String addressId, String useJBT) {
        // Saves the order with the chosen address and points flag; the body of the response is
        // ignored, and success only means payment can start.
        ApiHelper.getApi().saveLiveOrderInfo(orderUid, remark, addressId, useJBT)
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        // 1 is Alipay, 2 WeChat Pay and 3 bank transfer, chosen from whichever
                        // radio button is checked; if none is checked the value stays 1.
                        int payTag = 1;
                        if (zhifubao.isChecked()) {
                            payTag = 1;
                        } else if (wx.isChecked()) {
                            payTag = 2;
                        } else if (bank.isChecked()) {
                            payTag = 3;
                        }
                        SPUtils.getInstance().put("pay_type", payType);
                        orderBean.setOrderUid(orderBean.getOrderUid());
                        if (payTag == 1) {
                            // Alipay is started with the order's trade number and the first ware's
                            // name as the subject.
                            OrderPayUtils.requestAliPayService(baseActivity, loadingDialog, orderBean.getTrade_no(),
                                    orderBean.getWarelist().get(0).getWareName(),
                                    new ComPayListener.PayAliListener() {
                                        @Override
                                        public void aliPay(Map<String, String> result) {
                                            // The Alipay result is moved onto the UI thread before
                                            // it is shown, activities are started, or this screen
                                            // is finished.
                                            baseActivity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    OrderPayUtils.aliCommonResult(baseActivity, result, orderBean.getTrade_no(), orderBean.getOrderUid(), "" + orderBean.getWarelist().get(0).getWarePrice());
                                                    // When payType is not "1" the order details page is
                                                    // opened as well; the activity finishes in both
                                                    // cases.
                                                    if (!TextUtils.equals(payType, "1"))
                                                        OrderUtils.gotoOrderDetails(baseActivity, orderBean.getOrderUid());
                                                    ActivityUtils.finishActivity(baseActivity);
                                                }
                                            });
                                        }
                                    });
                        } else if (payTag == 2) {
                            // Fetches WeChat prepay data and hands it to wxPay; the payment
                            // outcome does not arrive here but later as a WX_PAY event in
                            // onEventMainThread.
                            OrderPayUtils.requestWxPayService(loadingDialog, orderBean.getTrade_no(),
                                    orderBean.getWarelist().get(0).getWareName(),
                                    new ComPayListener.PayWxResultInfoListener() {
                                        @Override
                                        public void wxPayResult(WXPayEntity wxInfo) {
                                            OrderPayUtils.wxPay(baseActivity, wxInfo, "" + orderBean.getWarelist().get(0).getWarePrice());
                                        }
                                    });
                        } else if (payTag == 3) {
                            // The bank amount is read back from the pay_price text, so that label
                            // must hold the plain number written by displayMoney, or parseDouble
                            // throws.
                            OrderUtils.gotoBankDetails(baseActivity, orderBean.getOrderUid(), Double.parseDouble(pay_price.getText().toString()));
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // A failed save hides the points row, so points cannot be chosen again on
                        // this screen.
                        if (jbt_layout != null) {
                            jbt_layout.setVisibility(View.GONE);
                            jbt_layout_line.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @OnClick({R.id.zhifubao, R.id.wx, R.id.bank,
            R.id.zhifubao_layout, R.id.wx_layout, R.id.bank_layout,
            R.id.service})
    void checked(View view) {
        // Each radio button and its surrounding row act as one exclusive group: a case clears the
        // other two before checking its own, which keeps the payTag choice in commitOrder clear.
        switch (view.getId()) {
            case R.id.zhifubao_layout:
            case R.id.zhifubao:
                wx.setChecked(false);
                bank.setChecked(false);
                zhifubao.setChecked(true);
                break;
            case R.id.wx_layout:
            case R.id.wx:
                zhifubao.setChecked(false);
                bank.setChecked(false);
                wx.setChecked(true);
                break;
            case R.id.bank_layout:
            case R.id.bank:
                zhifubao.setChecked(false);
                wx.setChecked(false);
                bank.setChecked(true);
                break;
            case R.id.service:
                CustomerServiceUtils.chat(this);
                break;
        }
    }

    @OnClick(R.id.img)
    void img(View v) {
        // No preview when the order has no wares.
        if (orderBean.getWarelist() == null || orderBean.getWarelist().size() <= 0)
            return;
        if (!TextUtils.isEmpty(orderBean.getWarelist().get(0).getWareMainPictureUrl())) {
            List<String> list = new ArrayList<>();
            // The preview URL is a fixed host prefix plus the picture path plus a size suffix
            // chosen by isPopUrl, passed to the viewer as a one-item ArrayList under "list".
            list.add("https://media.example:8442/" + orderBean.getWarelist().get(0).getWareMainPictureUrl()
                    + ImgUrlSizeUtils.shopCover(GlideLoadUtils.isPopUrl(orderBean.getWarelist().get(0).getWareMainPictureUrl())));
            Intent intent = new Intent(this, PhotoPreviewActivity.class);
            intent.putExtra("list", (ArrayList) list);
            ActivityUtils.startActivity(intent);
        }
    }

    @OnClick(2131297468)
    void gotoStore(View v) {
        // The order details may not have arrived yet.
        if (orderBean == null) {
            return;
        }
        // An empty shopId shows a "store no longer exists" toast instead of opening the store.
        if (!TextUtils.isEmpty(orderBean.getShopId())) {
            OrderUtils.gotoStore(baseActivity, orderBean.getShopId());
        } else
            MyToast.error("店铺已不存在");
    }

    /**
     * 查询九宝积分
     */
    private void getJBT() {
        // Asks for the points that can be spent on this order; JsonResultFilter unwraps the
        // response into a SelectPoint.
        ApiHelper.getApi().liveSelectpoint(orderUid, "1")
                .map(new JsonResultFilter<SelectPoint>())
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<SelectPoint>() {
                    @Override
                    protected void onSuccess(SelectPoint pointBean) {
                        selectPoint = pointBean;
                        // The row is hidden when the deduction is empty or the exact string "0";
                        // any other text shows the available points and the amount they cover.
                        if (TextUtils.isEmpty(pointBean.getDeductionCost()) || "0".equals(pointBean.getDeductionCost())) {
                            jbt_layout.setVisibility(View.GONE);
                            jbt_layout_line.setVisibility(View.GONE);
                        } else {
                            jbt_layout.setVisibility(View.VISIBLE);
                            jbt_layout_line.setVisibility(View.VISIBLE);
                            jbt_sum.setText(pointBean.getEnablePoint() + "久宝币");
                            jbt_sum_money.setText(pointBean.getDeductionCost() + "");
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // On failure the points row is hidden, so the switch cannot be used.
                        super.onError(e);
                        if (jbt_layout != null) {
                            jbt_layout.setVisibility(View.GONE);
                            jbt_layout_line.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @OnCheckedChanged(R.id.jbt_switch)
    void jbtSwitch(boolean b) {
        // Switch on shows the total after points from selectPoint; switch off goes back to the
        // first ware's unit price. For example, a unit price of "100" with a points total of "90"
        // shows 90 when on and 100 when off.
        if (b) {
            if (selectPoint != null)
                displayMoney(Double.parseDouble(selectPoint.getTotalPriceBigDec()));
        } else {
            displayMoney(Double.parseDouble(orderBean.getWarelist().get(0).getWarePrice()));
        }
    }

    /**
     * 显示金额
     *
     * @param money 金额
     */
    public void displayMoney(double money) {
        // Both the total label and the pay label get the same formatted string; the bank path
        // later parses pay_price.
        String price = "" + MoneyUtils.money(money);
        all_price.setText(price);
        pay_price.setText(price);
    }

    /**
     * 收货地址
     */
    @OnClick(2131297476)
    protected void toAddress() {
        // The current address is passed so the picker can start from it; request code 200 must
        // match the check in onActivityResult.
        Intent aIntent = new Intent(this, SelectAddressActivity.class);
        if (addressInfo != null) {
            aIntent.putExtra("address", addressInfo);
        }
        startActivityForResult(aIntent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request 200 that carries an "address" extra replaces addressInfo;
        // backing out leaves the previous address in place.
        if (requestCode == 200 && data != null && data.getSerializableExtra("address") != null) {
            addressInfo = (AddressBean) data.getSerializableExtra("address");
            updateAddress(false);
        }
    }

    @BindView(R.id.choose_address)
    TextView chooseAddressTv;
    @BindView(R.id.sure_order_user_info)
    LinearLayout userInfolayout;
    @BindView(R.id.user_name)
    protected TextView nameTv;
    @BindView(R.id.user_phone)
    protected TextView phoneTv;
    @BindView(R.id.address)
    protected TextView addressTv;

    private AddressBean addressInfo;

    /**
     * With isDefault true it clears the address, fetches the user's default, and calls itself with
     * false to draw it; with false it draws addressInfo or shows the choose-address prompt when
     * there is none.
     */
    private void updateAddress(final boolean isDefault) {
        if (isDefault) {
            // Cleared first so pay is refused until the default address arrives.
            addressInfo = null;
            ApiHelper.getApi().queryDefaultShipAddress(UserUtils.getUserId())
                    .map(new JsonResultFilter<AddressBean>())
                    .compose(Transformer.switchSchedulers(loadingDialog))
                    .subscribe(new CommonObserver<AddressBean>() {
                        @Override
                        protected void onSuccess(AddressBean addressBean) {
                            addressInfo = addressBean;
                            updateAddress(false);
                        }

                        @Override
                        protected void onError(ApiException exception) {
                            // Without a default address the user sees the prompt to choose one.
                            chooseAddressTv.setVisibility(View.VISIBLE);
                            userInfolayout.setVisibility(View.GONE);
                        }
                    });
        } else if (addressInfo != null) {
            chooseAddressTv.setVisibility(View.GONE);
            userInfolayout.setVisibility(View.VISIBLE);
            nameTv.setText(addressInfo.getConsignee());
            phoneTv.setText(addressInfo.getConsigneePhone());
            // Province, city, county and street are joined with no separators.
            addressTv.setText(addressInfo.getProvince() + addressInfo.getCity() + addressInfo.getCounty() + addressInfo.getAddress());
        } else {
            chooseAddressTv.setVisibility(View.VISIBLE);
            userInfolayout.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams params) {
        // Only the WX_PAY tag is handled here; any other tag is ignored.
        switch (params.getTag()) {
            case WX_PAY:
                // An int parameter of 0 means success; the success path posts an ALI_PAY event
                // with 5 and the order uid, and opens order details when the string parameter is
                // "1".
                if (params.getIntParam() == 0) {
                    MyToast.success("支付成功");
                    EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.ALI_PAY, 5, orderBean.getOrderUid()));
                    if (params.getStrParam().equals("1")) {
                        OrderUtils.gotoOrderDetails(baseActivity, orderBean.getOrderUid());
                        ActivityUtils.finishActivity(baseActivity);
                    }
                    ActivityUtils.finishActivity(baseActivity);
                } else
                    MyToast.error("支付失败");
                break;
        }
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("支付订单");
        // Must be registered before a WeChat payment can finish, or the WX_PAY event would be
        // missed.
        EventBusUtils.register(this);
        orderUid = getIntent().getStringExtra("orderUid");
        // A missing or empty extra falls back to "1" below.
        payType = getIntent().getStringExtra("pay_type");
        if (TextUtils.isEmpty(payType))
            payType = "1";
        // The choose-address prompt shows until updateAddress(true) either fills in the default
        // address or fails.
        userInfolayout.setVisibility(View.GONE);
        chooseAddressTv.setVisibility(View.VISIBLE);
        // These three requests run independently, so the handlers that depend on their results can
        // be triggered before they return.
        updateAddress(true);//显示收货地址
        getJBT();//查询九宝积分
        getOrder();//查询订单
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // View ids handed to the base activity through hideSoftByEditViewIds.
        return new int[]{R.id.rise, R.id.identify, R.id.phone};
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_live_pay_order;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initViews.
        EventBusUtils.unregister(this);
    }

    private void getOrder() {
        ApiHelper.getApi().getOrderDetails(orderUid)
                .map(new JsonResultFilter<OrderDetailBean>())
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<OrderDetailBean>() {
                    @Override
                    protected void onSuccess(OrderDetailBean orderDetailBean) {
                        // Only the first ware of the order is shown and used for payment.
                        orderBean = orderDetailBean;
                        showData(orderDetailBean.getWarelist().get(0));
                    }
                });
    }

    private void showData(OrderDetailProductBean productBean) {
        // The freight is compared as a number, so "0.00" shows as "¥0" while any other value shows
        // its raw string.
        if (Double.parseDouble(productBean.getWareFreight()) == 0)
            freight_price.setText("¥0");
        else
            freight_price.setText("¥" + productBean.getWareFreight());
        name.setText(orderBean.getShopName());
        title.setText(OrderUtils.liveTag(orderBean));
        price.setText("¥" + productBean.getWarePrice());
        // The first total shown is the unit price, which matches the points switch being off.
        displayMoney(Double.parseDouble(productBean.getWarePrice()));
        GlideUtils.avatar(baseActivity, productBean.getWareMainPictureUrl(), img);
    }


}
