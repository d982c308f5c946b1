/*
 * Connects the activity's annotated fields to views found under a root view and attaches debounced
 * click handlers that call applycash and wxLayout. The one-argument constructor uses the window's
 * decor view as the root. unbind clears the fields and listeners again and can be called only
 * once.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.ruffian.library.widget.RTextView;

public class WalletWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call fail.
   */
  private WalletWithdrawActivity target;

  /**
   * Kept so unbind can detach the withdraw button's listener.
   */
  private View viewWithdraw;

  private View viewWxLayout;

  @UiThread
  public WalletWithdrawActivity_ViewBinding(WalletWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletWithdrawActivity_ViewBinding(final WalletWithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type, so the layout must contain
    // every one of these ids.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.total_money = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_money'", TextView.class);
    target.notBind = Utils.findRequiredViewAsType(source, R.id.not_bind, "field 'notBind'", TextView.class);
    target.bindSuccess = Utils.findRequiredViewAsType(source, R.id.bind_success, "field 'bindSuccess'", TextView.class);
    // The withdraw view is found once and used both for the field and for its click handler.
    view = Utils.findRequiredView(source, R.id.withdraw, "field 'withdraw' and method 'applycash'");
    target.withdraw = Utils.castView(view, R.id.withdraw, "field 'withdraw'", RTextView.class);
    viewWithdraw = view;
    // The debouncing listener drops clicks that follow too closely after an earlier one, so a
    // quick double tap does not send two withdraw requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.applycash(clicked);
      }
    });
    target.bindName = Utils.findRequiredViewAsType(source, R.id.bind_name, "field 'bindName'", TextView.class);
    target.bind = Utils.findRequiredViewAsType(source, R.id.bind, "field 'bind'", TextView.class);
    // wx_layout is only a click target and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.wx_layout, "method 'wxLayout'");
    viewWxLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.wxLayout(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletWithdrawActivity target = this.target;
    // Guards against a second call, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.total_money = null;
    target.notBind = null;
    target.bindSuccess = null;
    target.withdraw = null;
    target.bindName = null;
    target.bind = null;

    // Removing the listeners stops the views from still holding references to the activity through
    // the click handlers.
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewWxLayout.setOnClickListener(null);
    viewWxLayout = null;
  }
}
