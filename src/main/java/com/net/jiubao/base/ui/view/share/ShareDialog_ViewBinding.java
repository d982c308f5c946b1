/*
 * Connects ShareDialog's @BindView fields and its close handler to views found by id, and clears
 * them again on unbind. ButterKnife.bind(this, inflate) in onCreateView reaches the two-argument
 * constructor with the inflated layout, while the one-argument constructor searches the dialog
 * window's decor view instead.
 */
package com.net.jiubao.base.ui.view.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View view7f0901f7;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing from the layout or its view has another
    // type, so a layout change fails at bind time.
    target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", LinearLayout.class);
    target.wxFc = Utils.findRequiredViewAsType(source, R.id.wx_fc, "field 'wxFc'", LinearLayout.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", LinearLayout.class);
    target.qqZone = Utils.findRequiredViewAsType(source, R.id.qq_zone, "field 'qqZone'", LinearLayout.class);
    target.sina = Utils.findRequiredViewAsType(source, R.id.sina, "field 'sina'", LinearLayout.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", LinearLayout.class);
    target.jubao = Utils.findRequiredViewAsType(source, R.id.jubao, "field 'jubao'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'click'");
    view7f0901f7 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // calls click() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
          target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wx = null;
    target.wxFc = null;
    target.qq = null;
    target.qqZone = null;
    target.sina = null;
    target.download = null;
    target.jubao = null;
    target.title = null;

    // Removes the listener so the close view no longer references the dialog.
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
  }
}
