/*
 * Finds WalletDialog's image, text and button views by id, assigns them to its fields and wires
 * the button's click to okBtn(View). unbind clears all of this again. The button view is looked up
 * once and serves both as the okBtn field and as the click source.
 */
package com.net.jiubao.person.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.ruffian.library.widget.RTextView;

public class WalletDialog_ViewBinding implements Unbinder {
  private WalletDialog target;

  private View view2131297080;

  @UiThread
  public WalletDialog_ViewBinding(WalletDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDialog_ViewBinding(final WalletDialog target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.okBtn, "field 'okBtn' and method 'okBtn'");
    // castView checks that the found view is an RTextView, so setUiBeforShow can use its helper.
    target.okBtn = Utils.castView(view, R.id.okBtn, "field 'okBtn'", RTextView.class);
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okBtn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDialog target = this.target;
    // Guards against a second unbind. Target is nulled before the fields are cleared, so the check
    // holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.contentTv = null;
    target.okBtn = null;

    view2131297080.setOnClickListener(null);
    view2131297080 = null;
  }
}
