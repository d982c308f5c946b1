/*
 * Adds a visibility rule to the text input helper, so the watched view can disappear whenever it
 * is disabled.
 */
package com.net.jiubao.base.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * 聊天发送按钮：有内容时可点击。alwaysShow为false时，无内容时隐藏发送按钮
 */
public class TextInputShowHelper extends TextInputHelper {

    private final TextView mMainView;
    private final boolean alwaysShow;

    public TextInputShowHelper(Context context, TextView view, boolean alwaysShow) {
        super(context, view);
        this.mMainView = view;
        this.alwaysShow = alwaysShow;
    }

    @Override
    protected void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // When alwaysShow is false, the enabled flag also drives visibility. False makes the view
        // GONE, so it takes no layout space. A null view skips this step.
        if (!alwaysShow && mMainView != null) {
            mMainView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }
}
