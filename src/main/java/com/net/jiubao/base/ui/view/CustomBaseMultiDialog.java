/*
 * Centered two-button confirmation dialog with one or two lines of text. The constructors only
 * store the strings, an optional color and the listener. onCreateView inflates the layout, binds
 * the views and fills them. setUiBeforShow then wires both buttons so a click closes the dialog
 * and reports 1 for left or 2 for right.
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
import com.net.jiubao.base.utils.ResUtils;

public class CustomBaseMultiDialog extends BaseDialog<CustomBaseMultiDialog> {
    String contentStr;
    String contentStr2;
    String leftBtnTxt;
    String rightBtnTxt;


    @BindView(R.id.tv_right)
    TextView rightBtn;
    @BindView(R.id.tv_left)
    TextView leftBtn;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.content_2)
    TextView content_2;
    /**
     * -1 means keep the layout's own text color; only the seven-argument constructor sets anything
     * else.
     */
    int contentStrColor = -1;


    final ComListener.LeftClickListener dialogListener;

    public CustomBaseMultiDialog(Context context, String contentStr, String contentStr2, int contentStrColor, String leftBtnTxt, String rightBtnTxt, ComListener.LeftClickListener dialogListener) {
        super(context);
        this.contentStr = contentStr;
        this.contentStr2 = contentStr2;
        this.leftBtnTxt = leftBtnTxt;
        this.rightBtnTxt = rightBtnTxt;
        this.contentStrColor = contentStrColor;
        this.dialogListener = dialogListener;
    }


    public CustomBaseMultiDialog(Context context, String contentStr, String contentStr2, String leftBtnTxt, String rightBtnTxt, ComListener.LeftClickListener dialogListener) {
        super(context);
        this.contentStr = contentStr;
        this.contentStr2 = contentStr2;
        this.leftBtnTxt = leftBtnTxt;
        this.rightBtnTxt = rightBtnTxt;
        this.dialogListener = dialogListener;
    }

    @Override

    public View onCreateView() {
        // Dialog width is three quarters of the screen width.
        widthScale(0.75f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_base_multi, null);
        // The view fields stay null until this bind, so nothing may touch them earlier.
        ButterKnife.bind(this, inflate);
        content.setText(contentStr);
        // Any value other than -1 is handed to ResUtils.getColor, and its result becomes the main
        // text color.
        if (contentStrColor != -1) {
            content.setTextColor(ResUtils.getColor(contentStrColor));
        }

        content_2.setText(contentStr2);
        // A null or empty second text hides its view with GONE so it takes no space; passing ""
        // gives a single-line dialog.
        if (!TextUtils.isEmpty(contentStr2)) {
            content_2.setVisibility(View.VISIBLE);
        } else {
            content_2.setVisibility(View.GONE);
        }
        rightBtn.setText(rightBtnTxt);
        leftBtn.setText(leftBtnTxt);

        // White background with an 8 dp corner radius.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(8)));
        return inflate;
    }


    @Override
    public void setUiBeforShow() {
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener is told, and the listener is called
                // without a null check, so a caller must always pass one.
                CustomBaseMultiDialog.this.dismiss();
                dialogListener.onClick(1);
            }
        });

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomBaseMultiDialog.this.dismiss();
                dialogListener.onClick(2);
            }
        });

    }
}
