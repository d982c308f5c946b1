/*
 * Connects AuctionOrderDialog's attention button to its opt method. The constructors find the
 * button under a root view and install a debouncing click listener that forwards the clicked view
 * to opt. unbind releases the dialog and the listener, and it may run only once.
 */
package com.net.jiubao.shop.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class AuctionOrderDialog_ViewBinding implements Unbinder {
    private AuctionOrderDialog target;

    private View view2131296365;

    @UiThread
    public AuctionOrderDialog_ViewBinding(AuctionOrderDialog target) {
        // With no explicit root, the search starts from the dialog window's decor view, so the
        // content must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuctionOrderDialog_ViewBinding(final AuctionOrderDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no attention view. The description names the
        // method it feeds, opt.
        view = Utils.findRequiredView(source, R.id.attention, "method 'opt'");
        view2131296365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.opt(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails here because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296365.setOnClickListener(null);
        view2131296365 = null;
    }
}
