/*
 * Fills the five view fields of a LimitedTimeShopActivity by id from a root view and clears them
 * again on unbind. There are no click bindings, so unbind only resets fields. Each lookup throws
 * if its id is missing under the root or the view has another type, and a second unbind throws
 * because target is already null.
 */
package com.net.jiubao.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.NoScrollViewPager;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.base.utils.StickyNavLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LimitedTimeShopActivity_ViewBinding implements Unbinder {
  private LimitedTimeShopActivity target;

  @UiThread
  public LimitedTimeShopActivity_ViewBinding(LimitedTimeShopActivity target) {
    // The window's decor view serves as the lookup root, so views anywhere in the activity's
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitedTimeShopActivity_ViewBinding(LimitedTimeShopActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.id_stick, "field 'stickyNavLayout'", StickyNavLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", TabLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'banner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitedTimeShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.refreshLayout = null;
    target.stickyNavLayout = null;
    target.mViewPager = null;
    target.tabs = null;
    target.banner = null;
  }
}
