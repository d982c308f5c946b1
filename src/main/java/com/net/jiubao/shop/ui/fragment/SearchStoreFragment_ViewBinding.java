/*
 * Binds SearchStoreFragment's recycler, refresh layout, loading view and top button from the
 * inflated layout. Clicks on the top button are forwarded to its top method. unbind clears those
 * fields and the listener, and it may be called only once.
 */
package com.net.jiubao.shop.ui.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchStoreFragment_ViewBinding implements Unbinder {
  private SearchStoreFragment target;

  /**
   * Kept only so unbind can detach the top button's click listener.
   */
  private View view2131297560;

  @UiThread
  public SearchStoreFragment_ViewBinding(final SearchStoreFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from the layout or has the wrong view type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.top, "field 'top' and method 'top'");
    target.top = Utils.castView(view, R.id.top, "field 'top'", ImageView.class);
    view2131297560 = view;
    // Clicks are debounced before reaching top, so repeated taps do not start overlapping scrolls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.top(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStoreFragment target = this.target;
    // Clearing this.target just below makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.top = null;
    target.loading = null;

    // Detaching the listener drops the view's reference back to the fragment.
    view2131297560.setOnClickListener(null);
    view2131297560 = null;
  }
}
