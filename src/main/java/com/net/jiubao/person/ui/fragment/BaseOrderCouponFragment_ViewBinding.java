/*
 * Wires views from the BaseOrderCouponFragment layout into that fragment's fields and sends clicks
 * on the ok view to its ok method. The constructor binds the views, and unbind releases them and
 * may run only once per binding.
 */
package com.net.jiubao.person.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;

public class BaseOrderCouponFragment_ViewBinding implements Unbinder {
    private BaseOrderCouponFragment target;

    /**
     * Kept so that unbind can remove the click listener from the ok view.
     */
    private View view2131297079;

    @UiThread
    public BaseOrderCouponFragment_ViewBinding(final BaseOrderCouponFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error that quotes the field description if the view
        // is missing or has another type.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.opt_layout = Utils.findRequiredViewAsType(source, R.id.opt_layout, "field 'opt_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ok, "method 'ok'");
        view2131297079 = view;
        // The debouncing listener drops rapid repeat clicks before they reach target.ok.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ok(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseOrderCouponFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.loading = null;
        target.opt_layout = null;

        view2131297079.setOnClickListener(null);
        view2131297079 = null;
    }
}
