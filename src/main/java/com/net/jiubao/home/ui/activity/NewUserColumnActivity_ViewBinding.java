/*
 * Binds NewUserColumnActivity's recycler, refresh layout and loading views from the source view,
 * and forwards debounced taps on back to its back method. unbind runs once: it nulls those fields,
 * detaches the back listener, and throws IllegalStateException on a repeat call.
 */
package com.net.jiubao.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewUserColumnActivity_ViewBinding implements Unbinder {
  private NewUserColumnActivity target;

  private View view2131296374;

  @UiThread
  public NewUserColumnActivity_ViewBinding(NewUserColumnActivity target) {
    // The one-argument form looks views up in the window's decor view, so setContentView must
    // already have run, as it does in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserColumnActivity_ViewBinding(final NewUserColumnActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    // Held so unbind can clear the listener and drop the reference.
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserColumnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.loading = null;

    view2131296374.setOnClickListener(null);
    view2131296374 = null;
  }
}
