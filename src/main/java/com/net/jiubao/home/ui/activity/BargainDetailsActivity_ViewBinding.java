/*
 * Connects a BargainDetailsActivity to its layout. The constructor looks up every view the
 * activity needs under a root view and stores each one in the matching activity field. It attaches
 * click handlers to five views, and all of them forward to the activity's single click method.
 * Five private fields keep those clickable views so that unbind can detach their listeners. Every
 * lookup is required, so construction must happen after the layout exists, and unbind may run only
 * once, after which the activity's view fields are all null.
 */
package com.net.jiubao.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.warkiz.widget.IndicatorSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class BargainDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private BargainDetailsActivity target;

  /**
   * Holds a clickable view only so that unbind can remove its listener; the four fields below
   * serve the same purpose.
   */
  private View view7f0900bd;

  private View view7f09030b;

  private View view7f09046c;

  private View view7f0904bf;

  private View view7f090464;

  @UiThread
  public BargainDetailsActivity_ViewBinding(BargainDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so a view anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BargainDetailsActivity_ViewBinding(final BargainDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent under source or the view has another type. A layout change that drops one of these
    // ids therefore fails here, instead of later as a null field.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", RoundedImageView.class);
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", CircleImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
    target.minute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'minute'", TextView.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.opt = Utils.findRequiredViewAsType(source, R.id.opt, "field 'opt'", TextView.class);
    target.time_layout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", LinearLayout.class);
    target.complete_layout = Utils.findRequiredViewAsType(source, R.id.complete_layout, "field 'complete_layout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.recommend_layout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'recommend_layout'", RelativeLayout.class);
    target.complete_price = Utils.findRequiredViewAsType(source, R.id.complete_price, "field 'complete_price'", TextView.class);
    target.over_price = Utils.findRequiredViewAsType(source, R.id.over_price, "field 'over_price'", TextView.class);
    target.complete_title = Utils.findRequiredViewAsType(source, R.id.complete_title, "field 'complete_title'", TextView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", IndicatorSeekBar.class);
    // share, more and buy are both stored as fields and made clickable. The view is found once and
    // then cast, and the same instance is kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'click'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    view7f090464 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap calls click once. p0 is the tapped view, which lets click tell the five
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'click'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    view7f09030b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'click'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", LinearLayout.class);
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.buy_price = Utils.findRequiredViewAsType(source, R.id.buy_price, "field 'buy_price'", TextView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recommend_recycler = Utils.findRequiredViewAsType(source, R.id.recommend_recycler, "field 'recommend_recycler'", RecyclerView.class);
    target.qiye = Utils.findRequiredViewAsType(source, R.id.qiye, "field 'qiye'", LinearLayout.class);
    target.grade_name = Utils.findRequiredViewAsType(source, R.id.grade_name, "field 'grade_name'", TextView.class);
    target.buy_title = Utils.findRequiredViewAsType(source, R.id.buy_title, "field 'buy_title'", TextView.class);
    target.grade_level = Utils.findRequiredViewAsType(source, R.id.grade_level, "field 'grade_level'", ImageView.class);
    // store_layout and shop_details are not kept as activity fields; only the private field below
    // holds each of them, and solely for unbind.
    view = Utils.findRequiredView(source, R.id.store_layout, "method 'click'");
    view7f0904bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_details, "method 'click'");
    view7f09046c = view;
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
    // The field is copied to a local and nulled first, so a repeated call hits the exception above
    // instead of clearing twice.
    BargainDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to the views of a layout that may
    // be torn down.
    target.loading = null;
    target.refreshLayout = null;
    target.cover = null;
    target.user_head = null;
    target.title = null;
    target.hour = null;
    target.minute = null;
    target.second = null;
    target.price = null;
    target.opt = null;
    target.time_layout = null;
    target.complete_layout = null;
    target.scrollView = null;
    target.recommend_layout = null;
    target.complete_price = null;
    target.over_price = null;
    target.complete_title = null;
    target.complete = null;
    target.seekBar = null;
    target.share = null;
    target.more = null;
    target.buy = null;
    target.buy_price = null;
    target.shop_name = null;
    target.recycler = null;
    target.recommend_recycler = null;
    target.qiye = null;
    target.grade_name = null;
    target.buy_title = null;
    target.grade_level = null;

    // Removing each listener breaks the link from the view back to the activity, which exists
    // because the anonymous listeners capture target.
    view7f090464.setOnClickListener(null);
    view7f090464 = null;
    view7f09030b.setOnClickListener(null);
    view7f09030b = null;
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    view7f0904bf.setOnClickListener(null);
    view7f0904bf = null;
    view7f09046c.setOnClickListener(null);
    view7f09046c = null;
  }
}
