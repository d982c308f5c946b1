/*
 * Finds every view that SignInActivity marks with @BindView inside a root view, checks its type
 * and assigns it to the matching field. It also attaches click listeners that call remind and
 * checkin. findRequiredView throws if an id is missing, and the message names the field and method
 * that needed it. The one-argument constructor uses the activity window's decor view as the root,
 * and unbind clears all of this again.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.StickyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * Keeps the remind view so unbind can remove its click listener.
   */
  private View view2131297261;

  /**
   * Keeps the status view so unbind can remove its click listener.
   */
  private View view2131297446;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // The decor view is the root of the whole window, so every id in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    // The remind view is both a field and a click target, so its lookup description names both;
    // castView then requires an ImageView.
    view = Utils.findRequiredView(source, R.id.remind, "field 'remind' and method 'remind'");
    target.remind = Utils.castView(view, R.id.remind, "field 'remind'", ImageView.class);
    view2131297261 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap does
    // not send the reminder toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status, "field 'status' and method 'checkin'");
    target.status = Utils.castView(view, R.id.status, "field 'status'", TextView.class);
    view2131297446 = view;
    // The same debounce guards the check-in request against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkin(p0);
      }
    });
    target.signDayCount = Utils.findRequiredViewAsType(source, R.id.sign_day_count, "field 'signDayCount'", TextView.class);
    target.signDayRecycler = Utils.findRequiredViewAsType(source, R.id.sign_day_recycler, "field 'signDayRecycler'", RecyclerView.class);
    target.remind_layout = Utils.findRequiredViewAsType(source, R.id.remind_layout, "field 'remind_layout'", LinearLayout.class);
    target.continuous_layout = Utils.findRequiredViewAsType(source, R.id.continuous_layout, "field 'continuous_layout'", LinearLayout.class);
    target.pointRecycler = Utils.findRequiredViewAsType(source, R.id.desc_recycler, "field 'pointRecycler'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", StickyScrollView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.sticky_top_layout = Utils.findRequiredViewAsType(source, R.id.sticky_top_layout, "field 'sticky_top_layout'", LinearLayout.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
  }

  /**
   * target is cleared first, so a second unbind throws instead of running twice. Fields are nulled
   * and listeners removed so the views stop holding references to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count = null;
    target.remind = null;
    target.status = null;
    target.signDayCount = null;
    target.signDayRecycler = null;
    target.remind_layout = null;
    target.continuous_layout = null;
    target.pointRecycler = null;
    target.scrollView = null;
    target.loading = null;
    target.refreshLayout = null;
    target.ll_tab = null;
    target.sticky_top_layout = null;
    target.ll_main = null;

    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131297446.setOnClickListener(null);
    view2131297446 = null;
  }
}
