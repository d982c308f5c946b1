// Stand-in for FlycoDialog (com.flyco.dialog), written from this app's calls.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A dialog whose content comes from onCreateView(); setUiBeforShow() runs each time it is shown.
 * The content is centred at widthScale of the screen width (0 = wrap); touching outside it
 * dismisses when the dialog is cancelable on outside touch.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;
    protected DisplayMetrics mDisplayMetrics;
    protected float mWidthScale = 0;
    protected View mOnCreateView;
    private boolean cancelOnTouchOutside = true;
    private FrameLayout root;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        mDisplayMetrics = context.getResources().getDisplayMetrics();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    /** Where the content sits in the window. */
    protected int contentGravity() {
        return Gravity.CENTER;
    }

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }

    public int dp2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new FrameLayout(mContext);
        root.setOnClickListener(v -> {
            if (cancelOnTouchOutside) dismiss();
        });
        mOnCreateView = onCreateView();
        mOnCreateView.setClickable(true);
        root.addView(mOnCreateView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, contentGravity()));
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Nothing is animated on show or dismiss here, whereas the library's BaseDialog plays the
        // animations set with showAnim and dismissAnim.
        setUiBeforShow();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mOnCreateView.getLayoutParams();
        // Only the width is set here; the library's dialog can also scale the height and caps it
        // below the status bar.
        lp.width = mWidthScale == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (mDisplayMetrics.widthPixels * mWidthScale);
        lp.gravity = contentGravity();
        mOnCreateView.setLayoutParams(lp);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        cancelOnTouchOutside = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }
}
