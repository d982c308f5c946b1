/*
 * Binds the views of the bargain tab layout to fields of HomeBargainTabsFragment and sends clicks
 * on the top image to the fragment's top method. The constructor looks up each view by id under
 * source and casts it to the field's type, so a missing or mis-typed view fails while binding
 * rather than on later use. unbind undoes all of this, and it may run only once for each binding
 * object.
 */
package com.net.jiubao.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.rollinglayout.RollingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeBargainTabsFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the fragment's fields. It is set to null by unbind, which marks
   * the binding as already cleared.
   */
  private HomeBargainTabsFragment target;

  /**
   * Keeps the top view so that unbind can detach the click listener it was given in the
   * constructor.
   */
  private View view2131297560;

  @UiThread
  public HomeBargainTabsFragment_ViewBinding(final HomeBargainTabsFragment target, View source) {
    this.target = target;

    View view;
    target.loading_recycler = Utils.findRequiredViewAsType(source, R.id.loading_recycler, "field 'loading_recycler'", RecyclerView.class);
    target.loading_recycler_layout = Utils.findRequiredViewAsType(source, R.id.loading_recycler_layout, "field 'loading_recycler_layout'", LinearLayout.class);
    target.bargain_recycler = Utils.findRequiredViewAsType(source, R.id.bargain_recycler, "field 'bargain_recycler'", RecyclerView.class);
    target.other_loading_recycler_layout = Utils.findRequiredViewAsType(source, R.id.other_loading_recycler_layout, "field 'other_loading_recycler_layout'", LinearLayout.class);
    target.other_loading_recycler = Utils.findRequiredViewAsType(source, R.id.other_loading_recycler, "field 'other_loading_recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.rollingLayout = Utils.findRequiredViewAsType(source, R.id.rolling, "field 'rollingLayout'", RollingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The lookup and the cast are split so the same view can serve both as the top field and as
    // the click source. The description names both the field and the method so that a failed
    // lookup reports both.
    view = Utils.findRequiredView(source, R.id.top, "field 'top' and method 'top'");
    target.top = Utils.castView(view, R.id.top, "field 'top'", ImageView.class);
    view2131297560 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous click has
    // been handled, then calls target.top with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.top(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBargainTabsFragment target = this.target;
    // A second unbind finds target already null and throws, so clearing happens exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading_recycler = null;
    target.loading_recycler_layout = null;
    target.bargain_recycler = null;
    target.other_loading_recycler_layout = null;
    target.other_loading_recycler = null;
    target.refreshLayout = null;
    target.loading = null;
    target.rollingLayout = null;
    target.scrollView = null;
    target.top = null;
    target.banner = null;

    // Removing the listener stops the view from keeping a reference to the fragment through the
    // anonymous listener after unbinding.
    view2131297560.setOnClickListener(null);
    view2131297560 = null;
  }
}
