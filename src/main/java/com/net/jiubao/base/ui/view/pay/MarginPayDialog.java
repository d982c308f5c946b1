/*
 * Bottom-sheet dialog that shows an optional HTML price and two radio choices, zhifubao and wx,
 * and reports the selection through a PayBackCall. onCreateView inflates the layout and binds the
 * annotated fields, so the fields and click handlers work only after it has run. Clicks on either
 * button or its row go to checked. checked unchecks the other choice, sends 1 or 2 on pay, and on
 * close either dismisses or, when showPayPromt is set, opens a confirmation. One choice in that
 * confirmation sends -1 through the same callback. The type field swaps the title and prompt texts
 * between two variants.
 */
package com.net.jiubao.base.ui.view.pay;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.CustomBaseMultiDialog;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.chat.utils.CustomerServiceUtils;

public class MarginPayDialog extends BottomBaseDialog<MarginPayDialog> {
    @BindView(R.id.zhifubao)
    RadioButton zhifubao;
    @BindView(R.id.wx)
    RadioButton wx;
    @BindView(R.id.price)
    TextView priceTv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.price_layout)
    LinearLayout price_layout;
    String price;
    private Context mContext;
    /**
     * When true, close asks for confirmation instead of dismissing straight away.
     */
    private boolean showPayPromt = false;
    /**
     * 1 selects the alternative title and prompt texts, and any other value uses the default ones;
     * the four-argument constructor leaves it at 0.
     */
    private int type = 0;
    private PayBackCall payBackCall;
    /**
     * Holds the latest confirmation. The confirmation's listener reads this field to dismiss it,
     * so each promt call overwrites it before showing.
     */
    CustomBaseMultiDialog multiDialog;

    public MarginPayDialog(Context context, String money, boolean showPayPromt, PayBackCall payBackCall) {
        super(context);
        this.mContext = context;
        this.price = money;
        this.type = 0;
        this.showPayPromt = showPayPromt;
        this.payBackCall = payBackCall;
    }

    public MarginPayDialog(Context context, String money, boolean showPayPromt, int type, PayBackCall payBackCall) {
        super(context);
        this.mContext = context;
        this.price = money;
        this.type = type;
        this.showPayPromt = showPayPromt;
        this.payBackCall = payBackCall;
    }

    @Override
    public void setUiBeforShow() {
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_margin_pay, null);
        ButterKnife.bind(this, inflate);
        // ObjectUtils.isNotEmpty is false for both null and an empty string, so either one hides
        // the whole price row instead of showing a blank amount.
        if (ObjectUtils.isNotEmpty(price)) {
            // The price is parsed as HTML, so any markup in the passed text, such as tags styling
            // part of the amount, is rendered rather than shown literally.
            priceTv.setText(Html.fromHtml(price));
            price_layout.setVisibility(View.VISIBLE);
        } else {
            priceTv.setText("");
            price_layout.setVisibility(View.GONE);
        }
        if (type == 1) {
            title.setText("立即开店");
        } else {
            title.setText("请选择支付方式");
        }
        return inflate;
    }

    @OnClick({R.id.zhifubao,
            R.id.wx,
            R.id.zhifubao_layout,
            R.id.wx_layout,
            R.id.pay,
            R.id.close})
    void checked(View view) {
        // The two buttons are unchecked and checked by hand, so tapping either a button or its row
        // leaves only the tapped choice selected.
        switch (view.getId()) {
            case R.id.zhifubao:
            case R.id.zhifubao_layout:
                wx.setChecked(false);
                zhifubao.setChecked(true);
                break;
            case R.id.wx:
            case R.id.wx_layout:
                zhifubao.setChecked(false);
                wx.setChecked(true);
                break;
            case R.id.close:
                if (showPayPromt) {
                    promt();
                } else {
                    dismiss();
                }

                break;
            case R.id.pay:
                // The default of 1 covers zhifubao checked and also neither button checked; 2 is
                // sent only when zhifubao is unchecked and wx is checked.
                int payType = 1;
                if (!zhifubao.isChecked()) {
                    if (wx.isChecked()) {
                        payType = 2;
                    }
                }
                // The callback runs before dismiss, so the receiver gets the choice while this
                // dialog is still showing.
                payBackCall.pay(payType);
                dismiss();
                break;
        }
    }

    private void promt() {
        String mesg = "确认要放弃支付吗?";
        String tip = "未支付服务费时只能获得普通店主权益，无法享有行家店主权益";
        String nagetive = "我再想想";
        String positive = "继续支付?";
        if (type == 1) {
            mesg = "就差一步即可成为久宝店主";
            tip = "确定要放弃吗？";
            nagetive = "0元开普通店";
            positive = "行家店好卖货";
        }
        // All four texts start as the default variant and are replaced together when type is 1.
        multiDialog = new CustomBaseMultiDialog(mContext, mesg
                , tip
                , nagetive, positive, new ComListener.LeftClickListener() {
            @Override
            public void onClick(int which) {
                // A which of 1 closes only the confirmation and reports -1, and the pay dialog
                // itself stays open; any other value just closes the confirmation.
                if (which == 1) {
                    multiDialog.dismiss();
                    payBackCall.pay(-1);
                } else {
                    multiDialog.dismiss();
                }
            }
        });
        multiDialog.show();
    }

    @OnClick(R.id.service)
    void service(View view) {
        CustomerServiceUtils.chat(mContext);
    }
}
