/*
 * Binds BaseStoreFragment's three view fields from the inflated layout and sends the top button's
 * clicks to its top method. unbind undoes both, and it may be called only once.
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

public class BaseStoreFragment_ViewBinding implements Unbinder {
  private BaseStoreFragment target;

  /**
   * Holds the top button so unbind can remove its listener after the fragment's field has been
   * cleared.
   */
  private View view2131297560;

  @UiThread
  public BaseStoreFragment_ViewBinding(final BaseStoreFragment target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'recycler'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.top, "field 'top' and method 'top'");
    target.top = Utils.castView(view, R.id.top, "field 'top'", ImageView.class);
    view2131297560 = view;
    // The debouncing listener drops rapid repeat taps before forwarding a click to top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.top(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseStoreFragment target = this.target;
    // A second unbind fails at once instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.loading = null;
    target.top = null;

    view2131297560.setOnClickListener(null);
    view2131297560 = null;
  }
}
