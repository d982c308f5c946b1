/*
 * Binds the live list screen's pager, tab bar, service icon and message badge into the activity's
 * fields, and routes taps on four views to its single click(View) handler. The constructor must
 * run on the UI thread after the activity's layout is set, because it looks every view up under
 * the given root. unbind reverses each assignment and listener, and it may run only once per
 * binding.
 */
package com.net.jiubao.live.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.ruffian.library.widget.RTextView;

public class LiveListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LiveListActivity target;

  /**
   * Kept only so unbind can detach the listener from this view; the three fields below follow the
   * same pattern.
   */
  private View serviceClick;
  private View msgBadgeClick;
  private View msgLayoutClick;
  private View backLayoutClick;

  @UiThread
  public LiveListActivity_ViewBinding(LiveListActivity target) {
    // Uses the window's decor view as the lookup root, so each id may sit anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveListActivity_ViewBinding(final LiveListActivity target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'pager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    // One lookup feeds both the field and the click listener; the description string is what the
    // failure message names if the id is absent.
    view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'click'");
    target.service = Utils.castView(view, R.id.service, "field 'service'", ImageView.class);
    serviceClick = view;
    // The debouncing listener filters rapid repeat taps before forwarding the tapped view to
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_badge, "field 'msgBadge' and method 'click'");
    target.msgBadge = Utils.castView(view, R.id.msg_badge, "field 'msgBadge'", RTextView.class);
    msgBadgeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view is wired for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.msg_layout, "method 'click'");
    msgLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'click'");
    backLayoutClick = view;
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
    // Reading into a local first lets the instance field be nulled before the activity's fields
    // are cleared.
    LiveListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.mTabLayout = null;
    target.service = null;
    target.msgBadge = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listeners.
    serviceClick.setOnClickListener(null);
    serviceClick = null;
    msgBadgeClick.setOnClickListener(null);
    msgBadgeClick = null;
    msgLayoutClick.setOnClickListener(null);
    msgLayoutClick = null;
    backLayoutClick.setOnClickListener(null);
    backLayoutClick = null;
  }
}
