/*
 * Binds the coupon dialog's recycler, refresh layout and loading view into its fields and sends
 * close clicks to colse through a DebouncingOnClickListener. unbind nulls those fields and removes
 * the listener, and it throws if called a second time.
 */
package com.net.jiubao.live.ui.utils;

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

public class LiveCouponDialog_ViewBinding implements Unbinder {
  private LiveCouponDialog target;

  /**
   * Kept only so unbind can detach the close listener.
   */
  private View closeView;

  @UiThread
  public LiveCouponDialog_ViewBinding(LiveCouponDialog target) {
    // The dialog window's decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveCouponDialog_ViewBinding(final LiveCouponDialog target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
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
    LiveCouponDialog target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.loading = null;

    // Detaching the listener keeps the close view from holding on to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
