/*
 * Binds IntegralDailogActivity's text field and sends clicks from its OK and close views to close,
 * looking views up under the decor view when given only the activity. The two clickable views are
 * kept so unbind can clear their listeners before clearing every reference, and a second unbind
 * throws.
 */
package com.net.jiubao.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class IntegralDailogActivity_ViewBinding implements Unbinder {
    private IntegralDailogActivity target;

    private View viewIntegralOk;

    private View viewIntegralClose;

    @UiThread
    public IntegralDailogActivity_ViewBinding(IntegralDailogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralDailogActivity_ViewBinding(final IntegralDailogActivity target, View source) {
        this.target = target;

        View view;
        // The text view has no click handler, so it is cast and stored directly, with no separate
        // view reference kept.
        target.integralContent = Utils.findRequiredViewAsType(source, R.id.integral_content, "field 'integralContent'", TextView.class);
        // Only a method is bound to this id, so the view is not stored on the activity, only in
        // this binding for unbind.
        view = Utils.findRequiredView(source, R.id.integral_ok, "method 'close'");
        viewIntegralOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.integral_close, "method 'close'");
        viewIntegralClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        IntegralDailogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.integralContent = null;

        // Removing the listeners stops a late click from calling close on an activity that has
        // already been released.
        viewIntegralOk.setOnClickListener(null);
        viewIntegralOk = null;
        viewIntegralClose.setOnClickListener(null);
        viewIntegralClose = null;
    }
}
