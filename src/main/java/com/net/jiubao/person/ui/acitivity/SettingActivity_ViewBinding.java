/*
 * Wires a SettingActivity to its layout: the constructor fills the two TextView fields and
 * attaches a debouncing click listener to seven rows, each forwarding the clicked view to the
 * activity's single click method, which tells them apart by id. Each row is kept in its own field
 * so unbind can detach exactly those listeners. The one-argument form binds against the window's
 * decor view, so the content view must already be set; unbind is valid once, and a second call
 * throws because target is already null.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

/**
 * <br/>设置
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One field per clickable row; they are kept only so unbind can reach each view again.
   */
  private View view7f0900f2;

  private View view7f090126;

  private View view7f090459;

  private View view7f0901c2;

  private View view7f090572;

  private View view7f0903a5;

  private View view7f090399;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw, naming the field in the
    // message.
    target.tvMemorySize = Utils.findRequiredViewAsType(source, R.id.tv_memory_size, "field 'tvMemorySize'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    // The shared local view is reused for every row, so each must be copied into its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.clear_memory, "method 'click'");
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method; the activity's switch on getId decides the
        // action.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us, "method 'click'");
    view7f090126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "method 'click'");
    view7f090459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_layout, "method 'click'");
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_layout, "method 'click'");
    view7f090572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_layout, "method 'click'");
    view7f0903a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_layout, "method 'click'");
    view7f090399 = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemorySize = null;
    target.version = null;

    // Removing each listener drops the row's reference to the anonymous class, which in turn holds
    // the activity.
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f090459.setOnClickListener(null);
    view7f090459 = null;
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
    view7f090572.setOnClickListener(null);
    view7f090572 = null;
    view7f0903a5.setOnClickListener(null);
    view7f0903a5 = null;
    view7f090399.setOnClickListener(null);
    view7f090399 = null;
  }
}
