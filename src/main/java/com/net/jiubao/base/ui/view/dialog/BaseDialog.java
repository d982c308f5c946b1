/*
 * Base class for DialogFragments pinned to the bottom of the screen. onCreate sets a no-title
 * style, and onCreateView applies the cancel-outside flag and inflates the subclass's layout
 * before bindView. onStart then stretches the window to full width at the bottom, with dim and
 * keyboard resize. Subclasses supply getLayoutRes and bindView and may override the height, dim,
 * cancel-outside and tag hooks. show(FragmentManager) uses getFragmentTag as the fragment tag.
 */
package com.net.jiubao.base.ui.view.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.net.jiubao.R;
import com.net.jiubao.base.library.emoji.FaceFragment;

/**
 * 底部弹出的DialogFragment基类：由子类提供布局并绑定控件
 */
public abstract class BaseDialog extends DialogFragment {

    /**
     * 表情面板的点击回调
     */
    public interface OnEmojiClickListener extends FaceFragment.OnEmojiClickListener {
    }

    private static final float DEFAULT_DIM = 0.2f;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseBottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subclass's getCancelOutside value is read each time the view is created.
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
        View v = inflater.inflate(getLayoutRes(), container, false);
        bindView(v);
        return v;
    }

    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied in onStart. A missing dialog or window leaves everything
        // unchanged.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Any height of 0 or below, including the default -1, falls back to WRAP_CONTENT. A height
        // of 600 gives a 600 px tall window.
        params.height = getHeight() > 0 ? getHeight() : WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // ADJUST_RESIZE shrinks the window above the soft keyboard instead of letting the keyboard
        // cover it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public int getHeight() {
        return -1;
    }

    public float getDimAmount() {
        return DEFAULT_DIM;
    }

    public boolean getCancelOutside() {
        return true;
    }

    public String getFragmentTag() {
        return getClass().getSimpleName();
    }

    public void show(FragmentManager fragmentManager) {
        // Returns without showing if the fragment is already added, so it is never added twice, or
        // if no manager is given.
        if (isAdded() || fragmentManager == null) {
            return;
        }
        show(fragmentManager, getFragmentTag());
    }
}
