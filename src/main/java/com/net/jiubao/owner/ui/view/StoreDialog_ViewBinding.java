/*
 * Binds code, checkbox and protocol from the source view. Clicks on both protocol and ok go to
 * StoreDialog.click, which tells them apart by view id, and each listener is debounced. unbind
 * clears the three fields and both listeners. Each lookup is required, so a layout missing any of
 * these ids fails in the constructor.
 */
package com.net.jiubao.owner.ui.view;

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

public class StoreDialog_ViewBinding implements Unbinder {
  private StoreDialog target;

  private View protocolView;
  private View okView;

  @UiThread
  public StoreDialog_ViewBinding(StoreDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDialog_ViewBinding(final StoreDialog target, View source) {
    this.target = target;

    View view;
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.agree_protocol_checkbox, "field 'checkbox'", CheckBox.class);
    // protocol is both a field and a click target, so the same view is cast to TextView and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'click'");
    target.protocol = Utils.castView(view, R.id.protocol, "field 'protocol'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ok has no field; only its view is kept, so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ok, "method 'click'");
    okView = view;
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
    StoreDialog target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.checkbox = null;
    target.protocol = null;

    protocolView.setOnClickListener(null);
    protocolView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
