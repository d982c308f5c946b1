/*
 * Lets the user pick a preset lucky-bag amount or type one, enter a count and send it. The screen
 * also shows the account balance, how much of the price that balance covers, and the rest still to
 * pay. Selection lives in two places that countPrice reads together: the select flags in data and
 * the send_price text. countPrice reruns after selection changes, when the keyboard closes and
 * when the balance arrives. On a successful send, a type 1 reply opens the details screen at once.
 * A type 2 reply starts wxPay and stores orderId; the EventBus WX_PAY result or onResume then
 * calls redPacketOrderStatus, and status 2 leads to startActivity.
 */
package com.net.jiubao.owner.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.net.jiubao.base.utils.BigDecimalUtils;
import com.net.jiubao.base.utils.ComWebUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.owner.bean.LuckyBagAccountInfo;
import com.net.jiubao.owner.bean.LuckyBagOrder;
import com.net.jiubao.person.bean.WithdrawBean;
import com.net.jiubao.shop.bean.WXPayEntity;
import com.net.jiubao.shop.utils.OrderPayUtils;
import com.net.jiubao.shop.utils.SedRedPacketDivider;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发福袋
 */
public class SendLuckyBagActivity extends BaseActionBarActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.account_balance)
    TextView account_balance;
    @BindView(R.id.deduct)
    TextView deduct;
    @BindView(R.id.handling_fee)
    TextView handling_fee;
    @BindView(R.id.presentationTxt)
    TextView presentationTxt;
    @BindView(R.id.send_price)
    ClearEditText send_price;
    @BindView(R.id.send_num)
    ClearEditText send_num;
    @BindView(R.id.opt_layout)
    LinearLayout opt_layout;

    /**
     * Grid adapter over data; the item's select flag decides its styling.
     */
    private BaseQuickAdapter<WithdrawBean, BaseViewHolder> adapter;
    List<WithdrawBean> data;
    /**
     * Text taken from the "name" intent extra and shown in presentationTxt.
     */
    String presentation = "";
    /**
     * Non-empty only while a paid order is waiting for a status check; cleared on any status reply
     * or a failed payment event.
     */
    String orderId = "";
    /**
     * Id from the send reply; startActivity does nothing while it is empty.
     */
    String redId = "";
    /**
     * Set when payment starts and cleared before a status query, so onResume polls at most once
     * per payment.
     */
    boolean refreshPayStatus = false;
    /**
     * Null until redPacketInfo succeeds; countPrice then treats the balance as zero.
     */
    LuckyBagAccountInfo accountInfo;

    @Override
    public void initViews() {
        setToolbarTitleTv("发福袋");
        presentation = getIntent().getStringExtra("name");
        presentationTxt.setText(presentation);
        // countPrice runs here before the balance is loaded, so the pay-amount line at first shows
        // the full selected price.
        setSelectListData();
        initListData();
        orderId = "";
        redPacketInfo(true);
        // Paired with the unregister in onDestroy; WX_PAY results arrive through
        // onEventMainThread.
        EventBusUtils.register(this);
    }


    /**
     * 列表数据
     */
    private void setSelectListData() {
        data = new ArrayList<>();
        // A list passed in the "bean" extra replaces the defaults. Otherwise six presets from 10
        // to 500 are used, with 10 preselected.
        List<WithdrawBean> dataList = (List<WithdrawBean>) getIntent().getSerializableExtra("bean");
        if (ObjectUtils.isNotEmpty(dataList)) {
            data.addAll(dataList);
        } else {
            data.add(new WithdrawBean("10", true));
            data.add(new WithdrawBean("20", false));
            data.add(new WithdrawBean("50", false));
            data.add(new WithdrawBean("100", false));
            data.add(new WithdrawBean("200", false));
            data.add(new WithdrawBean("500", false));
        }
        countPrice();
    }

    public void initListData() {
        adapter = new BaseQuickAdapter<WithdrawBean, BaseViewHolder>(R.layout.item_send_red_packet, data) {
            @Override
            protected void convert(BaseViewHolder helper, WithdrawBean bean) {
                RTextView item = helper.getView(R.id.title);
                item.setText(bean.getMoney() + "元");
                item.getHelper().setCornerRadius(0f);
                item.getHelper().setBorderWidthNormal(ConvertUtils.dp2px(0.3f));
                // Selected items use the lucky_bag colour array and white text; the others get a
                // grey border and the lucky_bag_nomal colours.
                if (bean.isSelect()) {
                    item.getHelper().setBackgroundColorNormalArray(getResources().getIntArray(R.array.lucky_bag));
                    item.getHelper().setBackgroundColorPressedArray(getResources().getIntArray(R.array.lucky_bag));
                    item.setTextColor(ResUtils.getColor(R.color.white));
                } else {
                    item.getHelper().setBorderColorNormal(ResUtils.getColor(R.color.color_BFBFBF));
                    item.getHelper().setBackgroundColorNormalArray(getResources().getIntArray(R.array.lucky_bag_nomal));
                    item.getHelper().setBackgroundColorPressedArray(getResources().getIntArray(R.array.lucky_bag_nomal));
                    item.setTextColor(ResUtils.getColor(R.color.com_txt_desc_color));
                }
                helper.addOnClickListener(R.id.item);
            }
        };
        // Three columns, with vertical scrolling turned off for the grid itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler.setLayoutManager(gridLayoutManager);
        recycler.addItemDecoration(new SedRedPacketDivider(this, 0, 40, 3));
        recycler.setAdapter(adapter);
        // Only clicks on the item view change the selection.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item) {
                setSelete(position);
            }
        });
        keyboarLisener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers returning to the screen while a payment is pending: the order status is checked
        // only if an order id exists and no check has run yet.
        if (ObjectUtils.isNotEmpty(orderId) && refreshPayStatus) {
            redPacketOrderStatus();
        }
    }

    /**
     * 拉取福袋余额
     */
    public void redPacketInfo(boolean showLoading) {
        ApiHelper.getApi()
                .redPacketInfo()
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(loadingDialog, showLoading))
                .subscribe(new CommonObserver<LuckyBagAccountInfo>() {
                    @Override
                    protected void onSuccess(LuckyBagAccountInfo bean) {
                        accountInfo = bean;
                        // With no amount the balance shows "0" and the deduct text keeps its
                        // previous value.
                        if (ObjectUtils.isNotEmpty(accountInfo) && ObjectUtils.isNotEmpty(accountInfo.getAmount())) {
                            account_balance.setText(accountInfo.getAmount() + "");
                            deduct.setText("余额可抵扣" +
                                    accountInfo.getAmount() + "元");
                        } else {
                            account_balance.setText("0");
                        }
                        // Recomputes the amounts now that the balance is known.
                        countPrice();
                    }
                });
    }

    /**
     * 订单状态
     */
    public void redPacketOrderStatus() {
        // Cleared before the request so another onResume does not query the same order again.
        refreshPayStatus = false;
        ApiHelper.getApi()
                .redPacketOrder(orderId)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<LuckyBagOrder>() {
                    @Override
                    protected void onSuccess(LuckyBagOrder bean) {
                        // Any successful reply ends the pending state; only status 2 moves on to
                        // the details screen.
                        orderId = "";
                        if (ObjectUtils.isNotEmpty(bean) && bean.getStatus() == 2) {
                            startActivity();
                        }
                    }
                });
    }

    /**
     * 发福袋
     */
    public void sendRedPacket(int money, String num) {
        ApiHelper.getApi()
                .sendRedPacket(money + "", num)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<LuckyBagOrder>() {
                    @Override
                    protected void onSuccess(LuckyBagOrder bean) {
                        // Only status 1 replies act. Type 1 goes straight to the details screen,
                        // and type 2 starts payment with the returned order.
                        if (ObjectUtils.isNotEmpty(bean))
                            if (bean.getStatus() == 1) {
                                redId = bean.getRedId();
                                if (bean.getType() == 1) {
                                    startActivity();
                                } else if (bean.getType() == 2) {
                                    refreshPayStatus = true;
                                    // The order id must be stored before payment starts so that
                                    // onResume or the payment event can query it.
                                    orderId = bean.getOrder().getOrderId();
                                    requestWXPayService(bean.getOrder(), money);
                                }
                            }
                    }
                });
    }

    public void requestWXPayService(WXPayEntity payEntity, int money) {
        OrderPayUtils.wxPay(baseActivity, payEntity, money + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams params) {
        // A WX_PAY int param of 0 leads to a status query; any other value drops the pending order
        // and shows a failure toast.
        switch (params.getTag()) {
            case WX_PAY:
                refreshPayStatus = false;
                if (params.getIntParam() == 0) {
                    redPacketOrderStatus();
                } else {
                    orderId = "";
                    MyToast.error("支付失败");
                }
                break;
        }
    }

    public void startActivity() {
        // Clears both inputs and selects the first item before opening LuckyBagDetailsActivity
        // with the red id and finishing this screen.
        if (ObjectUtils.isNotEmpty(redId)) {
            send_price.setText("");
            send_num.setText("");
            setSelete(0);
            Intent intent = new Intent(baseActivity, LuckyBagDetailsActivity.class);
            intent.putExtra("id", redId);
            intent.putExtra("type", true);
            ActivityUtils.startActivity(intent);
            ActivityUtils.finishActivity(baseActivity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Clears the typed price, so a preset and a typed amount are never both in effect, then leaves
     * exactly one item selected. position must be a valid index into data.
     */
    public void setSelete(int position) {
        send_price.setText("");
        for (int j = 0; j < data.size(); j++) {
            if (data.get(j).isSelect()) {
                data.get(j).setSelect(false);
            }
        }
        data.get(position).setSelect(true);
        adapter.notifyDataSetChanged();
        countPrice();
    }

    /**
     * Deselects every preset but leaves the typed text alone; used when a positive amount has been
     * typed.
     */
    public void clear() {
        for (int j = 0; j < data.size(); j++) {
            if (data.get(j).isSelect()) {
                data.get(j).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the first selected preset's money as an int, e.g. "50" gives 50, or 0 when nothing
     * is selected.
     */
    public int getSelete() {
        for (int j = 0; j < data.size(); j++) {
            if (data.get(j).isSelect()) {
                return Integer.parseInt(data.get(j).getMoney());
            }
        }
        return 0;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{
                R.id.send_price,
                R.id.send_num,
        };
    }


    /**
     * Checks run in order: an amount, a positive typed amount, a count, then a positive count. A
     * non-empty send_price overrides the preset, e.g. preset 20 with "30" typed sends 30.
     */
    @OnClick({R.id.raiders_layout, R.id.send_btn})
    void click(View v) {
        switch (v.getId()) {
            case R.id.raiders_layout://玩法攻略
                ComWebUtils.goToComWeb(baseActivity, "https://www.appvendor.example/webview/app/shop/luckybag/strategy");
                break;
            case R.id.send_btn://发送
                int money = getSelete();
                if (money == 0 && ObjectUtils.isEmpty(send_price.getText().toString())) {
                    MyToast.error("请选择或者输入福袋金额");
                    return;
                }
                if (ObjectUtils.isNotEmpty(send_price.getText().toString()) && Integer.parseInt(send_price.getText().toString()) <= 0) {
                    MyToast.error("福袋金额必须大于0");
                    return;
                }
                if (ObjectUtils.isNotEmpty(send_price.getText().toString())) {
                    money = Integer.parseInt(send_price.getText().toString());
                }
                if (ObjectUtils.isEmpty(send_num.getText().toString())) {
                    MyToast.error("请输入福袋个数");
                    return;
                }
                if (ObjectUtils.isNotEmpty(send_num.getText().toString()) && Integer.parseInt(send_num.getText().toString()) <= 0) {
                    MyToast.error("福袋个数必须大于0");
                    return;
                }
                sendRedPacket(money, send_num.getText().toString());
                break;
        }
    }

    public void keyboarLisener() {
        // Hides opt_layout while the keyboard is up (height > 0). When it closes, a positive typed
        // amount deselects the presets, then the amounts are recomputed.
        KeyboardUtils.registerSoftInputChangedListener(baseActivity, height -> {
            if (height > 0) {
                opt_layout.setVisibility(View.GONE);
            } else {
                opt_layout.setVisibility(View.VISIBLE);
                if (ObjectUtils.isNotEmpty(send_price.getText().toString()) && Double.parseDouble(send_price.getText().toString()) > 0.0) {
                    clear();
                }
                countPrice();
            }
        });
    }

    public void countPrice() {
        int price = getSelete();
        if (ObjectUtils.isNotEmpty(send_price.getText().toString()) && Integer.parseInt(send_price.getText().toString()) > 0) {
            price = Integer.parseInt(send_price.getText().toString());
        }
        if (price > 0) {
            if (accountInfo != null && ObjectUtils.isNotEmpty(accountInfo.getAmount())) {
                handling_fee.setText("¥ " + countHandlingFee(price, Double.parseDouble(accountInfo.getAmount())));
            } else {
                handling_fee.setText("¥ " + countHandlingFee(price, 0));
            }
        } else {
            handling_fee.setText("¥ 0");
        }


        if (accountInfo != null && ObjectUtils.isNotEmpty(accountInfo.getAmount())) {
            deduct.setText("余额可抵扣" + countDeduct(price, Double.parseDouble(accountInfo.getAmount())) + "元");
        } else {
            account_balance.setText("0");
        }
    }

    /**
     * Returns the smaller of actualPayment and amount when amount > 0, otherwise 0, formatted by
     * BigDecimalUtils.compareToAmount.
     */
    public String countDeduct(double actualPayment, double amount) {
        double pay = 0;
        if (amount > 0) {
            if (actualPayment > amount) {
                pay = amount;
            } else {
                pay = actualPayment;
            }
        }
        return BigDecimalUtils.compareToAmount(pay);
    }

    /**
     * With a positive amount, returns what the balance leaves unpaid: 0 when the balance covers
     * the price. Otherwise it returns actualPayment minus amount, so a zero balance gives the full
     * price.
     */
    public String countHandlingFee(double actualPayment, double amount) {
        double pay = 0;
        if (amount > 0) {
            if (actualPayment > amount) {
                pay = BigDecimalUtils.sub(actualPayment, amount);
            } else {
                pay = 0;
            }
        } else {
            pay = BigDecimalUtils.sub(actualPayment, amount);
        }
        return BigDecimalUtils.compareToAmount(pay);

    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_send_lucky_bag;
    }
}
