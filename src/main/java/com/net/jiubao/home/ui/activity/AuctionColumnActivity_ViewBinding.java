/*
 * Connects AuctionColumnActivity's recycler, refresh layout and loading view to its fields, and
 * its back button to back(). The constructor looks up each required view by id and fails fast when
 * one is missing or of the wrong type. It keeps the back view so that unbind can detach its
 * listener. unbind clears the fields and that listener, and may be called only once.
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

public class AuctionColumnActivity_ViewBinding implements Unbinder {
  private AuctionColumnActivity target;

  private View view2131296381;

  @UiThread
  public AuctionColumnActivity_ViewBinding(AuctionColumnActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionColumnActivity_ViewBinding(final AuctionColumnActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent or of another type, naming the quoted field in the message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296381 = view;
    // A debouncing listener, so a quick double tap calls back only once.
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
    AuctionColumnActivity target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.loading = null;

    // Removing the listener drops its reference to the activity before the view reference is
    // cleared.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
