/*
 * Connects ShopDetailsActivity to its layout. It finds the recycler and both back buttons in the
 * source view and routes each button's click to target.click through a debouncing listener. unbind
 * reverses this by clearing the listeners and references.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.utils.recycleview.ScrollListenerRecyclerView;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
    private ShopDetailsActivity target;

    private View roundBackBtnView;

    private View toolbarBackView;

    @UiThread
    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
        // With no source view given, the views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing from the layout, and the message
        // includes the quoted field or method name.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", ScrollListenerRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.roundBackBtn, "method 'click'");
        roundBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'click'");
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDetailsActivity target = this.target;
        // A second unbind call throws, because the target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;

        roundBackBtnView.setOnClickListener(null);
        roundBackBtnView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
