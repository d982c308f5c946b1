/*
 * Connects an order-booking-express activity to the views in its layout. The constructor looks up
 * each view by resource id, casts it to the type of the matching activity field and stores it
 * there. It also attaches debounced click listeners that forward taps to the activity's
 * click(View) or gotoChat() methods. The clickable views are kept in this object's own fields so
 * that unbind() can later clear the activity's fields, detach every listener and drop the
 * reference to the activity.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.ruffian.library.widget.RTextView;

/**
 * Implements Butter Knife's Unbinder, so the activity keeps the returned instance and calls
 * unbind() once when its views should be released.
 */
public class OrderBookingExpressActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind(), which sets it to
   * null and uses that null to detect a second call.
   */
  private OrderBookingExpressActivity target;

  /**
   * Each of these view fields holds a view that received a click listener. Several of them (back,
   * icon, title, phone icon, store and service layouts) are not stored on the activity at all, so
   * this object is the only place unbind() can reach them.
   */
  private View msgLayoutClickView;

  private View expressDeliveryClickView;

  private View expressDeliveryPhoneClickView;

  private View commitClickView;

  private View backLayoutClickView;

  private View expressDeliveryIconClickView;

  private View expressDeliveryTitleClickView;

  private View expressDeliveryPhoneIconClickView;

  private View storeLayoutClickView;

  private View serviceLayoutClickView;

  @UiThread
  public OrderBookingExpressActivity_ViewBinding(OrderBookingExpressActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved across the whole
    // activity window. The content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread because it touches views. target is final so the anonymous
   * listeners can capture it, and each listener keeps the activity reachable until unbind()
   * removes it.
   */
  @UiThread
  public OrderBookingExpressActivity_ViewBinding(final OrderBookingExpressActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same instance is cast
    // into the field and also given the listener.
    View view;
    // findRequiredView throws an IllegalStateException when the id is absent under source. The
    // description string exists only to name the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.msg_layout, "field 'msgLayout' and method 'click'");
    // castView throws if the found view is not a LinearLayout, so a layout change that swaps the
    // widget type fails here rather than at first use.
    target.msgLayout = Utils.castView(view, R.id.msg_layout, "field 'msgLayout'", LinearLayout.class);
    msgLayoutClickView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap calls click(View) once. The tapped view is passed
    // through so one handler can serve every clickable view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // Lookup and cast in one call for views that are only stored and get no listener.
    target.msgBadge = Utils.findRequiredViewAsType(source, R.id.msg_badge, "field 'msgBadge'", RTextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shopTitle'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.shop_price = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shop_price'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.fare = Utils.findRequiredViewAsType(source, R.id.fare, "field 'fare'", TextView.class);
    target.sender_empty = Utils.findRequiredViewAsType(source, R.id.sender_empty, "field 'sender_empty'", TextView.class);
    target.sender_layout = Utils.findRequiredViewAsType(source, R.id.sender_layout, "field 'sender_layout'", LinearLayout.class);
    target.sender_name = Utils.findRequiredViewAsType(source, R.id.sender_name, "field 'sender_name'", TextView.class);
    target.sender_phone = Utils.findRequiredViewAsType(source, R.id.sender_phone, "field 'sender_phone'", TextView.class);
    target.sender_address = Utils.findRequiredViewAsType(source, R.id.sender_address, "field 'sender_address'", TextView.class);
    target.receiver_empty = Utils.findRequiredViewAsType(source, R.id.receiver_empty, "field 'receiver_empty'", TextView.class);
    target.receiver_layout = Utils.findRequiredViewAsType(source, R.id.receiver_layout, "field 'receiver_layout'", LinearLayout.class);
    target.receiver_name = Utils.findRequiredViewAsType(source, R.id.receiver_name, "field 'receiver_name'", TextView.class);
    target.receiver_phone = Utils.findRequiredViewAsType(source, R.id.receiver_phone, "field 'receiver_phone'", TextView.class);
    target.receiver_address = Utils.findRequiredViewAsType(source, R.id.receiver_address, "field 'receiver_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.express_delivery, "field 'express_delivery' and method 'click'");
    target.express_delivery = Utils.castView(view, R.id.express_delivery, "field 'express_delivery'", TextView.class);
    expressDeliveryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.desc_layout_negative_one = Utils.findRequiredViewAsType(source, R.id.desc_layout_negative_one, "field 'desc_layout_negative_one'", LinearLayout.class);
    target.desc_layout_zero = Utils.findRequiredViewAsType(source, R.id.desc_layout_zero, "field 'desc_layout_zero'", LinearLayout.class);
    target.desc_layout_one = Utils.findRequiredViewAsType(source, R.id.desc_layout_one, "field 'desc_layout_one'", LinearLayout.class);
    target.one_code = Utils.findRequiredViewAsType(source, R.id.one_code, "field 'one_code'", TextView.class);
    target.desc_layout_two = Utils.findRequiredViewAsType(source, R.id.desc_layout_two, "field 'desc_layout_two'", LinearLayout.class);
    target.desc_layout_three = Utils.findRequiredViewAsType(source, R.id.desc_layout_three, "field 'desc_layout_three'", LinearLayout.class);
    target.express_delivery_no = Utils.findRequiredViewAsType(source, R.id.express_delivery_no, "field 'express_delivery_no'", TextView.class);
    target.two_code = Utils.findRequiredViewAsType(source, R.id.two_code, "field 'two_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.express_delivery_phone, "field 'express_delivery_phone' and method 'click'");
    target.express_delivery_phone = Utils.castView(view, R.id.express_delivery_phone, "field 'express_delivery_phone'", TextView.class);
    expressDeliveryPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'click'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", RTextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // Bound only for its listener, so the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'click'");
    backLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.express_delivery_icon, "method 'click'");
    expressDeliveryIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.express_delivery_title, "method 'click'");
    expressDeliveryTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.express_delivery_phone_icon, "method 'click'");
    expressDeliveryPhoneIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_layout, "method 'click'");
    storeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // gotoChat() takes no argument, so the tapped view is not forwarded here, unlike the other
    // listeners.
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
    OrderBookingExpressActivity target = this.target;
    // A second call finds target already null and throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the instance is marked unbound even if a later step
    // fails.
    this.target = null;

    // After this point, any activity code that reads these fields sees null, so it must not touch
    // views once unbind() has run.
    target.msgLayout = null;
    target.msgBadge = null;
    target.storeName = null;
    target.img = null;
    target.shopTitle = null;
    target.count = null;
    target.shop_price = null;
    target.price = null;
    target.fare = null;
    target.sender_empty = null;
    target.sender_layout = null;
    target.sender_name = null;
    target.sender_phone = null;
    target.sender_address = null;
    target.receiver_empty = null;
    target.receiver_layout = null;
    target.receiver_name = null;
    target.receiver_phone = null;
    target.receiver_address = null;
    target.express_delivery = null;
    target.type = null;
    target.desc_layout_negative_one = null;
    target.desc_layout_zero = null;
    target.desc_layout_one = null;
    target.one_code = null;
    target.desc_layout_two = null;
    target.desc_layout_three = null;
    target.express_delivery_no = null;
    target.two_code = null;
    target.express_delivery_phone = null;
    target.commit = null;
    target.time = null;

    // Removing each listener breaks the link from the view back to the activity captured in the
    // anonymous class. The field is then nulled so this object holds no views either.
    msgLayoutClickView.setOnClickListener(null);
    msgLayoutClickView = null;
    expressDeliveryClickView.setOnClickListener(null);
    expressDeliveryClickView = null;
    expressDeliveryPhoneClickView.setOnClickListener(null);
    expressDeliveryPhoneClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    backLayoutClickView.setOnClickListener(null);
    backLayoutClickView = null;
    expressDeliveryIconClickView.setOnClickListener(null);
    expressDeliveryIconClickView = null;
    expressDeliveryTitleClickView.setOnClickListener(null);
    expressDeliveryTitleClickView = null;
    expressDeliveryPhoneIconClickView.setOnClickListener(null);
    expressDeliveryPhoneIconClickView = null;
    storeLayoutClickView.setOnClickListener(null);
    storeLayoutClickView = null;
    serviceLayoutClickView.setOnClickListener(null);
    serviceLayoutClickView = null;
  }
}
