/*
 * Runs a split payment of one order, in which the user pays the balance in several parts by WeChat
 * Pay or Alipay. initViews reads an OrderTempBean from the intent extra "bean" and sets up the
 * views, then payBatchlist loads the paid amount, the remaining amount, the payment records and
 * the time left from the server and refreshes every view and the countdown. pay checks the entered
 * amount against the remainder and OrderUtils.partPaylimit and starts the chosen payment. The
 * field finishPay marks a payment as started but not yet handled. After a payment, an EventBus
 * result, a failure callback, or returning to the screen while finishPay is false leads either to
 * a reload or to a dialog that asks whether the payment went through.
 */
package com.net.jiubao.shop.ui.activity;

import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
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
import com.net.jiubao.base.ui.view.ComDialog;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.utils.ComPayListener;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.shop.adapter.PartPayRecordingAdapter;
import com.net.jiubao.shop.bean.OrderTempBean;
import com.net.jiubao.shop.bean.PartPayListBean;
import com.net.jiubao.shop.bean.PartPayRecordingBean;
import com.net.jiubao.shop.bean.WXPayEntity;
import com.net.jiubao.shop.utils.CashierInputFilter;
import com.net.jiubao.shop.utils.CountDownUtils;
import com.net.jiubao.shop.utils.OrderPayUtils;
import com.net.jiubao.shop.utils.OrderUtils;
import com.ruffian.library.widget.RTextView;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PartPayActivity extends BaseActionBarActivity {

    @BindView(R.id.wx)
    RadioButton wx;
    @BindView(R.id.zhifubao)
    RadioButton zhifubao;
    @BindView(R.id.pay_price)
    EditText payPrice;
    @BindView(R.id.pay)
    RTextView pay;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.remainder)
    TextView remainder;
    @BindView(R.id.seekBar)
    IndicatorSeekBar seekBar;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.pay_recording)
    LinearLayout payRecording;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.wx_layout)
    RelativeLayout wxLayout;
    @BindView(R.id.zhifubao_layout)
    RelativeLayout zhifubaoLayout;
    /**
     * Backing list shared with the adapter; payBatchlist clears and refills it in place so the
     * adapter's reference stays valid.
     */
    List<PartPayRecordingBean> data;
    private PartPayRecordingAdapter adapter;
    /**
     * Inflated once and shown above the seek bar thumb; its text view displays the amount paid so
     * far.
     */
    View indicatorView;
    TextView indicatorText;
    /**
     * Countdown tick period in milliseconds; one-second ticks let the text show seconds.
     */
    public long INTERVAL = 1000;
    /**
     * Its trade number keys every server call here, so it must come from the intent before
     * initData runs.
     */
    OrderTempBean orderTempBean;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_part_pay;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("分次支付");
        // Starts as true so the first onResume does not open the payment confirmation dialog.
        finishPay = true;
        // Paired with the unregister in onDestroy; delivers the WX_PAY and ALI_PAY_ERROR events.
        EventBusUtils.register(this);
        orderTempBean = (OrderTempBean) getIntent().getSerializableExtra("bean");
        indicatorView = LayoutInflater.from(baseActivity).inflate(R.layout.layout_part_pay_indicator, null);
        indicatorText = indicatorView.findViewById(R.id.indicator_text);
        // initReycler creates data and adapter before payBatchlist is called, so its response has
        // a list to fill.
        initData();
        initReycler();
        payBatchlist();
    }

    public void initReycler() {
        data = new ArrayList<>();
        adapter = new PartPayRecordingAdapter(data);
        // Returning false stops the record list from scrolling by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
    }

    private void initData() {
        seekBar.getIndicator().setTopContentView(indicatorView);
        // Shows the unit price until the first payBatchlist response replaces it with the total
        // price.
        total.setText(orderTempBean.getUnitprice() + "");
        InputFilter[] filters = {new CashierInputFilter()};
        // setFilters replaces any filters already on the field, leaving CashierInputFilter as the
        // only one.
        payPrice.setFilters(filters);
    }


    public CountDownTimer countDownTimer;

    private void initCountDownTimer(long millisInFuture) {
        // Cancelling the previous timer keeps a single timer writing to the time view when
        // payBatchlist refreshes.
        if (countDownTimer != null) countDownTimer.cancel();
        long millis = Long.valueOf(millisInFuture);
        // A remaining time of zero or less starts no timer and shows the timeout state at once.
        if (millis > 0) {
            countDownTimer = new CountDownTimer(millis, INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The parts are indexed as hours, minutes and seconds; for example
                    // {"00","05","09"} skips the hours and produces 剩余支付时间05分09秒，超时将取消订单.
                    String[] timeArr = CountDownUtils.timeParse(millisUntilFinished).split(":");
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("剩余支付时间");
                    if (!"00".equals(timeArr[0])) {//时
                        buffer.append(timeArr[0] + "小时");
                    }

                    // Minutes always appear when hours are nonzero, even if they are "00"
                    // (01小时00分05秒); with zero hours they appear only when nonzero.
                    if (!"00".equals(timeArr[0])) {//分
                        buffer.append(timeArr[1] + "分");
                    } else if (!"00".equals(timeArr[1])) {
                        buffer.append(timeArr[1] + "分");
                    }
                    buffer.append(timeArr[2] + "秒，超时将取消订单");
                    time.setText(buffer.toString());
                }

                @Override
                public void onFinish() {
                    // On timeout the pay button gets the disabled colour and stops accepting taps.
                    time.setText("支付超时,订单已关闭！您已支付的金额将原路退回");
                    pay.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.enabled_color));
                    pay.setEnabled(false);
                }

            }.start();
        } else {
            time.setText("支付超时,订单已关闭！您已支付的金额将原路退回");
            pay.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.enabled_color));
            pay.setEnabled(false);
        }
    }

    /**
     * Keeps the two radio buttons exclusive; tapping a row selects the same method as tapping its
     * button.
     */
    @OnClick({R.id.wx, R.id.zhifubao, R.id.zhifubao_layout, R.id.wx_layout})
    void checked(View view) {
        switch (view.getId()) {
            case R.id.wx:
            case R.id.wx_layout:
                zhifubao.setChecked(false);
                wx.setChecked(true);
                break;
            case R.id.zhifubao:
            case R.id.zhifubao_layout:
                wx.setChecked(false);
                zhifubao.setChecked(true);
                break;
        }
    }


    @OnClick(R.id.pay)
    void pay(View view) {
        // If the remainder exceeds partPaylimit, the amount must lie between the limit and the
        // remainder; otherwise it must equal the remainder. With a limit of 1000 and a remainder
        // of 2500, 800 and 3000 are rejected and 1500 passes; with a remainder of 600, only 600
        // passes.
        if (TextUtils.isEmpty(payPrice.getText().toString())) {
            MyToast.error("请输入金额");
            return;
        } else if (Double.parseDouble(remainder.getText().toString()) > OrderUtils.partPaylimit()) {
            if (Double.parseDouble(payPrice.getText().toString()) < OrderUtils.partPaylimit()) {
                MyToast.error("输入金额需大于等于1000");
                return;
            } else if (Double.parseDouble(payPrice.getText().toString()) > Double.parseDouble(remainder.getText().toString())) {
                MyToast.error("输入的金额已超过剩余支付金额");
                return;
            }
        } else {
            if (Double.parseDouble(payPrice.getText().toString()) < Double.parseDouble(remainder.getText().toString())) {
                MyToast.error("请将剩余待支付金额全部输入");
                return;
            } else if (Double.parseDouble(payPrice.getText().toString()) > Double.parseDouble(remainder.getText().toString())) {
                MyToast.error("请将剩余待支付金额全部输入");
                return;
            }
        }
        // Stored as "2" before paying; the success paths below overwrite it with "1" when this
        // payment clears the whole remainder.
        SPUtils.getInstance().put("pay_type", "2");
        // If neither method is checked, nothing is requested.
        if (zhifubao.isChecked()) {

            OrderPayUtils.requestAliPayBatchService(baseActivity, loadingDialog, orderTempBean.getOrderTradeNo(), orderTempBean.getTitle(), payPrice.getText().toString(), new ComPayListener.PayAliListener() {
                @Override
                public void aliPay(final Map<String, String> result) {
                    // runOnUiThread moves the view reads and the result handling onto the main
                    // thread.
                    finishPay = false;
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Paying exactly the remainder completes the order: full-payment
                            // result handling, order details, and this screen is closed. Any
                            // smaller amount gets partial-result handling and a reload.
                            if (Double.parseDouble(remainder.getText().toString()) == Double.parseDouble(payPrice.getText().toString())) {
                                SPUtils.getInstance().put("pay_type", "1");
                                OrderPayUtils.aliCommonResult(baseActivity, result, orderTempBean.getOrderTradeNo(), orderTempBean.getOrderUid(), payPrice.getText().toString() + "");
                                OrderUtils.gotoOrderDetails(baseActivity, orderTempBean.getOrderUid());
                                ActivityUtils.finishActivity(baseActivity);
                            } else {
                                OrderPayUtils.aliPartPayResult(baseActivity, result, orderTempBean.getOrderTradeNo(), orderTempBean.getOrderUid(), payPrice.getText().toString() + "");
                                payBatchlist();
                            }
                            finishPay = true;
                        }
                    });
                }
            }, new ComPayListener.PayAliBatchErrorListener() {
                // On failure the data is reloaded and the flag is cleared so onResume does not ask
                // about the payment.
                @Override
                public void error() {
                    payBatchlist();
                    finishPay = true;
                }
            });
        } else if (wx.isChecked()) {

            OrderPayUtils.requestWxPayBatchService(loadingDialog, orderTempBean.getOrderTradeNo(), orderTempBean.getTitle(), payPrice.getText().toString(), new ComPayListener.PayWxResultInfoListener() {
                @Override
                public void wxPayResult(WXPayEntity wxPayEntity) {
                    // Stays false while the WeChat payment runs; the outcome arrives as a WX_PAY
                    // event, or onResume calls iffinish.
                    finishPay = false;
                    if (Double.parseDouble(remainder.getText().toString()) == Double.parseDouble(payPrice.getText().toString())) {
                        SPUtils.getInstance().put("pay_type", "1");
                        OrderPayUtils.wxPay(baseActivity, wxPayEntity, payPrice.getText().toString() + "");
                    } else {
                        // The overload with the extra argument 1 is used when the payment leaves a
                        // remainder.
                        OrderPayUtils.wxPay(baseActivity, wxPayEntity, payPrice.getText().toString() + "", 1);
                    }
                }
            }, new ComPayListener.PayAliBatchErrorListener() {
                @Override
                public void error() {
                    payBatchlist();
                    finishPay = true;
                }
            });
        }
    }

    /**
     * Server data is the source of truth: every refresh resets the input, the totals, the seek
     * bar, the hint and the countdown.
     */
    private void payBatchlist() {
        ApiHelper.getApi().paybatchlist(orderTempBean.getOrderTradeNo())
                .map(new JsonResultFilter<PartPayListBean>())
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<PartPayListBean>() {
                    @Override
                    protected void onSuccess(PartPayListBean listBean) {
                        // A null response leaves every view unchanged.
                        if (listBean != null) {
                            if (listBean.getList() != null && listBean.getList().size() > 0) {
                                data.clear();
                                data.addAll(listBean.getList());
                                payRecording.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                            } else {
                                payRecording.setVisibility(View.GONE);
                            }
                            // Max is left plus paid and progress is paid; left 3000 and paid 2000
                            // give max 5000 and progress 2000, so the bar is 40% full.
                            seekBar.setMax(Float.parseFloat(listBean.getLeftAmount()) + Float.parseFloat(listBean.getHavePay()));
                            seekBar.setProgress(Float.parseFloat(listBean.getHavePay()));
                            payPrice.setText("");
                            total.setText(listBean.getTotalPrice());
                            indicatorText.setText("已支付¥" + listBean.getHavePay());
                            remainder.setText(listBean.getLeftAmount() + "");
                            // Restarts the countdown from the server's remaining time so it stays
                            // in step after each payment.
                            initCountDownTimer(listBean.getOrderLeft());
                            // Hint matches the rule that pay enforces for this remainder.
                            if (Float.parseFloat(listBean.getLeftAmount()) <= OrderUtils.partPaylimit()) {//订单剩余可支付金额
                                payPrice.setHint("请将剩余待支付金额全部输入");
                            } else {
                                payPrice.setHint("输入金额需大于等于1000");
                            }
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams paramsEntity) {
        // WX_PAY with int param 0 counts as success: a string param of "2" shows a toast and
        // reloads, any other value closes the screen. A nonzero int param, like ALI_PAY_ERROR,
        // opens the confirmation dialog.
        switch (paramsEntity.getTag()) {
            case WX_PAY:
                finishPay = true;
                if (paramsEntity.getIntParam() == 0) {
                    if (paramsEntity.getStrParam().equals("2")) {
                        MyToast.success("支付成功");
                        payBatchlist();
                    } else {
                        ActivityUtils.finishActivity(baseActivity);
                    }
                } else {
                    iffinish();
                }
                break;
            case ALI_PAY_ERROR:
                iffinish();
                break;
        }
    }

    /**
     * False only between starting an external payment and handling its result.
     */
    public boolean finishPay = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Returning here while a payment is still unhandled, for example from the payment app
        // without a result event, asks the user whether it succeeded.
        if (!finishPay) {
            iffinish();
        }
    }

    public void iffinish() {
        // Cleared first so a later onResume cannot open a second dialog.
        finishPay = true;
        new ComDialog(baseActivity, "", "未支付", "已支付", "是否支付成功？", new ComListener.LeftClickListener() {
            @Override
            public void onClick(int which) {
                // When which is 1, the server's iffinish is called with the trade number and the
                // list is reloaded on success or error alike; any other choice only reloads.
                if (which == 1) {
                    ApiHelper.getApi().iffinish(orderTempBean.getOrderTradeNo())
                            .compose(Transformer.switchSchedulers(loadingDialog))
                            .subscribe(new CommonObserver<Object>() {
                                @Override
                                protected void onSuccess(Object data) {
                                    payBatchlist();
                                }

                                @Override
                                protected void onError(ApiException e) {
                                    payBatchlist();
                                }
                            });
                } else {
                    payBatchlist();
                }
            }
        }).show();
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.pay_price};
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from touching views after destroy, and unregistering pairs
        // with the register in initViews.
        if (countDownTimer != null) countDownTimer.cancel();
        EventBusUtils.unregister(this);
    }
}
