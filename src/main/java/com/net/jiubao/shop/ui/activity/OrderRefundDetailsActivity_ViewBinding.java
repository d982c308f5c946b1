/*
 * Binds the refund-details activity's views and clicks, in the pattern of Butter Knife's generated
 * binders. The constructor finds each required view under a root view, assigns the activity's
 * fields and attaches debouncing click listeners. Eight of those listeners forward to
 * checked(View) and the service row's listener calls gotoChat(). Each clickable view is also kept
 * in a private field so that unbind can detach its listener. unbind then nulls the activity's
 * fields and may run only once.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.ruffian.library.widget.RTextView;

public class OrderRefundDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a second unbind is detected.
   */
  private OrderRefundDetailsActivity target;

  /**
   * These references exist only so unbind can remove the listeners. The two radio buttons are held
   * both here and in the activity's fields.
   */
  private View checkbox1View;

  private View checkbox2ViewField;

  private View checkbox1LayoutView;

  private View checkbox2LayoutView;

  private View backLayoutView;

  private View commitView;

  private View storeLayoutView;

  private View serviceLayoutView;

  private View msgLayoutView;

  @UiThread
  public OrderRefundDetailsActivity_ViewBinding(OrderRefundDetailsActivity target) {
    // Uses the window's decor view as the root, so it only finds views after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRefundDetailsActivity_ViewBinding(final OrderRefundDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // msg_layout is both a bound field and a click source, so it is looked up once and then cast
    // to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.msg_layout, "field 'msgLayout' and method 'checked'");
    target.msgLayout = Utils.castView(view, R.id.msg_layout, "field 'msgLayout'", LinearLayout.class);
    msgLayoutView = view;
    // Butter Knife's DebouncingOnClickListener filters rapid repeated clicks before doClick
    // forwards them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because checked() chooses its action by switching on the
        // view id.
        target.checked(p0);
      }
    });
    // These views are display-only: they are required and typed, but get no listener.
    target.msgBadge = Utils.findRequiredViewAsType(source, R.id.msg_badge, "field 'msgBadge'", RTextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shopTitle'", TextView.class);
    target.shop_price = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shop_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_1, "field 'checkbox_1' and method 'checked'");
    target.checkbox_1 = Utils.castView(view, R.id.checkbox_1, "field 'checkbox_1'", RadioButton.class);
    checkbox1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_2, "field 'checkbox_2' and method 'checked'");
    target.checkbox_2 = Utils.castView(view, R.id.checkbox_2, "field 'checkbox_2'", RadioButton.class);
    checkbox2ViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checked(p0);
      }
    });
    // The two row layouts are click targets only. They have no activity field, so only the local
    // reference keeps them for unbind.
    view = Utils.findRequiredView(source, R.id.checkbox_1_layout, "method 'checked'");
    checkbox1LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_2_layout, "method 'checked'");
    checkbox2LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'checked'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'checked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_layout, "method 'checked'");
    storeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checked(p0);
      }
    });
    // The service row is the only view routed to gotoChat, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.service_layout, "method 'gotoChat'");
    serviceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoChat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRefundDetailsActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields keeps it from holding views after unbinding.
    target.msgLayout = null;
    target.msgBadge = null;
    target.storeName = null;
    target.img = null;
    target.shopTitle = null;
    target.shop_price = null;
    target.checkbox_1 = null;
    target.checkbox_2 = null;

    // Every listener attached in the constructor is removed here, and each reference is dropped
    // after its listener is removed.
    checkbox1View.setOnClickListener(null);
    checkbox1View = null;
    checkbox2ViewField.setOnClickListener(null);
    checkbox2ViewField = null;
    checkbox1LayoutView.setOnClickListener(null);
    checkbox1LayoutView = null;
    checkbox2LayoutView.setOnClickListener(null);
    checkbox2LayoutView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    storeLayoutView.setOnClickListener(null);
    storeLayoutView = null;
    serviceLayoutView.setOnClickListener(null);
    serviceLayoutView = null;
    msgLayoutView.setOnClickListener(null);
    msgLayoutView = null;
  }
}
