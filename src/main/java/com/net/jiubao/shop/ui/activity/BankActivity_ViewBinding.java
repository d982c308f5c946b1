/*
 * Binds BankActivity's views from a root view onto its fields and wires three clicks to its
 * methods. The one-argument constructor passes the window's decor view to the two-argument one,
 * which does every lookup. The views that take clicks are also kept in this object's own fields so
 * that unbind can detach their listeners. unbind clears the activity's fields and listeners, and
 * it may run only once because a second call throws.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.ruffian.library.widget.RTextView;

public class BankActivity_ViewBinding implements Unbinder {
  private BankActivity target;

  /**
   * These fields are kept only so unbind can remove the listeners set in the constructor, since
   * some of these views have no field on the activity.
   */
  private View detailsView;
  private View myContinueView;
  private View copyView;

  @UiThread
  public BankActivity_ViewBinding(BankActivity target) {
    // The decor view is the root of the whole window, so this must run after the content view is
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankActivity_ViewBinding(final BankActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming 'bankName' if the id is missing or the view is not a
    // TextView, so a layout mismatch fails at bind time instead of later.
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.cretaName = Utils.findRequiredViewAsType(source, R.id.creta_name, "field 'cretaName'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.moneyTx = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyTx'", TextView.class);
    // The view is found once as a plain View, cast for the typed field, and the raw reference is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.details, "field 'details' and method 'details'");
    target.details = Utils.castView(view, R.id.details, "field 'details'", RTextView.class);
    detailsView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not call
    // details() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.details();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_continue, "field 'myContinue' and method 'my_continue'");
    target.myContinue = Utils.castView(view, R.id.my_continue, "field 'myContinue'", RTextView.class);
    myContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.my_continue();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // copy is bound only to a method, so there is no field to assign and no cast.
    view = Utils.findRequiredView(source, R.id.copy, "method 'copy'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankActivity target = this.target;
    // target is read and nulled first, so a second unbind finds null here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankName = null;
    target.cretaName = null;
    target.account = null;
    target.moneyTx = null;
    target.details = null;
    target.myContinue = null;
    target.loading = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it.
    detailsView.setOnClickListener(null);
    detailsView = null;
    myContinueView.setOnClickListener(null);
    myContinueView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
