/*
 * Binds the review center's views into the activity's fields and routes clicks on the service icon
 * to `click`. The one-argument constructor uses the window's decor view as the search root.
 * `unbind` reverses every assignment.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.NoScrollViewPager;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.net.jiubao.base.utils.StickyNavLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentCenterActivity_ViewBinding implements Unbinder {
  private CommentCenterActivity target;

  /**
   * Kept so that `unbind` can detach the click listener from the service view.
   */
  private View view2131297361;

  @UiThread
  public CommentCenterActivity_ViewBinding(CommentCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentCenterActivity_ViewBinding(final CommentCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // without these views fails here during binding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.id_stick, "field 'stickyNavLayout'", StickyNavLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", TabLayout.class);
    // The service view gets both a field and a click method, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'click'");
    target.service = Utils.castView(view, R.id.service, "field 'service'", ImageView.class);
    view2131297361 = view;
    // `DebouncingOnClickListener` filters rapid repeat clicks before forwarding to the activity's
    // `click`.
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
    CommentCenterActivity target = this.target;
    // A second call throws, because the first call already set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.stickyNavLayout = null;
    target.mViewPager = null;
    target.tabs = null;
    target.service = null;

    // Removing the listener releases the reference that the click callback holds to the activity.
    view2131297361.setOnClickListener(null);
    view2131297361 = null;
  }
}
