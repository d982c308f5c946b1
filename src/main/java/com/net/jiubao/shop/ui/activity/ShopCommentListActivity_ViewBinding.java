/*
 * Binds the flow layout, arrow image, list, refresh layout and loading view into
 * `ShopCommentListActivity`. It also attaches click listeners to the arrow image and to
 * `arrow_layout`, and both listeners call the activity's `arrow` method. The views that get
 * listeners are kept in the binding's own fields so that `unbind` can detach the listeners after
 * clearing the activity's fields. The one-argument constructor searches the window's decor view
 * for every id.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShopCommentListActivity_ViewBinding implements Unbinder {
  private ShopCommentListActivity target;

  private View loginArrowView;

  private View arrowLayoutView;

  @UiThread
  public ShopCommentListActivity_ViewBinding(ShopCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCommentListActivity_ViewBinding(final ShopCommentListActivity target, View source) {
    this.target = target;

    View view;
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    // `login_arrow` is both a field and a click target, so it is looked up once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.login_arrow, "field 'loginArrow' and method 'arrow'");
    target.loginArrow = Utils.castView(view, R.id.login_arrow, "field 'loginArrow'", ImageView.class);
    loginArrowView = view;
    // `DebouncingOnClickListener` forwards the click to `arrow` but drops repeat clicks that
    // arrive before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arrow(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // `arrow_layout` has no field in the activity. It is found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.arrow_layout, "method 'arrow'");
    arrowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arrow(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCommentListActivity target = this.target;
    // `target` is nulled on the first unbind, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;
    target.loginArrow = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.loading = null;

    // The listeners are removed so the views stop pointing at the anonymous listeners, which hold
    // the activity.
    loginArrowView.setOnClickListener(null);
    loginArrowView = null;
    arrowLayoutView.setOnClickListener(null);
    arrowLayoutView = null;
  }
}
