/*
 * Fills the two button fields of a CustomOrderRefundDialog from a root view and clears them on
 * unbind. With only the dialog given, the root is its window's decor view.
 */
package com.net.jiubao.base.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class CustomOrderRefundDialog_ViewBinding implements Unbinder {
  private CustomOrderRefundDialog target;

  @UiThread
  public CustomOrderRefundDialog_ViewBinding(CustomOrderRefundDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomOrderRefundDialog_ViewBinding(CustomOrderRefundDialog target, View source) {
    this.target = target;

    // Either lookup throws, naming the quoted field, if its id is missing or the view is not a
    // TextView.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightBtn'", TextView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'leftBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomOrderRefundDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.leftBtn = null;
  }
}
