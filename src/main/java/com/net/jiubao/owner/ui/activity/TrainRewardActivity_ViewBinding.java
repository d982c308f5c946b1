/*
 * Looks up the five views TrainRewardActivity uses and stores them in its fields, failing at
 * lookup if an id is missing or has the wrong type. unbind clears them again.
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

public class TrainRewardActivity_ViewBinding implements Unbinder {
  private TrainRewardActivity target;

  @UiThread
  public TrainRewardActivity_ViewBinding(TrainRewardActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainRewardActivity_ViewBinding(TrainRewardActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view cannot be found or
    // cast.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.one_reward = Utils.findRequiredViewAsType(source, R.id.one_reward, "field 'one_reward'", TextView.class);
    target.add_reward = Utils.findRequiredViewAsType(source, R.id.add_reward, "field 'add_reward'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainRewardActivity target = this.target;
    // Bindings can be cleared once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.loading = null;
    target.one_reward = null;
    target.add_reward = null;
  }
}
