/*
 * Shows a non-cancelable prompt with an avatar and a title. Its two buttons both close it, and
 * only the attention button calls the listener first, with the value 1. The views are filled by
 * ButterKnife inside onCreateView, so the avatar and title values passed to the constructor are
 * applied there.
 */
package com.net.jiubao.live.ui.view;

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
import com.net.jiubao.base.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveAttentionDialog extends BaseDialog<LiveAttentionDialog> {
    Context context;
    ComListener.LeftClickListener listener;
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.title)
    TextView title;

    String titleStr;
    String user_head;

    /**
     * Only stores the arguments; nothing touches views until onCreateView binds them.
     */
    public LiveAttentionDialog(Context context, String user_head, String titleStr, ComListener.LeftClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.user_head = user_head;
        this.titleStr = titleStr;
    }

    @Override
    public View onCreateView() {
        widthScale(0.7f);
        View inflate = View.inflate(mContext, R.layout.dialog_live_attention, null);
        // Binding must come before the avatar and title are set below, since userHead and title
        // are null until then.
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#00ffffff"), dp2px(7)));
        // The back key and outside taps do not close the dialog, so opt is the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        GlideUtils.avatar(mContext, user_head, userHead);
        title.setText(titleStr);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @OnClick({R.id.close, R.id.attention})
    void opt(View view) {
        // Close and attention share this handler; the listener fires only for attention, and every
        // click dismisses.
        if (view.getId() == R.id.attention) {
            listener.onClick(1);
        }
        dismiss();
    }
}
