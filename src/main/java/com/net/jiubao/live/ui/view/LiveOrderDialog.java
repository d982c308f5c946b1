/*
 * Shows a dialog 70% of the screen wide, with pay and close buttons, that the user can't dismiss
 * by back press or an outside tap. Both buttons are bound to opt, which calls the listener with 1
 * only for pay and then dismisses the dialog in either case.
 */
package com.net.jiubao.live.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.dialog.ComListener;

public class LiveOrderDialog extends BaseDialog<LiveOrderDialog> {
    Context context;
    ComListener.LeftClickListener listener;

    public LiveOrderDialog(Context context, ComListener.LeftClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

    }


    @Override
    public View onCreateView() {
        widthScale(0.7f);

        // Inflated with a null parent; ButterKnife then binds the pay and close clicks to opt.
        View inflate = View.inflate(mContext, R.layout.dialog_live_re_order, null);
        ButterKnife.bind(this, inflate);
        // The background is transparent with corners rounded to 7dp.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#00ffffff"), dp2px(7)));
        // Turning off cancel and outside-touch dismissal means only the two buttons can close the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }


    @OnClick({R.id.pay, R.id.close})
    void opt(View v) {
        // Close has no case, so it skips the callback and only dismisses.
        switch (v.getId()) {
            case R.id.pay:
                listener.onClick(1);
                break;

        }

        dismiss();
    }
}
