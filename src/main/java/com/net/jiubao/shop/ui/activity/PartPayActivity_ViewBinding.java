/*
 * Connects PartPayActivity to its layout: the constructor looks up each view by id, stores it in
 * the activity's fields and attaches click listeners, and unbind() undoes all of it. Clicks on pay
 * go to target.pay. Clicks on zhifubao, zhifubaoLayout, wx and wxLayout all go to the single
 * target.checked method, which gets the clicked view and must tell them apart itself. The private
 * *Clickable fields keep each view that got a listener, so unbind() can detach those listeners
 * after the activity's fields are nulled. unbind() succeeds only once.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.ruffian.library.widget.RTextView;
import com.warkiz.widget.IndicatorSeekBar;

public class PartPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and a second unbind() call detects that
   * null.
   */
  private PartPayActivity target;

  /**
   * Views that carry click listeners, kept only so unbind() can remove those listeners; the
   * activity fields for the same views are cleared separately.
   */
  private View payClickable;
  private View zhifubaoClickable;
  private View zhifubaoLayoutClickable;
  private View wxClickable;
  private View wxLayoutClickable;

  @UiThread
  public PartPayActivity_ViewBinding(PartPayActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartPayActivity_ViewBinding(final PartPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.pay is not found under source; the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'pay'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", RTextView.class);
    payClickable = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until its posted
    // re-enable runs, which guards pay against rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", IndicatorSeekBar.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", EditText.class);
    target.remainder = Utils.findRequiredViewAsType(source, R.id.remainder, "field 'remainder'", TextView.class);
    // The radio button and its surrounding layout both call checked(View); passing p0 lets checked
    // tell which of the four views was tapped.
    view = Utils.findRequiredView(source, R.id.zhifubao, "field 'zhifubao' and method 'checked'");
    target.zhifubao = Utils.castView(view, R.id.zhifubao, "field 'zhifubao'", RadioButton.class);
    zhifubaoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifubao_layout, "field 'zhifubaoLayout' and method 'checked'");
    target.zhifubaoLayout = Utils.castView(view, R.id.zhifubao_layout, "field 'zhifubaoLayout'", RelativeLayout.class);
    zhifubaoLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx, "field 'wx' and method 'checked'");
    target.wx = Utils.castView(view, R.id.wx, "field 'wx'", RadioButton.class);
    wxClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_layout, "field 'wxLayout' and method 'checked'");
    target.wxLayout = Utils.castView(view, R.id.wx_layout, "field 'wxLayout'", RelativeLayout.class);
    wxLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.payRecording = Utils.findRequiredViewAsType(source, R.id.pay_recording, "field 'payRecording'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is nulled, so the first call goes ahead and any
    // later call hits the null check and throws.
    PartPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay = null;
    target.time = null;
    target.seekBar = null;
    target.total = null;
    target.payPrice = null;
    target.remainder = null;
    target.zhifubao = null;
    target.zhifubaoLayout = null;
    target.wx = null;
    target.wxLayout = null;
    target.recycler = null;
    target.payRecording = null;

    // Listeners are removed through the stored views, because the activity fields for these views
    // were already nulled above.
    payClickable.setOnClickListener(null);
    payClickable = null;
    zhifubaoClickable.setOnClickListener(null);
    zhifubaoClickable = null;
    zhifubaoLayoutClickable.setOnClickListener(null);
    zhifubaoLayoutClickable = null;
    wxClickable.setOnClickListener(null);
    wxClickable = null;
    wxLayoutClickable.setOnClickListener(null);
    wxLayoutClickable = null;
  }
}
