/*
 * Connects OrderSendBackActivity's view fields to views found under a root view, and sends taps on
 * six views to the activity's one click(View) method. The one-argument constructor searches the
 * window's decor view, so it needs the activity's content view to be set already. Each clickable
 * view is also kept in a field of this object so unbind can detach its listener. unbind clears the
 * activity's fields and all six listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.ruffian.library.widget.RTextView;

public class OrderSendBackActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private OrderSendBackActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in the
   * activity's express_delivery field.
   */
  private View express_delivery2131296682;

  private View commit2131296539;

  /**
   * express_delivery_arrow has a click handler but no activity field, so this reference is the
   * only handle unbind has to detach its listener.
   */
  private View express_delivery_arrow2131296683;

  private View express_delivery_title2131296691;

  private View copy2131296564;

  private View scode2131297316;

  @UiThread
  public OrderSendBackActivity_ViewBinding(OrderSendBackActivity target) {
    // Searches the whole window, including decor around the content, for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSendBackActivity_ViewBinding(final OrderSendBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.receiver_empty = Utils.findRequiredViewAsType(source, R.id.receiver_empty, "field 'receiver_empty'", TextView.class);
    target.receiver_layout = Utils.findRequiredViewAsType(source, R.id.receiver_layout, "field 'receiver_layout'", LinearLayout.class);
    target.receiver_name = Utils.findRequiredViewAsType(source, R.id.receiver_name, "field 'receiver_name'", TextView.class);
    target.receiver_phone = Utils.findRequiredViewAsType(source, R.id.receiver_phone, "field 'receiver_phone'", TextView.class);
    target.receiver_address = Utils.findRequiredViewAsType(source, R.id.receiver_address, "field 'receiver_address'", TextView.class);
    // Looked up once as a plain View so the same object serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.express_delivery, "field 'express_delivery' and method 'click'");
    target.express_delivery = Utils.castView(view, R.id.express_delivery, "field 'express_delivery'", TextView.class);
    express_delivery2131296682 = view;
    // All six listeners call the same target.click, so the activity has to tell the views apart by
    // the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.express_delivery_no = Utils.findRequiredViewAsType(source, R.id.express_delivery_no, "field 'express_delivery_no'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'click'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", RTextView.class);
    commit2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.express_delivery_phone_layout = Utils.findRequiredViewAsType(source, R.id.express_delivery_phone_layout, "field 'express_delivery_phone_layout'", RelativeLayout.class);
    target.express_delivery_phone = Utils.findRequiredViewAsType(source, R.id.express_delivery_phone, "field 'express_delivery_phone'", EditText.class);
    // Arrow, title, copy and scode are bound for clicks only and get no activity field.
    view = Utils.findRequiredView(source, R.id.express_delivery_arrow, "method 'click'");
    express_delivery_arrow2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.express_delivery_title, "method 'click'");
    express_delivery_title2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'click'");
    copy2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scode, "method 'click'");
    scode2131297316 = view;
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
    OrderSendBackActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so it no longer points into the layout after unbind.
    target.receiver_empty = null;
    target.receiver_layout = null;
    target.receiver_name = null;
    target.receiver_phone = null;
    target.receiver_address = null;
    target.express_delivery = null;
    target.express_delivery_no = null;
    target.commit = null;
    target.express_delivery_phone_layout = null;
    target.express_delivery_phone = null;

    // Each anonymous listener captures target, so leaving it set would keep the activity reachable
    // from the view.
    express_delivery2131296682.setOnClickListener(null);
    express_delivery2131296682 = null;
    commit2131296539.setOnClickListener(null);
    commit2131296539 = null;
    express_delivery_arrow2131296683.setOnClickListener(null);
    express_delivery_arrow2131296683 = null;
    express_delivery_title2131296691.setOnClickListener(null);
    express_delivery_title2131296691 = null;
    copy2131296564.setOnClickListener(null);
    copy2131296564 = null;
    scode2131297316.setOnClickListener(null);
    scode2131297316 = null;
  }
}
