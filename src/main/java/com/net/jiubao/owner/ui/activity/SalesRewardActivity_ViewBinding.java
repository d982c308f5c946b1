/*
 * Assigns SalesRewardActivity's @BindView fields from views looked up by id, and clears them again
 * in unbind. Each lookup is a required one, so a missing id or a view of the wrong type fails
 * while the binding is constructed. unbind works once; a second call throws IllegalStateException.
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

public class SalesRewardActivity_ViewBinding implements Unbinder {
  private SalesRewardActivity target;

  @UiThread
  public SalesRewardActivity_ViewBinding(SalesRewardActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesRewardActivity_ViewBinding(SalesRewardActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.sales_reward = Utils.findRequiredViewAsType(source, R.id.sales_reward, "field 'sales_reward'", TextView.class);
    target.account_balance = Utils.findRequiredViewAsType(source, R.id.account_balance, "field 'account_balance'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesRewardActivity target = this.target;
    // A null target means unbind already ran, which is reported instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first lets the check above catch any repeated call.
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.loading = null;
    target.sales_reward = null;
    target.account_balance = null;
    target.month = null;
  }
}
