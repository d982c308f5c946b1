/*
 * Wires SearchShopFragment's bound fields to views found by id in the inflated layout. It attaches
 * click listeners that forward the three sort tabs to tabClick. The constructor must run before
 * the fragment touches any bound field. unbind reverses it: it nulls every field and detaches the
 * listeners, and it can run only once.
 */
package com.net.jiubao.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchShopFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SearchShopFragment target;

  /**
   * The three stored click views are kept only so unbind can remove their listeners.
   */
  private View view2131297061;

  private View view2131296511;

  private View view2131297174;

  @UiThread
  public SearchShopFragment_ViewBinding(final SearchShopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if an id is missing or has the wrong type, so a layout
    // change surfaces here rather than at a later null access.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.result_recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", LinearLayout.class);
    // findRequiredView and castView are split here because the same view is both stored in a field
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.new_layout, "field 'new_layout' and method 'tabClick'");
    target.new_layout = Utils.castView(view, R.id.new_layout, "field 'new_layout'", TextView.class);
    view2131297061 = view;
    // DebouncingOnClickListener drops clicks that arrive before its previous click has been
    // released, on top of the fragment's own 1500 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_layout, "field 'collect_layout' and method 'tabClick'");
    target.collect_layout = Utils.castView(view, R.id.collect_layout, "field 'collect_layout'", TextView.class);
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_tab_layout, "field 'price_tab_layout' and method 'tabClick'");
    target.price_tab_layout = Utils.castView(view, R.id.price_tab_layout, "field 'price_tab_layout'", LinearLayout.class);
    view2131297174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    target.price_tab_title = Utils.findRequiredViewAsType(source, R.id.price_tab_title, "field 'price_tab_title'", TextView.class);
    target.price_tab_icon = Utils.findRequiredViewAsType(source, R.id.price_tab_icon, "field 'price_tab_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShopFragment target = this.target;
    // A second call throws, because this.target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.loading = null;
    target.tab = null;
    target.new_layout = null;
    target.collect_layout = null;
    target.price_tab_layout = null;
    target.price_tab_title = null;
    target.price_tab_icon = null;

    // Listeners are removed so the views no longer hold a reference that reaches the fragment.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
  }
}
