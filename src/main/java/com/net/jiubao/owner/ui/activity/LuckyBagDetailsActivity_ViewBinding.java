/*
 * Looks up the activity's three views by id under a root view and stores them in its fields, and
 * unbind clears them again. The one-argument constructor uses the window's decor view as root, so
 * the content view must already be set. unbind may run only once: a second call finds target null
 * and throws IllegalStateException.
 */
package com.net.jiubao.owner.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.utils.recycleview.ScrollListenerRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds three views for LuckyBagDetailsActivity. No click listeners are bound here, so unbind only
 * clears fields.
 */
public class LuckyBagDetailsActivity_ViewBinding implements Unbinder {
  private LuckyBagDetailsActivity target;

  @UiThread
  public LuckyBagDetailsActivity_ViewBinding(LuckyBagDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyBagDetailsActivity_ViewBinding(LuckyBagDetailsActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type. The quoted text names the field in
    // that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", ScrollListenerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyBagDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
