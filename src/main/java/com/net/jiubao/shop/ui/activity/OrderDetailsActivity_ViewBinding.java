/*
 * Binds an order-details activity to the views of its layout. Construction finds each view by
 * resource id, casts it into the matching activity field and attaches debounced listeners. The
 * store layout and every action button forward to optClick(View). The message and back layouts go
 * to click(View), the shop layout to shopContent() and the service layout to gotoChat(). Every
 * view with a listener is also kept here so that unbind() can clear the activity's fields, remove
 * each listener and release the activity, which it allows exactly once.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linearlistview.LinearListView;
import com.net.jiubao.R;
import com.ruffian.library.widget.RTextView;

/**
 * Implements Butter Knife's Unbinder. The activity keeps this instance and calls unbind() once
 * when its views are no longer needed.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null until unbind(), which nulls it first; that null is how a
   * repeated unbind() is detected.
   */
  private OrderDetailsActivity target;

  /**
   * Every view given a click listener is held in one of these fields. The back, shop and service
   * layouts have no activity field, so only these references let unbind() detach their listeners.
   */
  private View msgLayoutClickView;

  private View storeLayoutClickView;

  private View cancelBtnClickView;

  private View payBtnClickView;

  private View logisticsBtnClickView;

  private View reimburseBtnClickView;

  private View affirmReceiveBtnClickView;

  private View fbstatusBtnClickView;

  private View commentBtnClickView;

  private View remindBtnClickView;

  private View bookingExpressBtnClickView;

  private View refundDetailsBtnClickView;

  private View backLayoutClickView;

  private View shopLayoutClickView;

  private View serviceLayoutClickView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Searches the whole window through its decor view. This needs the content view to be set
    // beforehand, since every lookup here is required and throws when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main-thread only. target is final because each anonymous listener captures it, which keeps the
   * activity reachable from its views until unbind() detaches the listeners.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws an IllegalStateException whose message is built from the description
    // string, naming the field and the handler method.
    view = Utils.findRequiredView(source, R.id.msg_layout, "field 'msgLayout' and method 'click'");
    target.msgLayout = Utils.castView(view, R.id.msg_layout, "field 'msgLayout'", LinearLayout.class);
    msgLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // Views that are only stored use a combined find-and-cast, and castView-style checks throw if
    // the widget is of a different type than the field expects.
    target.msgBadge = Utils.findRequiredViewAsType(source, R.id.msg_badge, "field 'msgBadge'", RTextView.class);
    target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shopTitle'", TextView.class);
    target.shopPrice = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shopPrice'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.timeTitle = Utils.findRequiredViewAsType(source, R.id.time_title, "field 'timeTitle'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.bargain_tag = Utils.findRequiredViewAsType(source, R.id.bargain_tag, "field 'bargain_tag'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    // The store layout gets both a field and a listener, and unlike the message layout it goes to
    // optClick(View), the same handler the order buttons use.
    view = Utils.findRequiredView(source, R.id.store_layout, "field 'storeLayout' and method 'optClick'");
    target.storeLayout = Utils.castView(view, R.id.store_layout, "field 'storeLayout'", LinearLayout.class);
    storeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so optClick can tell the store layout and the buttons
        // apart by the view it receives.
        target.optClick(clicked);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.shopTotaPrice = Utils.findRequiredViewAsType(source, R.id.shop_tota_price, "field 'shopTotaPrice'", TextView.class);
    target.fare = Utils.findRequiredViewAsType(source, R.id.fare, "field 'fare'", TextView.class);
    target.jbt = Utils.findRequiredViewAsType(source, R.id.jbt, "field 'jbt'", TextView.class);
    target.jbtLayout = Utils.findRequiredViewAsType(source, R.id.jbt_layout, "field 'jbtLayout'", RelativeLayout.class);
    target.realTitle = Utils.findRequiredViewAsType(source, R.id.real_title, "field 'realTitle'", TextView.class);
    // The field name and the id differ here: realPrice is filled from R.id.price, so renaming
    // either side must keep this pairing.
    target.realPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'realPrice'", TextView.class);
    target.refundPrice = Utils.findRequiredViewAsType(source, R.id.refundPrice, "field 'refundPrice'", TextView.class);
    target.leftAmount = Utils.findRequiredViewAsType(source, R.id.left_amount, "field 'leftAmount'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LinearListView.class);
    target.refundPriceLayout = Utils.findRequiredViewAsType(source, R.id.refundPrice_layout, "field 'refundPriceLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // Stored as a plain View with no cast, so any widget type under this id is accepted.
    target.optLine = Utils.findRequiredView(source, R.id.opt_line, "field 'optLine'");
    // Each action button below follows the same steps: find, cast to RTextView, keep the view for
    // unbind() and attach a debounced listener that calls optClick(View).
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'optClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", RTextView.class);
    cancelBtnClickView = view;
    // Butter Knife's debouncing listener ignores clicks until it re-enables itself on the main
    // thread, so a fast double tap on an order action runs optClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.optClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'optClick'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", RTextView.class);
    payBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.optClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.logistics_btn, "field 'logisticsBtn' and method 'optClick'");
    target.logisticsBtn = Utils.castView(view, R.id.logistics_btn, "field 'logisticsBtn'", RTextView.class);
    logisticsBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.optClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reimburse_btn, "field 'reimburseBtn' and method 'optClick'");
    target.reimburseBtn = Utils.castView(view, R.id.reimburse_btn, "field 'reimburseBtn'", RTextView.class);
    reimburseBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.optClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.affirm_receive_btn, "field 'affirmReceiveBtn' and method 'optClick'");
    target.affirmReceiveBtn = Utils.castView(view, R.id.affirm_receive_btn, "field 'affirmReceiveBtn'", RTextView.class);
    affirmReceiveBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.optClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fbstatus_btn, "field 'fbstatusBtn' and method 'optClick'");
    target.fbstatusBtn = Utils.castView(view, R.id.fbstatus_btn, "field 'fbstatusBtn'", RTextView.class);
    fbstatusBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.optClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_btn, "field 'commentBtn' and method 'optClick'");
    target.commentBtn = Utils.castView(view, R.id.comment_btn, "field 'commentBtn'", RTextView.class);
    commentBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.optClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind_btn, "field 'remindBtn' and method 'optClick'");
    target.remindBtn = Utils.castView(view, R.id.remind_btn, "field 'remindBtn'", RTextView.class);
    remindBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.optClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.booking_express_btn, "field 'bookingExpressBtn' and method 'optClick'");
    target.bookingExpressBtn = Utils.castView(view, R.id.booking_express_btn, "field 'bookingExpressBtn'", RTextView.class);
    bookingExpressBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.optClick(clicked);
      }
    });
    // These views are bound without listeners; they are only read or updated by the activity.
    target.coupons_layout = Utils.findRequiredViewAsType(source, R.id.coupons_layout, "field 'coupons_layout'", RelativeLayout.class);
    target.coupons_price = Utils.findRequiredViewAsType(source, R.id.coupons_price, "field 'coupons_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund_details_btn, "field 'refundDetailsBtn' and method 'optClick'");
    target.refundDetailsBtn = Utils.castView(view, R.id.refund_details_btn, "field 'refundDetailsBtn'", RTextView.class);
    refundDetailsBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.optClick(clicked);
      }
    });
    target.bargain_order_layout = Utils.findRequiredViewAsType(source, R.id.bargain_order_layout, "field 'bargain_order_layout'", RelativeLayout.class);
    target.bargain_order_price = Utils.findRequiredViewAsType(source, R.id.bargain_order_price, "field 'bargain_order_price'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.timeImg = Utils.findRequiredViewAsType(source, R.id.time_img, "field 'timeImg'", ImageView.class);
    // Listener-only bindings start here; the activity gets no field for the back, shop or service
    // layouts.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'click'");
    backLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // shopContent() takes no argument, so the tapped view is dropped rather than forwarded.
    view = Utils.findRequiredView(source, R.id.shop_layout, "method 'shopContent'");
    shopLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shopContent();
      }
    });
    // Like the shop layout, this calls a no-argument method, gotoChat(), instead of a view-taking
    // handler.
    view = Utils.findRequiredView(source, R.id.service_layout, "method 'gotoChat'");
    serviceLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoChat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Calling unbind() twice reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marked unbound before the resets, so even a partial failure below leaves the instance
    // unusable for another unbind().
    this.target = null;

    // Every activity field assigned in the constructor is reset here, so activity code must not
    // read these views after unbind().
    target.msgLayout = null;
    target.msgBadge = null;
    target.shopTitle = null;
    target.shopPrice = null;
    target.state = null;
    target.timeTitle = null;
    target.time = null;
    target.timeLayout = null;
    target.addressName = null;
    target.addressPhone = null;
    target.address = null;
    target.bargain_tag = null;
    target.addressLayout = null;
    target.storeName = null;
    target.storeLayout = null;
    target.img = null;
    target.shopTotaPrice = null;
    target.fare = null;
    target.jbt = null;
    target.jbtLayout = null;
    target.realTitle = null;
    target.realPrice = null;
    target.refundPrice = null;
    target.leftAmount = null;
    target.count = null;
    target.recycler = null;
    target.refundPriceLayout = null;
    target.bottomLayout = null;
    // optLine is reset like the others even though it never received a listener.
    target.optLine = null;
    target.cancelBtn = null;
    target.payBtn = null;
    target.logisticsBtn = null;
    target.reimburseBtn = null;
    target.affirmReceiveBtn = null;
    target.fbstatusBtn = null;
    target.commentBtn = null;
    target.remindBtn = null;
    target.bookingExpressBtn = null;
    target.coupons_layout = null;
    target.coupons_price = null;
    target.refundDetailsBtn = null;
    target.bargain_order_layout = null;
    target.bargain_order_price = null;
    target.icon = null;
    target.timeImg = null;

    // Each listener is removed before its field is nulled. This cuts the reference from the view
    // to the captured activity, and afterwards this object holds neither views nor the activity.
    msgLayoutClickView.setOnClickListener(null);
    msgLayoutClickView = null;
    storeLayoutClickView.setOnClickListener(null);
    storeLayoutClickView = null;
    cancelBtnClickView.setOnClickListener(null);
    cancelBtnClickView = null;
    payBtnClickView.setOnClickListener(null);
    payBtnClickView = null;
    logisticsBtnClickView.setOnClickListener(null);
    logisticsBtnClickView = null;
    reimburseBtnClickView.setOnClickListener(null);
    reimburseBtnClickView = null;
    affirmReceiveBtnClickView.setOnClickListener(null);
    affirmReceiveBtnClickView = null;
    fbstatusBtnClickView.setOnClickListener(null);
    fbstatusBtnClickView = null;
    commentBtnClickView.setOnClickListener(null);
    commentBtnClickView = null;
    remindBtnClickView.setOnClickListener(null);
    remindBtnClickView = null;
    bookingExpressBtnClickView.setOnClickListener(null);
    bookingExpressBtnClickView = null;
    refundDetailsBtnClickView.setOnClickListener(null);
    refundDetailsBtnClickView = null;
    backLayoutClickView.setOnClickListener(null);
    backLayoutClickView = null;
    shopLayoutClickView.setOnClickListener(null);
    shopLayoutClickView = null;
    serviceLayoutClickView.setOnClickListener(null);
    serviceLayoutClickView = null;
  }
}
