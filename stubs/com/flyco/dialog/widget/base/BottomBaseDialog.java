// Stand-in for FlycoDialog (com.flyco.dialog), written from this app's calls.
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 * A BaseDialog at the bottom of the screen, full width. When built with an animate view, that view
 * plays getWindowInAs() on show and getWindowOutAs() on dismiss.
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {
    protected View mAnimateView;

    public BottomBaseDialog(Context context) {
        this(context, null);
    }

    public BottomBaseDialog(Context context, View animateView) {
        super(context);
        mAnimateView = animateView;
        widthScale(1);
    }

    @Override
    protected int contentGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    protected BaseAnimatorSet getWindowInAs() {
        return null;
    }

    protected BaseAnimatorSet getWindowOutAs() {
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        BaseAnimatorSet in = mAnimateView == null ? null : getWindowInAs();
        if (in != null) in.playOn(mAnimateView);
    }

    @Override
    public void dismiss() {
        BaseAnimatorSet out = mAnimateView == null || !isShowing() ? null : getWindowOutAs();
        if (out != null) out.playOn(mAnimateView);
        super.dismiss();
    }
}
