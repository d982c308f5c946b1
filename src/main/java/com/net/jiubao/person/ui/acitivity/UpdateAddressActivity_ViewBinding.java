/*
 * Connects UpdateAddressActivity's layout to its fields and click handlers. The constructor looks
 * up each required view by id, assigns it to the matching activity field, and attaches debouncing
 * click listeners that call save, getContractInfo, areaClick and setDefault. The four clickable
 * views are kept so unbind can detach their listeners and null every field, and a second unbind
 * throws.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.ruffian.library.widget.RTextView;

public class UpdateAddressActivity_ViewBinding implements Unbinder {
  private UpdateAddressActivity target;

  private View saveView;
  private View phoneIconView;
  private View areaLayoutView;
  private View setDefaultLayoutView;

  @UiThread
  public UpdateAddressActivity_ViewBinding(UpdateAddressActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the layout must
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateAddressActivity_ViewBinding(final UpdateAddressActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ClearEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    // The save view is both a field and a click target, so a single lookup serves both and
    // castView checks that it is an RTextView.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'save'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", RTextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.areaDetails = Utils.findRequiredViewAsType(source, R.id.area_details, "field 'areaDetails'", ClearEditText.class);
    target.setDefaultAddress = Utils.findRequiredViewAsType(source, R.id.set_default_address, "field 'setDefaultAddress'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.phone_icon, "method 'getContractInfo'");
    phoneIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getContractInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.area_layout, "method 'areaClick'");
    areaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.areaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_default_address_layout, "method 'setDefault'");
    setDefaultLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only setDefault takes the clicked view as an argument; the other handlers take none.
        target.setDefault(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateAddressActivity target = this.target;
    // target is cleared first, so any later call fails fast instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.area = null;
    target.save = null;
    target.areaDetails = null;
    target.setDefaultAddress = null;

    // Clearing the listeners stops these views from calling into the activity after unbinding.
    saveView.setOnClickListener(null);
    saveView = null;
    phoneIconView.setOnClickListener(null);
    phoneIconView = null;
    areaLayoutView.setOnClickListener(null);
    areaLayoutView = null;
    setDefaultLayoutView.setOnClickListener(null);
    setDefaultLayoutView = null;
  }
}
