/*
 * Connects HomeTabsFragment's view fields to the views in its layout and sends clicks on msg_badge
 * and msg_layout to its click method. The constructor looks up each view by id in source and
 * assigns it to the target. unbind undoes all of this: it nulls the fields and detaches both
 * listeners, and it works only once per binding.
 */
package com.net.jiubao.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.ruffian.library.widget.RTextView;

public class HomeTabsFragment_ViewBinding implements Unbinder {
  private HomeTabsFragment target;

  /**
   * Kept so unbind can remove the listeners set on these views.
   */
  private View msgBadgeView;
  private View msgLayoutView;

  @UiThread
  public HomeTabsFragment_ViewBinding(final HomeTabsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from source or has the wrong type, so the layout and the fields must stay in step.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.msg_badge, "field 'msgBadge' and method 'click'");
    target.msgBadge = Utils.castView(view, R.id.msg_badge, "field 'msgBadge'", RTextView.class);
    msgBadgeView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // debounced, so a quick double tap opens the message center only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", ImageView.class);
    target.msg_text = Utils.findRequiredViewAsType(source, R.id.msg_text, "field 'msg_text'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.header_layout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'header_layout'", RelativeLayout.class);
    // msg_layout has no field, only the click binding.
    view = Utils.findRequiredView(source, R.id.msg_layout, "method 'click'");
    msgLayoutView = view;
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
    HomeTabsFragment target = this.target;
    // Nulling target first makes a second unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.loading = null;
    target.msgBadge = null;
    target.msg = null;
    target.msg_text = null;
    target.line = null;
    target.header_layout = null;

    msgBadgeView.setOnClickListener(null);
    msgBadgeView = null;
    msgLayoutView.setOnClickListener(null);
    msgLayoutView = null;
  }
}
