/*
 * Looks up the `recycler` and `loading` views by id and assigns them to the activity's fields,
 * then clears them again on unbind. The one-argument constructor searches the window's decor view.
 * `findRequiredViewAsType` throws if a view is missing or has the wrong type.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;

public class ShopCommentDetailsActivity_ViewBinding implements Unbinder {
  private ShopCommentDetailsActivity target;

  @UiThread
  public ShopCommentDetailsActivity_ViewBinding(ShopCommentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCommentDetailsActivity_ViewBinding(ShopCommentDetailsActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCommentDetailsActivity target = this.target;
    // `target` is nulled on the first unbind, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.loading = null;
  }
}
