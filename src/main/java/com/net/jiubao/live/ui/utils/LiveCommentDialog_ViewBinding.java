/*
 * Binds the comment dialog's view fields and routes its clicks: login_arrow and arrow_layout both
 * call arrow, and close calls colse, each through a DebouncingOnClickListener. The one-argument
 * constructor looks the views up in the dialog window's decor view. unbind clears the dialog's
 * view fields and the click listeners, and it may run only once.
 */
package com.net.jiubao.live.ui.utils;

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

public class LiveCommentDialog_ViewBinding implements Unbinder {
  private LiveCommentDialog target;

  /**
   * References are kept only so unbind can detach their click listeners.
   */
  private View loginArrowView;

  private View arrowLayoutView;

  private View closeView;

  @UiThread
  public LiveCommentDialog_ViewBinding(LiveCommentDialog target) {
    // The dialog window's decor view is used as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveCommentDialog_ViewBinding(final LiveCommentDialog target, View source) {
    this.target = target;

    View view;
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    // login_arrow is both a bound field and a click target, so it is fetched once as a View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.login_arrow, "field 'loginArrow' and method 'arrow'");
    target.loginArrow = Utils.castView(view, R.id.login_arrow, "field 'loginArrow'", ImageView.class);
    loginArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arrow(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.arrow_layout, "method 'arrow'");
    arrowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arrow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'colse'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colse(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCommentDialog target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;
    target.loginArrow = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.loading = null;

    // Removing the listeners keeps the views from holding on to the dialog after unbinding.
    loginArrowView.setOnClickListener(null);
    loginArrowView = null;
    arrowLayoutView.setOnClickListener(null);
    arrowLayoutView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
