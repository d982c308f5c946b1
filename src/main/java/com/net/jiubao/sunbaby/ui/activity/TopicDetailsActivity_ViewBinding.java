/*
 * Connects TopicDetailsActivity's annotated fields and click methods to its layout. The
 * constructor finds each required view by id, stores it in the activity's field, and attaches
 * debounced listeners that call change and openCameraVideo. unbind reverses this by nulling every
 * field and removing both listeners; it may be called only once.
 */
package com.net.jiubao.sunbaby.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private TopicDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View changeBtnView;

  private View patBtnView;

  @UiThread
  public TopicDetailsActivity_ViewBinding(TopicDetailsActivity target) {
    // Uses the window's decor view as the root that all ids are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailsActivity_ViewBinding(final TopicDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has the wrong type, naming
    // the field in the message.
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    // The view is looked up once, then cast for the field and given the click listener, so both
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.sort_change_btn, "field 'changeBtn' and method 'change'");
    target.changeBtn = Utils.castView(view, R.id.sort_change_btn, "field 'changeBtn'", TextView.class);
    changeBtnView = view;
    // Butter Knife's debouncing listener drops a click that follows another too closely, so a
    // quick double tap calls change only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change(p0);
      }
    });
    target.sortTitle = Utils.findRequiredViewAsType(source, R.id.sort_title, "field 'sortTitle'", TextView.class);
    target.hotLayout = Utils.findRequiredViewAsType(source, R.id.hot_layout, "field 'hotLayout'", LinearLayout.class);
    target.hotRecycler = Utils.findRequiredViewAsType(source, R.id.hotRecycler, "field 'hotRecycler'", RecyclerView.class);
    target.hotLoading = Utils.findRequiredViewAsType(source, R.id.hotLoading, "field 'hotLoading'", LoadingLayout.class);
    target.timeRecycler = Utils.findRequiredViewAsType(source, R.id.timeRecycler, "field 'timeRecycler'", RecyclerView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    target.timeLoading = Utils.findRequiredViewAsType(source, R.id.timeLoading, "field 'timeLoading'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.pat_btn, "field 'patBtn' and method 'openCameraVideo'");
    target.patBtn = Utils.castView(view, R.id.pat_btn, "field 'patBtn'", RLinearLayout.class);
    patBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCameraVideo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailsActivity target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHead = null;
    target.name = null;
    target.count = null;
    target.desc = null;
    target.changeBtn = null;
    target.sortTitle = null;
    target.hotLayout = null;
    target.hotRecycler = null;
    target.hotLoading = null;
    target.timeRecycler = null;
    target.timeLayout = null;
    target.timeLoading = null;
    target.refreshLayout = null;
    target.patBtn = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    changeBtnView.setOnClickListener(null);
    changeBtnView = null;
    patBtnView.setOnClickListener(null);
    patBtnView = null;
  }
}
