/*
 * Butter Knife binding that finds the RecyclerView with id recycler under the decor view or a
 * given root and stores it in the activity's recycler field. unbind clears that field and may run
 * only once.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;

/**
 * Binds the recycler field of StoreImgActivity.
 */
public class StoreImgActivity_ViewBinding implements Unbinder {
    private StoreImgActivity target;

    @UiThread
    public StoreImgActivity_ViewBinding(StoreImgActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreImgActivity_ViewBinding(StoreImgActivity target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreImgActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
    }
}
