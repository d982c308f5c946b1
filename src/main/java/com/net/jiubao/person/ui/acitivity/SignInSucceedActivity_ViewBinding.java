/*
 * Looks up contentTv in the activity's view tree, writes it into the activity's field, and clears
 * that field again on unbind.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;

/**
 * Binds only contentTv. There are no click listeners, so unbind() just clears the field.
 */
public class SignInSucceedActivity_ViewBinding implements Unbinder {
  private SignInSucceedActivity target;

  @UiThread
  public SignInSucceedActivity_ViewBinding(SignInSucceedActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInSucceedActivity_ViewBinding(SignInSucceedActivity target, View source) {
    this.target = target;

    // Fails with an exception if R.id.content is missing from the layout or is not a TextView.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInSucceedActivity target = this.target;
    // A second unbind throws here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
  }
}
