/*
 * Looks up WxBindPhoneActivity's annotated views under a root view, which defaults to the window's
 * decor view. It wires clicks through debouncing ButterKnife listeners: next goes to next, while
 * jump_over and back both go to onclick, which tells them apart by view id. unbind may run once;
 * it nulls the five view fields and detaches the three stored listeners, and a second call throws
 * IllegalStateException.
 */
package com.net.jiubao.login.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.ruffian.library.widget.RTextView;

public class WxBindPhoneActivity_ViewBinding implements Unbinder {
  private WxBindPhoneActivity target;

  private View view2131297064;

  private View view2131296900;

  private View view2131296381;

  @UiThread
  public WxBindPhoneActivity_ViewBinding(WxBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxBindPhoneActivity_ViewBinding(final WxBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.smsTelephoneEt = Utils.findRequiredViewAsType(source, R.id.login_sms_input_number, "field 'smsTelephoneEt'", ClearEditText.class);
    // Lookups throw when the id is missing from the layout, naming the field or method from the
    // quoted description.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'next'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", RTextView.class);
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
    target.wx_action_bar = Utils.findRequiredViewAsType(source, R.id.wx_action_bar, "field 'wx_action_bar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.jump_over, "field 'jump_over' and method 'onclick'");
    target.jump_over = Utils.castView(view, R.id.jump_over, "field 'jump_over'", RelativeLayout.class);
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.new_layout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'new_layout'", LinearLayout.class);
    // back has no field on the activity and is kept here only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onclick'");
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WxBindPhoneActivity target = this.target;
    // Clearing target first makes any later unbind fail at once instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smsTelephoneEt = null;
    target.next = null;
    target.wx_action_bar = null;
    target.jump_over = null;
    target.new_layout = null;

    view2131297064.setOnClickListener(null);
    view2131297064 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
