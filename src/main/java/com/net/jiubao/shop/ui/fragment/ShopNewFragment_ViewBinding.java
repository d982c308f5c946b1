/*
 * Binds the retry button to ShopNewFragment's retry_button field and sends its clicks to click
 * through a DebouncingOnClickListener, which drops clicks that arrive in quick succession. unbind
 * clears the field and the listener, and throws if called a second time.
 */
package com.net.jiubao.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class ShopNewFragment_ViewBinding implements Unbinder{

    private ShopNewFragment target;

    private View retryView;

    @UiThread
    public ShopNewFragment_ViewBinding(ShopNewFragment target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.retry_button, "field 'retry_button' and method 'click'");
        target.retry_button = Utils.castView(view, R.id.retry_button, "field 'retry_button'", TextView.class);
        // Kept here because unbind nulls the fragment's field but still has to remove the click
        // listener from this view.
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ShopNewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.retry_button = null;

        retryView.setOnClickListener(null);
        retryView = null;

    }

}
