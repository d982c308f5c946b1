/*
 * Bottom-sheet payment chooser for an order that offers zhifubao, wx, bank and an optional
 * part_pay choice, and reports the selection as 1 to 4 through a PayBackCall. onCreateView
 * inflates and binds the layout, and hides the part_pay row when isPartPay is false. Closing does
 * not dismiss directly. Instead getstock may query stock for the order's trade number and then
 * opens a confirmation whose tip depends on the answer. In that confirmation, which 2 dismisses
 * this dialog and, unless isList is set, opens the order's details and finishes the hosting
 * activity.
 */
package com.net.jiubao.base.ui.view.pay;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.view.CustomBaseMultiDialog;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.chat.utils.CustomerServiceUtils;
import com.net.jiubao.shop.bean.OrderTempBean;
import com.net.jiubao.shop.bean.StockBean;
import com.net.jiubao.shop.utils.OrderUtils;

public class PayDialog extends BottomBaseDialog<PayDialog> {

    @BindView(R.id.zhifubao)
    RadioButton zhifubao;
    @BindView(R.id.wx)
    RadioButton wx;
    @BindView(R.id.bank)
    RadioButton bank;
    @BindView(R.id.part_pay_layout)
    RelativeLayout part_pay_layout;
    @BindView(R.id.part_pay)
    RadioButton part_pay;
    @BindView(R.id.part_title)
    TextView part_title;

    /**
     * Supplies the order type, trade number and order uid that getstock and promt read, so it must
     * be non-null before close is tapped.
     */
    private OrderTempBean orderTempBean;

    private Context mContext;
    /**
     * When false, leaving from the confirmation also opens the order details and finishes the
     * current screen, so mContext must then be an Activity because it is cast.
     */
    private boolean isList = false;
    /**
     * When false the part_pay row is hidden, so its button cannot be tapped.
     */
    private boolean isPartPay = true;
    private PayBackCall payBackCall;
    /**
     * Latest confirmation, reassigned on every promt call and read by its listener to dismiss it.
     */
    CustomBaseMultiDialog multiDialog;

    public PayDialog(Context context, boolean isList, OrderTempBean orderTempBean, boolean isPartPay, PayBackCall payBackCall) {
        super(context);
        this.mContext = context;
        this.isList = isList;
        this.orderTempBean = orderTempBean;
        this.isPartPay = isPartPay;
        this.payBackCall = payBackCall;
    }

    @Override
    public void setUiBeforShow() {
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_pay, null);
        ButterKnife.bind(this, inflate);
        if (!isPartPay) {
            part_pay_layout.setVisibility(View.GONE);
        }
        return inflate;
    }

    @OnClick({R.id.zhifubao,
            R.id.wx,
            R.id.zhifubao_layout,
            R.id.wx_layout,
            R.id.pay,
            R.id.bank,
            R.id.bank_layout,
            R.id.part_pay_layout,
            R.id.part_pay,
            R.id.close})
    void checked(View view) {
        // Each selection unchecks the other three buttons by hand, so only the tapped method stays
        // checked whether its button or its row was tapped.
        switch (view.getId()) {
            case R.id.zhifubao:
            case R.id.zhifubao_layout:
                wx.setChecked(false);
                bank.setChecked(false);
                part_pay.setChecked(false);
                zhifubao.setChecked(true);
                break;
            case R.id.wx:
            case R.id.wx_layout:
                zhifubao.setChecked(false);
                bank.setChecked(false);
                part_pay.setChecked(false);
                wx.setChecked(true);
                break;
            case R.id.bank:
            case R.id.bank_layout:
                zhifubao.setChecked(false);
                wx.setChecked(false);
                part_pay.setChecked(false);
                bank.setChecked(true);
                break;
            case R.id.close:
                // Close goes through getstock instead of dismissing, and each path in getstock
                // ends in a confirmation.
                getstock();
                break;
            case R.id.part_pay:
            case R.id.part_pay_layout:
                zhifubao.setChecked(false);
                wx.setChecked(false);
                bank.setChecked(false);
                part_pay.setChecked(true);
                break;
            case R.id.pay:
                // The checks run in the order zhifubao, wx, bank, part_pay, and the first checked
                // one wins; 1 is also sent when none is checked. For example, wx checked gives 2
                // and part_pay checked gives 4.
                int payType = 1;
                if (!zhifubao.isChecked()) {
                    if (wx.isChecked()) {
                        payType = 2;
                    } else if (bank.isChecked()) {
                        payType = 3;
                    } else if (part_pay.isChecked()) {
                        payType = 4;
                    }
                }
                // The dialog stays open after reporting the choice.
                payBackCall.pay(payType);
                break;
        }
    }

    @OnClick(R.id.service)
    void service(View view) {
        CustomerServiceUtils.chat(mContext);
    }

    private void promt(int type) {
        // type selects the second text: 0 gives the order-lapse tip, and any other value gives the
        // only-one-item-left tip.
        multiDialog = new CustomBaseMultiDialog(mContext, "确认放弃支付吗？"
                , type == 0 ? "超过未支付,订单自动失效" : "宝贝仅剩1件，先付先得", "继续支付", "放弃", new ComListener.LeftClickListener() {
            @Override
            public void onClick(int which) {
                // A which of 2 dismisses the pay dialog itself; any other value dismisses only the
                // confirmation and leaves the choices open.
                if (which == 2) {
                    dismiss();
                    if (!isList) {
                        OrderUtils.gotoOrderDetails(mContext, orderTempBean.getOrderUid());
                        // This cast requires mContext to be an Activity whenever isList is false.
                        ActivityUtils.finishActivity((Activity) mContext);
                    }
                } else {
                    multiDialog.dismiss();
                }
            }
        });
        multiDialog.show();
    }

    public void getstock() {
        // Only order type 0 with a network connection asks the server; other types and offline
        // cases go straight to prompt 0.
        if (orderTempBean.getType() == 0) {
            if (NetworkUtils.isConnected()) {
                ApiHelper.getApi().getstock(orderTempBean.getOrderTradeNo())
                        .map(new JsonResultFilter<StockBean>())
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new CommonObserver<StockBean>() {
                            @Override
                            protected void onSuccess(StockBean list) {
                                // A null body or any stock type other than the string "1" falls
                                // back to prompt 0, so only an explicit "1" shows the
                                // one-item-left tip.
                                if (list != null && "1".equals(list.getType())) {
                                    promt(1);
                                } else {
                                    promt(0);
                                }
                            }


                            @Override
                            protected void onError(ApiException e) {
                                // A failed request still shows the confirmation, so a failed
                                // lookup does not block closing.
                                promt(0);
                            }
                        });
            } else {
                promt(0);
            }
        } else {
            promt(0);
        }
    }
}
