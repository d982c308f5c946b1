/*
 * Binds the fragment's views: each required view is looked up by id and stored in its field, and
 * the three tab views forward clicks to click through a debouncing listener. unbind clears the
 * fields and removes those listeners, and it may run only once.
 */
package com.net.jiubao.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.ruffian.library.widget.RTextView;

public class StoreCommodityTabFragment_ViewBinding implements Unbinder {
  private StoreCommodityTabFragment target;

  /**
   * The tab views are kept here so unbind can remove their click listeners.
   */
  private View tagAllView;
  private View tagAuctionView;
  private View tagBargainView;

  /**
   * findRequiredView throws if a view id is missing from the layout, so a layout without these
   * views fails at bind time.
   */
  @UiThread
  public StoreCommodityTabFragment_ViewBinding(final StoreCommodityTabFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tag_all, "field 'tag_all' and method 'click'");
    target.tag_all = Utils.castView(view, R.id.tag_all, "field 'tag_all'", RTextView.class);
    tagAllView = view;
    // A debouncing listener ignores rapid repeat clicks, so a double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_auction, "field 'tag_auction' and method 'click'");
    target.tag_auction = Utils.castView(view, R.id.tag_auction, "field 'tag_auction'", RTextView.class);
    tagAuctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_bargain, "field 'tag_bargain' and method 'click'");
    target.tag_bargain = Utils.castView(view, R.id.tag_bargain, "field 'tag_bargain'", RTextView.class);
    tagBargainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'recycler'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCommodityTabFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag_all = null;
    target.tag_auction = null;
    target.tag_bargain = null;
    target.recycler = null;
    target.loading = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    tagAllView.setOnClickListener(null);
    tagAllView = null;
    tagAuctionView.setOnClickListener(null);
    tagAuctionView = null;
    tagBargainView.setOnClickListener(null);
    tagBargainView = null;
  }
}
