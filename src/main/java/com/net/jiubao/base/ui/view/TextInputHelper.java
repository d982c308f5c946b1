/*
 * Watches a set of TextViews and enables the main view only while every one of them has non-blank
 * text. Each watched view reports to this one watcher, and afterTextChanged rechecks all of them.
 * Subclasses can override isFilled to change the rule or setEnabled to change the effect.
 */
package com.net.jiubao.base.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有输入框都有内容时按钮才可点击
 */
public class TextInputHelper implements TextWatcher {

    private final TextView mMainView;
    private List<TextView> mViewSet;

    public TextInputHelper(Context context, TextView view) {
        this.mMainView = view;
    }

    public void addViews(TextView... views) {
        if (views == null) {
            return;
        }
        // Repeated calls append to the same list, and adding a view twice registers the watcher on
        // it twice.
        if (mViewSet == null) {
            mViewSet = new ArrayList<>(views.length);
        }
        for (TextView view : views) {
            view.addTextChangedListener(this);
            mViewSet.add(view);
        }
        // Evaluated at once so the button reflects the current text without waiting for an edit.
        afterTextChanged(null);
    }

    public void removeViews() {
        if (mViewSet == null) {
            return;
        }
        for (TextView view : mViewSet) {
            view.removeTextChangedListener(this);
        }
        // The main view keeps whatever enabled state it last had.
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
        // With no watched views nothing changes. The Editable argument is ignored, and every view
        // is rechecked.
        if (mViewSet == null) {
            return;
        }
        for (TextView view : mViewSet) {
            if (!isFilled(view)) {
                setEnabled(false);
                return;
            }
        }
        setEnabled(true);
    }

    /** The rule each input must meet for the button to be enabled: some text. */
    protected boolean isFilled(TextView view) {
        // Whitespace-only text counts as empty.
        return !TextUtils.isEmpty(view.getText().toString().trim());
    }

    protected void setEnabled(boolean enabled) {
        // Skips the call when the state already matches.
        if (mMainView != null && mMainView.isEnabled() != enabled) {
            mMainView.setEnabled(enabled);
        }
    }
}
