/*
 * Connects a CancleExpressDialog to its layout by filling the recycler and ok fields and sending
 * clicks on ok and close to the dialog's ok and colse methods. The one-argument constructor
 * searches the dialog window's decor view. unbind undoes all of this and can run only once.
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

public class CancleExpressDialog_ViewBinding implements Unbinder {
  private CancleExpressDialog target;

  private View okView;

  private View closeView;

  @UiThread
  public CancleExpressDialog_ViewBinding(CancleExpressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancleExpressDialog_ViewBinding(final CancleExpressDialog target, View source) {
    this.target = target;

    View view;
    // If a required view is missing from source the lookup throws, naming the field in its
    // message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'ok'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", RTextView.class);
    okView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap runs ok once.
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
    CancleExpressDialog target = this.target;
    // A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.ok = null;

    // Clearing the listeners stops the views from keeping a reference to the dialog.
    okView.setOnClickListener(null);
    okView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
