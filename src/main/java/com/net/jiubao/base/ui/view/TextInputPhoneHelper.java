package com.net.jiubao.base.ui.view;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机号输入满11位时按钮才可点击
 */
public class TextInputPhoneHelper implements TextWatcher {

    private static final int PHONE_LENGTH = 11;

    private final Activity activity;
    private final TextView mMainView;
    private List<EditText> mViewSet;

    public TextInputPhoneHelper(Activity activity, TextView view) {
        this.activity = activity;
        this.mMainView = view;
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
        if (mViewSet == null) {
            return;
        }
        for (EditText view : mViewSet) {
            String phone = view.getText().toString().replace(" ", "");
            if (phone.length() != PHONE_LENGTH) {
                setEnabled(false);
                return;
            }
        }
        setEnabled(true);
    }

    private void setEnabled(boolean enabled) {
        if (mMainView != null && mMainView.isEnabled() != enabled) {
            mMainView.setEnabled(enabled);
        }
    }
}
