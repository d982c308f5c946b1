/*
 * Wires an explanation dialog's views. It finds the content and title text views in the given view
 * tree, assigns them to the dialog's fields, and routes debounced clicks on the close view to the
 * dialog's close method. unbind reverses this once, clearing the fields and the click listener.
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

public class ExplainDialog_ViewBinding implements Unbinder {
  private ExplainDialog target;

  private View view9dd;

  @UiThread
  public ExplainDialog_ViewBinding(ExplainDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExplainDialog_ViewBinding(final ExplainDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view9dd = view;
    // The debounced listener drops rapid repeat clicks.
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
    ExplainDialog target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.titleTv = null;

    // Removing the listener means the view no longer references the dialog.
    view9dd.setOnClickListener(null);
    view9dd = null;
  }
}
