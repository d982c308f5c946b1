/*
 * Shows a blocking dialog for an auction order at 70% of the screen width. It cannot be closed by
 * the back key or by an outside touch. Its single button asks OrderUtils for the order info of the
 * stored orderUid and then dismisses the dialog. AuctionOrderDialog_ViewBinding wires that button
 * to opt.
 */
package com.net.jiubao.shop.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.shop.utils.OrderUtils;

public class AuctionOrderDialog extends BaseDialog<AuctionOrderDialog> {
    String orderUid = "";
    BaseActivity context;

    public AuctionOrderDialog(BaseActivity context, String orderUid) {
        super(context);
        this.context = context;
        this.orderUid = orderUid;
    }

    @Override
    public View onCreateView() {
        widthScale(0.7f);
        View inflate = View.inflate(mContext, R.layout.dialog_shop_auction_order, null);
        ButterKnife.bind(this, inflate);
        // With both cancel options off, the button below is the only way to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }


    @OnClick({R.id.attention})
    void opt(View view) {
        switch (view.getId()) {
            case R.id.attention:
                // mContext is cast to BaseActivity, so the dialog must be built with a
                // BaseActivity, which the constructor's parameter type already enforces.
                OrderUtils.getAuctionOrderInfo((BaseActivity) mContext, orderUid);
                break;
            default:
        }
        // dismiss runs after the switch for any id, so the dialog closes as soon as the order
        // request has been started.
        dismiss();
    }
}
