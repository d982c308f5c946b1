/*
 * Binds CategoryFragment's five view fields from the inflated layout and sends clicks from six
 * views into its single click method, which tells them apart by view id. banner and msg_badge are
 * both stored fields and click sources; msg_layout, search, xb_icon and xb_text only get
 * listeners. unbind clears the fields, detaches every listener, and may run only once.
 */
package com.net.jiubao.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.library.linkage.LinkageRecyclerView;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Each view held below lets unbind detach its listener; the fragment keeps no field for four of
   * these views.
   */
  private View view2131296389;

  private View view2131297039;

  private View view2131297041;

  private View view2131297324;

  private View view2131297702;

  private View view2131297703;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing or
    // the view has the wrong type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LinkageRecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // banner is fetched once as a plain View, cast for the field and reused for the listener, so
    // both refer to the same view.
    view = Utils.findRequiredView(source, R.id.banner, "field 'banner' and method 'click'");
    target.banner = Utils.castView(view, R.id.banner, "field 'banner'", ImageView.class);
    view2131296389 = view;
    // Debounced, so rapid repeat taps are dropped before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_badge, "field 'msgBadge' and method 'click'");
    target.msgBadge = Utils.castView(view, R.id.msg_badge, "field 'msgBadge'", RTextView.class);
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These four ids have no field, so they are looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.msg_layout, "method 'click'");
    view2131297041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'click'");
    view2131297324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xb_icon, "method 'click'");
    view2131297702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xb_text, "method 'click'");
    view2131297703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.loading = null;
    target.refreshLayout = null;
    target.banner = null;
    target.msgBadge = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reference the
    // old fragment.
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131297041.setOnClickListener(null);
    view2131297041 = null;
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
    view2131297702.setOnClickListener(null);
    view2131297702 = null;
    view2131297703.setOnClickListener(null);
    view2131297703 = null;
  }
}
