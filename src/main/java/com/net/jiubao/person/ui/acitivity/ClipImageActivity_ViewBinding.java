/*
 * Binds ClipImageActivity's clip layout field and wires both the OK and cancel buttons to the
 * activity's click method. It keeps a reference to each button so that unbind can remove their
 * listeners.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.person.ui.view.ClipImageLayout;

public class ClipImageActivity_ViewBinding implements Unbinder {

    private ClipImageActivity target;
    private View view2131297080;
    private View view2131296461;

    @UiThread
    public ClipImageActivity_ViewBinding(ClipImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClipImageActivity_ViewBinding(final ClipImageActivity target, View source) {
        this.target = target;

        target.mClipImageLayout = Utils.findRequiredViewAsType(source, R.id.clipImageLayout, "field 'mClipImageLayout'", ClipImageLayout.class);
        View view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one
        // double tap on OK runs click only once.
        view = Utils.findRequiredView(source, R.id.okBtn, "method 'click'");
        // The button is kept in a field so unbind can later remove its listener.
        view2131297080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancleBtn, "method 'click'");
        view2131296461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClipImageActivity target = this.target;
        // target is set to null on the first unbind, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClipImageLayout = null;

        // Removing the listeners stops the buttons from keeping a reference back to the activity
        // after unbind.
        view2131297080.setOnClickListener(null);
        view2131297080 = null;
        view2131296461.setOnClickListener(null);
        view2131296461 = null;
    }
}
