/*
 * Finds content_tv and close in a root view, assigns them to SignInRuleActivity's fields, and
 * wires a click listener on close that calls its close method. The one-argument constructor
 * searches the activity window's decor view. unbind nulls both fields and detaches the listener;
 * calling it a second time throws IllegalStateException.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class SignInRuleActivity_ViewBinding implements Unbinder {
  private SignInRuleActivity target;

  /**
   * Keeps the close view so unbind can detach its listener.
   */
  private View view2131296503;

  @UiThread
  public SignInRuleActivity_ViewBinding(SignInRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInRuleActivity_ViewBinding(final SignInRuleActivity target, View source) {
    this.target = target;

    View view;
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131296503 = view;
    // The debounced listener turns rapid repeated taps into one close call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInRuleActivity target = this.target;
    // The null target marks an earlier unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.close = null;

    view2131296503.setOnClickListener(null);
    view2131296503 = null;
  }
}
