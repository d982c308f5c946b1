/*
 * Configurable bottom dialog built with chained setters. create() stores the FragmentManager,
 * setLayoutRes and setViewListener supply the layout and its binding, and show() passes the stored
 * manager to BaseDialog. Layout id, height, dim and cancel-outside survive recreation through the
 * saved Bundle; the listeners, tag and manager do not. If the inflated layout has an emoji_layout
 * container, a FaceFragment is added there once and its callbacks are forwarded to the
 * OnEmojiClickListener. Each dismissal also notifies an optional LiveSendMsgDialog listener.
 */
package com.net.jiubao.base.ui.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.net.jiubao.R;
import com.net.jiubao.base.library.emoji.Emoji;
import com.net.jiubao.base.library.emoji.FaceFragment;

/**
 * 底部输入框弹窗：布局由setLayoutRes提供，控件在ViewListener中绑定；
 * 布局中id为emoji_layout的容器放表情面板，点击回调给OnEmojiClickListener
 */
public class BottomDialog extends BaseDialog {

    public interface ViewListener {
        void bindView(View v);
    }

    private FragmentManager mFragmentManager;
    private boolean mIsCancelOutside = true;
    /**
     * Returned by getFragmentTag, so show() adds the fragment under this tag unless setTag changes
     * it.
     */
    private String mTag = "bottom_dialog";
    private float mDimAmount = 0.2f;
    /**
     * -1 is read by BaseDialog.onStart as wrap content.
     */
    private int mHeight = -1;
    /**
     * Stays 0 until setLayoutRes is called, and onCreateView inflates it, so it must be set before
     * show().
     */
    private int mLayoutRes;
    private ViewListener mViewListener;
    private OnEmojiClickListener mListener;
    /**
     * Set only through the three-argument create. It is called after every dismissal.
     */
    private ComListener.LiveSendMsgDialog mDismissListener;

    public static BottomDialog create(Context context, FragmentManager manager) {
        BottomDialog dialog = new BottomDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    public static BottomDialog create(Context context, FragmentManager manager, ComListener.LiveSendMsgDialog dismissListener) {
        BottomDialog dialog = create(context, manager);
        dialog.mDismissListener = dismissListener;
        return dialog;
    }

    public BottomDialog setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }

    public BottomDialog setViewListener(ViewListener listener) {
        mViewListener = listener;
        return this;
    }

    public BottomDialog setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public BottomDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    public BottomDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    public BottomDialog setDimAmount(float dim) {
        mDimAmount = dim;
        return this;
    }

    public BottomDialog setHeight(int heightPx) {
        mHeight = heightPx;
        return this;
    }

    /**
     * Unlike the other setters this one does not return the dialog, and the listener is not
     * restored after recreation.
     */
    public void setListener(OnEmojiClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the four values written in onSaveInstanceState. The listeners are not in the
        // Bundle, so they stay null unless set again.
        if (savedInstanceState != null) {
            mLayoutRes = savedInstanceState.getInt("bottom_layout_res");
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("bottom_layout_res", mLayoutRes);
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    public void bindView(View v) {
        // Without a ViewListener the layout is inflated but no views are bound.
        if (mViewListener != null) {
            mViewListener.bindView(v);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Checks the child manager first, so a FaceFragment restored after recreation is not added
        // a second time.
        if (view.findViewById(R.id.emoji_layout) != null && getChildFragmentManager().findFragmentById(R.id.emoji_layout) == null) {
            FaceFragment face = FaceFragment.Instance();
            // Reads mListener at call time, so setListener still works after the panel is added.
            // While it is null, emoji events are dropped.
            face.setListener(new FaceFragment.OnEmojiClickListener() {
                @Override
                public void onEmojiDelete() {
                    if (mListener != null) mListener.onEmojiDelete();
                }

                @Override
                public void onEmojiClick(Emoji emoji) {
                    if (mListener != null) mListener.onEmojiClick(emoji);
                }

                @Override
                public void sendEmoji() {
                    if (mListener != null) mListener.sendEmoji();
                }
            });
            // commitAllowingStateLoss lets the add go through even after state has been saved, but
            // the change may then be lost on restore.
            getChildFragmentManager().beginTransaction().add(R.id.emoji_layout, face).commitAllowingStateLoss();
        }
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    @Override
    public String getFragmentTag() {
        return mTag;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDismissListener != null) {
            mDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void dismiss() {
        // Dismisses only while added, and allows state loss. Calling it after the dialog is gone
        // or after state is saved therefore does nothing instead of throwing.
        if (isAdded()) {
            super.dismissAllowingStateLoss();
        }
    }

    public BaseDialog show() {
        // Uses the manager given to create or setFragmentManager. If none was set, BaseDialog.show
        // returns without showing anything.
        show(mFragmentManager);
        return this;
    }
}
