/*
 * Bottom sheet for choosing one of three payment options and confirming payment. Three radio
 * buttons, each with a surrounding row, are kept mutually exclusive by checked. Pay turns the
 * current selection into 1, 2 or 3 for the PayBackCall. The close icon either just dismisses, or,
 * when an order uid is present, first asks for confirmation. Confirming dismisses the sheet, opens
 * that order's details and finishes the hosting Activity. A service button opens a
 * customer-service chat.
 */
package com.net.jiubao.base.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.CustomBaseMultiDialog;
import com.net.jiubao.base.ui.view.pay.PayBackCall;
import com.net.jiubao.chat.utils.CustomerServiceUtils;
import com.net.jiubao.shop.utils.OrderUtils;
import com.ruffian.library.widget.RTextView;

public class VolumeDialog extends BottomBaseDialog<VolumeDialog> {
    @BindView(R.id.zhifubao)
    RadioButton zhifubao;
    @BindView(R.id.wx)
    RadioButton wx;
    @BindView(R.id.bank)
    RadioButton bank;
    @BindView(R.id.pay)
    RTextView pay;
    private Context mContext;
    private PayBackCall payBackCall;
    /**
     * An empty or null uid makes close dismiss directly, without the confirmation prompt.
     */
    private String orderUid = "";

    public VolumeDialog(Context mContext, String orderUid, PayBackCall payBackCall) {
        super(mContext);
        this.mContext = mContext;
        this.orderUid = orderUid;
        this.payBackCall = payBackCall;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_volume, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Kept as a field so the prompt's own callback can dismiss it.
     */
    CustomBaseMultiDialog multiDialog;
    @BindView(R.id.close)
    ImageView close;

    @Override
    public void setUiBeforShow() {
        // A view keeps only the last click listener set on it, so either this listener or the
        // binding's checked listener handles pay, whichever was set later. Both compute the same
        // choice.
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Defaults to 1, so with no radio button checked payment goes out as option 1. For
                // example, only wx checked gives 2.
                int choose = 1;
                if (zhifubao.isChecked()) {
                    choose = 1;
                } else if (wx.isChecked()) {
                    choose = 2;
                } else if (bank.isChecked()) {
                    choose = 3;
                }
                payBackCall.pay(choose);
            }
        });
        // close has no binding listener, so this is its only click handler.
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty treats null and "" the same, so both skip the prompt.
                if (TextUtils.isEmpty(orderUid)) {
                    dismiss();
                } else {
                    promt();
                }
            }
        });
    }

    @OnClick({R.id.zhifubao_layout, R.id.wx_layout, R.id.bank_layout, R.id.pay, R.id.zhifubao, R.id.wx, R.id.bank})
    void checked(View v) {
        // Each radio button and its row share a case. Each case unchecks the other two before
        // checking its own, so one option is checked after any row or button tap.
        switch (v.getId()) {
            case R.id.bank:
            case R.id.bank_layout:
                zhifubao.setChecked(false);
                wx.setChecked(false);
                bank.setChecked(true);
                break;
            // Uses the same mapping as the pay listener above: zhifubao 1, wx 2, bank 3, otherwise
            // 1.
            case R.id.pay:
                int choose = 1;
                if (zhifubao.isChecked()) {
                    choose = 1;
                } else if (wx.isChecked()) {
                    choose = 2;
                } else if (bank.isChecked()) {
                    choose = 3;
                }
                payBackCall.pay(choose);
                break;
            case R.id.wx:
            case R.id.wx_layout:
                zhifubao.setChecked(false);
                bank.setChecked(false);
                wx.setChecked(true);
                break;
            case R.id.zhifubao:
            case R.id.zhifubao_layout:
                wx.setChecked(false);
                bank.setChecked(false);
                zhifubao.setChecked(true);
                break;
        }
    }

    @OnClick(R.id.service)
    void service(View v) {
        // Needs no dialog state; it only passes the context along.
        CustomerServiceUtils.chat(mContext);
    }

    private void promt() {
        // Builds a new prompt on every call and replaces the previous multiDialog reference.
        multiDialog = new CustomBaseMultiDialog(mContext, "确认放弃支付吗？", "超过未支付,订单自动失效", "放弃", "继续支付",
                new ComListener.LeftClickListener() {
                    @Override
                    public void onClick(int position) {
                        // Position 1 closes this sheet, opens the order details for orderUid and
                        // finishes the Activity. Any other position closes only the prompt. The
                        // cast throws ClassCastException if the context given at construction is
                        // not an Activity.
                        if (position == 1) {
                            dismiss();
                            OrderUtils.gotoOrderDetails(mContext, orderUid);
                            ActivityUtils.finishActivity((Activity) mContext);
                        } else {
                            multiDialog.dismiss();
                        }
                    }
                });
        multiDialog.show();
    }
}
