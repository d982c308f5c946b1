/*
 * Connects a CouponDialog to its layout. The constructor looks up seven required views by id and
 * stores them in the dialog's fields. Taps on look and close are forwarded through debounced
 * listeners to the dialog's look and close methods. unbind reverses this once: it clears the
 * dialog's fields and then removes both listeners.
 */
package com.net.jiubao.base.ui.view.dialog;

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

public class CouponDialog_ViewBinding implements Unbinder {
  private CouponDialog target;

  /**
   * Holds the two clicked views so unbind can still reach them to drop their listeners after the
   * dialog's look and close fields are nulled.
   */
  private View view2131296980;

  private View view2131296503;

  @UiThread
  public CouponDialog_ViewBinding(CouponDialog target) {
    // With no source view given, every lookup searches the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDialog_ViewBinding(final CouponDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description if the id is
    // absent, and castView throws if the view is not an RTextView.
    view = Utils.findRequiredView(source, R.id.look, "field 'look' and method 'look'");
    target.look = Utils.castView(view, R.id.look, "field 'look'", RTextView.class);
    view2131296980 = view;
    // DebouncingOnClickListener ignores a rapid repeat tap, so one quick double tap calls look
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.look(p0);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'moneyLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDialog target = this.target;
    // A second unbind fails here instead of reaching the saved views, which the first call already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.look = null;
    target.money = null;
    target.desc = null;
    target.moneyLayout = null;
    target.title = null;
    target.time = null;
    target.close = null;

    // Listeners are removed through the saved views because the dialog's fields were just cleared.
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
  }
}
