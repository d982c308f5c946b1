/*
 * Connects MyInviteFriendActivity to its layout: it looks up the refresh layout into the activity
 * field and sends taps on the rule and back views to the activity's rule and back methods. The
 * one-argument constructor binds against the window's decor view. unbind undoes this setup and may
 * run only once.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyInviteFriendActivity_ViewBinding implements Unbinder {

    private MyInviteFriendActivity target;

    /**
     * The clicked views are kept only so that unbind can remove their listeners.
     */
    private View view2131297301;

    private View view2131296381;

    @UiThread
    public MyInviteFriendActivity_ViewBinding(MyInviteFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInviteFriendActivity_ViewBinding(final MyInviteFriendActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field if the layout lacks this id, so the activity
        // never gets a null refreshLayout.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.rule, "method 'rule'");
        view2131297301 = view;
        // A debouncing listener ignores a second tap that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rule(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view2131296381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInviteFriendActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;

        view2131297301.setOnClickListener(null);
        view2131297301 = null;
        view2131296381.setOnClickListener(null);
        view2131296381 = null;
    }
}
