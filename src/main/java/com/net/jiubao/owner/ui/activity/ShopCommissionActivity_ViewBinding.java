/*
 * Looks up the five views ShopCommissionActivity uses and stores them in its fields, failing at
 * lookup if an id is missing or has the wrong type. unbind clears those fields again.
 */
package com.net.jiubao.owner.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.NoScrollViewPager;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;

public class ShopCommissionActivity_ViewBinding implements Unbinder {
  private ShopCommissionActivity target;

  @UiThread
  public ShopCommissionActivity_ViewBinding(ShopCommissionActivity target) {
    // Uses the activity window's decor view as the root to search, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCommissionActivity_ViewBinding(ShopCommissionActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view cannot be found or
    // cast.
    target.pager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'pager'", NoScrollViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", TabLayout.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.todayGoodsCommission = Utils.findRequiredViewAsType(source, R.id.todayGoodsCommission, "field 'todayGoodsCommission'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCommissionActivity target = this.target;
    // Bindings can be cleared once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabs = null;
    target.month = null;
    target.day = null;
    target.todayGoodsCommission = null;
  }
}
