/*
 * Binds BabyActivity's annotated view fields and click handlers to views found under a source
 * view, and clears them again in unbind. The one-argument constructor uses the window's decor view
 * as the source. Each view with a listener is kept in a field so unbind can remove that listener.
 * The three guide views call click, video_search calls search, and both back views call back, each
 * through ButterKnife's DebouncingOnClickListener, which ignores rapid repeated clicks.
 */
package com.net.jiubao.sunbaby.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.drawerlayout.XDrawerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BabyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then makes a second unbind call throw.
   */
  private BabyActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131296771;

  private View view2131296769;

  private View view2131296770;

  private View view2131297664;

  private View view2131296381;

  private View view2131296384;

  @UiThread
  public BabyActivity_ViewBinding(BabyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyActivity_ViewBinding(final BabyActivity target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a field and a listener.
    View view;
    // Required lookups: a missing view or a wrong type fails here, with the quoted field name in
    // the error message.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", XDrawerLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.guide_layout, "field 'guideLayout' and method 'click'");
    target.guideLayout = Utils.castView(view, R.id.guide_layout, "field 'guideLayout'", RelativeLayout.class);
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide, "field 'guide' and method 'click'");
    target.guide = Utils.castView(view, R.id.guide, "field 'guide'", ImageView.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide2, "field 'guide2' and method 'click'");
    target.guide2 = Utils.castView(view, R.id.guide2, "field 'guide2'", ImageView.class);
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_search, "method 'search'");
    view2131297664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
    // Both back and back_icon call back, so either one stops playback and finishes the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'back'");
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the bound fields so the activity no longer holds these views.
    target.mDrawerLayout = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.loading = null;
    target.loadingView = null;
    target.guideLayout = null;
    target.guide = null;
    target.guide2 = null;

    // Removes each listener, which holds the target, before dropping the view reference.
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131297664.setOnClickListener(null);
    view2131297664 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
  }
}
