/*
 * Connects ShopBidDialog's annotated fields and its click method to views inside the dialog. Each
 * required view is looked up in a source view and cast to TextView. The minus, plus, bid and
 * instant-deal views get listeners that all forward to target.click. unbind clears the fields and
 * listeners; it may run once per binding.
 */
package com.net.jiubao.shop.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class ShopBidDialog_ViewBinding implements Unbinder {
  private ShopBidDialog target;

  private View lessView;
  private View plusView;
  private View bidBtnView;
  private View transactionBtnView;

  @UiThread
  public ShopBidDialog_ViewBinding(ShopBidDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopBidDialog_ViewBinding(final ShopBidDialog target, View source) {
    this.target = target;

    // The required-view lookups fail with an exception naming the field if an id is absent from
    // the layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.less, "field 'less' and method 'click'");
    target.less = Utils.castView(view, R.id.less, "field 'less'", TextView.class);
    lessView = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that comes in before the first
    // has been handled, which limits double bids from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.amplitude = Utils.findRequiredViewAsType(source, R.id.amplitude, "field 'amplitude'", TextView.class);
    view = Utils.findRequiredView(source, R.id.plus, "field 'plus' and method 'click'");
    target.plus = Utils.castView(view, R.id.plus, "field 'plus'", TextView.class);
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bidBtn, "field 'bidBtn' and method 'click'");
    target.bidBtn = Utils.castView(view, R.id.bidBtn, "field 'bidBtn'", TextView.class);
    bidBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transactionBtn, "field 'transactionBtn' and method 'click'");
    target.transactionBtn = Utils.castView(view, R.id.transactionBtn, "field 'transactionBtn'", TextView.class);
    transactionBtnView = view;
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
    ShopBidDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.less = null;
    target.amplitude = null;
    target.plus = null;
    target.bidBtn = null;
    target.transactionBtn = null;

    // Detaching listeners drops the views' references back to the dialog, in addition to clearing
    // the dialog's fields.
    lessView.setOnClickListener(null);
    lessView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    bidBtnView.setOnClickListener(null);
    bidBtnView = null;
    transactionBtnView.setOnClickListener(null);
    transactionBtnView = null;
  }
}
