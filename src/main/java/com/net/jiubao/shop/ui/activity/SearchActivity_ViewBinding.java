/*
 * Connects SearchActivity to its layout: the constructor assigns ten view fields and wires four
 * click handlers, and unbind() nulls the fields and detaches those handlers. Clicks on back,
 * cancel_btn, default_layout and delete call back(), search(), defaultLayout(View) and
 * deleteAllSearch() on the activity. The delete view is looked up only for its listener and has no
 * activity field. The *Clickable fields keep those four views so their listeners can still be
 * removed after the activity's references are gone, and unbind() succeeds only once.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.net.jiubao.base.ui.view.NoScrollViewPager;
import com.net.jiubao.base.ui.view.tablayout.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View backClickable;
  private View searchClickable;
  private View defaultLayoutClickable;
  private View deleteClickable;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NoScrollViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", ClearEditText.class);
    // The view named cancel_btn triggers search(), matching the activity relabelling it as the
    // search button in initViews.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancel_btn' and method 'search'");
    target.cancel_btn = Utils.castView(view, R.id.cancel_btn, "field 'cancel_btn'", TextView.class);
    searchClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.default_layout, "field 'default_layout' and method 'defaultLayout'");
    target.default_layout = Utils.castView(view, R.id.default_layout, "field 'default_layout'", LinearLayout.class);
    defaultLayoutClickable = view;
    // default_layout gets a listener whose handler has no body; attaching it still makes the panel
    // clickable, so taps on its blank areas stop there instead of reaching views behind it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.defaultLayout(p0);
      }
    });
    target.hot_search_layout = Utils.findRequiredViewAsType(source, R.id.hot_search_layout, "field 'hot_search_layout'", LinearLayout.class);
    target.hotFlowLayout = Utils.findRequiredViewAsType(source, R.id.hot_search_flow_layout, "field 'hotFlowLayout'", TagFlowLayout.class);
    target.recent_search_layout = Utils.findRequiredViewAsType(source, R.id.recent_search_layout, "field 'recent_search_layout'", LinearLayout.class);
    target.recentFlowLayout = Utils.findRequiredViewAsType(source, R.id.recent_search_flow_layout, "field 'recentFlowLayout'", TagFlowLayout.class);
    // Only a listener is attached here; the message names just the method because no field is
    // bound to R.id.delete.
    view = Utils.findRequiredView(source, R.id.delete, "method 'deleteAllSearch'");
    deleteClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAllSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind() throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabs = null;
    target.back = null;
    target.searchEdit = null;
    target.cancel_btn = null;
    target.default_layout = null;
    target.hot_search_layout = null;
    target.hotFlowLayout = null;
    target.recent_search_layout = null;
    target.recentFlowLayout = null;

    // Listeners are cleared through the saved views, because the activity fields for back,
    // cancel_btn and default_layout are already null and delete has no field.
    backClickable.setOnClickListener(null);
    backClickable = null;
    searchClickable.setOnClickListener(null);
    searchClickable = null;
    defaultLayoutClickable.setOnClickListener(null);
    defaultLayoutClickable = null;
    deleteClickable.setOnClickListener(null);
    deleteClickable = null;
  }
}
