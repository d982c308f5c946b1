/*
 * Binds WalletActivity's views with ButterKnife. It finds the refresh layout, three amount text
 * views and the withdraw button under a root view and assigns them to the activity's fields. It
 * also sets debounced click listeners that call withdraw, back and detals. unbind clears the
 * fields and listeners and may run only once.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View withdrawView;

  private View backView;

  private View detalsView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Searches the whole decor view, so each id must exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or has another type,
    // so the layout must contain all of these views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.expenditure = Utils.findRequiredViewAsType(source, R.id.expenditure, "field 'expenditure'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.withdraw, "field 'withdraw' and method 'withdraw'");
    target.withdraw = Utils.castView(view, R.id.withdraw, "field 'withdraw'", RTextView.class);
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.withdraw(v);
      }
    });
    // back_layout and detals are only click targets; their views are kept just so unbind can
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detals, "method 'detals'");
    detalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.detals(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind throw here rather than touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.income = null;
    target.expenditure = null;
    target.total = null;
    target.withdraw = null;

    withdrawView.setOnClickListener(null);
    withdrawView = null;
    backView.setOnClickListener(null);
    backView = null;
    detalsView.setOnClickListener(null);
    detalsView = null;
  }
}
