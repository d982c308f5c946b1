/*
 * Fills the picker's pager, tabs, tab_layout and line_layout fields with views found by id. It
 * also connects the close view's clicks to CouponUsedActivity.close. The close view is stored in a
 * field so that unbind can remove its click listener later. unbind nulls the four fields and the
 * listener. A second call throws IllegalStateException.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.NoScrollViewPager;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;

public class CouponUsedActivity_ViewBinding implements Unbinder {
  private CouponUsedActivity target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View closeView;

  @UiThread
  public CouponUsedActivity_ViewBinding(CouponUsedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponUsedActivity_ViewBinding(final CouponUsedActivity target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.coupon_pager, "field 'pager'", NoScrollViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", TabLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", RelativeLayout.class);
    target.line_layout = Utils.findRequiredViewAsType(source, R.id.line_layout, "field 'line_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    // DebouncingOnClickListener ignores a click that follows another one too closely, so a quick
    // double tap calls close only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.close(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUsedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabs = null;
    target.tab_layout = null;
    target.line_layout = null;

    // Clearing the listener drops the listener's reference to the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
