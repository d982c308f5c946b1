/*
 * Fills the four view fields of a CustomBaseMultiDialog from a root view and clears them again on
 * unbind. With only the dialog given, the root is its window's decor view. The stored target is
 * what unbind uses to find the fields to clear.
 */
package com.net.jiubao.base.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class CustomBaseMultiDialog_ViewBinding implements Unbinder {
  private CustomBaseMultiDialog target;

  @UiThread
  public CustomBaseMultiDialog_ViewBinding(CustomBaseMultiDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomBaseMultiDialog_ViewBinding(CustomBaseMultiDialog target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, with the quoted field name
    // in the message.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightBtn'", TextView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'leftBtn'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.content_2 = Utils.findRequiredViewAsType(source, R.id.content_2, "field 'content_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomBaseMultiDialog target = this.target;
    // Only one unbind per binding; a repeat throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.leftBtn = null;
    target.content = null;
    target.content_2 = null;
  }
}
