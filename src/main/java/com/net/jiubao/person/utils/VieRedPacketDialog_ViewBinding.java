/*
 * Connects VieRedPacketDialog's two text fields and six buttons to views found by id, and undoes
 * this in unbind. The close button calls close, and the five share buttons all call share(View),
 * which tells them apart by view id. Each button is kept in its own field so unbind can remove its
 * listener. Utils.findRequiredView throws at bind time if an id is absent from the layout.
 */
package com.net.jiubao.person.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class VieRedPacketDialog_ViewBinding implements Unbinder {
  private VieRedPacketDialog target;

  private View view2131296503;

  private View view2131297698;

  private View view2131297203;

  private View view2131297700;

  private View view2131297205;

  private View view2131297403;

  @UiThread
  public VieRedPacketDialog_ViewBinding(VieRedPacketDialog target) {
    // Searches the whole view tree of the dialog window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VieRedPacketDialog_ViewBinding(final VieRedPacketDialog target, View source) {
    this.target = target;

    View view;
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view2131296503 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap triggers close or share only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx, "method 'share'");
    view2131297698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_fc, "method 'share'");
    view2131297700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'share'");
    view2131297203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sina, "method 'share'");
    view2131297403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_zone, "method 'share'");
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VieRedPacketDialog target = this.target;
    // A second unbind fails here. Target is nulled first so that this check trips on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarks = null;
    target.money = null;

    // Listeners are removed from the stored buttons so the views no longer hold a reference to the
    // dialog through them.
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131297698.setOnClickListener(null);
    view2131297698 = null;
    view2131297700.setOnClickListener(null);
    view2131297700 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131297403.setOnClickListener(null);
    view2131297403 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
  }
}
