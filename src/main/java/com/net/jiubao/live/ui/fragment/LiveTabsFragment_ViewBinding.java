/*
 * Connects LiveTabsFragment to its inflated layout. The constructor finds each required view under
 * source, stores it in the fragment's fields, and wires debounced click listeners on the badge and
 * its layout to the fragment's click method. unbind reverses this by clearing those fields and
 * listeners. It can run only once per binding.
 */
package com.net.jiubao.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.ruffian.library.widget.RTextView;

public class LiveTabsFragment_ViewBinding implements Unbinder {
  private LiveTabsFragment target;

  /**
   * Held only so unbind can detach the click listeners.
   */
  private View msgBadgeView;
  private View msgLayoutView;

  @UiThread
  public LiveTabsFragment_ViewBinding(final LiveTabsFragment target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'pager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    // The badge is both a field and a click target, so it is fetched as a plain View, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.msg_badge, "field 'msgBadge' and method 'click'");
    target.msgBadge = Utils.castView(view, R.id.msg_badge, "field 'msgBadge'", RTextView.class);
    msgBadgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The layout is a click target only, so no fragment field receives it.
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
    LiveTabsFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.mTabLayout = null;
    target.msgBadge = null;

    msgBadgeView.setOnClickListener(null);
    msgBadgeView = null;
    msgLayoutView.setOnClickListener(null);
    msgLayoutView = null;
  }
}
