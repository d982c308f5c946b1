/*
 * Wires LockPowderColumnActivity's views and taps: the constructor looks up the recycler, refresh
 * layout and loading views in the source view, stores them in the target's fields, and sends
 * debounced taps on share_bottom and back to the target's methods. unbind undoes this once by
 * nulling those fields and detaching both listeners, and a second call throws.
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

public class LockPowderColumnActivity_ViewBinding implements Unbinder {
  private LockPowderColumnActivity target;

  private View view2131297205;

  private View view2131296374;

  @UiThread
  public LockPowderColumnActivity_ViewBinding(LockPowderColumnActivity target) {
    // With no explicit source, views are looked up in the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockPowderColumnActivity_ViewBinding(final LockPowderColumnActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // findRequiredView fails with an exception if the id is missing from source, so the layout and
    // these bindings must agree.
    view = Utils.findRequiredView(source, R.id.share_bottom, "method 'share_bottom'");
    // The view is kept in a field so unbind can remove its listener later without another lookup.
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share_bottom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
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
    LockPowderColumnActivity target = this.target;
    // Clearing target first makes unbind one-shot, because a repeated call finds null and throws
    // instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.loading = null;

    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
  }
}
