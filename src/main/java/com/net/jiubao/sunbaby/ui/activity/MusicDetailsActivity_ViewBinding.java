/*
 * Binds the music detail screen's views and two click handlers onto a MusicDetailsActivity, and
 * later undoes that binding. The constructor looks up each view by id inside the source view,
 * checks its type, and assigns it straight into the activity's fields. The two clickable views are
 * also kept in this object so unbind can detach their listeners. unbind may run only once, after
 * the activity is finished with its views, because it nulls every bound field and then throws if
 * called again.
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

public class MusicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a second unbind is detected.
   */
  private MusicDetailsActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View changeBtnClickView;

  private View patBtnClickView;

  @UiThread
  public MusicDetailsActivity_ViewBinding(MusicDetailsActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicDetailsActivity_ViewBinding(final MusicDetailsActivity target, View source) {
    this.target = target;

    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.sortTitle = Utils.findRequiredViewAsType(source, R.id.sort_title, "field 'sortTitle'", TextView.class);
    View view;
    // Fetched as a plain View first because the same view is both cast into a field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.sort_change_btn, "field 'changeBtn' and method 'change'");
    target.changeBtn = Utils.castView(view, R.id.sort_change_btn, "field 'changeBtn'", TextView.class);
    changeBtnClickView = view;
    // The debouncing listener filters out rapid repeat taps before forwarding the click to change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change(p0);
      }
    });
    target.hotLayout = Utils.findRequiredViewAsType(source, R.id.hot_layout, "field 'hotLayout'", LinearLayout.class);
    target.hotRecycler = Utils.findRequiredViewAsType(source, R.id.hotRecycler, "field 'hotRecycler'", RecyclerView.class);
    target.hotLoading = Utils.findRequiredViewAsType(source, R.id.hotLoading, "field 'hotLoading'", LoadingLayout.class);
    target.timeRecycler = Utils.findRequiredViewAsType(source, R.id.timeRecycler, "field 'timeRecycler'", RecyclerView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    target.timeLoading = Utils.findRequiredViewAsType(source, R.id.timeLoading, "field 'timeLoading'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.pat_btn, "field 'patBtn' and method 'openCameraVideo'");
    target.patBtn = Utils.castView(view, R.id.pat_btn, "field 'patBtn'", RLinearLayout.class);
    patBtnClickView = view;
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
    MusicDetailsActivity target = this.target;
    // Binding is one-shot: a second unbind fails here rather than touching fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHead = null;
    target.name = null;
    target.count = null;
    target.desc = null;
    target.sortTitle = null;
    target.changeBtn = null;
    target.hotLayout = null;
    target.hotRecycler = null;
    target.hotLoading = null;
    target.timeRecycler = null;
    target.timeLayout = null;
    target.timeLoading = null;
    target.refreshLayout = null;
    target.patBtn = null;

    // The anonymous listeners capture the activity, so clearing them stops these views from
    // keeping the activity reachable.
    changeBtnClickView.setOnClickListener(null);
    changeBtnClickView = null;
    patBtnClickView.setOnClickListener(null);
    patBtnClickView = null;
  }
}
