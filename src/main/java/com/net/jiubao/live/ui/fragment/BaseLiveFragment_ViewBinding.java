/*
 * Connects BaseLiveFragment's recycler, refresh layout, loading layout and change button to the
 * given view tree. Taps on the change button go through a debouncing listener to click, along with
 * the tapped view. view2260 keeps that button so unbind can remove its listener after clearing the
 * fragment's fields. Calling unbind twice throws IllegalStateException.
 */
package com.net.jiubao.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseLiveFragment_ViewBinding implements Unbinder {
  private BaseLiveFragment target;

  private View view2260;

  @UiThread
  public BaseLiveFragment_ViewBinding(final BaseLiveFragment target, View source) {
    this.target = target;

    View view;
    target.liveRecycler = Utils.findRequiredViewAsType(source, R.id.live_recycler, "field 'liveRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingLayout'", LoadingLayout.class);
    // The change button is both a field and a click target, so it is looked up once and cast to
    // RTextView.
    view = Utils.findRequiredView(source, R.id.change, "field 'change' and method 'click'");
    target.change = Utils.castView(view, R.id.change, "field 'change'", RTextView.class);
    view2260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveRecycler = null;
    target.refreshLayout = null;
    target.loadingLayout = null;
    target.change = null;

    // Detaching the listener stops taps from reaching the released fragment.
    view2260.setOnClickListener(null);
    view2260 = null;
  }
}
