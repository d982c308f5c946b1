/*
 * Two-button dialog whose text comes entirely from its layout, so only the listener is passed in.
 * onCreateView inflates the layout at three quarters of the screen width with 8 dp white corners
 * and binds both buttons. setUiBeforShow makes each button dismiss the dialog and report 1 for
 * left or 2 for right.
 */
package com.net.jiubao.base.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.dialog.ComListener;

public class CustomOrderRefundDialog extends BaseDialog<CustomOrderRefundDialog> {
    @BindView(R.id.tv_right)
    TextView rightBtn;
    @BindView(R.id.tv_left)
    TextView leftBtn;

    /**
     * Called on every button click without a null check, so a caller must always supply it.
     */
    final ComListener.LeftClickListener dialogListener;

    public CustomOrderRefundDialog(Context context,ComListener.LeftClickListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;
    }

    @Override

    public View onCreateView() {
        widthScale(0.75f);
        View inflate = View.inflate(mContext, R.layout.dialog_order_refund, null);
        // Must run before setUiBeforShow, which uses the buttons bound here.
        ButterKnife.bind(this, inflate);

        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(8)));
        return inflate;
    }


    @Override
    public void setUiBeforShow() {
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomOrderRefundDialog.this.dismiss();
                dialogListener.onClick(1);
            }
        });

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomOrderRefundDialog.this.dismiss();
                dialogListener.onClick(2);
            }
        });
    }
}
