/*
 * Butter Knife binding for GradeHandselDialog. It finds the content and name TextViews by id in
 * the given view, or in the window's decor view, and assigns them to contentTv and nameTv. unbind
 * nulls both fields and throws if called a second time.
 */
package com.net.jiubao.base.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class GradeHandselDialog_ViewBinding implements Unbinder {
  private GradeHandselDialog target;

  @UiThread
  public GradeHandselDialog_ViewBinding(GradeHandselDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeHandselDialog_ViewBinding(GradeHandselDialog target, View source) {
    this.target = target;

    // These lookups are required, so they throw if either id is missing or is not a TextView.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeHandselDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.nameTv = null;
  }
}
