/*
 * Connects LoginActivity's annotated fields and click handlers to the views in the layout. The
 * constructor finds each required view in source, casts it and assigns it to the target. It then
 * attaches debouncing click listeners that call next, accountWechatLogin or accountQQLogin. The
 * clicked views are also kept in fields so that unbind can remove their listeners. unbind then
 * clears every field it set on the target.
 */
package com.net.jiubao.login.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.ruffian.library.widget.RTextView;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view2131297064;
    private View view2131297688;
    private View view2131297204;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the window's decor view, so it must run after setContentView. LoginActivity
        // binds in initViews, which runs after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the ID is absent or the view has another type. The
        // quoted text names the field in that error.
        target.smsTelephoneEt = Utils.findRequiredViewAsType(source, R.id.login_sms_input_number, "field 'smsTelephoneEt'", ClearEditText.class);
        // next is both a field and a click target, so a single lookup serves both.
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'next'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", RTextView.class);
        view2131297064 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next(p0);
            }
        });
        target.protocol = Utils.findRequiredViewAsType(source, R.id.protocol, "field 'protocol'", TextView.class);
        target.login_feedback = Utils.findRequiredViewAsType(source, R.id.login_feedback, "field 'login_feedback'", TextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.agree_protocol_checkbox, "field 'checkbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.wechat_login, "method 'accountWechatLogin'");
        view2131297688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.accountWechatLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq_login, "method 'accountQQLogin'");
        view2131297204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.accountQQLogin(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smsTelephoneEt = null;
        target.next = null;
        target.protocol = null;
        target.login_feedback = null;
        target.checkbox = null;

        // The listeners are removed so these views no longer reach the target through their click
        // handlers.
        view2131297064.setOnClickListener(null);
        view2131297064 = null;
        view2131297688.setOnClickListener(null);
        view2131297688 = null;
        view2131297204.setOnClickListener(null);
        view2131297204 = null;
    }
}
