/*
 * Centered single-button notice dialog showing a main text, an optional second text and a button
 * label. onCreateView builds and fills the view and makes the dialog impossible to cancel.
 * setUiBeforShow then wires the button to dismiss the dialog and report 1 to the listener.
 */
package com.net.jiubao.base.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.dialog.ComListener;

public class CustomBaseSingleDialog extends BaseDialog<CustomBaseSingleDialog> {
    String contentStr;
    String contentStr2;
    String btnTxt;


    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.content_2)
    TextView content_2;


    final ComListener.LeftClickListener dialogListener;

    public CustomBaseSingleDialog(Context context, String contentStr, String contentStr2, String btnTxt, ComListener.LeftClickListener dialogListener) {
        super(context);
        this.contentStr = contentStr;
        this.contentStr2 = contentStr2;
        this.btnTxt = btnTxt;
        this.dialogListener = dialogListener;
    }

    @Override

    public View onCreateView() {
        // Three quarters of the screen width, with 5 dp corners set below.
        widthScale(0.75f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_base_single, null);
        ButterKnife.bind(this, inflate);
        content.setText(contentStr);
        content_2.setText(contentStr2);
        // A null or empty second text hides its view with GONE.
        if (!TextUtils.isEmpty(contentStr2)) {
            content_2.setVisibility(View.VISIBLE);
        } else {
            content_2.setVisibility(View.GONE);
        }
        mTvCancel.setText(btnTxt);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        // With both flags off, the back key and taps outside do nothing, so the button is the
        // user's only way to close the dialog and the listener is always told.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return inflate;
    }


    @Override
    public void setUiBeforShow() {
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 is the only value this dialog reports, and the listener is called without
                // a null check.
                dismiss();
                dialogListener.onClick(1);
            }
        });
    }
}
