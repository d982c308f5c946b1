/*
 * Fills the three view fields of a CustomComBaseSingleDialog from a root view and clears them on
 * unbind. The one-argument constructor uses the dialog window's decor view as that root.
 */
package com.net.jiubao.base.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class CustomComBaseSingleDialog_ViewBinding implements Unbinder {
  private CustomComBaseSingleDialog target;

  @UiThread
  public CustomComBaseSingleDialog_ViewBinding(CustomComBaseSingleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomComBaseSingleDialog_ViewBinding(CustomComBaseSingleDialog target, View source) {
    this.target = target;

    // A missing id or wrong view type makes the lookup throw, naming the quoted field.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomComBaseSingleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes any later unbind throw.
    this.target = null;

    target.mTvCancel = null;
    target.name = null;
    target.content = null;
  }
}
