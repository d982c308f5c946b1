/*
 * Binds LoginFeedbackActivity's phone, count, commit and desc fields to the layout's views, and
 * sends commit clicks to commit() through a debouncing listener. The commit view is also kept in a
 * field so that unbind can remove its listener.
 */
package com.net.jiubao.login.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.ruffian.library.widget.RTextView;

public class LoginFeedbackActivity_ViewBinding implements Unbinder {
    private LoginFeedbackActivity target;

    private View view2131296539;

    @UiThread
    public LoginFeedbackActivity_ViewBinding(LoginFeedbackActivity target) {
        // Uses the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginFeedbackActivity_ViewBinding(final LoginFeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        // commit is both a field and a click target, so a single lookup serves both.
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commit'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", RTextView.class);
        view2131296539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", ClearEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFeedbackActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;
        target.count = null;
        target.commit = null;
        target.desc = null;

        // Removing the listener keeps the commit view from calling into the old target.
        view2131296539.setOnClickListener(null);
        view2131296539 = null;
    }
}
