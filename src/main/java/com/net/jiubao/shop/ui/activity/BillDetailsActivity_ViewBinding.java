/*
 * Binds BillDetailsActivity's invoice views onto its fields and routes clicks on the three action
 * buttons to its opt method. The one-argument constructor passes the window's decor view to the
 * two-argument one. The two-argument constructor looks up each view and keeps each clickable view
 * in this object's fields. unbind uses those fields to clear the activity's references and detach
 * the listeners, and it throws if it runs twice.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.ruffian.library.widget.RTextView;

public class BillDetailsActivity_ViewBinding implements Unbinder {
  private BillDetailsActivity target;

  /**
   * These hold the clickable views so that unbind can remove their listeners after the activity's
   * own fields are nulled.
   */
  private View applyView;
  private View findView;
  private View emialView;

  @UiThread
  public BillDetailsActivity_ViewBinding(BillDetailsActivity target) {
    // Using the decor view makes the lookup cover the whole window, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailsActivity_ViewBinding(final BillDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException naming the field, so
    // the layout must define all ten ids.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.reasonLayout = Utils.findRequiredViewAsType(source, R.id.reason_layout, "field 'reasonLayout'", LinearLayout.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.rise = Utils.findRequiredViewAsType(source, R.id.rise, "field 'rise'", TextView.class);
    // apply, find and emial each take a field and a click. The view is found as a View, cast to
    // RTextView for the field, and the raw view is kept.
    view = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'opt'");
    target.apply = Utils.castView(view, R.id.apply, "field 'apply'", RTextView.class);
    applyView = view;
    // All three listeners call the same opt, which tells the buttons apart by the passed view's
    // id. Debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.opt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find, "field 'find' and method 'opt'");
    target.find = Utils.castView(view, R.id.find, "field 'find'", RTextView.class);
    findView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.opt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emial, "field 'emial' and method 'opt'");
    target.emial = Utils.castView(view, R.id.emial, "field 'emial'", RTextView.class);
    emialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.opt(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailsActivity target = this.target;
    // The target is cleared before anything else, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so any later use of them after unbind fails instead
    // of touching a stale layout.
    target.status = null;
    target.reason = null;
    target.reasonLayout = null;
    target.no = null;
    target.price = null;
    target.type = null;
    target.rise = null;
    target.apply = null;
    target.find = null;
    target.emial = null;

    // Detaching the listeners removes the anonymous classes that capture the activity.
    applyView.setOnClickListener(null);
    applyView = null;
    findView.setOnClickListener(null);
    findView = null;
    emialView.setOnClickListener(null);
    emialView = null;
  }
}
