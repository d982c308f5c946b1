/*
 * General two-button dialog on the flyco BaseDialog, with an optional title, optional content text
 * and configurable button labels. onCreateView binds the views and applies whatever text was
 * given, leaving layout defaults for empty values. setUiBeforShow then wires the buttons: each
 * dismisses the dialog, the left one reports 1 to the listener and the right one reports 2.
 * Passing "-1" as the left label turns it into a single-button dialog.
 */
package com.net.jiubao.base.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.ruffian.library.widget.RTextView;

public class ComDialog extends BaseDialog<ComDialog> {

    /**
     * Called without a null check on every button press, so it must be non-null.
     */
    final ComListener.LeftClickListener dialogListener;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.spacing)
    View spacing;
    @BindView(R.id.line)
    View line;

    String titleText;
    String contentText;
    String rightBtnStr;
    String liftBtnStr;

    @BindView(R.id.content_text)
    TextView content_text;

    @BindView(R.id.tv_left)
    TextView leftBtn;

    @BindView(R.id.tv_right)
    RTextView rightBtn;

    /**
     * -1 means no gravity override; the layout's own content alignment stays.
     */
    int gravity = -1;

    /**
     * All texts stay null here, so the title is hidden, the spacer shows and both buttons keep
     * their layout labels.
     */
    public ComDialog(Context context, ComListener.LeftClickListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;
    }

    /**
     * The left label comes before the right label, even though the fields are assigned in another
     * order.
     */
    public ComDialog(Context context, String titleText, String liftBtnStr, String rightBtnStr, String contentText, ComListener.LeftClickListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;
        this.contentText = contentText;
        this.titleText = titleText;
        this.rightBtnStr = rightBtnStr;
        this.liftBtnStr = liftBtnStr;
    }

    public ComDialog(Context context, String titleText, String liftBtnStr, String rightBtnStr, String contentText, int gravity, ComListener.LeftClickListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;
        this.contentText = contentText;
        this.titleText = titleText;
        this.rightBtnStr = rightBtnStr;
        this.gravity = gravity;
        this.liftBtnStr = liftBtnStr;
    }

    @Override
    public View onCreateView() {
        widthScale(0.75f);
        View inflate = View.inflate(mContext, R.layout.dialog_com, null);
        ButterKnife.bind(this,inflate);

        // White background with 8dp rounded corners.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(8)));

        // A null or empty title hides the title and shows the spacer view in its place, so the
        // content keeps some top margin.
        if (!TextUtils.isEmpty(titleText)){
            title.setText(titleText);
            title.setVisibility(View.VISIBLE);
            spacing.setVisibility(View.GONE);
        }else {
            title.setVisibility(View.GONE);
            spacing.setVisibility(View.VISIBLE);
        }

        // An empty value keeps the label defined in the layout.
        if (!TextUtils.isEmpty(rightBtnStr)){
            rightBtn.setText(rightBtnStr);
        }
        if (!TextUtils.isEmpty(liftBtnStr)){
            // Example: liftBtnStr "-1" hides the left button and its divider, leaving the right
            // button alone along the bottom edge.
            if("-1".equals(liftBtnStr)){
                leftBtn.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                // The right button also rounds its bottom-left corner by 5dp, since it is now the
                // left-most button.
                rightBtn.getHelper().setCornerRadiusBottomLeft(ConvertUtils.dp2px(5));
            }else {
                leftBtn.setText(liftBtnStr);
            }
        }
        if (!TextUtils.isEmpty(contentText)){
            content_text.setText(contentText);
        }
        // Example: passing Gravity.CENTER centers the content text; -1 skips this call.
        if (gravity != -1){
            content_text.setGravity(gravity);
        }
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        ComDialog dialog = this;
        // The dialog is dismissed before the callback, so the listener runs with it already
        // closing.
        leftBtn.setOnClickListener(view -> {
            dialog.dismiss();
            dialogListener.onClick(1);
        });
        rightBtn.setOnClickListener(view -> {
            dialog.dismiss();
            dialogListener.onClick(2);
        });
    }
}
