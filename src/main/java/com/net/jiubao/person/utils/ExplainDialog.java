/*
 * Shows an explanation dialog with a plain-text title and HTML-formatted content. The back key and
 * outside taps do not dismiss it, so it closes through its close view.
 */
package com.net.jiubao.person.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.net.jiubao.R;

public class ExplainDialog extends BaseDialog<ExplainDialog> {

    @BindView(R.id.content)
    TextView contentTv;
    @BindView(R.id.title)
    TextView titleTv;
    String title;
    String content;
    Context context;

    public ExplainDialog(Context context, String title, String content) {
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
    }


    @Override
    public View onCreateView() {
        // Scale factor for the dialog width relative to the display, set before the view is built.
        widthScale(0.75f);
        View inflate = View.inflate(mContext, R.layout.dailog_explain, null);
        // Binding must come before initData, which writes to the bound text views.
        ButterKnife.bind(this, inflate);
        // A fully transparent background with 5 dp corners, so only the layout's own drawing
        // shows.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#00ffffff"), dp2px(5)));
        initData();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @OnClick(R.id.close)
    void close(View view) {
        dismiss();
    }

    private void initData() {
        // The content string is parsed as HTML; the title is shown as plain text.
        contentTv.setText(Html.fromHtml(content));
        titleTv.setText(title);
    }

}
