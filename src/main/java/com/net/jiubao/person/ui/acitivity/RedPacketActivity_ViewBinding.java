/*
 * Connects RedPacketActivity to its layout by finding each required view by ID, assigning it to
 * the matching activity field, and routing clicks on the proposal and rank views to the activity's
 * methods. The proposal and rank views are also kept here so that unbind can remove their click
 * listeners as well as null the activity's view fields.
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
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedPacketActivity_ViewBinding implements Unbinder {
  private RedPacketActivity target;

  /**
   * Kept only so unbind can detach the click listener. The activity's proposal field points to the
   * same view cast to RTextView.
   */
  private View proposalView;

  private View rankView;

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketActivity_ViewBinding(final RedPacketActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.proposal, "field 'proposal' and method 'proposal'");
    target.proposal = Utils.castView(view, R.id.proposal, "field 'proposal'", RTextView.class);
    proposalView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
    // forwarding to the activity, which limits repeated withdrawal requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.proposal(clickedView);
      }
    });
    target.total_money_tv = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_money_tv'", TextView.class);
    target.empty_promt_txt = Utils.findRequiredViewAsType(source, R.id.empty_promt_txt, "field 'empty_promt_txt'", TextView.class);
    target.withdrawMoney = Utils.findRequiredViewAsType(source, R.id.withdrawMoney, "field 'withdrawMoney'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // The rank view is looked up only to attach its click handler. The activity has no field for
    // it, so only rankView holds it.
    view = Utils.findRequiredView(source, R.id.rank, "method 'rank'");
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rank(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proposal = null;
    target.total_money_tv = null;
    target.empty_promt_txt = null;
    target.withdrawMoney = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.loading = null;

    // Listeners are removed before the references are dropped so the views no longer point back at
    // the unbound activity.
    proposalView.setOnClickListener(null);
    proposalView = null;
    rankView.setOnClickListener(null);
    rankView = null;
  }
}
