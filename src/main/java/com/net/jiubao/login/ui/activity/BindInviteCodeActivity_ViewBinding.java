/*
 * Connects BindInviteCodeActivity's views to its fields and click handler. The constructor looks
 * up the code input and the finish button in the given root view, and unbind releases them. Clicks
 * pass through DebouncingOnClickListener, which ignores rapid repeat taps, before gotoBindFinish
 * is called.
 */
package com.net.jiubao.login.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.ClearEditText;

public class BindInviteCodeActivity_ViewBinding implements Unbinder {
  private BindInviteCodeActivity target;

  private View view2131296864;

  @UiThread
  public BindInviteCodeActivity_ViewBinding(final BindInviteCodeActivity target) {
    // The one-argument form binds against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindInviteCodeActivity_ViewBinding(final BindInviteCodeActivity target, View source) {
    this.target = target;

    View view;
    target.inviteCodeCet = Utils.findRequiredViewAsType(source, R.id.input_invite_code, "field 'inviteCodeCet'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.input_invite_code_finish, "method 'gotoBindFinish'");
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoBindFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindInviteCodeActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteCodeCet = null;

    view2131296864.setOnClickListener(null);
    view2131296864 = null;
  }
}
