/*
 * Finds the required save view in the source and gives it a debounced listener that calls
 * ShareLuckyBagDialog.save. unbind removes that listener and drops the target. The one-argument
 * constructor uses the dialog window's decor view as the source.
 */
package com.net.jiubao.owner.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class ShareLuckyBagDialog_ViewBinding implements Unbinder {
  private ShareLuckyBagDialog target;

  private View saveView;

  @UiThread
  public ShareLuckyBagDialog_ViewBinding(ShareLuckyBagDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareLuckyBagDialog_ViewBinding(final ShareLuckyBagDialog target, View source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without R.id.save fails here.
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareLuckyBagDialog target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    saveView.setOnClickListener(null);
    saveView = null;
  }
}
