/*
 * Looks up SendLuckyBagActivity's bound views by id and assigns them to its fields. It then
 * attaches debounced click listeners to raiders_layout and send_btn, and both forward to
 * target.click, which tells them apart by view id. The clickable views are kept in fields so
 * unbind can detach their listeners after nulling the activity's fields. Every lookup is a
 * required one, so a missing id fails at construction. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.net.jiubao.owner.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.ClearEditText;

public class SendLuckyBagActivity_ViewBinding implements Unbinder {
  private SendLuckyBagActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View raidersLayoutView;

  private View sendBtnView;

  @UiThread
  public SendLuckyBagActivity_ViewBinding(SendLuckyBagActivity target) {
    // The decor view is the search root, covering the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendLuckyBagActivity_ViewBinding(SendLuckyBagActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.account_balance = Utils.findRequiredViewAsType(source, R.id.account_balance, "field 'account_balance'", TextView.class);
    target.deduct = Utils.findRequiredViewAsType(source, R.id.deduct, "field 'deduct'", TextView.class);
    target.handling_fee = Utils.findRequiredViewAsType(source, R.id.handling_fee, "field 'handling_fee'", TextView.class);
    target.presentationTxt = Utils.findRequiredViewAsType(source, R.id.presentationTxt, "field 'presentationTxt'", TextView.class);
    target.send_price = Utils.findRequiredViewAsType(source, R.id.send_price, "field 'send_price'", ClearEditText.class);
    target.send_num = Utils.findRequiredViewAsType(source, R.id.send_num, "field 'send_num'", ClearEditText.class);
    target.opt_layout = Utils.findRequiredViewAsType(source, R.id.opt_layout, "field 'opt_layout'", LinearLayout.class);
    // Reused for both clickable views; each must exist in the layout.
    View view;
    view = Utils.findRequiredView(source, R.id.raiders_layout, "method 'click'");
    raidersLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "method 'click'");
    sendBtnView = view;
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
    SendLuckyBagActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.account_balance = null;
    target.deduct = null;
    target.handling_fee = null;
    target.presentationTxt = null;
    target.send_price = null;
    target.send_num = null;
    target.opt_layout = null;

    // Removing the listeners drops their references to the activity.
    raidersLayoutView.setOnClickListener(null);
    raidersLayoutView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
