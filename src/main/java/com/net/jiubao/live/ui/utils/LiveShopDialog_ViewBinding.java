/*
 * Connects LiveShopDialog's annotated fields and its store click handler to views under a given
 * root, and clears them again on unbind. The one-argument constructor takes the dialog window's
 * decor view as the root; the two-argument one looks up each view by id, throwing if a view is
 * absent or of the wrong type, and routes store clicks to target.click through a debouncing
 * listener. ButterKnife.bind in onCreateView builds this binding with the inflated layout as the
 * root. unbind works once: it nulls the target and each bound field and removes the click
 * listener.
 */
package com.net.jiubao.live.ui.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveShopDialog_ViewBinding implements Unbinder {
    private LiveShopDialog target;
    /**
     * The store view is kept so unbind can remove its click listener later.
     */
    private View view7f0904bc;

    @UiThread
    public LiveShopDialog_ViewBinding(LiveShopDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveShopDialog_ViewBinding(final LiveShopDialog target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        target.grade_name = Utils.findRequiredViewAsType(source, R.id.grade_name, "field 'grade_name'", TextView.class);
        target.grade_level = Utils.findRequiredViewAsType(source, R.id.grade_level, "field 'grade_level'", ImageView.class);
        target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", ImageView.class);
        // The description string names the click method and appears in the exception thrown when
        // the store view is missing.
        view7f0904bc = Utils.findRequiredView(source, R.id.store, "method 'click'");
        view7f0904bc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveShopDialog target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.refreshLayout = null;
        target.loading = null;
        target.name = null;
        target.desc = null;
        target.grade_name = null;
        target.grade_level = null;
        target.user_head = null;

        view7f0904bc.setOnClickListener(null);
        view7f0904bc = null;
    }
}
