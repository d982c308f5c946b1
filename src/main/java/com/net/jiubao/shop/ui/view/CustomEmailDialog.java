/*
 * Asks the user for an email address in a dialog that is 80% of the screen width, with a white
 * background whose corners are rounded by 5 dp. A custom title can replace the layout's default
 * title. Pressing the confirm button rejects empty input and malformed addresses with an error
 * toast. Only a matching address is passed to DialogClickListener, and the dialog does not dismiss
 * itself, so the listener decides when to close it.
 */
package com.net.jiubao.shop.ui.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomEmailDialog extends BaseDialog<CustomEmailDialog> {

    private Activity context;
    private String titleStr;
    private DialogClickListener clickListener;

    /**
     * The BindView fields are filled by ButterKnife.bind in onCreateView and stay null until then.
     */
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pwd)
    EditText pwd;

    public CustomEmailDialog(Activity context, DialogClickListener clickListener) {

        super(context);
        this.context = context;
        this.clickListener = clickListener;
    }

    public CustomEmailDialog(Activity context, String titleStr, DialogClickListener clickListener) {

        super(context);
        this.context = context;
        this.titleStr = titleStr;
        this.clickListener = clickListener;
    }

    @Override
    public View onCreateView() {

        widthScale(0.8f);
        View inflate = View.inflate(context, R.layout.dialog_custom_email, null);
        ButterKnife.bind(this, inflate);

        // When titleStr is null or empty, which is always the case with the two-argument
        // constructor, the layout's own title text is kept.
        if (!TextUtils.isEmpty(titleStr))
            title.setText(titleStr);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty input is caught before the regex check, so it gets its own message.
                if (TextUtils.isEmpty(pwd.getText().toString())) {
                    MyToast.error("请填写您的接收电子邮箱");
                    return;
                }

                String REGEX_EMAIL = "^[a-z0-9A-Z](?:[-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";

                Pattern p = Pattern.compile(REGEX_EMAIL);
                Matcher m = p.matcher(pwd.getText().toString());
                Boolean b = m.matches();

                if (b) {
                    // The raw text is passed on untrimmed, so any surrounding spaces would already
                    // have failed the regex.
                    clickListener.righClickListener(pwd.getText().toString());
                } else {
                    MyToast.error("邮箱格式错误");
                }
            }
        });
    }


    /**
     * Receives the validated email address when the confirm button is pressed.
     */
    public interface DialogClickListener {
        void righClickListener(String email);
    }
}
