/*
 * Looks up the seven views TeamRewardActivity uses and stores them in its fields, and wires a
 * click on train_layout to the activity's code method. unbind clears the fields and detaches that
 * click listener.
 */
package com.net.jiubao.owner.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamRewardActivity_ViewBinding implements Unbinder {
  private TeamRewardActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's field is
   * nulled.
   */
  private View trainLayoutView;

  @UiThread
  public TeamRewardActivity_ViewBinding(TeamRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamRewardActivity_ViewBinding(final TeamRewardActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.team_count = Utils.findRequiredViewAsType(source, R.id.team_count, "field 'team_count'", TextView.class);
    target.team_balance = Utils.findRequiredViewAsType(source, R.id.team_balance, "field 'team_balance'", TextView.class);
    // The view is looked up once and serves both the train_layout field and the click listener.
    view = Utils.findRequiredView(source, R.id.train_layout, "field 'train_layout' and method 'code'");
    target.train_layout = Utils.castView(view, R.id.train_layout, "field 'train_layout'", LinearLayout.class);
    trainLayoutView = view;
    // DebouncingOnClickListener drops repeated taps arriving in quick succession, so a fast double
    // tap sends one toggle request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.code(p0);
      }
    });
    target.buy_switch = Utils.findRequiredViewAsType(source, R.id.buy_switch, "field 'buy_switch'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamRewardActivity target = this.target;
    // Bindings can be cleared once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.loading = null;
    target.team_count = null;
    target.team_balance = null;
    target.train_layout = null;
    target.buy_switch = null;

    // Detaching the listener stops later clicks from calling code on an activity whose fields are
    // now null.
    trainLayoutView.setOnClickListener(null);
    trainLayoutView = null;
  }
}
