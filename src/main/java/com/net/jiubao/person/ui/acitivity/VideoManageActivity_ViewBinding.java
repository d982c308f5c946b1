/*
 * Wires VideoManageActivity's views with ButterKnife. The constructor finds the list, refresh
 * layout, loading layout and top image under a root view and stores them in the activity's fields.
 * It also attaches debounced click listeners that call the activity's top and releaseVideo
 * methods. unbind reverses all of this and may run only once.
 */
package com.net.jiubao.person.ui.acitivity;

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

public class VideoManageActivity_ViewBinding implements Unbinder {
  private VideoManageActivity target;

  private View topView;

  private View addView;

  @UiThread
  public VideoManageActivity_ViewBinding(VideoManageActivity target) {
    // Uses the window's decor view as the search root, so every id must be present somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoManageActivity_ViewBinding(final VideoManageActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    View view;
    // The top view is both a field and a click target, so it is looked up once, cast, and kept in
    // topView for unbind.
    view = Utils.findRequiredView(source, R.id.top, "field 'top' and method 'top'");
    target.top = Utils.castView(view, R.id.top, "field 'top'", ImageView.class);
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.top(v);
      }
    });
    // The add view only has a click handler; addView keeps it so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.add, "method 'releaseVideo'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.releaseVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoManageActivity target = this.target;
    // A null target means unbind already ran; clearing it on the next line makes any later call
    // throw here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.loading = null;
    target.top = null;

    topView.setOnClickListener(null);
    topView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
