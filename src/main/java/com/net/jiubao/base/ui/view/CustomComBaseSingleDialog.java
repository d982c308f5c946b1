/*
 * Centered one-button dialog showing a name line, a content line and a button label, all copied
 * from constructor strings in onCreateView. Unlike the other single-button dialog it keeps the
 * default cancel behaviour and never hides a line. A button click dismisses the dialog and passes
 * 1 to the listener.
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

public class CustomComBaseSingleDialog extends BaseDialog<CustomComBaseSingleDialog> {
    /**
     * Copied into the views only in onCreateView, so changing these after the dialog is created
     * does not change what is shown.
     */
    String nameStr, contentStr, btnTxt;


    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;


    final ComListener.LeftClickListener dialogListener;

    public CustomComBaseSingleDialog(Context context, String nameStr, String contentStr, String btnTxt, ComListener.LeftClickListener dialogListener) {
        super(context);
        this.nameStr = nameStr;
        this.contentStr = contentStr;
        this.btnTxt = btnTxt;
        this.dialogListener = dialogListener;
    }

    @Override

    public View onCreateView() {
        widthScale(0.75f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_com_base_single, null);
        ButterKnife.bind(this, inflate);

        name.setText(nameStr);
        content.setText(contentStr);
        mTvCancel.setText(btnTxt);
        // White background with an 8 dp corner radius.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(8)));
        return inflate;
    }


    @Override
    public void setUiBeforShow() {
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the listener gets code 1; it is called
                // without a null check.
                dismiss();
                dialogListener.onClick(1);
            }
        });
    }
}
