/*
 * Binds LockPowderShareDailogActivity's user head, QR code and name views, plus share_layout and
 * transparent_layout, to the activity's fields. Taps on those two layouts and on share_save, wx
 * and wx_fc all go to the single click method, which tells them apart by view id. Each listener
 * view is held in a field so unbind can detach it. unbind also nulls the target's fields and
 * throws if called twice.
 */
package com.net.jiubao.home.ui.activity;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class LockPowderShareDailogActivity_ViewBinding implements Unbinder {
  private LockPowderShareDailogActivity target;

  private View view2131297175;

  private View view2131296949;

  private View view2131297447;

  private View view2131297452;

  private View view2131297453;

  @UiThread
  public LockPowderShareDailogActivity_ViewBinding(LockPowderShareDailogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockPowderShareDailogActivity_ViewBinding(final LockPowderShareDailogActivity target,
      View source) {
    this.target = target;

    View view;
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // share_layout is both a field and a click source, so it is looked up once and then cast;
    // castView fails if that view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'click'");
    target.shareLayout = Utils.castView(view, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    view2131297175 = view;
    // DebouncingOnClickListener filters rapid repeat taps before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transparent_layout, "field 'transparentLayout' and method 'click'");
    target.transparentLayout = Utils.castView(view, R.id.transparent_layout, "field 'transparentLayout'", LinearLayout.class);
    view2131297447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // share_save, wx and wx_fc are click-only; the activity keeps no fields for them.
    view = Utils.findRequiredView(source, R.id.share_save, "method 'click'");
    view2131296949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx, "method 'click'");
    view2131297452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_fc, "method 'click'");
    view2131297453 = view;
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
    LockPowderShareDailogActivity target = this.target;
    // target is cleared before the fields, so a second unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHead = null;
    target.qrcode = null;
    target.name = null;
    target.shareLayout = null;
    target.transparentLayout = null;

    // Each held view loses its listener and is then dropped, so the binding keeps no view
    // references after unbind.
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131297447.setOnClickListener(null);
    view2131297447 = null;
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
  }
}
