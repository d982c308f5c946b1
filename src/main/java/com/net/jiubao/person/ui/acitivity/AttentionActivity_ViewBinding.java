/*
 * Binds AttentionActivity's recycler, refresh layout and loading fields to their views by id, and
 * sets them back to null on unbind. The one-argument constructor searches the activity window's
 * decor view. The two-argument constructor searches whatever root view it is given.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionActivity_ViewBinding implements Unbinder {

    private AttentionActivity target;

    @UiThread
    public AttentionActivity_ViewBinding(AttentionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttentionActivity_ViewBinding(AttentionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // a layout without these views fails at bind time rather than on first use.
        target.recycler =
                Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout =
                Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
                        SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'",
                LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttentionActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws instead of silently
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.refreshLayout = null;
        target.loading = null;
    }
}
