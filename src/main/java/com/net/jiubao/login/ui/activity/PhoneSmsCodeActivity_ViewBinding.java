/*
 * Attaches PhoneSmsCodeActivity's annotated view fields to views found by id under a root view.
 * Clicks on the back view and the phone layout go to back and getSmsCode through debouncing
 * ButterKnife listeners. The one-argument constructor uses the activity window's decor view as
 * that root. unbind reverses this once, nulling the target's fields and detaching the listeners
 * held in the two view fields; a second call throws.
 */
package com.net.jiubao.login.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.login.utils.Keyboard;
import com.net.jiubao.login.utils.PayEditText;
import com.ruffian.library.widget.RTextView;

public class PhoneSmsCodeActivity_ViewBinding implements Unbinder {
  private PhoneSmsCodeActivity target;

  private View view2131296381;

  private View view2131297143;

  @UiThread
  public PhoneSmsCodeActivity_ViewBinding(PhoneSmsCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneSmsCodeActivity_ViewBinding(final PhoneSmsCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id, with the quoted description in its message,
    // so layout ids and fields must stay in step.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", RTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.payEditText = Utils.findRequiredViewAsType(source, R.id.PayEditText_pay, "field 'payEditText'", PayEditText.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.KeyboardView_pay, "field 'keyboard'", Keyboard.class);
    // back is both a field and a click target, so it is looked up once, cast for the field and
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_layout, "method 'getSmsCode'");
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSmsCode(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneSmsCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.time = null;
    target.payEditText = null;
    target.keyboard = null;
    target.back = null;

    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
  }
}
