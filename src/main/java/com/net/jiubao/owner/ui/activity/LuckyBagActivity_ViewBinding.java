/*
 * Binds LuckyBagActivity's recycler, refresh layout, loading layout and top ImageView to views
 * found in a source view, with the window's decor view as the default source. There are no click
 * bindings. unbind nulls the four fields and throws IllegalStateException if it is called a second
 * time.
 */
package com.net.jiubao.owner.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.utils.recycleview.ScrollListenerRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LuckyBagActivity_ViewBinding implements Unbinder {
  private LuckyBagActivity target;

  @UiThread
  public LuckyBagActivity_ViewBinding(LuckyBagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyBagActivity_ViewBinding(LuckyBagActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has a different view
    // type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", ScrollListenerRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.toTopView = Utils.findRequiredViewAsType(source, R.id.top, "field 'toTopView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyBagActivity target = this.target;
    // target is nulled just below, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.loading = null;
    target.toTopView = null;
  }
}
