/*
 * Binds a CancleOrderDialog to its views, filling the recycler and ok fields and wiring ok and
 * close clicks to its ok and colse methods. Without a source view it uses the dialog window's
 * decor view. unbind releases the fields and listeners and fails on a repeat call.
 */
package com.net.jiubao.shop.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.ruffian.library.widget.RTextView;

public class CancleOrderDialog_ViewBinding implements Unbinder {
  private CancleOrderDialog target;

  private View okView;

  private View closeView;

  @UiThread
  public CancleOrderDialog_ViewBinding(CancleOrderDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancleOrderDialog_ViewBinding(final CancleOrderDialog target, View source) {
    this.target = target;

    View view;
    // These lookups throw when the id is absent, with the field or method name in the message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'ok'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", RTextView.class);
    okView = view;
    // Click handlers are debounced so that a quick double tap does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'colse'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colse(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancleOrderDialog target = this.target;
    // target is nulled on the first unbind, so calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.ok = null;

    // Removing the listeners drops the views' references to the dialog.
    okView.setOnClickListener(null);
    okView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
