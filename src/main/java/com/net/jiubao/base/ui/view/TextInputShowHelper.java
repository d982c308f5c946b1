package com.net.jiubao.base.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天发送按钮：有内容时可点击。alwaysShow为false时，无内容时隐藏发送按钮
 */
public class TextInputShowHelper implements TextWatcher {

    private final Context context;
    private final TextView mMainView;
    private final boolean alwaysShow;
    private List<EditText> mViewSet;

    public TextInputShowHelper(Context context, TextView view, boolean alwaysShow) {
        this.context = context;
        this.mMainView = view;
        this.alwaysShow = alwaysShow;
    }

    public void addViews(EditText... views) {
        if (views == null) {
            return;
        }
        if (mViewSet == null) {
            mViewSet = new ArrayList<>(views.length);
        }
        for (EditText view : views) {
            view.addTextChangedListener(this);
            mViewSet.add(view);
        }
        afterTextChanged(null);
    }

    public void removeViews() {
        if (mViewSet == null) {
            return;
        }
        for (EditText view : mViewSet) {
            view.removeTextChangedListener(this);
        }
        mViewSet.clear();
        mViewSet = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mViewSet == null || mMainView == null) {
            return;
        }
        boolean hasText = true;
        for (EditText view : mViewSet) {
            if (TextUtils.isEmpty(view.getText().toString().trim())) {
                hasText = false;
                break;
            }
        }
        mMainView.setEnabled(hasText);
        if (!alwaysShow) {
            mMainView.setVisibility(hasText ? View.VISIBLE : View.GONE);
        }
    }
}
