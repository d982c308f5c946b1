/*
 * Attaches ResaleActivity's pager and tab strip from the layout and sends clicks on the commit
 * view to target.click. The one-argument constructor searches the activity window's decor view.
 * The commit view is kept so unbind can remove its listener. unbind nulls the target's fields and
 * may run only once; a second call throws IllegalStateException.
 */
package com.net.jiubao.owner.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.NoScrollViewPager;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;

public class ResaleActivity_ViewBinding implements Unbinder {
  private ResaleActivity target;

  /**
   * Holds the commit view so its click listener can be removed in unbind.
   */
  private View view2131296539;

  @UiThread
  public ResaleActivity_ViewBinding(ResaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResaleActivity_ViewBinding(final ResaleActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw if mPager or id_stickynavlayout_indicator is missing or has another type
    // than declared.
    target.pager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'pager'", NoScrollViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.commit, "method 'click'");
    view2131296539 = view;
    // The debouncing listener drops a second quick tap, so a double tap can't post the tab-switch
    // event twice.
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
    ResaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabs = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
  }
}
