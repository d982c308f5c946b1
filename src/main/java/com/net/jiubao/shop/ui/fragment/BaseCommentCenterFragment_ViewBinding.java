/*
 * Connects BaseCommentCenterFragment's recycler and loading fields to views found by id under the
 * given root, and sets both back to null on unbind. Each lookup throws if the id is absent or has
 * the wrong type. After the first unbind the target reference is gone, so a second unbind throws
 * IllegalStateException.
 */
package com.net.jiubao.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;

public class BaseCommentCenterFragment_ViewBinding implements Unbinder {
    private BaseCommentCenterFragment target;

    @UiThread
    public BaseCommentCenterFragment_ViewBinding(BaseCommentCenterFragment target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'recycler'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseCommentCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.loading = null;
    }
}
