/*
 * ButterKnife view binding for HomePopupDialog. It finds the cover and close views in the given
 * root and assigns them to the dialog's fields. It attaches debounced click listeners that call
 * the dialog's cover and close methods. unbind clears the fields and listeners and detaches the
 * dialog.
 */
package com.net.jiubao.main.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class HomePopupDialog_ViewBinding implements Unbinder {
    private HomePopupDialog target;

    /**
     * Kept so unbind can remove the listeners from exactly these views.
     */
    private View view2131296580;

    private View view2131296503;

    @UiThread
    public HomePopupDialog_ViewBinding(HomePopupDialog target) {
        // Uses the dialog window's decor view as the root, so the window must already exist.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomePopupDialog_ViewBinding(final HomePopupDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent from the root.
        view = Utils.findRequiredView(source, R.id.cover, "field 'cover' and method 'cover'");
        target.cover = Utils.castView(view, R.id.cover, "field 'cover'", ImageView.class);
        view2131296580 = view;
        // The debouncing listener ignores repeat clicks that arrive before it re-enables.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cover(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        view2131296503 = view;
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
        HomePopupDialog target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cover = null;
        target.close = null;

        view2131296580.setOnClickListener(null);
        view2131296580 = null;
        view2131296503.setOnClickListener(null);
        view2131296503 = null;
    }
}
