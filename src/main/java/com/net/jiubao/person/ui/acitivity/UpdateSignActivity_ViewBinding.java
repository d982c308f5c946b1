/*
 * Binds UpdateSignActivity's count and sign views for ButterKnife and attaches a debouncing click
 * listener to the OK view that calls target.ok(). The OK view is not a field on the activity. It
 * is held here only so unbind can remove its listener. unbind nulls the bound fields and throws
 * IllegalStateException if called twice.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.ClearEditText;

public class UpdateSignActivity_ViewBinding implements Unbinder {
  private UpdateSignActivity target;

  private View okView;

  @UiThread
  public UpdateSignActivity_ViewBinding(UpdateSignActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateSignActivity_ViewBinding(final UpdateSignActivity target, View source) {
    this.target = target;

    View view;
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'ok'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count = null;
    target.sign = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
