/*
 * Assigns PromotionRewardActivity's recycler and its two income TextViews from the layout, and
 * sets them back to null in unbind. The one-argument constructor searches the activity's decor
 * view. Each lookup throws if the id is missing or the view has the wrong type. unbind may run
 * only once; a second call throws IllegalStateException.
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

/**
 * No click methods are bound here, so unbind has only fields to clear.
 */
public class PromotionRewardActivity_ViewBinding implements Unbinder {
  private PromotionRewardActivity target;

  @UiThread
  public PromotionRewardActivity_ViewBinding(PromotionRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionRewardActivity_ViewBinding(PromotionRewardActivity target, View source) {
    // Keeping the target lets unbind reach the same activity to clear its fields.
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.cumulative_income = Utils.findRequiredViewAsType(source, R.id.cumulative_income, "field 'cumulative_income'", TextView.class);
    target.waiting_income = Utils.findRequiredViewAsType(source, R.id.waiting_income, "field 'waiting_income'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.cumulative_income = null;
    target.waiting_income = null;
  }
}
