/*
 * Connects SelectMuiscActivity's view fields and click handlers to views found by id under a
 * source view, and undoes that wiring in unbind. The constructor looks up each required view and
 * writes it into the activity's field. For each clickable view it keeps a private reference so its
 * listener can be cleared later. hot_txt and time_txt both go to change, collapse_btn to
 * doCollapse, back to close and the search input layout to search. unbind nulls target first, so a
 * second call throws IllegalStateException, and then clears every field and listener it set.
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

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectMuiscActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it is
   * being called a second time.
   */
  private SelectMuiscActivity target;

  /**
   * Each private View field holds one clickable view so unbind can detach its listener; back and
   * search_input_layout get no activity field, so these fields are the only references to them
   * kept anywhere here.
   */
  private View view2131296814;

  private View view2131296508;

  private View view2131297534;

  private View view2131296381;

  private View view2131297332;

  @UiThread
  public SelectMuiscActivity_ViewBinding(SelectMuiscActivity target) {
    // Binds against the window's decor view, so every id must be findable somewhere in the
    // activity's view tree; call this only after the content view is set, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMuiscActivity_ViewBinding(final SelectMuiscActivity target, View source) {
    this.target = target;

    View view;
    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.type_recycler, "field 'typeRecycler'", RecyclerView.class);
    // The description string goes into the exception message if the id is missing, naming both the
    // field and the method that would be left unbound.
    view = Utils.findRequiredView(source, R.id.hot_txt, "field 'hot_txt' and method 'change'");
    target.hot_txt = Utils.castView(view, R.id.hot_txt, "field 'hot_txt'", TextView.class);
    view2131296814 = view;
    // Forwards the clicked view to change; time_txt uses the same handler, so change has to tell
    // the two tabs apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collapse_btn, "field 'collapse_btn' and method 'doCollapse'");
    target.collapse_btn = Utils.castView(view, R.id.collapse_btn, "field 'collapse_btn'", TextView.class);
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCollapse(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_txt, "field 'time_txt' and method 'change'");
    target.time_txt = Utils.castView(view, R.id.time_txt, "field 'time_txt'", TextView.class);
    view2131297534 = view;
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
    // back and search_input_layout are bound only for clicks, so nothing is written into the
    // activity for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'close'");
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_input_layout, "method 'search'");
    view2131297332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMuiscActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call sees null and throws instead of touching the
    // activity again.
    this.target = null;

    target.typeRecycler = null;
    target.hot_txt = null;
    target.collapse_btn = null;
    target.time_txt = null;
    target.hotLayout = null;
    target.hotRecycler = null;
    target.hotLoading = null;
    target.timeRecycler = null;
    target.timeLayout = null;
    target.timeLoading = null;
    target.refreshLayout = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer hold a path back to the activity.
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131297534.setOnClickListener(null);
    view2131297534 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131297332.setOnClickListener(null);
    view2131297332 = null;
  }
}
