/*
 * Wires the three rows of a SexDialog to its checked method. Each row is looked up by id in the
 * source view and given a debounced click listener that passes along the clicked view, so checked
 * can tell the rows apart by id. unbind removes the three listeners and can run once. No view is
 * written into the dialog, which has no bound fields.
 */
package com.net.jiubao.base.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class SexDialog_ViewBinding implements Unbinder {
  private SexDialog target;

  /**
   * These three saved views are the only references this class keeps, and they exist so unbind can
   * remove their listeners.
   */
  private View view2131296992;

  private View view2131297695;

  private View view2131296460;

  @UiThread
  public SexDialog_ViewBinding(SexDialog target) {
    // Without a source view, lookups run against the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexDialog_ViewBinding(final SexDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so the layout must contain all three rows.
    view = Utils.findRequiredView(source, R.id.man_layout, "method 'checked'");
    view2131296992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.women_layout, "method 'checked'");
    view2131297695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_layout, "method 'checked'");
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled right after this check, so a second unbind throws here instead of touching
    // the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296992.setOnClickListener(null);
    view2131296992 = null;
    view2131297695.setOnClickListener(null);
    view2131297695 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
  }
}
