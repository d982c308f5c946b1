/*
 * Binds BaseConfirmOrderActivity's order-confirmation views onto its fields and routes their
 * events to two methods. The one-argument constructor uses the window's decor view as the root.
 * One check box reports its new state to jbtSwitch, and seven views send their clicks to the
 * shared click(View) method. Views with listeners are also kept in this object's own fields so
 * that unbind can detach them. unbind nulls every field it set and removes every listener, and a
 * second call throws.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public class BaseConfirmOrderActivity_ViewBinding implements Unbinder {
  private BaseConfirmOrderActivity target;

  /**
   * Kept only for unbind; orderView, sureOrderAddressLayoutView and storeView have no field on the
   * activity, so these are the only way to reach those views later.
   */
  private View jbtSwitchView;
  private View couponsLayoutView;
  private View addView;
  private View lowerView;
  private View orderView;
  private View sureOrderAddressLayoutView;
  private View storeView;

  @UiThread
  public BaseConfirmOrderActivity_ViewBinding(BaseConfirmOrderActivity target) {
    // The decor view covers the whole window, so this constructor needs the content view to be set
    // already, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseConfirmOrderActivity_ViewBinding(final BaseConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field if the id is
    // missing or of the wrong type, so the layout must contain every id below.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.freight_price = Utils.findRequiredViewAsType(source, R.id.freight_price, "field 'freight_price'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.buy_count_count = Utils.findRequiredViewAsType(source, R.id.buy_count_count, "field 'buy_count_count'", TextView.class);
    target.all_price = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'all_price'", TextView.class);
    target.pay_price = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'pay_price'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.jbt_layout = Utils.findRequiredViewAsType(source, R.id.jbt_layout, "field 'jbt_layout'", RelativeLayout.class);
    // jbt_layout_line is bound as a plain View with no cast, so any view type in the layout works
    // for it.
    target.jbt_layout_line = Utils.findRequiredView(source, R.id.jbt_layout_line, "field 'jbt_layout_line'");
    target.jbt_sum = Utils.findRequiredViewAsType(source, R.id.jbt_sum, "field 'jbt_sum'", TextView.class);
    target.jbt_sum_money = Utils.findRequiredViewAsType(source, R.id.jbt_sum_money, "field 'jbt_sum_money'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports what both
    // needed.
    view = Utils.findRequiredView(source, R.id.jbt_switch, "field 'jbt_switch' and method 'jbtSwitch'");
    target.jbt_switch = Utils.castView(view, R.id.jbt_switch, "field 'jbt_switch'", CheckBox.class);
    jbtSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the new checked state. CompoundButton also fires this listener when setChecked
        // changes the state in code, so jbtSwitch runs for changes made in code as well as for
        // taps.
        target.jbtSwitch(p1);
      }
    });
    target.jbt_order_layout = Utils.findRequiredViewAsType(source, R.id.jbt_order_layout, "field 'jbt_order_layout'", RelativeLayout.class);
    target.jbt_order_price = Utils.findRequiredViewAsType(source, R.id.jbt_order_price, "field 'jbt_order_price'", TextView.class);
    target.coupons_count = Utils.findRequiredViewAsType(source, R.id.coupons_count, "field 'coupons_count'", TextView.class);
    // coupons_layout, add, lower, order, sure_order_address_layout and store all call the same
    // click(View). click must tell them apart by the passed view, for example by its id.
    view = Utils.findRequiredView(source, R.id.coupons_layout, "field 'coupons_layout' and method 'click'");
    target.coupons_layout = Utils.castView(view, R.id.coupons_layout, "field 'coupons_layout'", RRelativeLayout.class);
    couponsLayoutView = view;
    // Debouncing drops rapid repeat taps, so one double tap on a control triggers click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'click'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", RTextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lower, "field 'lower' and method 'click'");
    target.lower = Utils.castView(view, R.id.lower, "field 'lower'", RTextView.class);
    lowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.coupons_order_layout = Utils.findRequiredViewAsType(source, R.id.coupons_order_layout, "field 'coupons_order_layout'", RelativeLayout.class);
    target.coupons_order_price = Utils.findRequiredViewAsType(source, R.id.coupons_order_price, "field 'coupons_order_price'", TextView.class);
    target.bargain_order_layout = Utils.findRequiredViewAsType(source, R.id.bargain_order_layout, "field 'bargain_order_layout'", RelativeLayout.class);
    target.bargain_order_price = Utils.findRequiredViewAsType(source, R.id.bargain_order_price, "field 'bargain_order_price'", TextView.class);
    target.chooseAddressTv = Utils.findRequiredViewAsType(source, R.id.choose_address, "field 'chooseAddressTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressTv'", TextView.class);
    target.userInfolayout = Utils.findRequiredViewAsType(source, R.id.sure_order_user_info, "field 'userInfolayout'", LinearLayout.class);
    // order, sure_order_address_layout and store are bound only to the method, so no field or cast
    // is needed.
    view = Utils.findRequiredView(source, R.id.order, "method 'click'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_order_address_layout, "method 'click'");
    sureOrderAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store, "method 'click'");
    storeView = view;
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
    BaseConfirmOrderActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity's fields release the views, and any later use of them fails
    // with a NullPointerException instead of touching a stale layout.
    target.name = null;
    target.title = null;
    target.freight_price = null;
    target.price = null;
    target.buy_count_count = null;
    target.all_price = null;
    target.pay_price = null;
    target.img = null;
    target.jbt_layout = null;
    target.jbt_layout_line = null;
    target.jbt_sum = null;
    target.jbt_sum_money = null;
    target.jbt_switch = null;
    target.jbt_order_layout = null;
    target.jbt_order_price = null;
    target.coupons_count = null;
    target.coupons_layout = null;
    target.add = null;
    target.lower = null;
    target.coupons_order_layout = null;
    target.coupons_order_price = null;
    target.bargain_order_layout = null;
    target.bargain_order_price = null;
    target.chooseAddressTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.userInfolayout = null;

    ((CompoundButton) jbtSwitchView).setOnCheckedChangeListener(null);
    jbtSwitchView = null;
    // Clearing each listener drops the anonymous class that captures the activity, so the views
    // stop referencing it.
    couponsLayoutView.setOnClickListener(null);
    couponsLayoutView = null;
    addView.setOnClickListener(null);
    addView = null;
    lowerView.setOnClickListener(null);
    lowerView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    sureOrderAddressLayoutView.setOnClickListener(null);
    sureOrderAddressLayoutView = null;
    storeView.setOnClickListener(null);
    storeView = null;
  }
}
