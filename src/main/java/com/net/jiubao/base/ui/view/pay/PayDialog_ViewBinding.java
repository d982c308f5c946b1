/*
 * Connects PayDialog's annotated fields and click handlers to views under a root view, and removes
 * them again in unbind. ButterKnife.bind(target, source) reaches the two-argument constructor with
 * the inflated dialog layout. That constructor looks up each id, assigns the six typed fields, and
 * gives every clickable view a DebouncingOnClickListener that forwards to checked, or to service
 * for the service view. Each clickable view is held in its own field so unbind can detach its
 * listener. unbind then nulls those fields and the dialog's view fields, and a second call throws.
 */
package com.net.jiubao.base.ui.view.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class PayDialog_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private PayDialog target;

    /**
     * One field per clickable view, kept only so unbind can remove its listener.
     */
    private View view2131297708;
    private View view2131297134;
    private View view2131296386;
    private View view2131297129;
    private View view2131297701;
    private View view2131297698;
    private View view2131296387;
    private View view2131297130;
    private View view2131296503;
    private View view2131297707;
    private View view2131297361;

    @UiThread
    public PayDialog_ViewBinding(PayDialog target) {
        // Roots the lookup at the window's decor view, which requires the dialog's content to be
        // in place first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayDialog_ViewBinding(final PayDialog target, View source) {
        this.target = target;

        View view;
        // A missing id throws at bind time, with a message naming the field and method that need
        // the view.
        view = Utils.findRequiredView(source, R.id.zhifubao, "field 'zhifubao' and method 'checked'");
        target.zhifubao = Utils.castView(view, R.id.zhifubao, "field 'zhifubao'", RadioButton.class);
        view2131297707 = view;
        // Debouncing drops taps that follow the first one in quick succession across bound views,
        // so a fast double tap on pay reports the choice once.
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
        // bank is both a field and a click source, like zhifubao and wx.
        view = Utils.findRequiredView(source, R.id.bank, "field 'bank' and method 'checked'");
        target.bank = Utils.castView(view, R.id.bank, "field 'bank'", RadioButton.class);
        view2131296386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checked(v);
            }
        });
        // part_pay_layout is bound even when the dialog hides it, because onCreateView hides it
        // only after this binding, so the id must exist in the layout in every case.
        view = Utils.findRequiredView(source, R.id.part_pay_layout, "field 'part_pay_layout' and method 'checked'");
        target.part_pay_layout = Utils.castView(view, R.id.part_pay_layout, "field 'part_pay_layout'", RelativeLayout.class);
        view2131297130 = view;
        // Clicks on this row reach checked just as clicks on its button do, and checked handles
        // both the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.part_pay, "field 'part_pay' and method 'checked'");
        target.part_pay = Utils.castView(view, R.id.part_pay, "field 'part_pay'", RadioButton.class);
        view2131297129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checked(v);
            }
        });
        // part_title is looked up but gets no listener and is not kept for unbind.
        target.part_title = Utils.findRequiredViewAsType(source, R.id.part_title, "field 'part_title'", TextView.class);
        // The row layouts have no field in the dialog; they are found only to route their clicks
        // to checked.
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
        view = Utils.findRequiredView(source, R.id.bank_layout, "method 'checked'");
        view2131296387 = view;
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
        // close forwards to checked, which starts the stock lookup rather than dismissing.
        view = Utils.findRequiredView(source, R.id.close, "method 'checked'");
        view2131296503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checked(v);
            }
        });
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
        PayDialog target = this.target;
        // Throws on a second unbind instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the dialog's view fields are null, so any dialog code that touches them needs
        // a new bind first.
        target.zhifubao = null;
        target.wx = null;
        target.bank = null;
        target.part_pay_layout = null;
        target.part_pay = null;
        target.part_title = null;

        // Each listener is removed before its reference is cleared, so the views stop forwarding
        // clicks to the dialog.
        view2131297707.setOnClickListener(null);
        view2131297707 = null;
        view2131297698.setOnClickListener(null);
        view2131297698 = null;
        view2131296386.setOnClickListener(null);
        view2131296386 = null;
        view2131297130.setOnClickListener(null);
        view2131297130 = null;
        view2131297129.setOnClickListener(null);
        view2131297129 = null;
        view2131297708.setOnClickListener(null);
        view2131297708 = null;
        view2131297701.setOnClickListener(null);
        view2131297701 = null;
        view2131296387.setOnClickListener(null);
        view2131296387 = null;
        view2131297134.setOnClickListener(null);
        view2131297134 = null;
        view2131296503.setOnClickListener(null);
        view2131296503 = null;
        view2131297361.setOnClickListener(null);
        view2131297361 = null;
    }
}
