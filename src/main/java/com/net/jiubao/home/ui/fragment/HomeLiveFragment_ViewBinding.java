/*
 * Binds the views of the live layout to HomeLiveFragment fields and sends clicks on the change
 * view to the fragment's click method. unbind clears the fields and the listener, and it may run
 * only once.
 */
package com.net.jiubao.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeLiveFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private HomeLiveFragment target;

  /**
   * Keeps the change view so that unbind can remove its click listener.
   */
  private View view2131296466;

  @UiThread
  public HomeLiveFragment_ViewBinding(final HomeLiveFragment target, View source) {
    this.target = target;

    View view;
    target.liveRecycler = Utils.findRequiredViewAsType(source, R.id.live_recycler, "field 'liveRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // The view is found once and used both as the change field and as the click source.
    view = Utils.findRequiredView(source, R.id.change, "field 'change' and method 'click'");
    target.change = Utils.castView(view, R.id.change, "field 'change'", RTextView.class);
    view2131296466 = view;
    // Repeat clicks that arrive before the previous click is handled are dropped. The rest are
    // forwarded to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.toTopView = Utils.findRequiredViewAsType(source, R.id.top, "field 'toTopView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLiveFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveRecycler = null;
    target.refreshLayout = null;
    target.loading = null;
    target.change = null;
    target.toTopView = null;

    // Detaching the listener drops the reference to the fragment that the anonymous listener
    // holds.
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
  }
}
