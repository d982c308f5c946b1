/*
 * Connects OwnerUpdateDailogActivity to its layout. The constructor finds cover, content and
 * downloadBtn in the source view and gives downloadBtn and close debounced click listeners that
 * call update and close. unbind undoes all of this. The one-argument constructor uses the window's
 * decor view as the source. Every lookup is required, so a layout that lacks any of these ids
 * fails in the constructor.
 */
package com.net.jiubao.owner.ui.view;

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

public class OwnerUpdateDailogActivity_ViewBinding implements Unbinder {
  private OwnerUpdateDailogActivity target;

  private View downloadBtnView;
  private View closeView;

  @UiThread
  public OwnerUpdateDailogActivity_ViewBinding(OwnerUpdateDailogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerUpdateDailogActivity_ViewBinding(final OwnerUpdateDailogActivity target, View source) {
    this.target = target;

    View view;
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The view is kept in downloadBtnView so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.downloadBtn, "field 'downloadBtn' and method 'update'");
    target.downloadBtn = Utils.castView(view, R.id.downloadBtn, "field 'downloadBtn'", RTextView.class);
    downloadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update(p0);
      }
    });
    // close has no field; only its view is kept, so the listener can be detached.
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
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
    OwnerUpdateDailogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call to unbind throws from the check
    // above.
    this.target = null;

    target.cover = null;
    target.content = null;
    target.downloadBtn = null;

    downloadBtnView.setOnClickListener(null);
    downloadBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
