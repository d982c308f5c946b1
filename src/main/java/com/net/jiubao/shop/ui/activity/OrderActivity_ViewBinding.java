/*
 * Wires OrderActivity's views from a source view, defaulting to the window's decor view, and sends
 * taps on the message and back layouts to target.click through debouncing listeners. unbind clears
 * the bound fields and detaches both listeners, and it may run only once per binding.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.NoScrollViewPager;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.ruffian.library.widget.RTextView;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Kept so unbind can detach the click listener from the message layout.
   */
  private View view2131297041;

  private View view2131296385;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Looks views up from the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NoScrollViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", TabLayout.class);
    // msg_layout is both a bound field and a click target, so it is fetched as a plain View first
    // and cast afterwards.
    view = Utils.findRequiredView(source, R.id.msg_layout, "field 'msgLayout' and method 'click'");
    target.msgLayout = Utils.castView(view, R.id.msg_layout, "field 'msgLayout'", LinearLayout.class);
    view2131297041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.msgBadge = Utils.findRequiredViewAsType(source, R.id.msg_badge, "field 'msgBadge'", RTextView.class);
    // back_layout only takes clicks, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'click'");
    view2131296385 = view;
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
    OrderActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabs = null;
    target.msgLayout = null;
    target.msgBadge = null;

    view2131297041.setOnClickListener(null);
    view2131297041 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
  }
}
