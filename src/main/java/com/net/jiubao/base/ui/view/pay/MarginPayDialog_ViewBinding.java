/*
 * Connects MarginPayDialog's annotated fields and click handlers to views found under a root view,
 * and later undoes that link. ButterKnife.bind(target, source) reaches the two-argument
 * constructor with the inflated layout. That constructor looks up each id, assigns the typed
 * fields, and attaches a DebouncingOnClickListener that forwards to checked or service. Every view
 * that receives a listener is also kept in a field so unbind can remove the listener and drop the
 * reference; unbind may run only once.
 */
package com.net.jiubao.base.ui.view.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class MarginPayDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private MarginPayDialog target;

    /**
     * One field per clickable view, held only so unbind can detach its listener.
     */
    private View view2131297708;
    private View view2131297134;
    private View view2131297701;
    private View view2131297698;
    private View view2131296503;
    private View view2131297707;
    private View view2131297361;

    @UiThread
    public MarginPayDialog_ViewBinding(MarginPayDialog target) {
        // Uses the dialog window's decor view as the root, so the dialog's content must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarginPayDialog_ViewBinding(final MarginPayDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, with a message naming the field and
        // method that needed it, so a layout missing any of these ids fails at bind time rather
        // than later with a null field.
        view = Utils.findRequiredView(source, R.id.zhifubao, "field 'zhifubao' and method 'checked'");
        // castView checks that the found view is a RadioButton and fails with the field name
        // otherwise.
        target.zhifubao = Utils.castView(view, R.id.zhifubao, "field 'zhifubao'", RadioButton.class);
        view2131297707 = view;
        // Debouncing drops taps that come in quick succession after the first one across bound
        // views, so a fast double tap on pay reports the choice once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx, "field 'wx' and method 'checked'");
        target.wx = Utils.castView(view, R.id.wx, "field 'wx'", RadioButton.class);
        view2131297698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checked(v);
            }
        });
        // These views only display values, so they are looked up and typed without listeners and
        // are not kept for unbind.
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTv'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.price_layout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'price_layout'", LinearLayout.class);
        // The row layouts have no field in the dialog; they are found only to route their clicks
        // to checked, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.zhifubao_layout, "method 'checked'");
        view2131297708 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx_layout, "method 'checked'");
        view2131297701 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay, "method 'checked'");
        view2131297134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "method 'checked'");
        view2131296503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checked(v);
            }
        });
        // The service view forwards to service instead of checked.
        view = Utils.findRequiredView(source, R.id.service, "method 'service'");
        view2131297361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.service(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MarginPayDialog target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the dialog's view fields are null, so any dialog code that touches them needs
        // a new bind first.
        target.zhifubao = null;
        target.wx = null;
        target.priceTv = null;
        target.title = null;
        target.price_layout = null;

        // Each listener is removed before its reference is dropped, so the views stop forwarding
        // clicks to the dialog even if they are still displayed.
        view2131297707.setOnClickListener(null);
        view2131297707 = null;
        view2131297698.setOnClickListener(null);
        view2131297698 = null;
        view2131297708.setOnClickListener(null);
        view2131297708 = null;
        view2131297701.setOnClickListener(null);
        view2131297701 = null;
        view2131297134.setOnClickListener(null);
        view2131297134 = null;
        view2131296503.setOnClickListener(null);
        view2131296503 = null;
        view2131297361.setOnClickListener(null);
        view2131297361 = null;
    }
}
