/*
 * Wires a SearchVideoActivity's view fields and click handlers to views found by id in a source
 * view, then undoes that wiring on unbind. The constructor looks up each required view and casts
 * it into the activity's field. For clickable views it also attaches a debouncing listener that
 * calls the activity's back or deleteAll method. The four clickable views are kept here so unbind
 * can detach their listeners after clearing the activity's fields. Each binding can be unbound
 * once; a second call throws.
 */
package com.net.jiubao.sunbaby.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;

public class SearchVideoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is what marks the binding as
   * cleared.
   */
  private SearchVideoActivity target;

  /**
   * These four view references are kept only so unbind can remove the click listeners attached in
   * the constructor.
   */
  private View backView;

  private View back2View;

  private View searchBtnView;

  private View deleteView;

  @UiThread
  public SearchVideoActivity_ViewBinding(SearchVideoActivity target) {
    // Uses the window's decor view as the lookup root, so each id is searched across the whole
    // window; the layout must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchVideoActivity_ViewBinding(final SearchVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing from
    // source or the view is not of the expected type.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", ClearEditText.class);
    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.history_recycler, "field 'historyRecycler'", RecyclerView.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", LinearLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", LinearLayout.class);
    // back, back2 and cancel_btn all route to target.back(); the debouncing listener ignores
    // further clicks until the main thread runs the re-enable posted by the previous one, so a
    // quick double tap calls back() once.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.back2, "field 'back2' and method 'back'");
    target.back2 = Utils.castView(view, R.id.back2, "field 'back2'", LinearLayout.class);
    back2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The view with id cancel_btn is stored in searchBtn, yet like the back buttons it closes
    // through back().
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'searchBtn' and method 'back'");
    target.searchBtn = Utils.castView(view, R.id.cancel_btn, "field 'searchBtn'", TextView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", RelativeLayout.class);
    target.userRecycler = Utils.findRequiredViewAsType(source, R.id.user_recycler, "field 'userRecycler'", RecyclerView.class);
    target.hotRecycler = Utils.findRequiredViewAsType(source, R.id.hot_recycler, "field 'hotRecycler'", RecyclerView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", TabLayout.class);
    // The delete view has no field on the activity; only its listener, which calls deleteAll, is
    // bound.
    view = Utils.findRequiredView(source, R.id.delete, "method 'deleteAll'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchVideoActivity target = this.target;
    // Because target is cleared first, any later unbind call hits this check and throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.historyRecycler = null;
    target.defaultLayout = null;
    target.searchLayout = null;
    target.historyLayout = null;
    target.back = null;
    target.back2 = null;
    target.searchBtn = null;
    target.searchResult = null;
    target.userRecycler = null;
    target.hotRecycler = null;
    target.pager = null;
    target.tabs = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    back2View.setOnClickListener(null);
    back2View = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
