/*
 * Binds WalletOkDialog's single cancel text view by id and clears it on unbind. No click listener
 * is attached here, so any handling of that view must be set up by the dialog itself.
 */
package com.net.jiubao.person.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class WalletOkDialog_ViewBinding implements Unbinder {
  private WalletOkDialog target;

  @UiThread
  public WalletOkDialog_ViewBinding(WalletOkDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletOkDialog_ViewBinding(WalletOkDialog target, View source) {
    this.target = target;

    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletOkDialog target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
  }
}
