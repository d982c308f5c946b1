/*
 * Connects a ComDialog to six views of its layout and later disconnects them. The one-argument
 * constructor searches the target's window decor view, while the two-argument one accepts any root
 * view, assigns every field and keeps the target so unbind can clear the same fields. A binding
 * can be unbound only once.
 */
package com.net.jiubao.base.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.R;
import com.ruffian.library.widget.RTextView;

public class ComDialog_ViewBinding implements Unbinder {
  private ComDialog target;

  @UiThread
  public ComDialog_ViewBinding(ComDialog target) {
    // The decor view is searched as a whole, so the dialog's content must already be in its
    // window, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComDialog_ViewBinding(ComDialog target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message when the id is absent or the
    // view has another type; spacing and line are kept as plain View.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightBtn'", RTextView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'leftBtn'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.spacing = Utils.findRequiredView(source, R.id.spacing, "field 'spacing'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.content_text = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'content_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComDialog target = this.target;
    // Because the first call nulls target, a second call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.leftBtn = null;
    target.title = null;
    target.spacing = null;
    target.line = null;
    target.content_text = null;
  }
}
