/*
 * Shows a title-less, full-width dialog with a transparent window background, built from a layout
 * whose one bound view is the close button. Both the button and Back dismiss it first and then
 * call the listener with 0; a touch outside does nothing.
 */
package com.net.jiubao.person.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.dialog.ComListener;

/**
 * Shown after a withdrawal request was accepted. Its only button closes it and reports 0 to the
 * listener (WalletWithdrawActivity then finishes).
 */
public class WalletOkDialog extends Dialog {
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    /**
     * May be null; both close paths check it before calling.
     */
    private ComListener.LeftClickListener listener;

    public WalletOkDialog(@NonNull Context context, ComListener.LeftClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wallet_ok);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            // The transparent background lets the layout's own shape show; MATCH_PARENT overrides
            // the dialog's default narrower width.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        // Outside touches are ignored, so the dialog can only be left through the button or Back,
        // and both of those notify the listener.
        setCanceledOnTouchOutside(false);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(0);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes it the same way as the button, so the screen behind is always finished.
        dismiss();
        if (listener != null) {
            listener.onClick(0);
        }
    }
}
