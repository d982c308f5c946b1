/*
 * Binds InviteManageActivity's pager, tab layout and code TextView to views found in a source
 * view, and routes clicks on the copy button to the activity's code method. The one-argument
 * constructor uses the window's decor view as that source. unbind nulls the fields and removes the
 * click listener, and a second call throws IllegalStateException.
 */
package com.net.jiubao.owner.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.NoScrollViewPager;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;

public class InviteManageActivity_ViewBinding implements Unbinder {
  private InviteManageActivity target;

  /**
   * Holds the copy button so unbind can detach its listener.
   */
  private View view2131296565;

  @UiThread
  public InviteManageActivity_ViewBinding(InviteManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteManageActivity_ViewBinding(final InviteManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has the wrong type,
    // so a layout change fails here at bind time.
    target.pager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'pager'", NoScrollViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", TabLayout.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copyBtn, "method 'code'");
    view2131296565 = view;
    // DebouncingOnClickListener drops extra taps that arrive in quick succession before passing
    // the view on to target.code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.code(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteManageActivity target = this.target;
    // target is cleared below, so this guard makes a repeat unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabs = null;
    target.code = null;

    // Detaching the listener drops the reference back to the activity that the anonymous listener
    // holds.
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
  }
}
