/*
 * Fills the three view fields of a CustomBaseSingleDialog from a root view and clears them on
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

public class CustomBaseSingleDialog_ViewBinding implements Unbinder {
  private CustomBaseSingleDialog target;

  @UiThread
  public CustomBaseSingleDialog_ViewBinding(CustomBaseSingleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomBaseSingleDialog_ViewBinding(CustomBaseSingleDialog target, View source) {
    this.target = target;

    // A missing id or wrong view type makes the lookup throw, naming the quoted field.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.content_2 = Utils.findRequiredViewAsType(source, R.id.content_2, "field 'content_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomBaseSingleDialog target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.content = null;
    target.content_2 = null;
  }
}
