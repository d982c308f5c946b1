/*
 * Generated view binding for the invite-commission screen. The constructor looks up each required
 * view in the given root and stores it in the activity's fields, and unbind clears them. The field
 * names and ids must match the activity's bound fields.
 */
package com.net.jiubao.owner.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteCommissionActivity_ViewBinding implements Unbinder {
  private InviteCommissionActivity target;

  @UiThread
  public InviteCommissionActivity_ViewBinding(InviteCommissionActivity target) {
    // With no root given, the activity window's decor view is used, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCommissionActivity_ViewBinding(InviteCommissionActivity target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, if the id is missing or the view is not of the
    // expected type, rather than leaving a null field.
    target.invite_count = Utils.findRequiredViewAsType(source, R.id.invite_count, "field 'invite_count'", TextView.class);
    target.commission_income = Utils.findRequiredViewAsType(source, R.id.commission_income, "field 'commission_income'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCommissionActivity target = this.target;
    // A second unbind throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, and then each view field is set to null so the
    // activity no longer holds its views.
    this.target = null;

    target.invite_count = null;
    target.commission_income = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
