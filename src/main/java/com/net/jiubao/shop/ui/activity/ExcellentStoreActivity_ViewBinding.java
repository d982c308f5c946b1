/*
 * Binds the store screen's views into the activity's fields and wires the back button to `back`.
 * The one-argument constructor searches from the window's decor view. `unbind` clears everything
 * it set.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.NoScrollViewPager;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.base.utils.StickyNavLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExcellentStoreActivity_ViewBinding implements Unbinder {
  private ExcellentStoreActivity target;

  /**
   * Holds the back button so that `unbind` can remove its click listener; the activity itself has
   * no field for that view.
   */
  private View view2131296381;

  @UiThread
  public ExcellentStoreActivity_ViewBinding(ExcellentStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExcellentStoreActivity_ViewBinding(final ExcellentStoreActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type, so a layout missing
    // any of these views fails during binding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.id_stick, "field 'stickyNavLayout'", StickyNavLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", TabLayout.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    // The back view is found only to attach the click handler, so nothing is assigned to a field
    // of `target`.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296381 = view;
    // Clicks pass through `DebouncingOnClickListener`, which drops rapid repeats, before reaching
    // `back`.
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
    ExcellentStoreActivity target = this.target;
    // Calling `unbind` twice throws, since the first call nulls `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.loading = null;
    target.stickyNavLayout = null;
    target.mViewPager = null;
    target.tabs = null;
    target.cover = null;

    // Detaching the listener releases the click callback's hold on the activity.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
