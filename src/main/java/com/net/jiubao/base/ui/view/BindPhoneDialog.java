/*
 * Dialog built on the flyco BaseDialog that shows a message and one action button, with a white
 * 5dp rounded background. Pressing the action button dismisses the dialog and reports 1 to the
 * listener. The close icon only dismisses. Back presses and outside touches cannot close it.
 */
package com.net.jiubao.base.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.dialog.ComListener;

public class BindPhoneDialog extends BaseDialog<BindPhoneDialog> {
    final ComListener.LeftClickListener dialogListener;
    String rightBtnStr;

    String contentStr;
    /**
     * Argument order is message first, then button text.
     */
    public BindPhoneDialog(Context context, String contentStr,String rightBtnStr, ComListener.LeftClickListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;
        this.contentStr =contentStr;
        this.rightBtnStr = rightBtnStr;

    }

    @Override
    public View onCreateView() {
        widthScale(0.75f);
        View inflate = View.inflate(mContext, R.layout.dialog_bind_phone, null);
        ButterKnife.bind(this,inflate);
        content.setText(this.contentStr);
        // The button text goes on the tv_cancel view.
        mTvCancel.setText(rightBtnStr);

        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
 // Set here rather than in onCreateView; this relies on mTvCancel having been bound there.
 mTvCancel.setOnClickListener(new View.OnClickListener() {
     @Override
     public void onClick(View view) {
         dismiss();
         // The dialog is dismissed before the callback. dialogListener is called without a null
         // check, so it must be non-null.
         dialogListener.onClick(1);
     }
 });
    }

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.content)
    TextView content;

    /**
     * The close icon gives no callback, so the listener cannot tell this apart from the dialog
     * staying open.
     */
    @OnClick(R.id.close)
    void close(View v){
        dismiss();
    }
}
