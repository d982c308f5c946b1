/*
 * Binds BaseCouponFragment's five view fields from the inflated root and routes exchange-button
 * clicks to target.exchange through ButterKnife's debouncing listener. unbind clears the fields
 * and that listener.
 */
package com.net.jiubao.person.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseCouponFragment_ViewBinding implements Unbinder {
    private BaseCouponFragment target;

    private View exchangeBtn;

    @UiThread
    public BaseCouponFragment_ViewBinding(final BaseCouponFragment target, View source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.exchangeLayout = Utils.findRequiredViewAsType(source, R.id.exchange_layout, "field 'exchangeLayout'", LinearLayout.class);
        target.coupon_code = Utils.findRequiredViewAsType(source, R.id.coupon_code, "field 'coupon_code'", EditText.class);
        // The exchange button has no field on the fragment; it is kept only in exchangeBtn so that
        // unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.exchange_btn, "method 'exchange'");
        exchangeBtn = view;
        // The debouncing listener drops taps that follow too closely after another, before
        // exchange runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exchange();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseCouponFragment target = this.target;
        // Calling unbind twice throws. target is cleared before the fields are nulled, so a second
        // call always fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.refreshLayout = null;
        target.loading = null;
        target.exchangeLayout = null;
        target.coupon_code = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        exchangeBtn.setOnClickListener(null);
        exchangeBtn = null;
    }
}
