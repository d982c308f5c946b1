/*
 * Connects LiveOrderDialog's close and pay views to its opt method through debouncing click
 * listeners, and unbind removes both of them.
 */
package com.net.jiubao.live.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class LiveOrderDialog_ViewBinding implements Unbinder {
    private LiveOrderDialog target;

    private View view2131296503;
    private View view2131297134;

    @UiThread
    public LiveOrderDialog_ViewBinding(LiveOrderDialog target) {
        // Looks the views up in the dialog window's decor view, so the dialog's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveOrderDialog_ViewBinding(final LiveOrderDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description string is used in
        // that error message.
        view = Utils.findRequiredView(source, R.id.close, "method 'opt'");
        view2131296503 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap can't call
        // the listener twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.opt(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay, "method 'opt'");
        view2131297134 = view;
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
        // A second unbind throws; the first clears the target and both listeners so the views no
        // longer call into the dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296503.setOnClickListener(null);
        view2131296503 = null;
        view2131297134.setOnClickListener(null);
        view2131297134 = null;
    }
}
